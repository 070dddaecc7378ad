/*
 * Login screen that checks the name and password fields, then posts the phone number with an
 * MD5-hashed password to the login endpoint. On a success status it stores the returned token and
 * profile fields and then logs into the chat service with the returned PADUser. Both the success
 * and error callbacks of that chat login open MainActivity with CLEAR_TOP and finish this screen.
 * A separate popup holds a wheel picker of two password-recovery options. The picker's selected
 * index is kept in positioin and read when the popup's confirm button is pressed.
 */
package com.raldetix.dayingjia;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.MyApplication;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.LoginBean;
import com.raldetix.dayingjia.ui.my.activity.EMActivity;
import com.raldetix.dayingjia.ui.my.activity.MsgActivity;
import com.raldetix.dayingjia.utils.MD5Util;
import com.raldetix.dayingjia.utils.Pop2Utils;
import com.raldetix.dayingjia.utils.SimVation;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_login_look)
    ImageView ivLoginLook;
    @BindView(R.id.tv_login_forget_pwd)
    TextView tvLoginForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login_bywx)
    TextView tvLoginBywx;
    @BindView(R.id.tv_login_byqq)
    TextView tvLoginByqq;
    @BindView(R.id.tv_login_bywb)
    TextView tvLoginBywb;
    /**
     * False while the password is masked; the eye icon flips it.
     */
    private boolean isshowpwd;
    private Pop2Utils pop;
    private WheelPicker wp_login;
    private TextView tv_price_cancle;
    private TextView tv_price_ok;
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    private SimVation vation;
    /**
     * Index last reported by the recovery wheel: 0 for the phone-code option, 1 for email. It
     * stays 0 until the wheel reports a selection, so confirming without scrolling opens
     * MsgActivity.
     */
    private int positioin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which reads the injected etLoginName, etLoginPwd and
        // tvRegister.
        ButterKnife.bind(this);
        initView();
        // addListener runs after initView because wp_login is only assigned there.
        addListener();

    }

    private void addListener() {
        wp_login.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positioin = position;
            }
        });
    }


    /**
     * Handles the two buttons inside the recovery popup; each button gets its own instance, and
     * the class holds no state of its own.
     */
    private class MyClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_price_cancle:
                    //取消
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    break;

                case R.id.tv_price_ok:
                    //确定
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    // Position 0 leads to MsgActivity, and any other index leads to EMActivity.
                    if (positioin == 0) {
                        startA(MsgActivity.class);
                    } else {
                        startA(EMActivity.class);
                    }


                    break;
            }


        }
    }

    private void initView() {
        // The popup view is inflated once here and reused for every show, so its listeners and
        // picker data are set up a single time.
        View view = getViewByRes(R.layout.pop_login);
        tv_price_cancle = view.findViewById(R.id.tv_price_cancle);
        tv_price_cancle.setOnClickListener(new MyClick());
        tv_price_ok = view.findViewById(R.id.tv_price_ok);
        tv_price_ok.setOnClickListener(new MyClick());
        wp_login = view.findViewById(R.id.wp_login);
        List<String> list = new ArrayList<>();
        // The entries are recovery by phone verification code and recovery by email; their order
        // fixes the positions checked in MyClick.
        list.add("手机验证码找回");
        list.add("邮箱找回");
        wp_login.setData(list);
        pop = new Pop2Utils(context, view);
        wp_login.setTypeface(MyApplication.typeFace);
        // Non-cyclic, so the two-item wheel stops at its ends instead of wrapping.
        wp_login.setCyclic(false);
        vation = new SimVation(context);
        // Each field is paired with a prompt asking for the user name or password; btn_login
        // proceeds only when vation.matchs() returns true.
        vation.addEdit(etLoginName, "请输入用户名");
        vation.addEdit(etLoginPwd, "请输入密码");

        tvRegister.getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.iv_login_look, R.id.btn_login, R.id.tv_login_forget_pwd, R.id.tv_register, R.id.tv_login_bywx, R.id.tv_login_byqq, R.id.tv_login_bywb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_look:
                if (!isshowpwd) {
                    isshowpwd = true;
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isshowpwd = false;
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the current text after the display mode
                // switches.
                etLoginPwd.setSelection(getTV(etLoginPwd).length());

                break;
            case R.id.btn_login:
                if (vation.matchs()) {
                    login();
                }

                break;
            case R.id.tv_login_forget_pwd:
                // Shows the recovery picker popup positioned relative to the login layout.
                pop.showByLocation(llLogin);
                break;
            case R.id.tv_register:
                startA(RegisterActivity.class);
                break;
        }
    }

    private void loginHuanxin(String PADUser) {
        // A null or empty PADUser falls back to the fixed account name demo2.
        if (PADUser == null || PADUser.equals("")) {
            PADUser = "demo2";
        }

        // The same value is passed as both the chat user name and the chat password.
        EMClient.getInstance().login(PADUser, PADUser, new EMCallBack() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String error) {
                Log.d("devlog", "code=" + code + "     error=" + error);
                // The error path starts the activity through runOnUiThread, while onSuccess starts
                // it directly from the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    private void login() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", getTV(etLoginName));
        // The name field is sent under the key phone, and the password is hashed with MD5Util
        // before sending.
        params.put("password", MD5Util.encode(getTV(etLoginPwd)));
        OkHttpUtils.post().url(URL.login).params(params).build().execute(new BaseCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                // Only a status of exactly success stores credentials; any other status shows the
                // server message and keeps this screen open.
                if (loginBean.getStatus().equals("success")) {
                    // Token and profile fields are saved before the chat login starts, so they are
                    // in place before either callback opens MainActivity.
                    putValueByKey("token", loginBean.getUserinfo().getLoginToken());
                    putValueByKey("PADUser", loginBean.getUserinfo().getPADUser());
                    putValueByKey("Name", loginBean.getUserinfo().getName());
                    putValueByKey("Identity", loginBean.getUserinfo().getIdentity());
                    putValueByKey("Sex", loginBean.getUserinfo().getSex());
                    loginHuanxin(loginBean.getUserinfo().getPADUser());
                } else {
                    showtoast(loginBean.getMessage());
                }
            }
        });
    }
}
