/*
 * Lets the user reset a password by e-mail. The get-code button checks the address against EMAIL
 * and posts it to URL.getverifycode. The reply starts a 60-second TimeTask, which shows the
 * countdown on the button and keeps it unclickable until it ends. The finish button checks the
 * address, the code and both passwords in turn, and once all pass it posts them to
 * URL.resetpassword, closing the screen only when the answer's status is success.
 */
package com.raldetix.dayingjia.ui.my.activity;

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
import com.raldetix.dayingjia.utils.MD5Util;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Password recovery by e-mail: a code is sent to the address, then the code and the new password
 * (typed twice) reset the password.
 */
public class EMActivity extends BaseActivity {
    /**
     * Accepts word characters, dots, plus and minus signs before the @, then a domain of at least
     * two dot-separated labels; a domain with no dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_em_email)
    EditText etEmEmail;
    @BindView(R.id.et_em_yzm)
    EditText etEmYzm;
    @BindView(R.id.tv_em_getyzm)
    TextView tvEmGetyzm;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_agin)
    EditText etPwdAgin;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Replaced by a new timer on each code reply; the button stays unclickable while one runs.
     */
    private TimeTask timeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_em);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("邮箱找回");
    }

    @OnClick({R.id.ll_back, R.id.tv_em_getyzm, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_em_getyzm:
                // Only a well-formed address reaches the server; otherwise just a toast shows.
                if (EMAIL.matcher(getTV(etEmEmail)).matches()) {
                    getYzm(getTV(etEmEmail));
                } else {
                    showtoast("请输入正确的邮箱地址");
                }
                break;
            case R.id.tv_finish:
                resetPwd();
                break;
        }
    }

    private void getYzm(String email) {
        OkHttpUtils
                .post()
                .url(URL.getverifycode)
                .addParams("email", email)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean b = new Gson().fromJson(response, BaseBean.class);
                        // The message is shown whatever the status, and the countdown starts
                        // either way.
                        showtoast(b.getMessage().toString());
                        // 60000 ms with 1000 ms steps: onTick runs about once a second for a
                        // minute, then onFinish runs.
                        timeTask = new TimeTask(60000, 1000);
                        timeTask.start();
                        tvEmGetyzm.setClickable(false);
                    }
                });
    }

    private void resetPwd() {
        // Checks run in this order and stop at the first failure, so only one toast shows. For
        // example, an empty code with mismatched passwords reports only 请输入验证码.
        if (!EMAIL.matcher(getTV(etEmEmail)).matches()) {
            showtoast("请输入正确的邮箱地址");
        } else if (getTV(etEmYzm).equals("")) {
            showtoast("请输入验证码");
        } else if (getTV(etPwd).equals("")) {
            showtoast("请输入密码");
        } else if (getTV(etPwdAgin).equals("")) {
            showtoast("请输入确认密码");
        } else if (!getTV(etPwd).equals(getTV(etPwdAgin))) {
            showtoast("两次输入密码不一致");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", getTV(etEmEmail));
            // The password is sent through MD5Util.encode, not as typed.
            params.put("password", MD5Util.encode(getTV(etPwd)));
            params.put("verifyCode", getTV(etEmYzm));
            OkHttpUtils.post()
                    .url(URL.resetpassword)
                    .params(params)
                    .build()
                    .execute(new BaseCallback(context) {
                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean b = new Gson().fromJson(response, BaseBean.class);
                            showtoast(b.getMessage().toString());
                            // On failure the screen stays open with the fields still filled, so
                            // the user can correct them.
                            if (b.getStatus().equals("success")) {
                                finish();
                            }
                        }
                    });
        }
    }

    // 计时器
    class TimeTask extends CountDownTimer {

        public TimeTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction; for example, 59400 ms left shows 59s.
            tvEmGetyzm.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the button so that a new code can be asked for.
            tvEmGetyzm.setText("重新获取");
            tvEmGetyzm.setClickable(true);
        }
    }
}
