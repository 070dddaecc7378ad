/*
 * Collects six listing fields from the screen, checks them through a SimVation instance set up in
 * initView, and posts them to URL.addhouse. onCreate must bind views with ButterKnife before
 * initView runs, since initView hands the bound views to the validator. Tapping the publish view
 * sends the form only when matchs() returns true. The reply is parsed as a BaseBean, and its
 * status decides whether the screen closes.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.utils.SimVation;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

public class PushHouseActivity extends BaseActivity {

    @BindView(R.id.tv_push_xq)
    TextView tvPushXq;
    @BindView(R.id.tv_push_address)
    TextView tvPushAddress;
    @BindView(R.id.et_push_mj)
    EditText etPushMj;
    @BindView(R.id.et_push_price)
    EditText etPushPrice;
    @BindView(R.id.et_push_name)
    EditText etPushName;
    @BindView(R.id.et_push_tel)
    EditText etPushTel;
    /**
     * Created in initView; onClick calls matchs() on it, so initView must run before any click is
     * handled.
     */
    private SimVation vation;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_push)
    TextView tvPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_house);
        // Binding must come before initView, or the views passed to addEdit would still be null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("发布房源");
        vation = new SimVation(context);
        // Each view is registered with the message given alongside it in the same call.
        vation.addEdit(tvPushXq, "小区名称不能为空");
        vation.addEdit(tvPushAddress, "房屋地址不能为空");
        vation.addEdit(etPushMj, "房屋面积不能为空");
        vation.addEdit(etPushPrice, "期望售价不能为空");
        vation.addEdit(etPushName, "称呼不能为空");
        vation.addEdit(etPushTel, "联系方式不能为空");
    }

    @OnClick({R.id.ll_back, R.id.tv_push_xq, R.id.tv_push_address, R.id.tv_push})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_push:
                // Nothing is sent unless matchs() returns true for the registered views.
                if (vation.matchs()){
                    push();
                }
                break;
            default:
                break;
        }
    }

    private void push() {
        // Each view's text is read at send time and stored under the parameter name the request
        // uses.
        HashMap<String,String> params=new HashMap<>();
        params.put("Name",getTV(tvPushXq));
        params.put("Address",getTV(tvPushAddress));
        params.put("HouseArea",getTV(etPushMj));
        params.put("TotalPrice",getTV(etPushPrice));
        params.put("ContactName",getTV(etPushName));
        params.put("ContactPhone",getTV(etPushTel));

        // The stored token goes in the query string, while the form fields are sent as post
        // parameters.
        OkHttpUtils.post().url(URL.addhouse+"?token="+getValueByKey("token")).params(params).build().execute(new BaseCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                BaseBean baseBean= new Gson().fromJson(response,BaseBean.class);
                // Only a status of exactly "success" closes the screen; the message toast is shown
                // in both cases.
                if (baseBean.getStatus().equals("success")){
                    finish();
                }
                showtoast(baseBean.getMessage().toString());
            }
        });
    }
}
