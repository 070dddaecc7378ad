/*
 * Search screen that shows one of three search-criteria fragments, for new, second-hand and rental
 * housing, above a WebView that loads the app's index page. All three fragments are added to one
 * container at start and afterwards only shown or hidden, so each keeps its state across switches.
 * The radio buttons set type to 0, 1 or 2. Pressing search reads a map from the fragment that
 * matches type and starts SearchResultActivity with that map under the key "data".
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.fragment.SearchNewFragment;
import com.raldetix.dayingjia.ui.home.fragment.SearchSecondFragment;
import com.raldetix.dayingjia.ui.home.fragment.SearchTenementFragment;

import java.util.HashMap;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.rb_search_new)
    RadioButton rbSearchNew;
    @BindView(R.id.rb_search_second)
    RadioButton rbSearchSecond;
    @BindView(R.id.rb_search_tenement)
    RadioButton rbSearchTenement;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.wv_search)
    WebView wvSearch;
    private FragmentManager fragmentManager;
    /**
     * 0 means new, 1 second-hand, and any other value rental. It starts at 0 to match the fragment
     * shown at creation, and it picks whose getData() the search uses.
     */
    private int type;
    private SearchNewFragment newFragment;//新房搜索内容
    private SearchSecondFragment secondFragment;//二手房搜索内容
    private SearchTenementFragment tenementFragment;//租房搜索内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it uses the bound wvSearch.
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        newFragment = new SearchNewFragment();
        secondFragment = new SearchSecondFragment();
        tenementFragment = new SearchTenementFragment();
        // One transaction adds all three fragments to the same container with only newFragment
        // visible. Later clicks only toggle visibility, so the fragment instances and their
        // entered input survive tab switches.
        fragmentManager.beginTransaction().add(R.id.ll_search,newFragment)
                .add(R.id.ll_search,secondFragment)
                .add(R.id.ll_search,tenementFragment)
                .show(newFragment).hide(secondFragment).hide(tenementFragment).commit();
        // JavaScript must be enabled for locateScript, a javascript: URL, to run inside the page.
        WebSettings webSettings = wvSearch.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        wvSearch.loadUrl(URL.WEB_URL + "dyj/app/indexapp.html");
        final String locateScript ="javascript:locationBuilding({\"userId\":\"00000000-0000-0000-0000-000000000000\",\"lat\":39.913607,\"lon\":116.419791})";
        // Every URL the page navigates to is loaded in this same WebView and true is returned, so
        // links do not leave the app for an external browser.
        wvSearch.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // onPageFinished fires for every page that finishes loading, including pages reached
            // through links, so locateScript runs again after each one.
            @Override
            public void onPageFinished(WebView view, String url) {
                // locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl(locateScript);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rb_search_new, R.id.rb_search_second, R.id.rb_search_tenement,R.id.tv_search, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                // The exit animation is applied right after finish(). onBackPressed uses the same
                // down_in/up_out pair, so both ways out look alike.
                overridePendingTransition(R.anim.down_in,R.anim.up_out);
                break;
            case R.id.rb_search_new://新房
                type = 0;
                fragmentManager.beginTransaction().show(newFragment).hide(secondFragment).hide(tenementFragment).commit();
                break;
            case R.id.rb_search_second://二手房
                type = 1;
                fragmentManager.beginTransaction().show(secondFragment).hide(newFragment).hide(tenementFragment).commit();
                break;
            case R.id.rb_search_tenement://租房
                type = 2;
                fragmentManager.beginTransaction().show(tenementFragment).hide(secondFragment).hide(newFragment).commit();
                break;
            case R.id.tv_search:
                // With type 1, for example, the map comes from secondFragment.getData(). The
                // HashMap goes into the intent as a Serializable extra, and SearchResultActivity
                // reads it back under the same "data" key.
                HashMap<String, String> map;
                if(type == 0){
                    map = newFragment.getData();
                }else if(type == 1){
                    map = secondFragment.getData();
                }else {
                    map = tenementFragment.getData();
                }
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("data", map);
                setResult(RESULT_OK, intent);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.down_in,R.anim.up_out);
    }
}
