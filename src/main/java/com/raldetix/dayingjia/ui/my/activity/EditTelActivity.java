/*
 * Lets the user change one contact field of the profile, the phone number or the e-mail address,
 * picked by the "type" extra. initView sets the title, hint, keyboard and starting text from the
 * serialized profile. The submit button validates the entry first: a regex for e-mail,
 * SimVation.isMobileNO for phone. Only a valid entry is posted to updatemyinfo, under the key
 * "Email" or "Phone", with the stored token in the query string. The screen closes only on status
 * "success"; otherwise it stays open and shows the server's message.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.os.Bundle;
import android.text.InputType;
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
import com.raldetix.dayingjia.ui.my.bean.MyInfoBean;
import com.raldetix.dayingjia.utils.SimVation;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.regex.Pattern;

/**
 * Edits the phone number ("type" = "sj") or the e-mail address ("type" = "dzyj"); the "info"
 * extra supplies the current value.
 */
public class EditTelActivity extends BaseActivity {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_edit_tel)
    EditText etEditTel;
    @BindView(R.id.tv_msg_next)
    TextView tvMsgNext;
    /**
     * Read once in initView and checked again on submit; any value other than "dzyj", null
     * included, is handled as the phone case.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tel);
        // Must come after setContentView so the views exist, and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // May be null, or hold a null result; then the field simply starts empty.
        MyInfoBean info = (MyInfoBean) getIntent().getSerializableExtra("info");
        String value = null;
        if ("dzyj".equals(type)) {
            tvTitle.setText("电子邮件");
            etEditTel.setHint("请输入邮箱地址");
            etEditTel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            if (info != null && info.getResult() != null) {
                value = info.getResult().getEmail();
            }
        } else {
            tvTitle.setText("手机号");
            etEditTel.setHint("请输入手机号");
            etEditTel.setInputType(InputType.TYPE_CLASS_PHONE);
            if (info != null && info.getResult() != null) {
                value = info.getResult().getPhone();
            }
        }
        if (value != null) {
            etEditTel.setText(value);
            // Puts the cursor after the last character; value.length() is always a valid position
            // for the text just set.
            etEditTel.setSelection(value.length());
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_msg_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_msg_next:
                if ("dzyj".equals(type)) {
                    // A failing entry only shows a toast; no request is sent.
                    if (EMAIL.matcher(getTV(etEditTel)).matches()) {
                        updata("Email");
                    } else {
                        showtoast("请输入正确的邮箱地址");
                    }
                } else {
                    if (SimVation.isMobileNO(getTV(etEditTel))) {
                        updata("Phone");
                    } else {
                        showtoast("请输入正确的手机号");
                    }
                }
                break;
        }
    }

    /**
     * key is the server's field name. The value is read from the edit again at send time, so it is
     * the text that was just validated.
     */
    private void updata(String key) {
        OkHttpUtils
                .post()
                .url(URL.updatemyinfo + "?token=" + getValueByKey("token"))
                .addParams(key, getTV(etEditTel))
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean b = new Gson().fromJson(response, BaseBean.class);
                        // The server's message is shown for both success and failure.
                        showtoast(b.getMessage().toString());
                        // Only the exact status "success" closes the screen; any other status
                        // keeps the entry so the user can correct it.
                        if (b.getStatus().equals("success")) {
                            finish();
                        }
                    }
                });
    }
}
