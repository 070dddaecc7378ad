/*
 * Displays one viewing appointment, fetched by the int id passed in the launching intent, and
 * fills the visitor, appointment and agent views from the response. A missing or zero id stops the
 * load before any request is made, so the layout's own content stays. The response is parsed
 * twice: first as BaseBean to check the status, then as ScheInfoBean, whose result supplies every
 * field. The parsed bean is kept so that a tap on the appointment panel can open HouseInfoActivity
 * with its house id. Taps that come before a successful load are ignored.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.bean.ScheInfoBean;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 日程信息
 */
public class ScheInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sche_title)
    TextView tvScheTitle;
    @BindView(R.id.tv_sche_content)
    TextView tvScheContent;
    @BindView(R.id.tv_sche_name)
    TextView tvScheName;
    @BindView(R.id.tv_sche_tel)
    TextView tvScheTel;
    @BindView(R.id.tv_sche_remark)
    TextView tvScheRemark;
    @BindView(R.id.ll_sche_info)
    LinearLayout llScheInfo;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_sche_return)
    TextView tvScheReturn;
    @BindView(R.id.tv_cancle_time)
    TextView tvCancleTime;
    @BindView(R.id.iv_advister_img)
    ImageView ivAdvisterImg;
    @BindView(R.id.tv_advister_name)
    TextView tvAdvisterName;
    @BindView(R.id.tv_advister_star)
    TextView tvAdvisterStar;
    @BindView(R.id.tv_advister_tel)
    TextView tvAdvisterTel;
    @BindView(R.id.tv_advister_shop)
    TextView tvAdvisterShop;
    @BindView(R.id.tv_advister_occupation)
    TextView tvAdvisterOccupation;
    @BindView(R.id.tv_gw_tel)
    TextView tvGwTel;
    @BindView(R.id.tv_gw_chat)
    TextView tvGwChat;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.tv_state1_title)
    TextView tvState1Title;
    @BindView(R.id.tv_state1_dex)
    TextView tvState1Dex;
    @BindView(R.id.tv_state1_content)
    TextView tvState1Content;
    @BindView(R.id.ll_anpai)
    LinearLayout llAnpai;
    @BindView(R.id.ll_yuyue)
    LinearLayout llYuyue;
    /**
     * Appointment id taken from the intent. A value of 0 means none was passed.
     */
    private int id;
    /**
     * Stays null until a success response arrives. onClick checks it to know whether details
     * exist.
     */
    private ScheInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sche_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("看房日程");

        // getIntExtra returns the default 0 when the extra is absent, and the next check treats
        // that as no appointment.
        id = getIntent().getIntExtra("id", 0);

        if (id == 0) {
            return;
        }

        // Both the appointment id and the token are concatenated into the URL query.
        OkHttpUtils.get().url(URL.getappointmentinfo + "?id=" + id + "&token=" + getValueByKey("token")).build().execute(new BaseCallback(context) {

            // The callback's id parameter shadows the activity's id field, so any id used in this
            // body refers to the parameter.
            public void onResponse(String response, int id) {

                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);

                // Only a success status fills the views. Any other status leaves the views
                // unchanged and leaves bean as it was.
                if (baseBean.getStatus().equals("success")) {

                    bean = new Gson().fromJson(response, ScheInfoBean.class);
                    tvScheName.setText(bean.getResult().getCallName());
                    tvScheTel.setText(bean.getResult().getMobile());
                    tvScheTitle.setText(bean.getResult().getApptTime());
                    tvScheContent.setText(bean.getResult().getKeywords());
                    tvScheRemark.setText(bean.getResult().getRequirement());

                    // Hidden first, so that only state -1 ends up showing the cancelled panel.
                    llCancle.setVisibility(View.GONE);

                    // State mapping: -1 shows llCancle. 0 shows llYuyue and hides llAnpai. 1 shows
                    // both llAnpai and llYuyue. Any other value keeps llCancle hidden and leaves
                    // the other two panels as the layout set them.
                    if (bean.getResult().getState()==-1) {
                        llCancle.setVisibility(View.VISIBLE);
                    } else if (bean.getResult().getState()==0) {
                        llYuyue.setVisibility(View.VISIBLE);
                        llAnpai.setVisibility(View.GONE);
                    } else if (bean.getResult().getState()==1) {
                        llAnpai.setVisibility(View.VISIBLE);
                        llYuyue.setVisibility(View.VISIBLE);
                    } else {
                        llCancle.setVisibility(View.GONE);
                    }

                    // Reuses the same time, requirement and contact values, each with a fixed
                    // prefix, for the status panel.
                    tvState1Title.setText("看房时间：" + bean.getResult().getApptTime());
                    tvState1Dex.setText("看房要求:" + bean.getResult().getRequirement());
                    tvState1Content.setText("联系方式：" + bean.getResult().getCallName() + "  " + bean.getResult().getMobile());

                    // Glide loads the agent photo asynchronously, so the image may appear after
                    // the text fields.
                    Glide.with(context).load(bean.getResult().getPhoto()).into(ivAdvisterImg);
                    tvAdvisterName.setText(bean.getResult().getAgentName());
                    tvAdvisterTel.setText(bean.getResult().getAgentMobile());
                    tvAdvisterShop.setText(bean.getResult().getStoreName());
                    tvAdvisterStar.setText(bean.getResult().getStarLevel());

                }
            }
        });

    }

    @OnClick({R.id.ll_back, R.id.ll_sche_info, R.id.ll_right})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // A tap on the right bar is taken and does nothing.
            case R.id.ll_right:
                break;
            case R.id.ll_sche_info:
                // details are not loaded yet
                if (bean == null) {
                    break;
                }
                intent = new Intent(context, HouseInfoActivity.class);
                // Passes the result's house sub-id as the id extra that HouseInfoActivity
                // receives.
                intent.putExtra("id", bean.getResult().getHouseSubID());
                startActivity(intent);
                break;
        }
    }
}
