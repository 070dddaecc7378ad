/*
 * Collects feedback text and contact details. Three fields are registered with vation, and tapping
 * next, once vation.matchs() passes, posts the content, the contact name and the contact info with
 * the token value. A success status shows the server message and closes the screen; any other
 * status shows the message and leaves the form filled for another try.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_complaint)
    RadioButton rbComplaint;
    @BindView(R.id.rb_suggest)
    RadioButton rbSuggest;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private SimVation vation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Bind runs before initView, which uses the bound title and fields.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        tvTitle.setText("反馈投诉");

        // Registers the content, name and contact fields, each with its prompt message, for vation
        // to check before submit.
        vation=new SimVation(context);
        vation.addEdit(etContent,"请输入内容");
        vation.addEdit(etName,"请输入您的姓名");
        vation.addEdit(etTel,"请输入您的联系方式");
    }

    /**
     * Only back and next have cases; taps on the name and contact fields match none and do nothing
     * here.
     */
    @OnClick({R.id.ll_back, R.id.tv_next,R.id.et_name,R.id.et_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_next:
                if (vation.matchs()){
                    // The request sends these three values under the keys content, contacts and
                    // contactInfo, with the token value as a query parameter.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("content", getTV(etContent));
                    params.put("contacts", getTV(etName));
                    params.put("contactInfo", getTV(etTel));
                    OkHttpUtils.post().url(URL.submitcomplain + "?token=" + getValueByKey("token")).params(params).build().execute(new BaseCallback(context) {
                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            // The status must equal "success" exactly; both outcomes toast the
                            // server's message.
                            if (baseBean.getStatus().equals("success")) {
                                showtoast(baseBean.getMessage().toString());
                                finish();
                            } else {
                                showtoast(baseBean.getMessage().toString());
                            }
                        }
                    });
                }
                break;
        }
    }
}
