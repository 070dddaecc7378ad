/*
 * Edits one profile field, chosen by the "type" intent extra. initView sets the title and prefills
 * the editor from the passed MyInfoBean, and when saving, addData maps the same type to the
 * server's parameter key. Both chains match the same thirteen type strings exactly and
 * case-sensitively, so a new field needs a branch in each. Saving posts a single key-value pair
 * with the token value. The 用户名 type first shows a confirmation popup: its finish button saves,
 * and its continue button only closes the popup.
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

import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.bean.MyInfoBean;
import com.raldetix.dayingjia.utils.Pop2Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

public class EditInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg_next)
    TextView tvMsgNext;
    @BindView(R.id.et_msg_yzm)
    EditText etMsgYzm;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * The raw extra value picks both the initView branch and the addData key; null leaves both
     * chains unused.
     */
    private String type;
    private MyInfoBean info;
    private TextView tv_continue;
    private TextView tv_finish;
    /**
     * Built only for the 用户名 type, so it stays null for every other type.
     */
    private Pop2Utils popname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);

        // Bind must run after setContentView and before initView, which writes to the bound title
        // and editor.
        ButterKnife.bind(this);

        initView();


    }

    /**
     * Reads both extras, then sets the title and the editor text from info's result, writing an
     * empty string whenever the stored value is null.
     */
    private void initView() {
        type = getIntent().getStringExtra("type");
        info = (MyInfoBean) getIntent().getSerializableExtra("info");
        if (info != null) {

        }
        // With no type, the title and text stay empty; for any known type the branch reads info,
        // so the "info" extra must be present.
        if (type != null) {
            // Example: type "qq" sets the title to QQ and loads getQQ(); addData later sends the
            // edited text as the QQ parameter.
            if (type.equals("grjs")) {
                tvTitle.setText("个人介绍");
                if (info.getResult().getProfile() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getProfile());
                }
            } else if (type.equals("sfzh")) {
                tvTitle.setText("身份证号");
                if (info.getResult().getIdentity() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getIdentity());
                }
            } else if (type.equals("zsxm")) {
                tvTitle.setText("真实姓名");
                if (info.getResult().getName() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getName());
                }
            } else if (type.equals("zyzl")) {
                tvTitle.setText("职业资料");
                if (info.getResult().getJob() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getJob());
                }
            } else if (type.equals("qq")) {
                tvTitle.setText("QQ");
                if (info.getResult().getQQ() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getQQ());
                }
            } else if (type.equals("wx")) {
                tvTitle.setText("微信");
                if (info.getResult().getWechat() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getWechat());
                }
            } else if (type.equals("wb")) {
                tvTitle.setText("微博");
                if (info.getResult().getWeibo() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getWeibo());
                }
            } else if (type.equals("skype")) {
                tvTitle.setText("Skype");
                if (info.getResult().getSkype() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getSkype());
                }
            } else if (type.equals("facebook")) {
                tvTitle.setText("Facebook");
                if (info.getResult().getFacebook() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getFacebook());
                }
            } else if (type.equals("linkedin")) {
                tvTitle.setText("Linkedin");
                // The getter and the parameter key are both spelled LinkenIn, matching the key
                // that addData sends.
                if (info.getResult().getLinkenIn() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getLinkenIn());
                }
            } else if (type.equals("Twitter")) {
                tvTitle.setText("Twitter");
                if (info.getResult().getTwitter() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getTwitter());
                }
            } else if (type.equals("Instagram")) {
                if (info.getResult().getInstagram() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getInstagram());
                }
                tvTitle.setText("Instagram");
            } else if (type.equals("用户名")) {
                tvTitle.setText("用户名");
                if (info.getResult().getUserName() == null) {
                    etMsgYzm.setText("");
                } else {
                    etMsgYzm.setText(info.getResult().getUserName());
                }
                // user name changes are confirmed in a popup before saving
                View nameview = getViewByRes(R.layout.pop_name);
                // Both popup buttons share one MyOnclickListener type, which tells them apart by
                // view ID.
                tv_continue = nameview.findViewById(R.id.tv_continue);
                tv_continue.setOnClickListener(new MyOnclickListener());
                tv_finish = nameview.findViewById(R.id.tv_finish);
                tv_finish.setOnClickListener(new MyOnclickListener());
                popname =  new Pop2Utils(context, nameview);
            }
        }
    }

    /**
     * The next button routes 用户名 through the confirmation popup, anchored at llEdit, and saves
     * every other type directly; title clicks match no case and do nothing.
     */
    @OnClick({R.id.ll_back, R.id.tv_title, R.id.tv_msg_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_msg_next:
                if (type.equals("用户名")) {
                    popname.showByLocation(llEdit);
                }else {
                    updata();
                }
                break;
        }
    }

    /**
     * Fills params from the current type and the editor text, then posts them with the token value
     * as a query parameter. A status of exactly "success" shows the server message and closes the
     * screen. Anything else shows the message and stays open, so the user can edit and retry.
     */
    private void updata() {
        HashMap<String, String> params = new HashMap<>();
        addData(params);
        OkHttpUtils
                .post()
                .url(URL.updatemyinfo + "?token=" + getValueByKey("token"))
                .params(params)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean b = new Gson().fromJson(response, BaseBean.class);
                        if (b.getStatus().equals("success")) {
                            showtoast(b.getMessage().toString());
                            finish();
                        } else {
                            showtoast(b.getMessage().toString());
                        }

                    }
                });
    }

    /**
     * Adds one entry, keyed by the server's name for the field and holding the editor's current
     * text; an unmatched or null type leaves params empty.
     */
    private void addData(HashMap<String, String> params) {
        if (type != null) {
            // The text is read once here and used under whichever key the type selects.
            String data = getTV(etMsgYzm);
            if (type.equals("grjs")) {
                // The grjs and zyzl branches also set the title again, to the same text initView
                // gave it.
                tvTitle.setText("个人介绍");
                params.put("Profile", data);
            }else if (type.equals("zyzl")) {
                tvTitle.setText("职业资料");
                params.put("Job", data);
            } else if (type.equals("qq")) {
                params.put("QQ", data);
            } else if (type.equals("wx")) {
                params.put("Wechat", data);
            } else if (type.equals("wb")) {
                params.put("Weibo", data);
            } else if (type.equals("skype")) {
                params.put("Skype", data);
            } else if (type.equals("facebook")) {
                params.put("Facebook", data);
            } else if (type.equals("linkedin")) {
                params.put("LinkenIn", data);
            } else if (type.equals("Twitter")) {
                params.put("Twitter", data);
            } else if (type.equals("Instagram")) {
                params.put("Instagram", data);
            } else if (type.equals("用户名")) {
                params.put("UserName", data);
            } else if (type.equals("zsxm")) {
                params.put("Name", data);
            } else if (type.equals("sfzh")) {
                params.put("Identity", data);
            }

        }
    }

    /**
     * Handles the username popup: finish dismisses it and saves, while continue only dismisses it
     * so the user can keep editing.
     */
    class MyOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_finish:
                    if (popname != null && popname.isShowing()) {
                        popname.dismiss();
                    }
                    // The popup is closed before the request starts; the save then takes the same
                    // path as every other type.
                    updata();
                    break;
                case R.id.tv_continue:
                    if (popname != null && popname.isShowing()) {
                        popname.dismiss();
                    }
                    break;
            }
        }
    }
}
