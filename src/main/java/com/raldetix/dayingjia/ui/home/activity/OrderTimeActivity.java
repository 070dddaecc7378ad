/*
 * Collects a viewing appointment for one house, passed in as the "id" extra, and posts it to the
 * server. SimVation checks the visitor's name, phone, wished time and remarks before sending. The
 * time comes from a popup with a day wheel and a time-of-day wheel. The adviser is picked on
 * SelectAdviserActivity and comes back through onActivityResult. On success the screen opens the
 * schedule page and closes itself.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.MyApplication;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.activity.ScheduleActivity;
import com.raldetix.dayingjia.utils.DateUtil;
import com.raldetix.dayingjia.utils.Pop2Utils;
import com.raldetix.dayingjia.utils.SimVation;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderTimeActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.iv_time_select)
    ImageView ivTimeSelect;
    @BindView(R.id.tv_advister_name)
    TextView tvAdvisterName;
    @BindView(R.id.et_time_name)
    EditText etTimeName;
    @BindView(R.id.et_time_tel)
    EditText etTimeTel;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.et_time_mark)
    EditText etTimeMark;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    private SimVation vation;
    private Pop2Utils pop;
    private TextView tv_price_cancle,tv_price_ok;
    private WheelPicker wp_time;
    private ArrayList<String> data;
    private ArrayList<String> time;
    private WheelPicker wp_time1;
    /**
     * dayPosition and timePosition hold the last wheel selections. Both start at 0, so confirming
     * without scrolling gives "随时看房  全天".
     */
    private int dayPosition;
    private int timePosition;
    /**
     * House id from the intent, sent as HouseSubID.
     */
    private String id;
    /**
     * Set only from the adviser picker's result. It stays null until then, and orderTime refuses
     * to send while it is null.
     */
    private String AgentID;
    private String AgentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_time);
        ButterKnife.bind(this);
        initView();
        // initView must run first, because it assigns wp_time and wp_time1, which addListener
        // dereferences.
        addListener();
    }

    private void addListener() {
        wp_time.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                dayPosition=position;
            }
        });
        wp_time1.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                timePosition=position;
            }
        });
    }

    private void initView() {
        tvTitle.setText("预约时间");
        id = getIntent().getStringExtra("id");
        vation=new SimVation(context);
        // Registers the four fields that vation.matchs checks before submission, including the
        // time TextView, which is filled only through the popup.
        vation.addEdit(etTimeName,"请输入称呼");
        vation.addEdit(etTimeTel,"请输入手机方式");
        vation.addEdit(tvSelectTime,"请输入期望看房时间");
        vation.addEdit(etTimeMark,"请输入其他要求");
        // The popup view is inflated once here and reused every time the popup is shown.
        View view=getViewByRes(R.layout.pop_select_time);
        pop=new Pop2Utils(context,view);
        tv_price_cancle = view.findViewById(R.id.tv_price_cancle);
        tv_price_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }

            }
        });
        tv_price_ok = view.findViewById(R.id.tv_price_ok);
        tv_price_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                // Shows the chosen day and slot separated by two spaces; orderTime later sends
                // this text unchanged as ApptTime.
                tvSelectTime.setText(data.get(dayPosition)+"  "+time.get(timePosition));
            }
        });
        wp_time = view.findViewById(R.id.wp_time);
        wp_time1 = view.findViewById(R.id.wp_time1);
        data= DateUtil.setData();
        // "随时看房" is inserted at index 0 in front of DateUtil's list, so every date moves up one
        // position and dayPosition 0 means that option.
        data.add(0,"随时看房");
        time=new ArrayList<String>();
        time.add("全天");
        time.add("上午");
        time.add("下午");
        time.add("晚上");
        // Both wheels are non-cyclic, so scrolling stops at the ends of their lists.
        wp_time.setCyclic(false);
        wp_time.setTypeface(MyApplication.typeFace);
        wp_time.setData(data);
        wp_time1.setCyclic(false);
        wp_time1.setTypeface(MyApplication.typeFace);
        wp_time1.setData(time);
    }

    @OnClick({R.id.ll_back, R.id.tv_select_time, R.id.iv_time_select, R.id.tv_order_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_select_time:
                pop.showByLocation(llSelect);
                break;
            case R.id.iv_time_select:
                Intent intent=new Intent(context,SelectAdviserActivity.class);
                // Request code 1000 opens the adviser picker, and onActivityResult reads its
                // reply.
                startActivityForResult(intent,1000);
                break;
            case R.id.tv_order_time:
                // orderTime runs only when every registered field passes.
                if(vation.matchs()){
                    orderTime();
                }
                break;
        }
    }

    private void orderTime() {
        // Passing the field checks is not enough on its own; an adviser must also have been
        // returned from the picker.
        if(AgentID==null){
            showtoast("请选择置业顾问");
        }else{
            HashMap<String,String> params=new HashMap<>();
            params.put("AgentID",AgentID);
            params.put("HouseSubID",id);
            params.put("CallName",getTV(etTimeName));
            params.put("Mobile",getTV(etTimeTel));
            params.put("Requirement",getTV(etTimeMark));
            params.put("ApptTime",getTV(tvSelectTime));
            // The form fields go as POST parameters, while the token goes in the query string.
            OkHttpUtils.post().params(params).url(URL.addappointment+"?token="+getValueByKey("token")).build().execute(new BaseCallback(context) {
                @Override
                public void onResponse(String response, int id) {
                    BaseBean baseBean=new Gson().fromJson(response, BaseBean.class);
                    // Only success is handled here. The message is toasted, the schedule screen
                    // opens with type "schedule", and this screen finishes so Back does not return
                    // to the filled form.
                    if(baseBean.getStatus().equals("success")){
                        showtoast(baseBean.getMessage().toString());
                        Intent intent=new Intent(context,ScheduleActivity.class);
                        intent.putExtra("type","schedule");
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code and non-null data are checked, not the request code. The returned
        // id becomes AgentID, and the returned name is shown on screen.
        if(resultCode==RESULT_OK){
            if(data!=null){
                AgentID = data.getStringExtra("id");
                AgentName = data.getStringExtra("name");
                tvAdvisterName.setText(AgentName);
            }
        }
    }
}
