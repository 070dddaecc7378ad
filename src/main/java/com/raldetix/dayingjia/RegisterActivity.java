/*
 * Registration screen. The "get code" button checks the phone format, asks the server to send a
 * verification code, and starts a 60-second countdown that locks the button. The register button
 * runs the required-field checks in `SimVation`, compares the two password entries, and posts the
 * phone, the MD5 hash of the password and the code. A "success" status opens login and closes this
 * screen; any other status shows the server's message.
 */
package com.raldetix.dayingjia;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.LoginBean;
import com.raldetix.dayingjia.utils.MD5Util;
import com.raldetix.dayingjia.utils.SimVation;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_register_tel)
    EditText etRegisterTel;
    @BindView(R.id.et_register_yzm)
    EditText etRegisterYzm;
    @BindView(R.id.et_register_em)
    EditText etRegisterEm;
    @BindView(R.id.et_register_name)
    EditText etRegisterName;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_pwd_agin)
    EditText etRegisterPwdAgin;
    @BindView(R.id.tv_register_getyzm)
    TextView tvRegisterGetyzm;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_register_tologin)
    TextView tvRegisterTologin;

    /**
     * Required-field checker filled in `initView`; `etRegisterEm` and `etRegisterName` are not
     * added to it, so they are never checked or sent.
     */
    private SimVation vation;
    /**
     * Replaced with a new countdown on each response to a code request.
     */
    private TimeTask timeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvRegisterTologin.getPaint().setFakeBoldText(true);
        vation = new SimVation(context);
        vation.addEdit(etRegisterTel,"请输入手机号");
        vation.addEdit(etRegisterYzm,"请输入验证码");
        vation.addEdit(etRegisterPwd,"请输入密码");
        vation.addEdit(etRegisterPwdAgin,"请输入确认密码");
    }
    /**
     * Each branch validates its own input first, so no request is sent for a malformed phone
     * number or for mismatched passwords.
     */
    @OnClick({R.id.tv_register_getyzm, R.id.btn_register,R.id.tv_register_tologin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_getyzm:
                // The phone format is checked by `SimVation.isMobileNO` on the trimmed-or-raw text
                // that `getTV` returns; only a passing number is sent.
                if (SimVation.isMobileNO(getTV(etRegisterTel))) {
                    getYzm(getTV(etRegisterTel));
                }else {
                    showtoast("请输入正确的手机号");
                }

                break;
            case R.id.btn_register:
                if (vation.matchs()) {
                    // The passwords are compared as exact strings, and only after `matchs()` has
                    // confirmed that all four registered fields are filled.
                    if (getTV(etRegisterPwd).equals(getTV(etRegisterPwdAgin))){
                        register();
                    }else {
                        showtoast("2次输入的密码不一致");
                    }
                }
                break;
            case R.id.tv_register_tologin:
                startA(LoginActivity.class);
                break;
        }
    }

    /**
     * The password is hashed with `MD5Util` before it goes into the request, while the phone
     * number and verification code are sent as typed.
     */
    private void register() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", getTV(etRegisterTel));
        params.put("password", MD5Util.encode(getTV(etRegisterPwd)));
        params.put("verifyCode",getTV(etRegisterYzm));
        OkHttpUtils.post()
                .url(URL.register)
                .params(params)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        // Only the exact status string "success" counts as success; anything else
                        // shows the message the server returned.
                        if (loginBean.getStatus().equals("success")) {
                            startA(LoginActivity.class);
                            finish();
                        }else {
                            showtoast(loginBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows the server's message and starts the countdown for every response this callback
     * receives, without checking the returned status.
     */
    private void getYzm(String tell) {
        OkHttpUtils.post()
                .url(URL.getverifycode)
                .addParams("phone",tell)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        showtoast(baseBean.getMessage().toString());
                        // Runs for 60000 ms in total with a tick every 1000 ms.
                        timeTask = new TimeTask(60000, 1000);
                        timeTask.start();
                        // Makes the text view unclickable so no repeat request can be sent until
                        // `onFinish` re-enables it.
                        tvRegisterGetyzm.setClickable(false);
                    }
                });
    }
    /**
     * Countdown tied to the "get code" text view: each tick shows the whole seconds left, and the
     * finish restores the label and clickability.
     */
    class TimeTask extends CountDownTimer {
        public TimeTask(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the fraction, so 42500 ms remaining shows as "42s".
            tvRegisterGetyzm.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {

            // Replaces the countdown text with a retry label and makes the button clickable again.
            tvRegisterGetyzm.setText("重新获取");
            tvRegisterGetyzm.setClickable(true);
        }
    }
}
