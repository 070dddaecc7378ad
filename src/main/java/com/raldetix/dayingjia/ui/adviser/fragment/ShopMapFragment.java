/*
 * Shows the store's location page in a WebView. Each time the fragment becomes visible, it enables
 * JavaScript and zoom controls and loads the page from URL.WEB_URL. It also installs a client that
 * keeps links inside the view. Whenever a page finishes, that client calls the page's
 * locationBuilding function with a fixed JSON argument holding a userId, lat and lon.
 */
package com.raldetix.dayingjia.ui.adviser.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.URL;

public class ShopMapFragment extends BaseFragment {

    @BindView(R.id.wv_shop_info)
    WebView wvShopInfo;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_map, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The page is loaded again each time the fragment becomes visible, not only the first
        // time.
        initData();
    }

    private void initData() {
        WebSettings webSettings = wvShopInfo.getSettings();
        // JavaScript must be on for the javascript: call made in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);//support zoom pages
        wvShopInfo.loadUrl(URL.WEB_URL + "dyj/app/indexapp.html");
        // keep link navigation inside this WebView instead of an external browser
        wvShopInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the clicked link in this same view; returning true tells the WebView the
                // load is handled here.
                view.loadUrl(url);
                return true;
            }

            // Fires for each finished page, including pages opened through links, so the script
            // call below repeats after each one.
            @Override
            public void onPageFinished(WebView view, String url) {
                // locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl("javascript:locationBuilding({\"userId\":\"0cb43648-7ac9-4a77-b658-1e932f335662\",\"lat\":39.913607,\"lon\":116.419791})");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
