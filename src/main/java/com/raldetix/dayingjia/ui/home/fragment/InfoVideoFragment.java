/*
 * Shows the store name, keywords and total price of one house, and opens a player for its video.
 * onCreateView binds the views and subscribes the fragment to EventBus. When a bean for this
 * activity's "id" extra arrives, initData fills the text views and keeps the first house-type
 * video URL in path. Clicking the video area passes path to PlayActivity, and onDestroy ends the
 * subscription.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.ui.home.activity.PlayActivity;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.utils.ParseUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InfoVideoFragment extends BaseFragment {
    @BindView(R.id.tv_dec_shop)
    TextView tvDecShop;
    @BindView(R.id.tv_dec_title)
    TextView tvDecTitle;
    @BindView(R.id.tv_dec_time)
    TextView tvDecTime;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    /**
     * URL of the first house-type video; stays null until a matching bean with at least one video
     * arrives.
     */
    private String path;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root gets no layout params from the
        // container.
        View view = inflater.inflate(R.layout.fragment_info_video, null, false);
        ButterKnife.bind(this, view);
        // Registration is undone only in onDestroy. From here on, initData hears every
        // HouseInfoBean posted under the "initData" tag and keeps the one of this screen's house.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
    }

    /**
     * 接收通过 "initData" 标签发布的房源信息
     */
    @Subscriber(tag = "initData")
    private void initData(HouseInfoBean bean) {
        // every open detail screen hears the post: take only the house this screen opened
        if (bean != null && bean.getResult().getHouseDetail() != null && getActivity().getIntent().getStringExtra("id").equals(bean.getResult().getHouseDetail().getID())) {
            if (bean.getResult().getAgent() != null) {
                tvDecShop.setText(bean.getResult().getAgent().getStoreName());
            }
            if (bean.getResult().getHouseDetail() != null) {
                tvDecTitle.setText(bean.getResult().getHouseDetail().getKeywords());
                // The parsed total is divided by 10000 as a double, so a parsed 1500000 shows as
                // "150.0万元".
                tvDecTime.setText(ParseUtil.parseDouble(bean.getResult().getHouseDetail().getTotalPrice()) / 10000 + "万元");
            }
            // Only the first video is kept; a null or empty list leaves path as it was.
            if (bean.getResult().getHouseTypeVideo() != null && bean.getResult().getHouseTypeVideo().size() != 0) {
                path = bean.getResult().getHouseTypeVideo().get(0).getURL();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.rl_video)
    public void onClick() {
        // path may still be null if no matching bean, or no video, arrived before the click.
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }
}
