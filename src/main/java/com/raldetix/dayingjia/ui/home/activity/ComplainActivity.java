/*
 * Shows a consultation form under the title 咨询 and posts it to the leavemsg endpoint. initView
 * registers the name, phone, WeChat and content fields with a SimVation validator, each with the
 * prompt text it carries. Pressing the submit button runs that validator. Only when it passes are
 * the four values sent as form parameters, with the stored token in the query string. A success
 * status shows the server message and closes the screen.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.HashMap;

public class ComplainActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_advister_name)
    TextView tvAdvisterName;
    @BindView(R.id.tv_advister_addresss)
    TextView tvAdvisterAddresss;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_advister_star)
    TextView tvAdvisterStar;
    @BindView(R.id.iv_advister_img)
    ImageView ivAdvisterImg;
    @BindView(R.id.tv_advister_occupation)
    TextView tvAdvisterOccupation;
    @BindView(R.id.tv_advister_tel)
    TextView tvAdvisterTel;
    @BindView(R.id.tv_advister_shop)
    TextView tvAdvisterShop;
    @BindView(R.id.et_about_name)
    EditText etAboutName;
    @BindView(R.id.et_about_tel)
    EditText etAboutTel;
    @BindView(R.id.et_about_weixin)
    EditText etAboutWeixin;
    @BindView(R.id.et_about_content)
    EditText etAboutContent;
    @BindView(R.id.btn_about)
    Button btnAbout;
    private SimVation vation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("咨询");
        // The validator is created with the activity context, and the fields are added to it in
        // form order.
        vation = new SimVation(context);
        vation.addEdit(etAboutName, "请输入您的姓名");
        // The phone field is registered with an extra true argument; it is the only field given
        // one.
        vation.addEdit(etAboutTel, "请输入您的电话号码", true);
        vation.addEdit(etAboutWeixin, "请输入您的微信账号");
        vation.addEdit(etAboutContent, "请输入您的咨询内容");
    }


    @OnClick({R.id.ll_back, R.id.tv_chat, R.id.btn_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_about:
                // matchs() must pass before any request is built. When it fails, nothing is sent
                // and the screen stays open.
                if (vation.matchs()) {
                    // The keys are the form parameter names sent to the endpoint: Name, Mobile,
                    // Wechat and Content, each read from its edit text.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Name", getTV(etAboutName));
                    params.put("Mobile", getTV(etAboutTel));
                    params.put("Wechat", getTV(etAboutWeixin));
                    params.put("Content", getTV(etAboutContent));

                    // The token is appended to the URL as a query parameter rather than sent with
                    // the form fields.
                    OkHttpUtils.post()
                            .url(URL.leavemsg + "?token=" + getValueByKey("token"))
                            .params(params)
                            .build()
                            .execute(new BaseCallback(context) {
                                @Override
                                public void onResponse(String response, int id) {
                                    // The response is parsed as a BaseBean. Only a status equal to
                                    // "success" shows the message and finishes the screen; any
                                    // other status does nothing in this callback.
                                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                    if (baseBean.getStatus().equals("success")) {
                                        showtoast(baseBean.getMessage().toString());
                                        // The qualified this refers to the activity, since a plain
                                        // this here would be the anonymous callback.
                                        ComplainActivity.this.finish();
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
}
