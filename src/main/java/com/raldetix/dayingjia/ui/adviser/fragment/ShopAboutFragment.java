/*
 * Shows a store's record in twelve text views. onCreateView binds the views and subscribes to the
 * EventBus, onDestroyView unsubscribes, and the tagged subscriber copies each field of the posted
 * ShopInfoBean into its view. A post made while no view exists does not reach this fragment, so
 * the poster must send after the view is created.
 */
package com.raldetix.dayingjia.ui.adviser.fragment;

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
import com.raldetix.dayingjia.ui.adviser.bean.ShopInfoBean;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The store's details (the "about" tab of ShopNewInfoActivity), filled from the store that the
 * activity posts under the tag "initaboutFragment".
 */
public class ShopAboutFragment extends BaseFragment {
    @BindView(R.id.tv_about_name)
    TextView tvAboutName;
    @BindView(R.id.tv_about_no)
    TextView tvAboutNo;
    @BindView(R.id.tv_about_address)
    TextView tvAboutAddress;
    @BindView(R.id.tv_about_area)
    TextView tvAboutArea;
    @BindView(R.id.tv_about_tel)
    TextView tvAboutTel;
    @BindView(R.id.tv_about_time)
    TextView tvAboutTime;
    @BindView(R.id.tv_about_keeper)
    TextView tvAboutKeeper;
    @BindView(R.id.tv_about_mobile)
    TextView tvAboutMobile;
    @BindView(R.id.tv_about_email)
    TextView tvAboutEmail;
    @BindView(R.id.tv_about_qq)
    TextView tvAboutQq;
    @BindView(R.id.tv_about_weixin)
    TextView tvAboutWeixin;
    @BindView(R.id.tv_about_introd)
    TextView tvAboutIntrod;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_about, container, false);
        // Binding comes before registering, so no event can arrive while the view fields are still
        // null.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered together with the view so that the subscriber stops writing into a
        // destroyed layout; the next onCreateView registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only events posted with this exact tag and a ShopInfoBean argument reach this method.
     */
    @Subscriber(tag = "initaboutFragment")
    private void initData(ShopInfoBean shopInfo) {
        // A missing bean or result leaves the views showing whatever they held before.
        if (shopInfo != null && shopInfo.getResult() != null) {
            tvAboutName.setText(shopInfo.getResult().getOrgName());
            tvAboutNo.setText(shopInfo.getResult().getStoreNo());
            tvAboutAddress.setText(shopInfo.getResult().getStoreAddress());
            tvAboutArea.setText(shopInfo.getResult().getTradeAreaName());
            tvAboutTel.setText(shopInfo.getResult().getTelephone());
            tvAboutTime.setText(shopInfo.getResult().getOpenTime());
            tvAboutKeeper.setText(shopInfo.getResult().getShopkeeper());
            tvAboutMobile.setText(shopInfo.getResult().getMobile());
            tvAboutEmail.setText(shopInfo.getResult().getEmail());
            tvAboutQq.setText(shopInfo.getResult().getQQ());
            tvAboutWeixin.setText(shopInfo.getResult().getWeixin());
            tvAboutIntrod.setText(shopInfo.getResult().getStoreIntrod());
        }
    }
}
