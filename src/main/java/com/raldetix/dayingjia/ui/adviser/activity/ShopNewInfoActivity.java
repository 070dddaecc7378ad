/*
 * Shows one store's detail screen. The store id comes from the launching intent; the store record
 * is fetched, written into the header views, then posted on the EventBus under the tag
 * "initaboutFragment". Below the header, four tab fragments share one container. All four are
 * added once when the screen is built, and the radio buttons only switch which one is visible.
 * onCreate binds the views, then builds the fragments, then starts the request, so the manager and
 * fragment fields are set before any click or response arrives.
 */
package com.raldetix.dayingjia.ui.adviser.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.adviser.bean.ShopInfoBean;
import com.raldetix.dayingjia.ui.adviser.fragment.ShopAboutFragment;
import com.raldetix.dayingjia.ui.adviser.fragment.ShopAdvisterFragment;
import com.raldetix.dayingjia.ui.adviser.fragment.ShopHouseFragment;
import com.raldetix.dayingjia.ui.adviser.fragment.ShopMapFragment;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.simple.eventbus.EventBus;

/**
 * The header is filled from the network answer, while the tab area is driven by show/hide
 * transactions on the fragment fields below.
 */
public class ShopNewInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_occupation)
    TextView tvShopOccupation;
    @BindView(R.id.rb_shop_star)
    RatingBar rbShopStar;
    @BindView(R.id.tv_shop_addresss)
    TextView tvShopAddresss;
    @BindView(R.id.tv_shop_shop)
    TextView tvShopShop;
    @BindView(R.id.tv_shop_tel)
    TextView tvShopTel;
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;
    @BindView(R.id.rb_shop_about)
    RadioButton rbShopAbout;
    @BindView(R.id.rb_shop_adviser)
    RadioButton rbShopAdviser;
    @BindView(R.id.rb_shop_house)
    RadioButton rbShopHouse;
    @BindView(R.id.rb_shop_location)
    RadioButton rbShopLocation;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;

    /**
     * Support fragment manager, kept so each tab click can open a transaction on it directly.
     */
    private FragmentManager manager;
    /**
     * One instance of each tab, created once in initView and reused for the life of the activity,
     * so switching tabs keeps each fragment's views and loaded data.
     */
    private ShopAboutFragment aboutFragment;
    private ShopAdvisterFragment advisterFragment;
    private ShopHouseFragment houseFragment;
    private ShopMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_new_info);
        // Binding must come before initView, which writes to tvTitle; the bound fields are null
        // until this runs.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        String id = getIntent().getStringExtra("id");
        // With no id extra, no request is made and the header keeps its layout defaults.
        if (id != null) {
            OkHttpUtils.get().url(URL.getstoreinfo).
                    addParams("id", id).build().execute(new BaseCallback(context) {

                @Override
                public void onResponse(String response, int id) {
                    // The response is parsed twice: first as BaseBean only to read the status,
                    // then, on success, in full as ShopInfoBean.
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    // Any status other than "success" leaves the header untouched and posts
                    // nothing.
                    if (baseBean.getStatus().equals("success")) {
                        ShopInfoBean shopInfo = new Gson().fromJson(response, ShopInfoBean.class);
                        tvShopName.setText(shopInfo.getResult().getOrgName());
                        tvShopOccupation.setText(shopInfo.getResult().getEmail());
                        tvShopAddresss.setText(shopInfo.getResult().getStoreAddress());
                        tvShopShop.setText(shopInfo.getResult().getTradeAreaName());
                        tvShopTel.setText(shopInfo.getResult().getTelephone());
                        tvShopContent.setText(shopInfo.getResult().getStoreIntrod());

                        // Posted after the header is filled; only subscribers registered under
                        // this exact tag receive the ShopInfoBean.
                        EventBus.getDefault().post(shopInfo,"initaboutFragment");
                    }
                }
            });
        }
    }

    private void initView() {
        tvTitle.setText("门店详情");

        manager = getSupportFragmentManager();
        aboutFragment = new ShopAboutFragment();
        advisterFragment = new ShopAdvisterFragment();
        houseFragment = new ShopHouseFragment();
        mapFragment = new ShopMapFragment();
        // All four fragments go into the same container in a single transaction, and three are
        // hidden in it, so only the about tab shows at first. Later switches use hide/show instead
        // of replace, so no fragment is recreated.
        manager.beginTransaction()
                .add(R.id.ll_shop, aboutFragment)
                .add(R.id.ll_shop, advisterFragment)
                .add(R.id.ll_shop, houseFragment)
                .add(R.id.ll_shop, mapFragment)
                .hide(advisterFragment).hide(houseFragment).hide(mapFragment)
                .show(aboutFragment).commit();
    }

    /**
     * Back closes the screen; each tab button shows its own fragment and hides the other three in
     * one transaction.
     */
    @OnClick({R.id.ll_back, R.id.rb_shop_about, R.id.rb_shop_adviser, R.id.rb_shop_house, R.id.rb_shop_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rb_shop_about:
                manager.beginTransaction().show(aboutFragment).hide(advisterFragment).hide(houseFragment).hide(mapFragment).commit();
                break;
            case R.id.rb_shop_adviser:
                // The hint is set to true before showing. The adviser, house and map fragments
                // load their content from onUserVisible, a BaseFragment hook, whereas the about
                // case sets no hint.
                advisterFragment.setUserVisibleHint(true);
                manager.beginTransaction().show(advisterFragment).hide(aboutFragment).hide(houseFragment).hide(mapFragment).commit();
                break;
            case R.id.rb_shop_house:
                houseFragment.setUserVisibleHint(true);
                manager.beginTransaction().show(houseFragment).hide(advisterFragment).hide(aboutFragment).hide(mapFragment).commit();
                break;
            case R.id.rb_shop_location:
                mapFragment.setUserVisibleHint(true);
                manager.beginTransaction().show(mapFragment).hide(advisterFragment).hide(houseFragment).hide(aboutFragment).commit();
                break;
        }
    }
}
