/*
 * Shows the agent and price of the house that the detail screen opened, and sends a consultation
 * message to that agent. onCreateView inflates the layout, registers with the event bus and binds
 * the views, then initView registers the four input fields for validation. When a HouseInfoBean is
 * posted with tag "initData", initData fills the header and stores the agent's ID. The button's
 * onClick checks the form and posts it together with that ID. The bus registration lasts until
 * onDestroy.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.raldetix.dayingjia.utils.SimVation;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InfoAboutFragment extends BaseFragment {
    @BindView(R.id.tv_dec_shop)
    TextView tvDecShop;
    @BindView(R.id.tv_dec_title)
    TextView tvDecTitle;
    @BindView(R.id.tv_dec_time)
    TextView tvDecTime;
    @BindView(R.id.iv_advister_img)
    ImageView ivAdvisterImg;
    @BindView(R.id.tv_advister_name)
    TextView tvAdvisterName;
    @BindView(R.id.tv_advister_tel)
    TextView tvAdvisterTel;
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
    /**
     * Written only by initData and read by onClick, so it holds the agent of the last matching
     * event.
     */
    private String TargetID = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the XML root's own LayoutParams are not applied; the fragment manager
        // attaches the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_info_about, null, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Registers the four fields and their prompts on vation, which onClick later consults through
     * matchs(); only the phone field is registered with the extra true argument.
     */
    private void initView() {
        vation = new SimVation(context);
        vation.addEdit(etAboutName, "请输入您的姓名");
        vation.addEdit(etAboutTel, "请输入您的电话号码", true);
        vation.addEdit(etAboutWeixin, "请输入您的微信账号");
        vation.addEdit(etAboutContent, "请输入您的咨询内容");
    }

    /**
     * Called by the bus for posts tagged "initData" that carry a HouseInfoBean. The check compares
     * the intent extra "id" with the house detail ID, so that extra must be present. The agent
     * block is filled only when the event includes an agent.
     */
    @Subscriber(tag = "initData")
    private void initData(HouseInfoBean houseInfo) {
        // every open detail screen hears the post: take only the house this screen opened
        if (houseInfo != null && houseInfo.getResult().getHouseDetail() != null && getActivity().getIntent().getStringExtra("id").equals(houseInfo.getResult().getHouseDetail().getID())) {
            if (houseInfo.getResult().getAgent() != null) {
                // The agent ID becomes the message target in onClick. Until an event with an agent
                // arrives, TargetID stays "": the message then goes to no agent in particular, as the
                // home tab's consultation form sends it.
                TargetID = houseInfo.getResult().getAgent().getID();
                tvDecShop.setText(houseInfo.getResult().getAgent().getStoreName());//公司名称
                tvAdvisterName.setText(houseInfo.getResult().getAgent().getRealName());
                tvAdvisterTel.setText(houseInfo.getResult().getAgent().getMobile());
            }
            if (houseInfo.getResult().getHouseDetail() != null) {
                tvDecTitle.setText(houseInfo.getResult().getHouseDetail().getKeywords());//标题
                // The total price is divided by 10000 and shown in units of 万 (ten thousand): a
                // total of 1250000 gives 125.0 and is shown as "125.0万元".
                tvDecTime.setText(ParseUtil.parseDouble(houseInfo.getResult().getHouseDetail().getTotalPrice()) / 10000.0 + "万元");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView so the bus stops delivering to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on btn_about taps through the binding class; nothing is sent unless vation.matchs()
     * returns true.
     */
    @OnClick(R.id.btn_about)
    public void onClick() {
        if (vation.matchs()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Name", getTV(etAboutName));
            params.put("Mobile", getTV(etAboutTel));
            params.put("Wechat", getTV(etAboutWeixin));
            params.put("Content", getTV(etAboutContent));
            // TargetID comes from the last accepted initData event, or stays "" if none arrived;
            // TargetType is always sent as "0".
            params.put("TargetID", TargetID);
            params.put("TargetType", "0");
            // The session token goes in the query string and the form fields go in the POST body.
            // Only a "success" status shows the server's message as a toast; any other status does
            // nothing in this method.
            OkHttpUtils.post().url(URL.leavemsg + "?token=" + getValueByKey("token")).params(params).build().execute(new BaseCallback(context) {
                @Override
                public void onResponse(String response, int id) {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getStatus().equals("success")) {
                        showtoast(baseBean.getMessage().toString());
                    }
                }
            });
        }
    }
}
