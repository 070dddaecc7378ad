/*
 * Shows a house's headline next to a map page in a WebView whose layers are switched by six radio
 * buttons. onCreateView binds the views, registers with the simple EventBus and then calls
 * initView. initView loads the map page and, after each page load, calls the page's
 * locationBuilding function. The initData and initData1 subscribers fill the shop, title and price
 * texts from a HouseInfoBean or a NewHouseInfo whose ID matches the hosting activity's id extra.
 * Each button click calls switchLayer in the page with a fixed list of numbers, so the page must
 * define both JavaScript functions.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.ui.home.bean.NewHouseInfo;
import com.raldetix.dayingjia.utils.ParseUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InfoMapFragment extends BaseFragment {
    @BindView(R.id.tv_dec_shop)
    TextView tvDecShop;
    @BindView(R.id.tv_dec_title)
    TextView tvDecTitle;
    @BindView(R.id.tv_dec_time)
    TextView tvDecTime;
    @BindView(R.id.wv_house_info)
    WebView wvHouseInfo;
    @BindView(R.id.rb_map_jt)
    RadioButton rbMapJt;
    @BindView(R.id.rb_map_sc)
    RadioButton rbMapSc;
    @BindView(R.id.rb_map_cy)
    RadioButton rbMapCy;
    @BindView(R.id.rb_map_jy)
    RadioButton rbMapJy;
    @BindView(R.id.rb_map_yl)
    RadioButton rbMapYl;
    @BindView(R.id.rb_map_gg)
    RadioButton rbMapGg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_map, null, false);
        // Binding must come before initView, because initView reads wvHouseInfo, which stays null
        // until it is bound.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }


    @Subscriber(tag = "initData")
    private void initData(HouseInfoBean houseInfo) {
        // every open detail screen hears the post: take only the house this screen opened
        if (houseInfo != null && houseInfo.getResult().getHouseDetail() != null && getActivity().getIntent().getStringExtra("id").equals(houseInfo.getResult().getHouseDetail().getID())) {
            if (houseInfo.getResult().getAgent() != null) {
                tvDecShop.setText(houseInfo.getResult().getAgent().getStoreName());
            }
            if (houseInfo.getResult().getHouseDetail() != null) {
                tvDecTitle.setText(houseInfo.getResult().getHouseDetail().getKeywords());
                // Shows the total price in units of ten thousand, with no rounding: if parseDouble
                // yields 1234567.0, the text is "123.4567万元".
                tvDecTime.setText(ParseUtil.parseDouble(houseInfo
                        .getResult().getHouseDetail().getTotalPrice()) / 10000 + "万元");
            }
        }
    }

    @Subscriber(tag = "initData1")
    private void initData1(NewHouseInfo newHouseInfo) {
        // every open detail screen hears the post: take only the house this screen opened
        if (newHouseInfo != null && getActivity().getIntent().getStringExtra("id").equals(newHouseInfo.getResult().getBuildingDetail().getID())) {
            if (newHouseInfo.getResult().getBuildingDetail() != null) {
                tvDecTitle.setText(newHouseInfo.getResult().getBuildingDetail().getExtensionName());
                tvDecTime.setText(newHouseInfo.getResult().getBuildingDetail().getSalePrice() + "元/m²");
            }
        }
    }

    /**
     * Called once from onCreateView after binding. JavaScript must be enabled because both the
     * startup call and every switchLayer click are javascript: URLs that run inside the page.
     */
    private void initView() {
        WebSettings webSettings = wvHouseInfo.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        wvHouseInfo.loadUrl(URL.WEB_URL + "dyj/app/indexapp.html");
        // A fixed argument for locationBuilding, kept final so the anonymous client below can read
        // it.
        final String url = "javascript:locationBuilding({\"userId\":\"00000000-0000-0000-0000-000000000000\",\"lat\":39.913607,\"lon\":116.419791})";
        wvHouseInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String page) {
                // locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl(url);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rb_map_jt, R.id.rb_map_sc, R.id.rb_map_cy, R.id.rb_map_jy, R.id.rb_map_yl, R.id.rb_map_gg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_map_jt:
                //交通
                wvHouseInfo.loadUrl("javascript:switchLayer(9,10,12,13,14)");
                break;
            case R.id.rb_map_sc:
                //商场
                wvHouseInfo.loadUrl("javascript:switchLayer(3,7)");
                break;
            case R.id.rb_map_cy:
                //餐饮
                wvHouseInfo.loadUrl("javascript:switchLayer(5,6,11)");
                break;
            case R.id.rb_map_jy:
                //教育
                wvHouseInfo.loadUrl("javascript:switchLayer(0)");
                break;
            case R.id.rb_map_yl:
                //医疗
                wvHouseInfo.loadUrl("javascript:switchLayer(1,2)");
                break;
            case R.id.rb_map_gg:
                //公共
                wvHouseInfo.loadUrl("javascript:switchLayer(4,8)");
                break;
        }
    }
}
