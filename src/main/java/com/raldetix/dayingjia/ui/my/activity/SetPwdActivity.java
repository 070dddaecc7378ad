/*
 * Last step of a password reset. It takes the phone number and verification code passed in the
 * intent, checks that the two password fields are filled and equal, and posts the phone, the MD5
 * of the password and the code to the resetpassword endpoint. On a "success" status it returns to
 * LoginActivity and finishes; on any other status it shows the server's message.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldetix.dayingjia.LoginActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.utils.MD5Util;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_agin)
    EditText etPwdAgin;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Both values come straight from the intent extras in initView and go into the request
     * unchanged, so a missing extra sends null.
     */
    private String yzm;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("设置密码");
        yzm = getIntent().getStringExtra("yzm");
        phone = getIntent().getStringExtra("phone");
    }


    @OnClick({R.id.ll_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_finish:
                resetPwd();
                break;
        }
    }

    private void resetPwd() {
        // Checks run in order, and only the first failure shows a toast: empty password, then
        // empty confirmation, then mismatch. For example, "abc" and "abd" pass the first two
        // checks and stop at the mismatch message.
        if (getTV(etPwd).equals("")) {
            showtoast("请输入密码");
        }else if (getTV(etPwdAgin).equals("")){
            showtoast("请输入确认密码");
        }else if (!getTV(etPwd).equals(getTV(etPwdAgin))){
            showtoast("两次输入密码不一致");
        }else {

            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phone);
            // Only the MD5 hash of the password text is sent, and the confirmation field is never
            // sent.
            params.put("password", MD5Util.encode(getTV(etPwd)));
            params.put("verifyCode", yzm);

            OkHttpUtils.post()
                    .url(URL.resetpassword)
                    .params(params)
                    .build().execute(new BaseCallback(context) {
                @Override
                public void onResponse(String response, int id) {
                    BaseBean b = new Gson().fromJson(response, BaseBean.class);
                    if (b.getStatus().equals("success")) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task is
                        // brought forward and the activities above it are closed instead of
                        // stacking a new login screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }else{
                        // Any status other than "success" shows the server's message and leaves
                        // the user on this screen to retry.
                        showtoast(b.getMessage().toString());
                    }
                }
            });

        }
    }
}
