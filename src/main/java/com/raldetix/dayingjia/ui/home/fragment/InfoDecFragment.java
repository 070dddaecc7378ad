/*
 * Fills a house description panel from detail data posted on the event bus. Two subscribers share
 * the four text views: initData handles a HouseInfoBean posted with tag "initData", and initData1
 * handles a NewHouseInfo posted with tag "initData1". Each first compares the intent extra "id"
 * with the item's ID, so only the screen that opened that house updates. The fragment stays
 * registered from onCreateView until onDestroy.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.ui.home.bean.NewHouseInfo;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InfoDecFragment extends BaseFragment {
    @BindView(R.id.tv_dec_shop)
    TextView tvDecShop;
    @BindView(R.id.tv_dec_title)
    TextView tvDecTitle;
    @BindView(R.id.tv_dec_time)
    TextView tvDecTime;
    @BindView(R.id.tv_dec_content)
    TextView tvDecContent;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_dec, null, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The shop name comes from the agent, the date and text from the house detail, and the title
     * from the building detail; each part is skipped when its section is null.
     */
    @Subscriber(tag = "initData")
    private void initData(HouseInfoBean houseInfo) {
        // every open detail screen hears the post: take only the house this screen opened
        if (houseInfo != null && houseInfo.getResult().getHouseDetail() != null && getActivity().getIntent().getStringExtra("id").equals(houseInfo.getResult().getHouseDetail().getID())) {
            if (houseInfo.getResult().getAgent() != null) {
                tvDecShop.setText(houseInfo.getResult().getAgent().getStoreName());//公司名称
            }
            if (houseInfo.getResult().getHouseDetail() != null) {
                tvDecTime.setText(houseInfo.getResult().getHouseDetail().getPublishedTime());//日期
                // Memo, advantage and shortcoming are joined with no separator, and in Java string
                // concatenation a null part shows as the text "null".
                String content = houseInfo.getResult().getHouseDetail().getMemo();
                if (houseInfo.getResult().getBuildingDetail() != null) {
                    content = content + houseInfo.getResult().getBuildingDetail().getAdvantage() + houseInfo.getResult().getBuildingDetail().getShortComing();
                }
                tvDecContent.setText(content);
            }
            if (houseInfo.getResult().getBuildingDetail() != null) {
                tvDecTitle.setText(houseInfo.getResult().getBuildingDetail().getExtensionName());//小区简称
            }
        }

    }

    /**
     * Here the ID check reads the building detail, and the content is the introduction, features
     * and advantage joined by newlines.
     */
    @Subscriber(tag = "initData1")
    private void initData1(NewHouseInfo newHouseInfo) {
        // every open detail screen hears the post: take only the house this screen opened
        if (newHouseInfo != null && getActivity().getIntent().getStringExtra("id").equals(newHouseInfo.getResult().getBuildingDetail().getID())) {
            if (newHouseInfo.getResult().getBuildingDetail() != null) {
                tvDecTitle.setText(newHouseInfo.getResult().getBuildingDetail().getExtensionName());//小区简称
                tvDecTime.setText(newHouseInfo.getResult().getBuildingDetail().getOpenDate());//日期
                tvDecContent.setText(newHouseInfo.getResult().getBuildingDetail().getProjectIntroduction()+"\n"+newHouseInfo.getResult().getBuildingDetail().getProjFeature()+"\n"+newHouseInfo.getResult().getBuildingDetail().getAdvantage());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
