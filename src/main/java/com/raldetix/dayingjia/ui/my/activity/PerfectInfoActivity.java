/*
 * Collects a name, an ID-card number and a sex, then posts them to the profile update endpoint
 * with the stored token. The sex is chosen in a popup holding a two-entry wheel. The wheel's
 * selected index is kept in positioin and is copied into tvMsgSex only when the popup's confirm
 * button is tapped. On submit, the sex label is turned back into "0" or "1". On a success status,
 * the three values are saved locally under Identity, Name and Sex and the screen closes. Any other
 * status only shows the server's message.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.raldetix.dayingjia.utils.Pop2Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PerfectInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_msg_rename)
    EditText etMsgRename;
    @BindView(R.id.et_msg_sfzh)
    EditText etMsgSfzh;
    @BindView(R.id.tv_msg_sex)
    TextView tvMsgSex;
    @BindView(R.id.tv_msg_next)
    TextView tvMsgNext;
    private TextView tv_price_cancle;
    private TextView tv_price_ok;
    private WheelPicker wp_login;
    private Pop2Utils pop;
    /**
     * Holds the index last reported by the wheel. It starts at 0, which matches the first entry,
     * so confirming without scrolling selects 男.
     */
    private int positioin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void initView() {
        tvTitle.setText("身份证验证");
        // The popup content is inflated once here and reused by every later tap on tvMsgSex. pop
        // must exist before onClick can call showByLocation on it.
        View view = getViewByRes(R.layout.pop_perfect_info);
        tv_price_cancle = view.findViewById(R.id.tv_price_cancle);
        tv_price_cancle.setOnClickListener(new MyClick());
        tv_price_ok = view.findViewById(R.id.tv_price_ok);
        tv_price_ok.setOnClickListener(new MyClick());
        wp_login = view.findViewById(R.id.wp_login);
        List<String> list = new ArrayList();
        list.add("男");
        list.add("女");
        // The entry order fixes the mapping used later: index 0 is 男 and index 1 is 女.
        wp_login.setData(list);
        pop = new Pop2Utils(context, view);
        wp_login.setTypeface(MyApplication.typeFace);
        // With cyclic off, the wheel does not wrap around its two entries.
        wp_login.setCyclic(false);
    }

    private void addListener() {
        wp_login.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // This only records the index. The visible label changes on confirm, so cancelling
                // leaves tvMsgSex unchanged even though positioin keeps the new value.
                positioin = position;
            }
        });
    }

    /**
     * One listener class serves both popup buttons, and it tells them apart by view id.
     */
    private class MyClick implements View.OnClickListener {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_price_cancle:
                    if (pop != null)
                        if (pop.isShowing())
                            pop.dismiss();
                    break;
                // Confirm dismisses the popup if it is showing, then writes the label for
                // positioin. For example, 0 gives 男 and 1 gives 女.
                case R.id.tv_price_ok:
                    if (pop != null) {
                        if (pop.isShowing()) {
                            pop.dismiss();

                        }
                    }

                    // 更新用户性别
                    if (positioin == 0) {
                        tvMsgSex.setText("男");
                    } else {
                        tvMsgSex.setText("女");
                    }

                    break;

            }
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_msg_next, R.id.tv_msg_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_msg_next:
                updata();
                break;
            case R.id.tv_msg_sex:
                // Anchors the popup to the ll_perfect view of the current layout.
                pop.showByLocation(findViewById(R.id.ll_perfect));
                break;
        }
    }

    /**
     * Sends the field text as it stands, with no local checks. The sex label 男 maps to "0", and
     * any other label text maps to "1".
     */
    private void updata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Name", getTV(etMsgRename));
        params.put("Identity", getTV(etMsgSfzh));
        if (getTV(tvMsgSex).equals("男")) {
            params.put("Sex", "0");
        } else {
            params.put("Sex", "1");
        }
        // The token travels in the URL query string, while the profile fields go as form params.
        OkHttpUtils.post().url(URL.updatemyinfo + "?token=" + getValueByKey("token"))
                .params(params).build().execute(new BaseCallback(context) {
            public void onResponse(String response, int id) {
                BaseBean b = new Gson().fromJson(response, BaseBean.class);
                // Local copies are written only after the server reports success. The values are
                // read from the fields again at response time, so the stored values are whatever
                // the fields hold when the response arrives.
                if (b.getStatus().equals("success")) {
                    showtoast(b.getMessage().toString());
                    putValueByKey("Identity", getTV(etMsgSfzh));
                    putValueByKey("Name", getTV(etMsgRename));
                    if (getTV(tvMsgSex).equals("男")) {
                        putValueByKey("Sex", "0");
                    } else {
                        putValueByKey("Sex", "1");
                    }
                    // The screen closes only on success. On failure it stays open with the entered
                    // values still in place.
                    finish();
                } else {
                    showtoast(b.getMessage().toString());
                }
            }
        });

    }
}
