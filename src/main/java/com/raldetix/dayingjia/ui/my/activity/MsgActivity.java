/*
 * First step of password recovery: the user enters a phone number, asks the server to send a
 * verification code, then moves to SetPwdActivity carrying the code and phone. The code is not
 * checked here; "next" only requires the code field to be non-empty. Once the server replies to a
 * code request, a 60-second countdown disables the request button, shows the seconds left and
 * re-enables it at the end.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class MsgActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_msg_tel)
    EditText etMsgTel;
    @BindView(R.id.et_msg_yzm)
    EditText etMsgYzm;
    @BindView(R.id.tv_msg_getyzm)
    TextView tvMsgGetyzm;
    @BindView(R.id.tv_msg_next)
    TextView tvMsgNext;
    /**
     * Replaced by a new 60-second timer on each reply to a code request.
     */
    private TimeTask timeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("找回密码");
    }

    @OnClick({R.id.ll_back, R.id.tv_msg_getyzm, R.id.tv_msg_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_msg_getyzm:
                // The number must pass SimVation.isMobileNO before any request is sent; otherwise
                // only a toast asks for a valid number.
                if (SimVation.isMobileNO(getTV(etMsgTel))) {
                    getYzm(getTV(etMsgTel));
                } else {
                    showtoast("请输入正确的手机号");
                }

                break;
            case R.id.tv_msg_next:
                // Only emptiness is checked, and the phone is passed as typed, without checking it
                // again.
                if (getTV(etMsgYzm).equals("")) {
                    showtoast("请输入验证码");
                    return;
                }
                Intent intent = new Intent(context, SetPwdActivity.class);
                intent.putExtra("yzm", getTV(etMsgYzm));
                intent.putExtra("phone", getTV(etMsgTel));
                startActivity(intent);
                break;
        }
    }

    private void getYzm(String tel) {
        OkHttpUtils
                .post()
                .url(URL.getverifycode)
                .addParams("phone", tel)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The status is not read, so the server message is shown and the countdown
                        // starts after any reply that reaches onResponse, failed or not.
                        BaseBean biseBean = new Gson().fromJson(response, BaseBean.class);
                        showtoast(biseBean.getMessage().toString());
                        timeTask = new TimeTask(60000, 1000);
                        timeTask.start();
                        // Blocks further taps on the button until onFinish makes it clickable
                        // again.
                        tvMsgGetyzm.setClickable(false);
                    }
                });
    }

    // 计时器
    class TimeTask extends CountDownTimer {

        public TimeTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,400 ms left shows "59s".
            tvMsgGetyzm.setText(millisUntilFinished / 1000 + "s");
        }

        // 计时完毕的方法
        @Override
        public void onFinish() {

            tvMsgGetyzm.setText("重新获取");
            tvMsgGetyzm.setClickable(true);
        }
    }
}
