/*
 * Lets the user edit a working city and a detail address. A popup holds three cascading wheels,
 * and every wheel's list comes from the same area-list endpoint, queried by parent ID. Loading
 * starts at parent 0, and each level's first entry, or a later wheel selection, fetches the level
 * below it. The parallel bean and name lists keep wheel positions aligned with bean indexes, and
 * OK writes the chosen names into the city field. Once vation accepts both fields, the city text
 * and the detail address are posted with the token value, and a success status closes the screen.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.MyApplication;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.bean.AddressBean;
import com.raldetix.dayingjia.utils.Pop2Utils;
import com.raldetix.dayingjia.utils.SimVation;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg_next)
    TextView tvMsgNext;
    @BindView(R.id.tv_info_s)
    TextView tvInfoS;
    @BindView(R.id.tv_info_txdz_1)
    EditText tvInfoTxdz1;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * The wheels live in the popup view inflated in initView, not in the activity layout, so they
     * exist only after initView runs.
     */
    private WheelPicker wp_sheng;
    private WheelPicker wp_shi;
    private WheelPicker wp_qu;
    private Pop2Utils pop;
    private TextView tv_address_cancle, tv_address_ok;
    private View view;
    /**
     * The name lists each wheel shows; each is cleared and refilled alongside its bean list, so a
     * wheel position indexes the same entry in both.
     */
    private List<String> sheng = new ArrayList<>();
    private List<String> city = new ArrayList<>();
    private List<String> area = new ArrayList<>();
    /**
     * Parsed responses for each level; each stays null until its first response arrives, which the
     * selection listeners check before indexing.
     */
    private ArrayList<AddressBean> shengbean;
    private ArrayList<AddressBean> citybean;
    private ArrayList<AddressBean> areabean;
    /**
     * The names follow the wheels: they are set from the first entry whenever a list loads (empty
     * when it has none) and from every later selection, and the OK button reads them as they stand.
     */
    private String shengName = "";
    private String cityName = "";
    private String areaName = "";
    private SimVation vation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        initView();
        initData();
        addListener();
    }

    /**
     * Selecting an entry records its name and reloads the level below, using that entry's ID. A
     * third-wheel selection only records a name, and selections made before a level's first
     * response are ignored.
     */
    private void addListener() {
        wp_sheng.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (shengbean != null ) {
                    // Example: picking position 2 reads shengbean.get(2); its ID becomes the
                    // parent ID for the city request, and its name replaces shengName.
                    getCityList(shengbean.get(position).getID());
                    shengName = shengbean.get(position).getName();
                }
            }
        });
        wp_shi.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (citybean != null ) {
                    getAreaList(citybean.get(position).getID());
                    cityName = citybean.get(position).getName();
                }
            }
        });
        wp_qu.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (areabean != null ) {
                    areaName = areabean.get(position).getName();
                }
            }
        });
    }

    /**
     * Fetches the top level by appending 0 to the area-list URL, then fills the first wheel and
     * cascades into its first entry. A failed request leaves the lists and names as they were.
     */
    private void initData() {
        // parent id 0 lists the provinces
        OkHttpUtils.get()
                .url(URL.getarealist + 0)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                shengbean = new Gson().fromJson(response, new TypeToken<ArrayList<AddressBean>>() {
                }.getType());
                // The name list is cleared and rebuilt from the same response as shengbean, which
                // keeps wheel positions matching shengbean indexes.
                sheng.clear();
                for (AddressBean a : shengbean) {
                    sheng.add(a.getName());
                }

                wp_sheng.setData(sheng);
                // Preselects the first entry's name and loads its children, so all three names are
                // filled before the user touches a wheel.
                if (shengbean != null && shengbean.size()>0) {
                    shengName = shengbean.get(0).getName();
                    getCityList(shengbean.get(0).getID());
                }
            }
        });
    }

    /**
     * Loads the children of the given ID into the second wheel. The first child's ID then loads
     * the third wheel, while an empty result clears the third wheel and both lower names.
     */
    private void getCityList(String provinceId) {
        OkHttpUtils.get()
                .url(URL.getarealist + provinceId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                citybean = new Gson().fromJson(response, new TypeToken<ArrayList<AddressBean>>() {
                }.getType());
                city.clear();
                for (AddressBean a : citybean) {
                    city.add(a.getName());
                }
                wp_shi.setData(city);
                if (citybean != null && citybean.size()>0) {
                    getAreaList(citybean.get(0).getID());
                    cityName = citybean.get(0).getName();
                }else{
                    // A region with no cities has no city and no district to name.
                    cityName = "";
                    areaName = "";
                    wp_qu.setData(new ArrayList());
                }
            }
        });
    }

    /**
     * Loads the districts under the given city ID and turns the wheel to the first one, which
     * areaName names (empty when the city has none).
     */
    private void getAreaList(String cityId) {
        OkHttpUtils.get()
                .url(URL.getarealist + cityId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                areabean = new Gson().fromJson(response, new TypeToken<ArrayList<AddressBean>>() {
                }.getType());
                area.clear();
                for (AddressBean a : areabean) {
                    area.add(a.getName());
                }
                if (areabean != null && areabean.size()>0) {
                    areaName = areabean.get(0).getName();
                }else{
                    areaName = "";
                }
                // Resets the third wheel to its top entry, so the shown entry matches areaName,
                // which was just taken from index 0.
                wp_qu.setData(area);
                wp_qu.setSelectedItemPosition(0);
            }
        });
    }

    /**
     * Builds the popup from pop_address and sets up the validator; OK and cancel share one MyClick
     * type, which tells them apart by view ID.
     */
    private void initView() {
        tvTitle.setText("修改地址");

        view = getViewByRes(R.layout.pop_address);
        tv_address_cancle = view.findViewById(R.id.tv_address_cancle);
        tv_address_cancle.setOnClickListener(new MyClick());
        tv_address_ok = view.findViewById(R.id.tv_address_ok);
        tv_address_ok.setOnClickListener(new MyClick());

        wp_sheng = view.findViewById(R.id.wp_sheng);
        wp_shi = view.findViewById(R.id.wp_shi);
        wp_qu = view.findViewById(R.id.wp_qu);

        wp_sheng.setTypeface(MyApplication.typeFace);
        wp_sheng.setCyclic(false);
        wp_shi.setTypeface(MyApplication.typeFace);
        wp_shi.setCyclic(false);
        wp_qu.setTypeface(MyApplication.typeFace);
        wp_qu.setCyclic(false);


        // The popup wraps the inflated view; it is shown later, anchored at llAddress, when the
        // city field is tapped.
        pop = new Pop2Utils(context, view);
        // Puts the cursor after the detail field's starting text, with the position measured
        // through getTV.
        tvInfoTxdz1.setSelection(getTV(tvInfoTxdz1).length());

        // Registers the city and detail fields with vation, each paired with its prompt message;
        // onClick submits only when vation.matchs() returns true.
        vation=new SimVation(context);
        vation.addEdit(tvInfoS,"请选择省市区");
        vation.addEdit(tvInfoTxdz1,"请输入详细地址");

    }

    @OnClick({R.id.ll_back, R.id.tv_msg_next, R.id.tv_info_s})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_msg_next:
                if (vation.matchs()) {
                    updata();
                }
                break;
            case R.id.tv_info_s:
                pop.showByLocation(llAddress);
                break;
        }
    }

    /**
     * Posts the city field text and the detail address to the profile update URL, with the token
     * value from getValueByKey as a query parameter. A status of exactly "success" shows the
     * server message and closes the screen. Any other status shows the message and keeps the
     * screen open for another try.
     */
    private void updata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("WorkingCity", getTV(tvInfoS));
        params.put("WorkingAddress", getTV(tvInfoTxdz1));
        OkHttpUtils
                .post()
                .url(URL.updatemyinfo + "?token=" + getValueByKey("token"))
                .params(params)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean b = new Gson().fromJson(response, BaseBean.class);
                        if (b.getStatus().equals("success")) {
                            showtoast(b.getMessage().toString());
                            finish();
                        } else {
                            showtoast(b.getMessage().toString());
                        }

                    }
                });
    }

    /**
     * Handles both popup buttons: each dismisses the popup if it is showing, and OK also copies
     * the three names, joined by spaces, into the city field. Example: with an empty city list,
     * the names "A", "" and "" give "A" followed by two spaces.
     */
    class MyClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_address_cancle:
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    break;
                case R.id.tv_address_ok:
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    tvInfoS.setText(shengName+" "+cityName+" "+areaName);
                    break;
            }
        }
    }
}
