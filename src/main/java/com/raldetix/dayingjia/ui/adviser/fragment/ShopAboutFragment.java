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
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscriber(tag = "initaboutFragment")
    private void initData(ShopInfoBean b) {
        if (b != null && b.getResult() != null) {
            tvAboutName.setText(b.getResult().getOrgName());
            tvAboutNo.setText(b.getResult().getStoreNo());
            tvAboutAddress.setText(b.getResult().getStoreAddress());
            tvAboutArea.setText(b.getResult().getTradeAreaName());
            tvAboutTel.setText(b.getResult().getTelephone());
            tvAboutTime.setText(b.getResult().getOpenTime());
            tvAboutKeeper.setText(b.getResult().getShopkeeper());
            tvAboutMobile.setText(b.getResult().getMobile());
            tvAboutEmail.setText(b.getResult().getEmail());
            tvAboutQq.setText(b.getResult().getQQ());
            tvAboutWeixin.setText(b.getResult().getWeixin());
            tvAboutIntrod.setText(b.getResult().getStoreIntrod());
        }
    }
}
