/*
 * Shows a titled screen whose WebView loads a page from the web base address, then calls that
 * page's locationBuilding JavaScript function with a fixed user id and fixed coordinates. onCreate
 * inflates the layout, binds the views with ButterKnife and then runs initView, which depends on
 * those bound fields. The back control finishes the activity.
 */
package com.raldetix.dayingjia.ui.adviser.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.URL;

public class AdvisterMapActivity extends BaseActivity {

  @BindView(R.id.ll_back)
  LinearLayout llBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_advister_out)
  ImageView ivAdvisterOut;
  @BindView(R.id.iv_advister_local)
  ImageView ivAdvisterLocal;
  @BindView(R.id.iv_advister_in)
  ImageView ivAdvisterIn;
  @BindView(R.id.wb_advister)
  WebView wbAdvister;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advister_map);
    // Binding must come after setContentView so the ids exist, and before initView, which
    // dereferences the bound fields.
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    tvTitle.setText("置业顾问");
    WebSettings webSettings = wbAdvister.getSettings();
    // JavaScript must be enabled for the javascript: URL loaded in onPageFinished to run the
    // page's function.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setBuiltInZoomControls(true);
    // The page address is the base URL with a fixed relative path appended, so URL.WEB_URL must
    // end with a separator.
    wbAdvister.loadUrl(URL.WEB_URL + "dyj/app/indexapp.html");
    //添加客户端支持
    wbAdvister.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //设置WebView点击网页链接，自己处理，不采用系统处理
        view.loadUrl(url);
        // Returning true after loading the link in this same view keeps every navigation inside
        // the WebView.
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Passes a JSON object with userId, lat and lon to the page function locationBuilding, which
        // the page defines, so it is called once the page has loaded.
        view.loadUrl("javascript:locationBuilding({\"userId\":\"00000000-0000-0000-0000-000000000000\",\"lat\":39.913607,\"lon\":116.419791})");
      }
    });

  }

  @OnClick({R.id.ll_back, R.id.iv_advister_out, R.id.iv_advister_local, R.id.iv_advister_in})
  public void onViewClicked(View view) {
    // Dispatches on the id of the tapped view; only ll_back has an action.
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.iv_advister_out:
        break;
      case R.id.iv_advister_local:
        break;
      case R.id.iv_advister_in:
        break;
    }
  }
}
