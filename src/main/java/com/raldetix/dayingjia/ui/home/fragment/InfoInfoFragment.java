/*
 * Shows the descriptive details of one house on a detail screen, filled not at creation but when a
 * matching event arrives on the simple EventBus. onCreateView inflates the layout, registers the
 * fragment as a subscriber and binds its view fields, and the registration stays until onDestroy.
 * Two subscribers write to the same text views: a post tagged initData carries a HouseInfoBean,
 * and a post tagged initData1 carries a NewHouseInfo. Each one toggles which of the sales-address
 * row and the area row is visible, so whichever matching post arrives last decides the layout.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.ui.home.bean.NewHouseInfo;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InfoInfoFragment extends BaseFragment {
    @BindView(R.id.tv_dec_shop)
    TextView tvDecShop;
    @BindView(R.id.tv_dec_title)
    TextView tvDecTitle;
    @BindView(R.id.tv_dec_time)
    TextView tvDecTime;
    @BindView(R.id.tv_info_address)
    TextView tvInfoAddress;
    @BindView(R.id.tv_info_type)
    TextView tvInfoType;
    @BindView(R.id.tv_info_village)
    TextView tvInfoVillage;
    @BindView(R.id.tv_info_developer)
    TextView tvInfoDeveloper;
    @BindView(R.id.tv_info_property)
    TextView tvInfoProperty;
    @BindView(R.id.tv_info_endtime)
    TextView tvInfoEndtime;
    @BindView(R.id.tv_info_sell_address)
    TextView tvInfoSellAddress;
    @BindView(R.id.ll_sell_address)
    LinearLayout llSellAddress;
    @BindView(R.id.tv_info_area)
    TextView tvInfoArea;
    @BindView(R.id.ll_info_area)
    LinearLayout llInfoArea;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the fragment manager attaches the
        // view later, and the root's layout parameters are not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_info_info, null, false);
        // Paired with the unregister in onDestroy, not onDestroyView, so the subscription lasts
        // for the whole life of the fragment rather than of its view.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }


    @Subscriber(tag = "initData")
    private void initData(HouseInfoBean houseInfo) {
        // every open detail screen hears the post: take only the house this screen opened
        if (houseInfo != null && houseInfo.getResult().getHouseDetail() != null && getActivity().getIntent().getStringExtra("id").equals(houseInfo.getResult().getHouseDetail().getID())) {
            // This path sets the time label, hides the sales-address row and shows the area row.
            // initData1 sets the opposite state, so each path sets all three views to undo
            // whatever the other left behind.
            tvTime.setText("竣工支付");
            llSellAddress.setVisibility(View.GONE);
            llInfoArea.setVisibility(View.VISIBLE);
            // The agent is optional; without one, the shop text keeps whatever it showed before.
            if (houseInfo.getResult().getAgent() != null) {
                tvDecShop.setText(houseInfo.getResult().getAgent().getStoreName());
            }
            if (houseInfo.getResult().getHouseDetail() != null) {
                tvDecTime.setText(houseInfo.getResult().getHouseDetail().getPublishedTime());
                tvDecTitle.setText(houseInfo.getResult().getHouseDetail().getKeywords());
            }
            if (houseInfo.getResult().getBuildingDetail() != null) {
                tvInfoArea.setText(houseInfo.getResult().getBuildingDetail().getExtensionName());
                // Joins the rate from HouseDetail and the type from BuildingDetail with one space:
                // rate "A" and type "B" show as "A B". A null part prints as the word null through
                // string concatenation.
                tvInfoType.setText(houseInfo.getResult().getHouseDetail().getPropertyRate() + " " +
                        houseInfo.getResult().getBuildingDetail().getPropertyType());
                tvInfoAddress.setText(houseInfo.getResult().getBuildingDetail().getAddress());
                tvInfoDeveloper.setText(houseInfo.getResult().getBuildingDetail().getDevelopers());
                tvInfoProperty.setText(houseInfo.getResult().getBuildingDetail().getPropertyCompany());
                tvInfoEndtime.setText(houseInfo.getResult().getBuildingDetail().getBuildDeliverTime());
            }
        }
    }

    @Subscriber(tag = "initData1")
    private void initData1(NewHouseInfo newHouseInfo) {
        // every open detail screen hears the post: take only the house this screen opened
        if (newHouseInfo != null && getActivity().getIntent().getStringExtra("id").equals(newHouseInfo.getResult().getBuildingDetail().getID())) {
            tvTime.setText("交付时间");
            llSellAddress.setVisibility(View.VISIBLE);
            llInfoArea.setVisibility(View.GONE);
            if (newHouseInfo.getResult().getBuildingDetail() != null) {
                tvDecTitle.setText(newHouseInfo.getResult().getBuildingDetail().getExtensionName());
                tvDecTime.setText(newHouseInfo.getResult().getBuildingDetail().getOpenDate());
            }
            if (newHouseInfo.getResult().getBuildingDetail() != null) {
                // Puts the area before the address with a space between: area "A" and address "B"
                // give "A B".
                tvInfoAddress.setText(newHouseInfo.getResult().getBuildingDetail().getArea() + " "
                        + newHouseInfo.getResult().getBuildingDetail().getAddress());
                tvInfoType.setText(newHouseInfo.getResult().getBuildingDetail().getPropertyRate() + " " +
                        newHouseInfo.getResult().getBuildingDetail().getPropertyType());
                tvInfoDeveloper.setText(newHouseInfo.getResult().getBuildingDetail().getDevelopers());
                tvInfoProperty.setText(newHouseInfo.getResult().getBuildingDetail().getPropertyCompany());
                tvInfoEndtime.setText(newHouseInfo.getResult().getBuildingDetail().getBuildDeliverTime());
                // The sales address is filled only on this path, matching the row made visible
                // above.
                tvInfoSellAddress.setText(newHouseInfo.getResult().getBuildingDetail().getSaleAddress());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, initData and initData1 posts are no longer delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
