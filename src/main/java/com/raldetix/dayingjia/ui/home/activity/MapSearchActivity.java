/*
 * Hosts a map web page in a WebView and connects it to native code. The page loads from MAP_URL
 * with JavaScript turned on, and a "DYJ" object lets page scripts call back into the activity.
 * Once a page finishes loading, the activity calls the page's locationBuilding function. Links
 * with the same scheme, host and port as MAP_URL stay inside the WebView; all other links are
 * handed to the system.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.URL;

public class MapSearchActivity extends BaseActivity {

    /**
     * Map page address. Its scheme, host and port also decide which links stay inside the WebView.
     */
    private static final String MAP_URL = URL.WEB_URL + "dyj/app/indexapp.html";

    @BindView(R.id.rb_result_bj)
    RadioButton rbResultBj;
    @BindView(R.id.rb_result_bx)
    RadioButton rbResultBx;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_home)
    EditText etHome;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.wv_map)
    WebView wvMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        WebSettings webSettings=wvMap.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        wvMap.loadUrl(MAP_URL);
        // Page scripts reach MyJavaScript as the global DYJ, for example DYJ.getHouseInfo("42").
        wvMap.addJavascriptInterface(new MyJavaScript(context),"DYJ");
        wvMap.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isMapOrigin(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Both branches return true, so the WebView never follows a link on its own.
                // Same-origin links are loaded explicitly, and the rest go out as an ACTION_VIEW
                // intent. If no app handles that intent, the exception is caught and the link does
                // nothing.
                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl("javascript:locationBuilding({\"userId\":\"00000000-0000-0000-0000-000000000000\",\"lat\":39.913607,\"lon\":116.419791})");
            }
        });
    }

    private boolean isMapOrigin(String url) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(MAP_URL);
        return base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @OnClick({R.id.ll_back,R.id.rb_result_bj, R.id.rb_result_bx,R.id.iv_home_search})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rb_result_bj:
                break;
            case R.id.rb_result_bx:
                break;
            case R.id.ll_back:
               finish();
                break;
            case R.id.iv_home_search:
                // An empty search box only shows a prompt toast and sends nothing to the page.
                if (getTV(etHome).equals("")) {
                    showtoast("请输入关键字");
                } else {
                    wvMap.loadUrl("javascript:locationBuilding({\"buildingId\":\"置信原墅1幢\",\"lat\":25.34,\"lon\":119.26})");
                    showtoast("置信原墅1幢");
                }
                break;
        }
    }

    class MyJavaScript{
        private Context context;
        public MyJavaScript(Context context){
            this.context=context;
        }
        /**
         * Page script calls this on the WebView's JavaScript thread, not the main thread, so the
         * toast is posted through runOnUiThread.
         */
        @JavascriptInterface
        public void getHouseInfo(final String id){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showtoast(id);
                }
            });
        }
    }
}
