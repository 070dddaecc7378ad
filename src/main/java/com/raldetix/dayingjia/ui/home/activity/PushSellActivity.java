/*
 * Shows a form for posting a house listing for sale or rent, optionally prefilled from an existing
 * record passed as the "info" extra, and posts it to the server. onCreate binds the views.
 * initView builds four bottom popups: rent unit, province-city-district address, sale or rent
 * state, and a date. initData fills the form and starts loading provinces, and addListener hooks
 * up the wheels. The address wheels form a cascade: a province load requests its cities by ID and
 * a city load requests its districts, each turning its wheel to the name already kept, else to the
 * first entry. Pressing next checks the fields in a fixed order and push sends them.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.MyApplication;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.MyHouseBean;
import com.raldetix.dayingjia.ui.my.bean.AddressBean;
import com.raldetix.dayingjia.utils.Pop2Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PushSellActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_push)
    LinearLayout llPush;
    @BindView(R.id.tv_push_area)
    TextView tvPushArea;
    @BindView(R.id.tv_push_address)
    TextView tvPushAddress;
    @BindView(R.id.tv_push_state)
    TextView tvPushState;
    @BindView(R.id.tv_push_decoration)
    TextView tvPushDecoration;
    @BindView(R.id.et_push_address_dec)
    EditText etPushAddressDec;
    @BindView(R.id.et_push_acreage)
    EditText etPushAcreage;
    @BindView(R.id.et_push_tel)
    EditText etPushTel;
    @BindView(R.id.et_push_name)
    EditText etPushName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_push_price)
    EditText etPushPrice;
    @BindView(R.id.tv_push_unit)
    TextView tvPushUnit;
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.rl_push_time)
    RelativeLayout rlPushTime;
    @BindView(R.id.tv_push_time_end)
    TextView tvPushTimeEnd;
    @BindView(R.id.rl_push_time_end)
    RelativeLayout rlPushTimeEnd;
    /**
     * Root of the address popup, holding the three cascading wheels.
     */
    private View view;
    private WheelPicker wp_sheng;
    private WheelPicker wp_shi;
    private WheelPicker wp_qu;
    private TextView tv_address_cancle;
    private TextView tv_address_ok;
    private Pop2Utils pop;
    /**
     * Provinces from the server, in the same order as sheng; null until the first load returns, so
     * listeners check it before indexing.
     */
    private ArrayList<AddressBean> sh;
    /**
     * These name lists are cleared and refilled on each load, so a wheel position indexes the
     * matching bean list.
     */
    private List<String> sheng=new ArrayList<>();
    private List<String> city=new ArrayList<>();
    private List<String> area=new ArrayList<>();
    private ArrayList<AddressBean> citybean;
    private ArrayList<AddressBean> areabean;
    private Pop2Utils popstate;
    private View pushstateView;
    private TextView tv_state_cancle;
    private TextView tv_state_ok;
    private View pushenoView;
    private TextView tv_eno_cancle;
    private TextView tv_eno_ok;
    private WheelPicker wp_eno;
    /**
     * Rent units; enoPosition indexes this list, so its order decides which text the OK button
     * writes.
     */
    private ArrayList<String> eno;
    private WheelPicker wp_state;
    /**
     * Index 0 is sale and 1 is rent; the state OK handler relies on index 0 meaning sale.
     */
    private ArrayList<String> state;
    private View pushtimeView;
    private TextView tv_time_cancle;
    private TextView tv_time_ok;
    private WheelDatePicker wp_time;
    private Pop2Utils poptime;
    private SimpleDateFormat format;
    private String startTime;
    private String endTime;
    /**
     * Chooses which date field the shared date popup writes; set just before that popup is shown.
     */
    private boolean isendtime;
    /**
     * Names sent with the listing; for a new listing they match no loaded entry, so the cascade
     * falls back to the first entries.
     */
    private String shengName="";
    private String cityName="";
    private String areaName="";
    private Pop2Utils popeno;
    /**
     * Starts at 0, so pressing OK without scrolling picks the first unit.
     */
    private int enoPosition;
    private int statePosition;
    private String name;//名称
    /**
     * Non-null only when an existing record came in through the "info" extra; its ID is then sent
     * with the upload.
     */
    private MyHouseBean.ResultBean.RowsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_sell);
        // Must run before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        // Comes after initView because the wheels it hooks are created there.
        addListener();
    }

    /**
     * Province and city choices trigger the next level's load; the other wheels only record their
     * position or name.
     */
    private void addListener() {
        wp_sheng.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (sh!=null){
                    // Loading the cities also loads the districts, and turns both wheels to the
                    // names kept if the new lists hold them, else to their first entries.
                    getCityList(sh.get(position).getID());
                    shengName=sh.get(position).getName();
                }
            }
        });
        wp_shi.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (citybean!=null){
                    // Reloading districts turns that wheel to areaName if the new list holds it,
                    // else to the first district.
                    getAreaList(citybean.get(position).getID());
                    cityName=citybean.get(position).getName();
                }
            }
        });
        wp_qu.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (areabean!=null){
                    areaName=areabean.get(position).getName();
                }
            }
        });
        wp_eno.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
               // Only recorded here; the unit text changes when OK is pressed.
               enoPosition=position;
            }
        });
        wp_state.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                statePosition=position;
            }
        });
    }

    private void initView() {
        tvTitle.setText("上传房源");
        // Type 2 shows the date rows; initData runs afterwards and sets them again when a record
        // is given.
        int type = getIntent().getIntExtra("type", 0);
        if (type==2){
            rlPushTime.setVisibility(View.VISIBLE);
            rlPushTimeEnd.setVisibility(View.VISIBLE);
        }else{
            rlPushTime.setVisibility(View.GONE);
            rlPushTimeEnd.setVisibility(View.GONE);
        }
        //初始化数据
        pushenoView = getViewByRes(R.layout.pop_push_enovation);
        // Each popup follows one pattern: inflate its layout, attach Myclick to its cancel and OK
        // buttons, set up the wheel, and wrap it in a Pop2Utils.
        tv_eno_cancle = pushenoView.findViewById(R.id.tv_eno_cancle);
        tv_eno_cancle.setOnClickListener(new Myclick());
        tv_eno_ok = pushenoView.findViewById(R.id.tv_eno_ok);
        tv_eno_ok.setOnClickListener(new Myclick());
        wp_eno = pushenoView.findViewById(R.id.wp_eno);
        wp_eno.setTypeface(MyApplication.typeFace);
        eno = new ArrayList<>();
        eno.add("元/月");
        eno.add("元/季");
        eno.add("元/年");
        wp_eno.setData(eno);
        wp_eno.setCyclic(false);
        popeno = new Pop2Utils(context, pushenoView);

        view = getViewByRes(R.layout.pop_address);
        tv_address_cancle = view.findViewById(R.id.tv_address_cancle);
        tv_address_cancle.setOnClickListener(new Myclick());
        tv_address_ok = view.findViewById(R.id.tv_address_ok);
        tv_address_ok.setOnClickListener(new Myclick());
        wp_sheng = view.findViewById(R.id.wp_sheng);
        wp_shi = view.findViewById(R.id.wp_shi);
        wp_qu = view.findViewById(R.id.wp_qu);
        wp_sheng.setTypeface(MyApplication.typeFace);
        wp_sheng.setCyclic(false);
        wp_shi.setTypeface(MyApplication.typeFace);
        wp_shi.setCyclic(false);
        wp_qu.setTypeface(MyApplication.typeFace);
        wp_qu.setCyclic(false);
        pop = new Pop2Utils(context, view);

        pushstateView = getViewByRes(R.layout.pop_push_state);
        tv_state_cancle = pushstateView.findViewById(R.id.tv_state_cancle);
        tv_state_cancle.setOnClickListener(new Myclick());
        tv_state_ok = pushstateView.findViewById(R.id.tv_state_ok);
        tv_state_ok.setOnClickListener(new Myclick());
        wp_state = pushstateView.findViewById(R.id.wp_state);
        wp_state.setTypeface(MyApplication.typeFace);
        state = new ArrayList<>();
        state.add("出售");
        state.add("出租");
        wp_state.setData(state);
        wp_state.setCyclic(false);
        popstate = new Pop2Utils(context, pushstateView);
        //时间选择器
        pushtimeView = getViewByRes(R.layout.pop_push_time);
        tv_time_cancle = pushtimeView.findViewById(R.id.tv_time_cancle);
        tv_time_cancle.setOnClickListener(new Myclick());
        tv_time_ok = pushtimeView.findViewById(R.id.tv_time_ok);
        tv_time_ok.setOnClickListener(new Myclick());
        wp_time = pushtimeView.findViewById(R.id.wp_time);
        wp_time.setTypeface(MyApplication.typeFace);
        // The date popup is shared by the start and end dates.
        poptime = new Pop2Utils(context, pushtimeView);
        // Dates are written as a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        format = new SimpleDateFormat("yyyy-MM-dd");
    }
    //获取城市列表
    private void getCityList(String ids) {
        // One endpoint serves every level: the parent ID is appended, "0" for provinces, a
        // province ID for cities.
        OkHttpUtils.get()
                .url(URL.getarealist+ids)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Each response replaces citybean and the city wheel, so if several
                        // requests are in flight the last to arrive decides what is shown.
                        citybean = new Gson().fromJson(response, new TypeToken<ArrayList<AddressBean>>() {}.getType());
                        city.clear();
                        for (AddressBean bean: citybean) {
                            city.add(bean.getName());
                        }
                        wp_shi.setData(city);
                        if (citybean!=null&&citybean.size()>0){
                            // The wheel keeps its index after setData, so it is turned to the city
                            // that is saved: the one kept (the record's) if listed, else the first.
                            int i = Math.max(0, city.indexOf(cityName));
                            wp_shi.setSelectedItemPosition(i);
                            getAreaList(citybean.get(i).getID());
                            cityName=citybean.get(i).getName();
                        }else{
                            // Empties the district wheel so it stops showing the previous
                            // province's districts.
                            wp_qu.setData(new ArrayList<>());
                        }

                    }
                });
    }
    //获取区县列表
    private void getAreaList(String ida) {
        // Fetches the districts under a city ID and turns the district wheel the same way the city
        // load turns the city wheel.
        OkHttpUtils.get()
                .url(URL.getarealist+ida)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        areabean = new Gson().fromJson(response, new TypeToken<ArrayList<AddressBean>>() {}.getType());
                        area.clear();
                        for (AddressBean bean: areabean) {
                            area.add(bean.getName());
                        }
                        wp_qu.setData(area);
                        if (areabean!=null&&areabean.size()>0){
                            // For example, with areaName "B" and districts [A, B, C], indexOf
                            // gives 1; with no match it gives -1 and Math.max makes it 0.
                            int i = Math.max(0, area.indexOf(areaName));
                            wp_qu.setSelectedItemPosition(i);
                            // Stores the chosen name so the address OK button and push send what
                            // the wheel shows.
                            areaName=areabean.get(i).getName();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_back, R.id.tv_push_state, R.id.tv_push_area, R.id.tv_push_address, R.id.tv_push_decoration,
            R.id.tv_next, R.id.tv_push_time, R.id.tv_push_time_end, R.id.tv_push_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_next:
                // Checks run in this order; the first failure shows its message and returns, so
                // push runs only when all pass.
                if (getTV(tvPushState).equals("不限")){
                    showtoast("请选择房源状态");
                    return;
                }
                // initData writes this same text when a record has no estate name, so such a
                // record must pick an estate again.
                if (getTV(tvPushArea).equals("不限")){
                    showtoast("请选择小区");
                    return;
                }
               if (getTV(tvPushAddress).equals("不限")){
                    showtoast("请选择地址");
                    return;
                }
                if (getTV(etPushAddressDec).equals("")){
                    showtoast("请输入详细地址");
                    return;
                }
                if (getTV(etPushAcreage).equals("")){
                    showtoast("请输入建筑面积");
                    return;
                }
                // Dates are required only for rent. They are compared with the prompt text, which
                // stays until a date is picked or a record fills it.
                if (getTV(tvPushState).equals("出租")){
                    if (getTV(tvPushTime).equals("请选择开始日期")){
                        showtoast("请选择开始日期");
                        return;
                    }
                    if (getTV(tvPushTimeEnd).equals("请选择结束日期")){
                        showtoast("请选择结束日期");
                        return;
                    }
                }

                if (getTV(etPushName).equals("")){
                    showtoast("请输入真实姓名");
                    return;
                }
                if (getTV(etPushTel).equals("")){
                    showtoast("请输入手机号码");
                    return;
                }
                if (getTV(etPushPrice).equals("")){
                    showtoast("请输入期望价格");
                    return;
                }
                push();
                break;
            case R.id.tv_push_address:
                // All popups are shown anchored to llPush.
                pop.showByLocation(llPush);
                break;
            case R.id.tv_push_state:
                popstate.showByLocation(llPush);
                break;
            case R.id.tv_push_area:
                Intent intent = new Intent(context, InputAreaActivity.class);
                // Request 101 returns the chosen estate name through onActivityResult.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_push_time:
                // The flag is set before the shared picker opens so its OK button writes the start
                // field.
                isendtime=false;
                poptime.showByLocation(llPush);
                break;
            case R.id.tv_push_time_end:
                isendtime=true;
                poptime.showByLocation(llPush);
                break;
            case R.id.tv_push_unit:
                popeno.showByLocation(llPush);
                break;
        }
    }
    //上传
    private void push() {
        // Values are read from the displayed fields at send time, not from the popups.
        HashMap<String,String> params=new HashMap<>();
        params.put("Address", getTV(etPushAddressDec));
        // The estate name comes from the displayed text, which is either the InputAreaActivity
        // result or the loaded record.
        params.put("Name", getTV(tvPushArea));
        // The codes match those initData reads: "0" for rent, "1" for sale; only rent sends dates
        // and a unit.
        if (getTV(tvPushState).equals("出租")){
            params.put("RentalSaleType", "0");//出租
            params.put("RentalPrice",getTV(etPushPrice));
            params.put("RentalStartTime",getTV(tvPushTime));
            params.put("RentalEndTime",getTV(tvPushTimeEnd));
            // Sends whatever unit text is displayed, which is the layout's text if no unit was
            // chosen or loaded.
            params.put("RentalPriceType",getTV(tvPushUnit));
        }else{
            params.put("TotalPrice", getTV(etPushPrice));
            params.put("RentalSaleType", "1");//出售
        }
        params.put("ContactPhone",getTV(etPushTel));
        params.put("HouseArea", getTV(etPushAcreage));
        params.put("ContactName", getTV(etPushName));
        // The address parts come from the kept names, not from the joined tvPushAddress text.
        params.put("ProvinceName",shengName);
        params.put("CityName", cityName);
        params.put("TownName", areaName);
        if (bean!=null){
            // Sent only when editing an existing record, so a new listing carries no id.
            params.put("id",bean.getID());
        }
        // The stored token is sent in the query string while the form goes as POST parameters.
        OkHttpUtils.post().url(URL.addhouse+"?token="+getValueByKey("token"))
                .params(params)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // On success the screen closes; otherwise it stays open with the server
                        // message so the user can correct the form.
                        if (baseBean.getStatus().equals("success")){
                            showtoast(baseBean.getMessage().toString());
                            finish();
                        }else{
                            showtoast(baseBean.getMessage().toString());
                        }
                    }
                });
    }

    /**
     * One listener class serves every popup button: each cancel only dismisses, and each OK
     * dismisses and then applies the wheel's choice.
     */
    private class Myclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_address_cancle:
                    if (pop!=null&&pop.isShowing()){
                        pop.dismiss();
                    }
                    break;
                case R.id.tv_address_ok:
                    if (pop!=null&&pop.isShowing()){
                        pop.dismiss();
                    }
                    // Joins the three kept names with spaces, for example "P C D" for province P,
                    // city C and district D.
                    tvPushAddress.setText(shengName+" "+cityName+" "+areaName);
                    break;
                case R.id.tv_eno_cancle:
                    if (popeno!=null&&popeno.isShowing()){
                        popeno.dismiss();
                    }
                    break;
                case R.id.tv_eno_ok:
                    if (popeno!=null&&popeno.isShowing()){
                        popeno.dismiss();
                    }
                   // Uses the last scrolled position; an untouched wheel gives index 0.
                   tvPushUnit.setText(eno.get(enoPosition));
                    break;
                case R.id.tv_state_cancle:
                    if (popstate!=null&&popstate.isShowing()){
                        popstate.dismiss();
                    }

                    break;
                case R.id.tv_state_ok:
                    if (popstate!=null&&popstate.isShowing()){
                        popstate.dismiss();
                    }
                    tvPushState.setText(state.get(statePosition));
                    // Sale hides the date rows and the unit; rent shows them, so the form matches
                    // what push sends for each type.
                    if (statePosition==0){
                        rlPushTime.setVisibility(View.GONE);
                        rlPushTimeEnd.setVisibility(View.GONE);
                        tvPushUnit.setVisibility(View.GONE);
                    }else{
                        rlPushTime.setVisibility(View.VISIBLE);
                        rlPushTimeEnd.setVisibility(View.VISIBLE);
                        tvPushUnit.setVisibility(View.VISIBLE);
                    }

                    break;
                case R.id.tv_time_cancle:
                    if (poptime!=null&&poptime.isShowing()){
                        poptime.dismiss();
                    }
                    break;
                case R.id.tv_time_ok:
                    if (poptime!=null&&poptime.isShowing()){
                        poptime.dismiss();
                    }
                    // isendtime, set by the field that opened the popup, sends the date to the
                    // start or end text.
                    if (!isendtime){
                        startTime = format.format(wp_time.getCurrentDate());
                        tvPushTime.setText(startTime);
                    }else{
                        endTime = format.format(wp_time.getCurrentDate());
                        tvPushTimeEnd.setText(endTime);
                    }

                    break;
            }
        }
    }
    /**
     * Fills the form from the "info" record if present, then loads provinces, whose handler starts
     * the city and district loads.
     */
    private void initData() {
        bean = (MyHouseBean.ResultBean.RowsBean) getIntent().getSerializableExtra("info");
        if (bean!=null){
            etPushName.setText(bean.getContactName());
            etPushTel.setText(bean.getContactPhone());
            // Type "0" or a missing type fills the rental price, unit and dates and shows their
            // rows; other types show the total price and hide them.
            if (bean.getRentalSaleType()==null||bean.getRentalSaleType().equals("0")){
                etPushPrice.setText(bean.getRentalPrice());
                tvPushUnit.setText(bean.getRentalPriceType());
                tvPushUnit.setVisibility(View.VISIBLE);
                tvPushTime.setText(bean.getRentalStartTime());
                tvPushTimeEnd.setText(bean.getRentalEndTime());
                rlPushTime.setVisibility(View.VISIBLE);
                rlPushTimeEnd.setVisibility(View.VISIBLE);
            }else{
                etPushPrice.setText(bean.getTotalPrice()+"");
                tvPushUnit.setVisibility(View.GONE);
                rlPushTime.setVisibility(View.GONE);
                rlPushTimeEnd.setVisibility(View.GONE);
            }
            // The state label is chosen by a separate test, so type "1" or a missing type shows
            // sale and any other value shows rent.
            if (bean.getRentalSaleType()==null||bean.getRentalSaleType().equals("1")){
                tvPushState.setText("出售");
            }else{
                tvPushState.setText("出租");
            }
            if (bean.getRenovation()==null){
                tvPushDecoration.setText("不限");
            }else{
                tvPushDecoration.setText(bean.getRenovation());
            }
            etPushAcreage.setText(bean.getHouseArea());
            // Shows the record's address right away, before the wheels finish loading.
            tvPushAddress.setText(bean.getProvinceName()+" "+bean.getCityName()+" "+bean.getTownName());
            // Keeping the record's names makes each cascade load turn its wheel to the record's
            // place instead of the first entry.
            shengName=bean.getProvinceName();
            cityName=bean.getCityName();
            areaName=bean.getTownName();
            etPushAddressDec.setText(bean.getAddress());
            if (bean.getName()==null){
                tvPushArea.setText("不限");
            }else{
                tvPushArea.setText(bean.getName());
            }

        }



        // Parent ID "0" requests the top-level provinces.
        OkHttpUtils.get()
                .url(URL.getarealist+"0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Replaces sh and refills sheng in the same order, so a wheel position
                        // indexes sh.
                        sh = new Gson().fromJson(response, new TypeToken<ArrayList<AddressBean>>() {}.getType());
                        sheng.clear();
                        for (AddressBean bean: sh) {
                            sheng.add(bean.getName());

                        }
                        wp_sheng.setData(sheng);
                        // The record's province (when editing), else the first, becomes the default
                        // and starts the city and district cascade.
                        if (sh!=null&&sh.size()>0){
                            int i = Math.max(0, sheng.indexOf(shengName));
                            wp_sheng.setSelectedItemPosition(i);
                            shengName=sh.get(i).getName();
                            getCityList(sh.get(i).getID());
                        }
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&data!=null){
            // Only request 101 is started here, so any successful result carrying data sets the
            // estate name from its "name" extra.
            tvPushArea.setText(data.getStringExtra("name"));
        }
    }
}
