/*
 * Shows the detail screen of one new-housing listing whose id arrives as the Intent extra "id".
 * onCreate binds the views, then initView builds the order popup, the four tab fragments, the
 * compare popup and the map WebView, and initData then requests the listing. The response is kept
 * in houseInfo, which sets the favourite and sale-state icons and is posted on EventBus under the
 * tag "initData1". One click handler routes the tab buttons, login-gated actions (order,
 * favourite, chat), sharing and the compare popup. The compare list is rebuilt each time from
 * three cache slots, "compare1" to "compare3", which its delete buttons also clear.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.chat.ChatActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.ui.home.bean.NewHouseInfo;
import com.raldetix.dayingjia.ui.home.fragment.InfoDecFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoHousTypeFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoInfoFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoMapFragment;
import com.raldetix.dayingjia.ui.tools.activity.ToolsActivity;
import com.raldetix.dayingjia.utils.ACache;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.raldetix.dayingjia.utils.Pop2Utils;
import com.raldetix.dayingjia.utils.PopUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 新房详情页面
 */

public class HouseNewInfoActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_tools)
    ImageView ivTools;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_house_info)
    LinearLayout llHouseInfo;
    @BindView(R.id.iv_info_photo)
    ImageView ivInfoPhoto;
    @BindView(R.id.tv_info_look_count)
    TextView tvInfoLookCount;
    @BindView(R.id.iv_info_order)
    ImageView ivInfoOrder;
    @BindView(R.id.iv_info_state)
    ImageView ivInfoState;
    @BindView(R.id.rb_info_dec)
    RadioButton rbInfoDec;
    @BindView(R.id.rb_info_info)
    RadioButton rbInfoInfo;
    @BindView(R.id.rb_info_house_type)
    RadioButton rbInfoHouseType;
    @BindView(R.id.rb_info_map)
    RadioButton rbInfoMap;
    @BindView(R.id.rl_house_info)
    RelativeLayout rlHouseInfo;
    @BindView(R.id.iv_info_map)
    ImageView ivInfoMap;
    @BindView(R.id.tv_info_chat)
    TextView tvInfoChat;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.iv_info_collect)
    ImageView ivInfoCollect;
    @BindView(R.id.tv_info_comment)
    TextView tvInfoComment;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.wb_house_info)
    WebView wbHouseInfo;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_compare)
    ImageView ivCompare;
    private Pop2Utils popOrder;//待约池
    private View orderView;//待约池布局

    /**
     * All four fragments are added to the same container once, in initView. The tab clicks only
     * show one and hide the other three, so each keeps its views and state while hidden.
     */
    private InfoDecFragment infoDecFragment;
    private InfoInfoFragment infoInfoFragment;
    private InfoHousTypeFragment infoHousTypeFragment;
    private InfoMapFragment infoMapFragment;
    private FragmentManager fragmentManager;

    private String id;//房源id

    private PopUtils pop_compare;
    private TextView tv_continue;
    private TextView tv_finish;
    private TextView tv_pop_start;
    private ListView lv_compare;
    /**
     * Replaced by a new list on every initCompare call. The adapter's row callbacks read this
     * field, so they always index into the newest list.
     */
    private ArrayList<HouseInfoBean> list;
    private MyBaseAdapter compareAdapter;
    /**
     * IDs of the listings found in cache slots compare1 to compare3 on the last initCompare. A
     * delete click compares its row's ID with these to choose the slot to clear. A field is only
     * assigned when its slot holds data, so an emptied slot keeps the ID it had before.
     */
    private String IDcompare1;
    private String IDcompare2;
    private String IDcompare3;

    /**
     * Null until the first detail response arrives. collect() does nothing while it is null, and
     * the photo click passes it on as it stands.
     */
    private NewHouseInfo houseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_new_info);
        // Binding must come before initView, which writes to tvTitle and configures wbHouseInfo
        // through the bound fields.
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so the icons and fragments touched by the response callback already
        // exist.
        initData();
    }

    private void initData() {
        // Without an "id" extra no request is sent, houseInfo stays null and nothing is posted to
        // the fragments.
        id = getIntent().getStringExtra("id");
        if (id != null) {
            // GET request carrying the listing id and the stored login token as query parameters.
            OkHttpUtils.get().url(URL.getbuildinginfo + "?id=" + id + "&token=" + getValueByKey("token")).build()
                    .execute(new BaseCallback(context) {
                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is parsed first as BaseBean only to read its status. On
                            // "success" the same text is parsed again as NewHouseInfo.
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getStatus().equals("success")) {
                                houseInfo = new Gson().fromJson(response, NewHouseInfo.class);
                                // The same isFavor flag later tells collect() whether a click
                                // should add or remove the favourite.
                                if (houseInfo.getResult().getBuildingDetail().getIsFavor() == 0) {//是否收藏
                                    //未收藏
                                    ivInfoCollect.setBackgroundResource(R.mipmap.sc_fcgs);
                                } else {
                                    //收藏
                                    ivInfoCollect.setBackgroundResource(R.mipmap.shoucang);
                                }
                                // onSaling values 0 to 4 each pick a sale-state icon. Any other
                                // value leaves the icon unchanged.
                                if (houseInfo.getResult().getBuildingDetail().getOnSaling() == 0) {
                                    ivInfoState.setBackgroundResource(R.mipmap.daishou);
                                } else if (houseInfo.getResult().getBuildingDetail().getOnSaling() == 1) {
                                    ivInfoState.setBackgroundResource(R.mipmap.zaishou);
                                } else if (houseInfo.getResult().getBuildingDetail().getOnSaling() == 2) {
                                    ivInfoState.setBackgroundResource(R.mipmap.shouwan);
                                } else if (houseInfo.getResult().getBuildingDetail().getOnSaling() == 3) {
                                    ivInfoState.setBackgroundResource(R.mipmap.weipan);
                                } else if (houseInfo.getResult().getBuildingDetail().getOnSaling() == 4) {
                                    ivInfoState.setBackgroundResource(R.mipmap.jibenshouwan);
                                }
                            }

                            // Posted whatever the status was. On a failed reply houseInfo keeps
                            // its earlier value, which is null on the first load.
                            EventBus.getDefault().post(houseInfo,"initData1");
                        }
                    });
        }
    }

    private void initView() {
        tvTitle.setText("房源详情");
        // The order popup is inflated once. Its two buttons are looked up further down and share
        // MyOnclickListener.
        orderView = getViewByRes(R.layout.pop_order);
        popOrder = new Pop2Utils(context, orderView);//去约看pop布局

        fragmentManager = getSupportFragmentManager();
        infoDecFragment = new InfoDecFragment();
        infoInfoFragment = new InfoInfoFragment();
        infoHousTypeFragment = new InfoHousTypeFragment();
        infoMapFragment = new InfoMapFragment();
        // The description fragment is shown first and the other three start hidden, which matches
        // the rb_info_dec tab in onClick.
        fragmentManager.beginTransaction()
                .add(R.id.ll_house_info, infoDecFragment)
                .add(R.id.ll_house_info, infoInfoFragment)
                .add(R.id.ll_house_info, infoHousTypeFragment)
                .add(R.id.ll_house_info, infoMapFragment)
                .show(infoDecFragment)
                .hide(infoInfoFragment)
                .hide(infoHousTypeFragment)
                .hide(infoMapFragment)
                .commit();


        tv_continue = orderView.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(new MyOnclickListener());
        tv_finish = orderView.findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(new MyOnclickListener());

        //添加对比pop
        View compare = getViewByRes(R.layout.pop_compare);
        // A second popup holds the compare list and a button that opens the compare screen.
        pop_compare = new PopUtils(context, compare);

        lv_compare = compare.findViewById(R.id.lv_compare);
        tv_pop_start = compare.findViewById(R.id.tv_pop_start);
        // Dismisses the compare popup if it is showing, then opens CompareActivity.
        tv_pop_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pop_compare != null && pop_compare.isShowing()) {
                    pop_compare.dismiss();
                }
                startA(CompareActivity.class);
            }
        });

        // Fills the compare list once at start. The iv_compare click calls this again so the popup
        // shows the cache as it is when opened.
        initCompare();

        // JavaScript must be enabled for the page's functions, such as the one called in
        // onPageFinished, to run.
        WebSettings webSettings = wbHouseInfo.getSettings();
        //设置支持JS
        webSettings.setJavaScriptEnabled(true);
        //设置 是否支持缩放
        webSettings.setBuiltInZoomControls(true);
        // The page path is appended to URL.WEB_URL.
        wbHouseInfo.loadUrl(URL.WEB_URL + "web/app/indexapp.html");
        wbHouseInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前WebView加载页面
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl("javascript:locationBuilding({\"userId\":\"00000000-0000-0000-0000-000000000000\",\"lat\":39.913607,\"lon\":116.419791})");
            }
        });
    }

    /**
     * Dispatches by view id. Order, favourite and chat first check the stored token and show the
     * login dialog when it is empty.
     */
    @OnClick({R.id.ll_back, R.id.iv_info_photo, R.id.iv_info_map, R.id.iv_info_compare, R.id.iv_info_order,
            R.id.iv_info_share, R.id.iv_info_collect, R.id.tv_info_chat, R.id.iv_info_state, R.id.iv_tools,
            R.id.iv_chat, R.id.iv_compare, R.id.rb_info_dec, R.id.rb_info_info, R.id.rb_info_house_type,
            R.id.rb_info_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回

                finish();
                break;
            case R.id.iv_info_photo:
                // Passes the whole NewHouseInfo as the "img" extra, with type 1. If the detail has
                // not loaded yet, this extra is null.
                Intent intent2 = new Intent(context, LargeImgActivity.class);
                intent2.putExtra("img", houseInfo);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.iv_info_map://定位

                // Toggles the embedded map page between visible and gone on each tap.
                if (wbHouseInfo.getVisibility() == View.VISIBLE) {
                    wbHouseInfo.setVisibility(View.GONE);
                } else {
                    wbHouseInfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_info_order://预约看房

                if (getValueByKey("token").equals("")) {
                    showLoginDialog();
                } else {
                    orderHouse();
                }
                break;
            case R.id.iv_info_share://房源分享

                // Opens the share panel limited to three platforms. The outcome is reported
                // through umShareListener.
                new ShareAction(this).withText("请选择要分享的平台")
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).open();
                break;
            case R.id.iv_info_collect://收藏房源

                if (!getValueByKey("token").equals("")) {
                    collect();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rb_info_dec://项目信息
                // Each of the four tab cases shows its own fragment and hides the other three in
                // one transaction, so only one is visible at a time.
                fragmentManager.beginTransaction()
                        .show(infoDecFragment)
                        .hide(infoInfoFragment)
                        .hide(infoHousTypeFragment)
                        .hide(infoMapFragment)
                        .commit();
                break;
            case R.id.rb_info_info://房源详情
                fragmentManager.beginTransaction()
                        .show(infoInfoFragment)
                        .hide(infoDecFragment)
                        .hide(infoHousTypeFragment)
                        .hide(infoMapFragment)
                        .commit();
                break;
            case R.id.rb_info_house_type://户型
                fragmentManager.beginTransaction()
                        .show(infoHousTypeFragment)
                        .hide(infoInfoFragment)
                        .hide(infoDecFragment)
                        .hide(infoMapFragment)
                        .commit();
                break;
            case R.id.rb_info_map://地图
                fragmentManager.beginTransaction()
                        .show(infoMapFragment)
                        .hide(infoInfoFragment)
                        .hide(infoHousTypeFragment)
                        .hide(infoDecFragment)
                        .commit();
                break;
            case R.id.iv_tools:
                startA(ToolsActivity.class);
                break;
            case R.id.tv_info_chat://咨询
            case R.id.iv_chat://聊天
                if (getValueByKey("token").equals("")) {
                    showLoginDialog();
                } else {
                    Intent intent = new Intent();
                    //获取顾问id
                    String advister = getValueByKey("advister");
                    if (advister!=null){
                        intent.setClass(context, ChatActivity.class);
                        intent.putExtra("userId", advister);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.iv_compare://显示对比列表
                // Rebuilds the list from the cache before showing the popup, so deletions or
                // additions made elsewhere appear.
                initCompare();
                if (pop_compare != null) {
                    pop_compare.showAtLocation(llHouse, Gravity.CENTER_VERTICAL, 0, 0);
                }
                break;
        }
    }

    /**
     * 预约看房
     */
    private void orderHouse() {
        // Adds this listing to the pending viewing list with type 0. On success the order popup
        // appears over ll_house, where the user can keep browsing or go to the wait list. On
        // failure the server message is shown as a toast.
        OkHttpUtils.post().url(URL.addpending + "?token=" + getValueByKey("token") + "&id=" + id
                + "&type=" + 0)
                .build().execute(new BaseCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    popOrder.showByLocation(findViewById(R.id.ll_house));
                } else {
                    showtoast(baseBean.getMessage().toString());
                }
            }
        });
    }

    //添加对比后的listView
    private void initCompare() {
        // A fresh list on each call, filled in slot order. Slots holding null or an empty string,
        // which a delete writes, are skipped. For example, if compare1 is empty and compare2 and
        // compare3 are filled, rows 0 and 1 come from slots 2 and 3.
        list = new ArrayList<>();
        if (ACache.get(context).getAsObject("compare1") != null && !ACache.get(context).getAsObject("compare1").equals("")) {
            IDcompare1 = ((HouseInfoBean) ACache.get(context).getAsObject("compare1")).getResult().getHouseDetail().getID();
            list.add((HouseInfoBean) ACache.get(context).getAsObject("compare1"));
        }
        if (ACache.get(context).getAsObject("compare2") != null && !ACache.get(context).getAsObject("compare2").equals("")) {
            IDcompare2 = ((HouseInfoBean) ACache.get(context).getAsObject("compare2")).getResult().getHouseDetail().getID();
            list.add((HouseInfoBean) ACache.get(context).getAsObject("compare2"));
        }
        if (ACache.get(context).getAsObject("compare3") != null && !ACache.get(context).getAsObject("compare3").equals("")) {
            IDcompare3 = ((HouseInfoBean) ACache.get(context).getAsObject("compare3")).getResult().getHouseDetail().getID();
            list.add((HouseInfoBean) ACache.get(context).getAsObject("compare3"));
        }
        // The adapter is created and attached only once. Later calls pass it the new row count,
        // and its callbacks read the replaced list through the field.
        if (compareAdapter == null) {
            compareAdapter = new MyBaseAdapter<ViewHolderCom>(list.size()) {
                @Override
                public void onHolder(ViewHolderCom holder, final int position) {
                    holder.tv_compare_title.setText(list.get(position).getResult().getHouseDetail().getKeywords());
                    holder.tv_compare_area.setText(list.get(position).getResult().getHouseDetail().getBuildingForm());
                    String price = list.get(position).getResult().getHouseDetail().getTotalPrice();
                    // The total price is divided by 10000 to show it in 万元. For example, "2500000"
                    // becomes 250.0 and is shown as "250.0万元".
                    holder.tv_compare_price.setText(ParseUtil.parseDouble(price) / 10000 + "万元");
                    holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Finds the slot this row came from by matching its ID against the IDs
                            // saved on the last load. It writes an empty string into that slot,
                            // then calls initCompare to reload the list and refresh the adapter.
                            String id = list.get(position).getResult().getHouseDetail().getID();
                            if (id.equals(IDcompare1)) {
                                ACache.get(context).put("compare1", "");
                            } else if (id.equals(IDcompare2)) {
                                ACache.get(context).put("compare2", "");
                            } else if (id.equals(IDcompare3)) {
                                ACache.get(context).put("compare3", "");
                            }
                            initCompare();
                        }
                    });
                }

                @Override
                public ViewHolderCom onCreateViewHolder() {
                    return new ViewHolderCom(getViewByRes(R.layout.item_compare));
                }
            };
            lv_compare.setAdapter(compareAdapter);
        } else {
            compareAdapter.notifyDataSetChanged(list.size());
        }
    }

