/*
 * Settings screen with a feedback entry and a logout button. Logout posts the stored token to the
 * logout endpoint. On a "success" status it clears the locally stored user fields, broadcasts an
 * "initName" EventBus event, logs out of the EMClient chat session, and returns to LoginActivity
 * with the back stack above it cleared.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.raldetix.dayingjia.LoginActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_setting_feedbacl)
    RelativeLayout rlSettingFeedbacl;
    @BindView(R.id.rl_setting_aboutus)
    RelativeLayout rlSettingAboutus;
    @BindView(R.id.rl_setting_law)
    RelativeLayout rlSettingLaw;
    @BindView(R.id.rl_setting_question)
    RelativeLayout rlSettingQuestion;
    @BindView(R.id.rl_setting_callus)
    RelativeLayout rlSettingCallus;
    @BindView(R.id.rl_setting_join)
    RelativeLayout rlSettingJoin;
    @BindView(R.id.tv_my_loginout)
    TextView tvMyLoginout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvTitle.setText("设置");
    }

    /**
     * Eight view ids share this one handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.rl_setting_feedbacl, R.id.rl_setting_aboutus, R.id.rl_setting_law, R.id.rl_setting_question, R.id.rl_setting_callus, R.id.rl_setting_join, R.id.tv_my_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_loginout:
                loginout();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_setting_feedbacl:
                startA(FeedBackActivity.class);
                break;
            case R.id.rl_setting_aboutus:
                break;
            case R.id.rl_setting_law:
                break;
            case R.id.rl_setting_question:
                break;
            case R.id.rl_setting_callus:
                break;
            case R.id.rl_setting_join:
                break;
        }
    }

    /**
     * 注销
     */
    private void loginout() {

        // The token is read from local storage with getValueByKey and sent as a form parameter, so
        // clearData must not run before this request is built.
        OkHttpUtils.post()
                .url(URL.logout)
                .addParams("token", getValueByKey("token"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only writes an empty debug log entry. The user stays
                        // signed in and sees no message.
                        Log.d("cheng", "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean b = new Gson().fromJson(response, BaseBean.class);
                        // Local data is cleared before anything else, so listeners of the event
                        // below already see the emptied values.
                        if (b.getStatus().equals("success")) {
                            clearData();
                            // Simple EventBus delivers the empty string to subscribers registered
                            // under the "initName" tag.
                            EventBus.getDefault().post("", "initName");
                            // In the Hyphenate SDK, passing true to EMClient.logout also unbinds
                            // the device's push token.
                            EMClient.getInstance().logout(true);
                            Intent intent = new Intent(context, LoginActivity.class);
                            // CLEAR_TOP brings an existing LoginActivity forward and closes
                            // whatever is above it, and finish() then removes this screen as well.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }else{
                            showtoast(b.getMessage().toString());
                        }
                    }
                });

    }

    /**
     * Overwrites the five stored user keys with empty strings instead of removing them.
     */
    public void clearData() {
        //清除数据
        putValueByKey("id", "");
        putValueByKey("token", "");
        putValueByKey("Name", "");
        putValueByKey("Identity", "");
        putValueByKey("Sex", "");

    }
}
