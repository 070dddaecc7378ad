/*
 * Search results screen. A WebView loads the app's index page with the criteria from the intent's
 * "data" map appended as a query string, then runs the page's locationBuilding script after each
 * load. It also builds a comparison popup containing a list, which the compare icon shows. The
 * chat icon opens ChatActivity for the stored advister value. ViewHolderCom holds the views of one
 * row in that comparison list.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.chat.ChatActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.utils.PopUtils;

import java.util.HashMap;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_home_25)
    RadioButton rbHome25;
    @BindView(R.id.rb_home_gc)
    RadioButton rbHomeGc;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.rb_home_gis)
    RadioButton rbHomeGis;
    @BindView(R.id.rb_home_zp)
    RadioButton rbHomeZp;
    @BindView(R.id.wv_main)
    WebView wvMain;
    /**
     * lv_compare and tv_pop_start live in the inflated pop_compare layout, not in the activity's
     * own layout. That is why they are looked up on that view by hand rather than bound by
     * ButterKnife.
     */
    private PopUtils pop_compare;
    private TextView tv_pop_start;
    private ListView lv_compare;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_compare)
    ImageView ivCompare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("搜索结果");
        View compare = getViewByRes(R.layout.pop_compare);
        pop_compare = new PopUtils(context, compare);
        lv_compare = compare.findViewById(R.id.lv_compare);
        tv_pop_start = compare.findViewById(R.id.tv_pop_start);
        tv_pop_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // onCreateViewHolder inflates item_compare for each new row and wraps it in a
        // ViewHolderCom.
        MyBaseAdapter<ViewHolderCom> compareAdapter = new MyBaseAdapter<ViewHolderCom>(4) {
            @Override
            public void onHolder(ViewHolderCom holder, int position) {

            }

            @Override
            public ViewHolderCom onCreateViewHolder() {
                return new ViewHolderCom(SearchResultActivity.this.getViewByRes(R.layout.item_compare));
            }
        };
        lv_compare.setAdapter(compareAdapter);
        WebSettings webSettings = wvMain.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // The cast is unchecked. map is null when the activity starts without a "data" extra, and
        // then the bare page URL is loaded with no query.
        HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        // A map from SearchActivity yields WEB_URL + "dyj/app/indexapp.html?" followed by whatever
        // transMapToString builds from it. A null map yields just the page URL.
        String url = URL.WEB_URL + "dyj/app/indexapp.html" + (map == null ? "" : "?" + transMapToString(map));
        wvMain.loadUrl(url);
        final String locateScript ="javascript:locationBuilding({\"userId\":\"00000000-0000-0000-0000-000000000000\",\"lat\":39.913607,\"lon\":116.419791})";
        // Same client as the search screen: navigation stays inside wvMain, and locateScript runs
        // after each finished page, including this query URL.
        wvMain.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl(locateScript);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.iv_chat, R.id.iv_compare, R.id.rb_home_25, R.id.rb_home_gc, R.id.rb_home_gis, R.id.rb_home_zp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_chat:
                Intent intent = new Intent();
                // When getValueByKey gives null for "advister", the click does nothing. Otherwise
                // that value is passed to ChatActivity as "userId".
                String advister = getValueByKey("advister");
                if (advister != null) {
                    intent.setClass(context, ChatActivity.class);
                    intent.putExtra("userId", advister);
                    startActivity(intent);
                }
                break;
            case R.id.iv_compare:
                // The popup is shown relative to llHouse with CENTER_VERTICAL gravity and zero x
                // and y offsets.
                if (pop_compare != null) {
                    pop_compare.showAtLocation(llHouse, Gravity.CENTER_VERTICAL, 0, 0);
                }
                break;
        }
    }
    /**
     * Row holder for the comparison list. The constructor finds the image and the three text views
     * once, and createView returns the same root it was built with, so each row view is searched
     * only once.
     */
    public class ViewHolderCom extends BaseViewHolder {
        public View rootView;
        public ImageView iv_compare_img;
        public TextView tv_compare_title;
        public TextView tv_compare_area;
        public TextView tv_compare_price;

        public ViewHolderCom(View rootView) {
            this.rootView = rootView;
            this.iv_compare_img = rootView.findViewById(R.id.iv_compare_img);
            this.tv_compare_title = rootView.findViewById(R.id.tv_compare_title);
            this.tv_compare_area = rootView.findViewById(R.id.tv_compare_area);
            this.tv_compare_price = rootView.findViewById(R.id.tv_compare_price);

        }

        @Override
        public View createView() {
            return rootView;
        }

    }}