//分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        // The start callback needs no action. Success, failure and cancel each show a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showtoast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showtoast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showtoast("分享取消");
        }
    };

    /**
     * 收藏房源
     */
    private void collect() {
        // Does nothing until the detail has loaded. isFavor decides the request: 0 sends addfavor
        // with type 0, and anything else sends delfavor. The server message is shown as a toast
        // either way.
        if (houseInfo!=null){
            if (houseInfo.getResult().getBuildingDetail().getIsFavor()==0) {
                OkHttpUtils.post().url(URL.addfavor + "?token=" + getValueByKey("token") + "&id=" + id + "&type=" + 0)
                        .build().execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            // Flipping the local flag makes the next tap send the opposite request
                            // without reloading the detail.
                            houseInfo.getResult().getBuildingDetail().setIsFavor(1);
                            ivInfoCollect.setBackgroundResource(R.mipmap.shoucang);
                        } else {
                            // On failure the icon is set back to match the unchanged flag.
                            ivInfoCollect.setBackgroundResource(R.mipmap.sc_fcgs);
                        }
                        showtoast(baseBean.getMessage().toString());
                    }
                });
            } else {
                OkHttpUtils.post().url(URL.delfavor + "?token=" + getValueByKey("token") + "&id=" + id).build().execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            houseInfo.getResult().getBuildingDetail().setIsFavor(0);
                            ivInfoCollect.setBackgroundResource(R.mipmap.sc_fcgs);
                        } else {
                            // The favourite stays in place, so the filled icon is restored.
                            ivInfoCollect.setBackgroundResource(R.mipmap.shoucang);
                        }
                        showtoast(baseBean.getMessage().toString());
                    }
                });
            }
        }
    }

    //Pop中点击事件
    class MyOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both popup buttons close the order popup if it is showing. Only tv_finish then opens
            // the wait list.
            switch (v.getId()) {
                case R.id.tv_finish://约看清单
                    if (popOrder != null && popOrder.isShowing()) {
                        popOrder.dismiss();
                    }
                    startA(WaitListActivity.class);
                    break;
                case R.id.tv_continue://继续预约
                    if (popOrder != null && popOrder.isShowing()) {
                        popOrder.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Holds the seven views of one house row. ButterKnife.bind fills them from the row view
     * through HouseNewInfoActivity$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_gethouse_type)
        TextView tvGethouseType;
        @BindView(R.id.tv_gethouse_trends)
        TextView tvGethouseTrends;
        @BindView(R.id.iv_get_house)
        ImageView ivGetHouse;
        @BindView(R.id.tv_gethouse_name)
        TextView tvGethouseName;
        @BindView(R.id.tv_gethouse_area)
        TextView tvGethouseArea;
        @BindView(R.id.tv_gethouse_acreage)
        TextView tvGethouseAcreage;
        @BindView(R.id.tv_gethouse_price)
        TextView tvGethousePrice;
        private View view;

        ViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public View createView() {
            // Returns the row view given to the constructor.
            return view;
        }
    }

    //     对比ListView的BaseViewHolder
    public class ViewHolderCom extends BaseViewHolder {
        /**
         * Views of one compare row, looked up by id in the constructor. onHolder in initCompare
         * fills the title, area and price and wires iv_delete.
         */
        public View rootView;
        public ImageView iv_compare_img;
        public TextView tv_compare_title;
        public TextView tv_compare_area;
        public TextView tv_compare_price;
        public ImageView iv_delete;

        public ViewHolderCom(View rootView) {
            this.rootView = rootView;
            this.iv_compare_img = rootView.findViewById(R.id.iv_compare_img);
            this.tv_compare_title = rootView.findViewById(R.id.tv_compare_title);
            this.tv_compare_area = rootView.findViewById(R.id.tv_compare_area);
            this.tv_compare_price = rootView.findViewById(R.id.tv_compare_price);
            this.iv_delete = rootView.findViewById(R.id.iv_delete);
        }

        @Override
        public View createView() {
            // Returns the row root passed in, which onCreateViewHolder inflates from item_compare.
            return rootView;
        }
    }


}
