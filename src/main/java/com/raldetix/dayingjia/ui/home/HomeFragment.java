/*
 * Drives the home tab. It binds the layout and loads an embedded web page with a script bridge,
 * then fills two latest-listing cards in each of the buy, sell and rent sections from two HTTP
 * requests. It also starts a one-shot location fix and fetches an adviser id for chat.
 * onCreateView fixes the order of these steps, because every init step reads the bound views. The
 * section radio buttons set type, which initData sends as a query value before it reloads the
 * cards. The responses leave houseid and loupanid for the card clicks, and the compare popup's
 * list mirrors the cache slots compare1 to compare3.
 */
package com.raldetix.dayingjia.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.hejunlin.superindicatorlibray.CircleIndicator;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.chat.ChatActivity;
import com.raldetix.dayingjia.ui.home.activity.CompareActivity;
import com.raldetix.dayingjia.ui.home.activity.ComplainActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseListActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseNewInfoActivity;
import com.raldetix.dayingjia.ui.home.activity.LocationActivity;
import com.raldetix.dayingjia.ui.home.activity.MachActivity;
import com.raldetix.dayingjia.ui.home.activity.PushSellActivity;
import com.raldetix.dayingjia.ui.home.activity.SearchActivity;
import com.raldetix.dayingjia.ui.home.activity.TenementListActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.AdviserBean;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HomepubBean;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.ui.my.activity.HouseMangerActivity;
import com.raldetix.dayingjia.ui.my.activity.MyTrendsActivity;
import com.raldetix.dayingjia.ui.my.activity.ScheduleActivity;
import com.raldetix.dayingjia.utils.ACache;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.raldetix.dayingjia.utils.PopUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_home_l)
    LinearLayout llHomeL;
    @BindView(R.id.iv_compare)
    ImageView ivCompare;
    @BindView(R.id.viewpager)
    LoopViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.ll_home_s)
    LinearLayout llHomeS;
    @BindView(R.id.ll_home_map_left)
    LinearLayout llHomeMapLeft;
    @BindView(R.id.ll_home_map_right)
    LinearLayout llHomeMapRight;
    @BindView(R.id.ll_gethouse)
    LinearLayout llGethouse;
    @BindView(R.id.ll_sellhouse)
    LinearLayout llSellhouse;
    @BindView(R.id.ll_tenementhouse)
    LinearLayout llTenementhouse;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_get)
    LinearLayout llGet;
    @BindView(R.id.ll_sell)
    LinearLayout llSell;
    @BindView(R.id.ll_ten)
    LinearLayout llTen;
    @BindView(R.id.rb_home_get)
    RadioButton rbHomeGet;
    @BindView(R.id.rb_home_sell)
    RadioButton rbHomeSell;
    @BindView(R.id.rb_home_tenement)
    RadioButton rbHomeTenement;
    @BindView(R.id.rb_home_gis)
    RadioButton rbHomeGis;
    @BindView(R.id.rb_home_gc)
    RadioButton rbHomeGc;
    @BindView(R.id.rb_home_25)
    RadioButton rbHome25;
    @BindView(R.id.rb_home_zp)
    RadioButton rbHomeZp;
    @BindView(R.id.rb_home_top_sell)
    RadioButton rbHomeTopSell;
    @BindView(R.id.rb_home_top_ten)
    RadioButton rbHomeTopTen;
    @BindView(R.id.wv_main)
    WebView wvMain;
    @BindView(R.id.et_home)
    EditText etHome;

    @BindView(R.id.tv_home_more)
    TextView tvHomeMore;
    @BindView(R.id.ll_house_sell_new)
    LinearLayout llHouseSellNew;
    @BindView(R.id.ll_house_sell_second)
    LinearLayout llHouseSellSecond;
    @BindView(R.id.ll_house_sell_upload)
    LinearLayout llHouseSellUpload;
    @BindView(R.id.ll_house_sell_trends)
    LinearLayout llHouseSellTrends;
    @BindView(R.id.ll_house_tenement_new)
    LinearLayout llHouseTenementNew;
    @BindView(R.id.ll_house_tenement_second)
    LinearLayout llHouseTenementSecond;
    @BindView(R.id.ll_house_tenement_upload)
    LinearLayout llHouseTenementUpload;
    @BindView(R.id.ll_house_tenement_trends)
    LinearLayout llHouseTenementTrends;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.iv_home_complain)
    ImageView ivHomeComplain;
    @BindView(R.id.ll_gethouse_new)
    LinearLayout llGethouseNew;
    @BindView(R.id.ll_gethouse_second)
    LinearLayout llGethouseSecond;
    @BindView(R.id.ll_gethouse_intelligent)
    LinearLayout llGethouseIntelligent;
    @BindView(R.id.ll_gethouse_map)
    LinearLayout llGethouseMap;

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
    @BindView(R.id.ll_gethouse_1)
    LinearLayout llGethouse1;
    @BindView(R.id.iv_get_house1)
    ImageView ivGetHouse1;
    @BindView(R.id.tv_gethouse_name1)
    TextView tvGethouseName1;
    @BindView(R.id.tv_gethouse_area1)
    TextView tvGethouseArea1;
    @BindView(R.id.tv_gethouse_acreage1)
    TextView tvGethouseAcreage1;
    @BindView(R.id.tv_gethouse_price1)
    TextView tvGethousePrice1;
    @BindView(R.id.ll_gethouse_2)
    LinearLayout llGethouse2;


    @BindView(R.id.iv_sell_house)
    ImageView ivSellHouse;
    @BindView(R.id.tv_sellhouse_name)
    TextView tvSellhouseName;
    @BindView(R.id.tv_sellhouse_area)
    TextView tvSellhouseArea;
    @BindView(R.id.tv_sellhouse_acreage)
    TextView tvSellhouseAcreage;
    @BindView(R.id.tv_sellhouse_price)
    TextView tvSellhousePrice;
    @BindView(R.id.ll_sellhouse_1)
    LinearLayout llSellhouse1;
    @BindView(R.id.iv_sell_house1)
    ImageView ivSellHouse1;
    @BindView(R.id.tv_sellhouse_name1)
    TextView tvSellhouseName1;
    @BindView(R.id.tv_sellhouse_area1)
    TextView tvSellhouseArea1;
    @BindView(R.id.tv_sellhouse_acreage1)
    TextView tvSellhouseAcreage1;
    @BindView(R.id.tv_sellhouse_price1)
    TextView tvSellhousePrice1;
    @BindView(R.id.ll_sellhouse_2)
    LinearLayout llSellhouse2;
    @BindView(R.id.iv_ten_house)
    ImageView ivTenHouse;
    @BindView(R.id.tv_tenhouse_name)
    TextView tvTenhouseName;
    @BindView(R.id.tv_tenhouse_area)
    TextView tvTenhouseArea;
    @BindView(R.id.tv_tenhouse_acreage)
    TextView tvTenhouseAcreage;
    @BindView(R.id.tv_tenhouse_price)
    TextView tvTenhousePrice;
    @BindView(R.id.ll_tenhouse_1)
    LinearLayout llTenhouse1;
    @BindView(R.id.iv_ten_house1)
    ImageView ivTenHouse1;
    @BindView(R.id.tv_tenhouse_name1)
    TextView tvTenhouseName1;
    @BindView(R.id.tv_tenhouse_area1)
    TextView tvTenhouseArea1;
    @BindView(R.id.tv_tenhouse_acreage1)
    TextView tvTenhouseAcreage1;
    @BindView(R.id.tv_tenhouse_price1)
    TextView tvTenhousePrice1;
    @BindView(R.id.ll_tenhouse_2)
    LinearLayout llTenhouse2;


    @BindView(R.id.tv_gethouse_type)
    TextView tvGethouseType;
    @BindView(R.id.tv_gethouse_trends)
    TextView tvGethouseTrends;
    @BindView(R.id.tv_gethouse_type1)
    TextView tvGethouseType1;
    @BindView(R.id.tv_gethouse_trends1)
    TextView tvGethouseTrends1;
    @BindView(R.id.tv_sellhouse_type)
    TextView tvSellhouseType;
    @BindView(R.id.tv_sellhouse_trends)
    TextView tvSellhouseTrends;
    @BindView(R.id.tv_sellhouse_type1)
    TextView tvSellhouseType1;
    @BindView(R.id.tv_sellhouse_trends1)
    TextView tvSellhouseTrends1;
    @BindView(R.id.tv_tenhouse_type)
    TextView tvTenhouseType;
    @BindView(R.id.tv_tenhouse_trends)
    TextView tvTenhouseTrends;
    @BindView(R.id.tv_tenhouse_type1)
    TextView tvTenhouseType1;
    @BindView(R.id.tv_tenhouse_trends1)
    TextView tvTenhouseTrends1;
    @BindView(R.id.iv_serice)
    ImageView ivSerice;


    /**
     * The query value sent by initData. The buy and sell buttons set it to 1 and the rent button
     * sets it to 0; it starts at 1 to match the buy section that is visible at first.
     */
    private int type = 1;
    private MyBaseAdapter compareAdapter;
    private TextView tv_pop_start;
    private PopUtils pop_compare;
    /**
     * Rebuilt from the cache by each initCompare call. The adapter callbacks read this field, not
     * a captured copy, so they always see the newest list.
     */
    private ArrayList<HouseInfoBean> list;
    private ListView lv_compare;
    /**
     * Ids of the houses last found in slots compare1 to compare3. A delete click matches the row's
     * id against them to choose which slot to blank.
     */
    private String IDcompare1;
    private String IDcompare2;
    private String IDcompare3;
    /**
     * Id from the first latest-publish response. The first card of each section opens it in
     * HouseInfoActivity; it stays null until that response arrives.
     */
    private String houseid;
    /**
     * Id from the second latest-publish response, opened by the second card of each section in
     * HouseNewInfoActivity.
     */
    private String loupanid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before the init calls below, since each of them reads the bound
        // fields.
        ButterKnife.bind(this, view);
        initView();
        addListener();
        initData();
        initLocation();
        initService();

        return view;
    }

    /**
     * Created by initLocation and stopped by MyLocationListener after the first non-null fix.
     */
    private LocationClient mLocationClient;

    private void initLocation() {
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(new MyLocationListener());

        //配置定位
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // The interval between fixes. Because the listener stops the client on its first non-null
        // result, repeats only happen until a fix arrives.
        int span = 1000;
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);

        // From here on, results go to MyLocationListener on its own schedule; onCreateView does
        // not wait for them.
        mLocationClient.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {
        // First request: the latest listing for the current type. Its fields fill the first card
        // of all three sections alike, so the sections show the same data until the next reload.
        OkHttpUtils
                .get()
                .url(URL.getlatestpublish + "?type=" + type)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed twice, first only for its status and then, only
                        // on "success", as a full HomepubBean. Any other status leaves the cards
                        // as they were.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            HomepubBean latest = new Gson().fromJson(response, HomepubBean.class);
                            houseid = latest.getResult().getID();
                            tvGethouseName.setText(latest.getResult().getKeywords());
                            tvGethouseArea.setText(latest.getResult().getTradeAreaName());
                            // The line joins area, house type and rate; for example, area 89, type
                            // "A" and rate "70" give "89m² | A | 70".
                            tvGethouseAcreage.setText(
                                    latest.getResult().getHouseArea() + "m² | " +
                                            latest.getResult().getHouseType() +
                                            " | " + latest.getResult().getPropertyRate());
                            String price = latest.getResult().getTotalPrice();
                            // A price ending in 元 has that last character cut, the rest parsed,
                            // and the number shown in units of ten thousand. For example,
                            // "1250000元" gives 1250000 / 10000.0 = 125.0, shown as "125.0万元". Any
                            // other text is shown as received.
                            if (price.endsWith("元")) {
                                double p = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                tvGethousePrice.setText(p / 10000.0 + "万元");
                                tvSellhousePrice.setText(p / 10000.0 + "万元");
                                tvTenhousePrice.setText(p / 10000.0 + "万元");
                            } else {
                                tvGethousePrice.setText(latest.getResult().getTotalPrice());
                                tvSellhousePrice.setText(latest.getResult().getTotalPrice());
                                tvTenhousePrice.setText(latest.getResult().getTotalPrice());
                            }
                            tvSellhouseName.setText(latest.getResult().getKeywords());
                            tvSellhouseArea.setText(latest.getResult().getTradeAreaName());
                            tvSellhouseAcreage.setText(
                                    latest.getResult().getHouseArea() + "m² | " +
                                            latest.getResult().getHouseType() +
                                            " | " + latest.getResult().getPropertyRate());
                            tvTenhouseName.setText(latest.getResult().getKeywords());
                            tvTenhouseArea.setText(latest.getResult().getTradeAreaName());
                            tvTenhouseAcreage.setText(
                                    latest.getResult().getHouseArea() + "m² | " +
                                            latest.getResult().getHouseType() +
                                            " | " + latest.getResult().getPropertyRate());
                        }
                    }
                });
        // Second request: another endpoint with the same type, filling the second card of each
        // section. The two requests finish independently, so either card may update first.
        OkHttpUtils
                .get()
                .url(URL.getlatestpublish1 + "?type=" + type)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            HomepubBean latest = new Gson().fromJson(response, HomepubBean.class);
                            loupanid = latest.getResult().getID();
                            tvGethouseName1.setText(latest.getResult().getKeywords());
                            tvGethouseArea1.setText(latest.getResult().getTradeAreaName());
                            tvGethouseAcreage1.setText(
                                    latest.getResult().getHouseArea() + "m² | " +
                                            latest.getResult().getHouseType() +
                                            " | " + latest.getResult().getPropertyRate());
                            String price = latest.getResult().getTotalPrice();
                            // This branch checks contains rather than endsWith, so a price with 元
                            // anywhere in it has its final character cut before parsing. For
                            // example, "800000元" still gives 80.0万元.
                            if (price.contains("元")) {
                                double p = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                tvGethousePrice1.setText(p / 10000.0 + "万元");
                                tvSellhousePrice1.setText(p / 10000.0 + "万元");
                                tvTenhousePrice1.setText(p / 10000.0 + "万元");
                            } else {
                                tvGethousePrice1.setText(latest.getResult().getTotalPrice());
                                tvSellhousePrice1.setText(latest.getResult().getTotalPrice());
                                tvTenhousePrice1.setText(latest.getResult().getTotalPrice());
                            }

                            tvSellhouseName1.setText(latest.getResult().getKeywords());
                            tvSellhouseArea1.setText(latest.getResult().getTradeAreaName());
                            tvSellhouseAcreage1.setText(
                                    latest.getResult().getHouseArea() + "m² | " +
                                            latest.getResult().getHouseType() +
                                            " | " + latest.getResult().getPropertyRate());
                            tvTenhouseName1.setText(latest.getResult().getKeywords());
                            tvTenhouseArea1.setText(latest.getResult().getTradeAreaName());
                            tvTenhouseAcreage1.setText(
                                    latest.getResult().getHouseArea() + "m² | " +
                                            latest.getResult().getHouseType() +
                                            " | " + latest.getResult().getPropertyRate());
                        }
                    }
                });
    }

    private void initService() {
        // Fetches the chat adviser without a login check. A failed request is ignored; a success
        // stores the result under the key "advister", which the service button reads later.
        OkHttpUtils
                .get()
                .url(URL.geteasemobservice)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AdviserBean adviser = new Gson().fromJson(response, AdviserBean.class);
                        putValueByKey("advister", adviser.getResult());
                    }
                });
    }

    private void addListener() {

    }

    private void initView() {
        // Starts in the buy section, with only its list and header panels visible, to match the
        // initial type of 1.
        llGethouse.setVisibility(View.VISIBLE);
        llSellhouse.setVisibility(View.GONE);
        llTenementhouse.setVisibility(View.GONE);
        llGet.setVisibility(View.VISIBLE);
        llSell.setVisibility(View.GONE);
        llTen.setVisibility(View.GONE);
        WebSettings webSettings = wvMain.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        wvMain.loadUrl(URL.WEB_URL + "demo/app/indexapp.html");

        // Exposes MyJavaScript to page scripts as the global object DYJ, so the page can call
        // DYJ.getHouseInfo with an id.
        wvMain.addJavascriptInterface(new MyJavaScript(context), "DYJ");
        // 设置 setWebViewClient 对象
        wvMain.setWebViewClient(new WebViewClient() {

            @Override
            // 作用：设置打开的链接 再当前WebView响应而不是系统浏览器响应
            // 第二个作用：WebView 加载页面的时候拦截他想要加载的url
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 通过Android代码 让WebView加载出url
                view.loadUrl(url);
                // 返回值 代表 该事件交由WebView自身来进行处理
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl("javascript:locationBuilding({\"userId\":\"0cb43648-7ac9-4a77-b658-1e932f335662\",\"lat\":39.913607,\"lon\":116.419791})");
            }
        });
        // The compare popup is built only once. Later iv_compare clicks reuse this PopUtils and
        // the adapter that initCompare attaches to lv_compare.
        View compare = getViewByRes(R.layout.pop_compare);
        pop_compare = new PopUtils(context, compare);
        lv_compare = compare.findViewById(R.id.lv_compare);
        tv_pop_start = compare.findViewById(R.id.tv_pop_start);
        // This must run before the click listener below can fire, because it creates list, which
        // the listener reads.
        initCompare();
        tv_pop_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means no cache slot currently holds a house, so the compare screen
                // is not opened.
                if (list.size() == 0) {
                    showtoast("请先添加房源");
                } else {
                    startA(CompareActivity.class);
                }
            }
        });
    }

    private void initCompare() {
        // Rebuilds list from cache slots compare1, compare2 and compare3, in that order. A slot
        // counts only when it is non-null and not the empty string, and writing the empty string
        // is also how a deletion marks a slot. The adapter is created on the first call and only
        // given the new count on later calls.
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
        if (compareAdapter == null) {
            // The adapter receives the row count up front and asks onCreateViewHolder and onHolder
            // for each row. Whenever list is replaced, the count has to be passed again through
            // notifyDataSetChanged.
            compareAdapter = new MyBaseAdapter<ViewHolderCom>(list.size()) {
                @Override
                public void onHolder(ViewHolderCom holder, final int position) {
                    holder.tv_compare_title.setText(list.get(position).getResult().getHouseDetail().getKeywords());
                    holder.tv_compare_area.setText(list.get(position).getResult().getHouseDetail().getBuildingForm());
                    String price = list.get(position).getResult().getHouseDetail().getTotalPrice();
                    // Stored prices are parsed as plain numbers and shown in units of ten
                    // thousand; for example, "2300000" shows as 230.0万元.
                    holder.tv_compare_price.setText(ParseUtil.parseDouble(price) / 10000.0 + "万元");
                    holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ids are checked in slot order, so if two slots hold the same id,
                            // only the first one is blanked. initCompare then rebuilds list and
                            // hands the adapter the smaller count.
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


    @OnClick({R.id.rb_home_gis, R.id.rb_home_gc, R.id.rb_home_sell, R.id.rb_home_tenement, R.id.ll_gethouse_new,
            R.id.ll_gethouse_second, R.id.ll_gethouse_intelligent, R.id.ll_gethouse_map, R.id.tv_city, R.id.ll_house_sell_new,
            R.id.ll_house_sell_second, R.id.ll_house_sell_upload, R.id.ll_house_sell_trends, R.id.ll_house_tenement_new,
            R.id.ll_house_tenement_second, R.id.ll_house_tenement_upload, R.id.ll_house_tenement_trends, R.id.iv_compare,
            R.id.tv_home_more, R.id.rb_home_get, R.id.ll_gethouse_1, R.id.ll_gethouse_2, R.id.ll_sellhouse_1, R.id.ll_sellhouse_2,
            R.id.ll_tenhouse_1, R.id.ll_tenhouse_2, R.id.iv_home_complain, R.id.iv_serice})
    public void onClick(View view) {
        // A single handler serves every id listed above. The shared Intent is only used by the
        // branches that start an activity directly.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_compare:
                // Re-reads the cache before showing the popup, so houses added to compare
                // elsewhere since it was last opened are included.
                initCompare();
                if (pop_compare != null)
                    pop_compare.showAtLocation(llHomeL, Gravity.CENTER_VERTICAL, 0, 0);
                break;
            // The map and square buttons only swap panel visibility; they do not reload any data.
            case R.id.rb_home_gis://地图找房
                llHomeS.setVisibility(View.GONE);
                llHomeMapRight.setVisibility(View.VISIBLE);
                llHomeMapLeft.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_home_gc://广场
                llHomeS.setVisibility(View.VISIBLE);
                llHomeMapRight.setVisibility(View.GONE);
                llHomeMapLeft.setVisibility(View.GONE);
                break;
            // Each section button shows one list and header pair, hides the other two, sets type
            // and reloads both cards. Sell and buy both send 1, and rent sends 0.
            case R.id.rb_home_sell:
                llGethouse.setVisibility(View.GONE);
                llSellhouse.setVisibility(View.VISIBLE);
                llTenementhouse.setVisibility(View.GONE);
                llGet.setVisibility(View.GONE);
                llSell.setVisibility(View.VISIBLE);
                llTen.setVisibility(View.GONE);
                type = 1;
                initData();
                break;
            case R.id.rb_home_tenement:
                llGethouse.setVisibility(View.GONE);
                llSellhouse.setVisibility(View.GONE);
                llTenementhouse.setVisibility(View.VISIBLE);
                llGet.setVisibility(View.GONE);
                llSell.setVisibility(View.GONE);
                llTen.setVisibility(View.VISIBLE);
                type = 0;
                initData();
                break;
            case R.id.tv_home_more:
                intent.setClass(context, SearchActivity.class);
                startActivity(intent);
                // The transition call is skipped when the fragment has no activity, but search has
                // already been started by then.
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.down_in, R.anim.up_out);
                }
                break;
            case R.id.rb_home_get:
                llGethouse.setVisibility(View.VISIBLE);
                llSellhouse.setVisibility(View.GONE);
                llTenementhouse.setVisibility(View.GONE);
                llGet.setVisibility(View.VISIBLE);
                llSell.setVisibility(View.GONE);
                llTen.setVisibility(View.GONE);
                type = 1;
                initData();
                break;
            case R.id.ll_gethouse_new:
                intent.setClass(context, HouseListActivity.class);
                intent.putExtra("title", "新房");
                startActivity(intent);
                break;
            case R.id.ll_gethouse_second:
                intent.setClass(context, HouseListActivity.class);
                intent.putExtra("title", "二手房");
                startActivity(intent);
                break;
            case R.id.ll_gethouse_intelligent:
                intent.setClass(context, MachActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_gethouse_map:
                // The map entry opens no screen; it shows a non-cancelable dialog with a single
                // button.
                AlertDialog.build(context).setCancelable(false).setTitle("提示").setMessage("当前功能未上线").setPositiveButton("确定", null).show();
                break;
            case R.id.tv_city:
                intent.setClass(context, LocationActivity.class);
                // Request code 100 is the one onActivityResult matches to update the city label.
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_house_sell_new:
                // An empty stored token counts as logged out. Logged-in users also need isInfoFull
                // to pass before the publish screen opens; otherwise they get the complete-info
                // dialog.
                if (!getValueByKey("token").equals("")) {
                    if (isInfoFull()) {
                        startA(PushSellActivity.class);
                    } else {
                        showFullInfoDialog();
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.ll_house_sell_second:
                if (getValueByKey("token").equals("")) {
                    showLoginDialog();
                } else {
                    startA(HouseMangerActivity.class);
                }
                break;
            case R.id.ll_house_sell_upload:
                if (!getValueByKey("token").equals("")) {
                    intent.setClass(context, ScheduleActivity.class);
                    intent.putExtra("type", "schedule");
                    startActivity(intent);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.ll_house_sell_trends:
                if (!getValueByKey("token").equals("")) {
                    intent.setClass(context, MyTrendsActivity.class);
                    startActivity(intent);
                } else {
                    showLoginDialog();
                }

                break;
            case R.id.ll_house_tenement_new:
                // The three rent entries open the same list screen and differ only in the title
                // extra.
                intent.setClass(context, TenementListActivity.class);
                intent.putExtra("title", "长/短租");
                startActivity(intent);
                break;
            case R.id.ll_house_tenement_second:
                intent.setClass(context, TenementListActivity.class);
                intent.putExtra("title", "简/精装");
                startActivity(intent);
                break;
            case R.id.ll_house_tenement_upload:
                intent.setClass(context, TenementListActivity.class);
                intent.putExtra("title", "合/整租");
                startActivity(intent);
                break;
            case R.id.ll_house_tenement_trends:
                if (!getValueByKey("token").equals("")) {
                    if (isInfoFull()) {
                        // Reuses the publish screen with an int type extra of 2, whereas the sell
                        // entry starts it through startA without this extra.
                        intent.setClass(context, PushSellActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else {
                        showFullInfoDialog();
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.ll_gethouse_1:
                // The first card of every section opens houseid, and the second card opens
                // loupanid. Either id is null if its request has not succeeded yet.
                intent.setClass(context, HouseInfoActivity.class);
                intent.putExtra("id", houseid);
                startActivity(intent);
                break;
            case R.id.ll_gethouse_2:
                intent.setClass(context, HouseNewInfoActivity.class);
                intent.putExtra("id", loupanid);
                startActivity(intent);
                break;
            case R.id.ll_sellhouse_1:
                intent.setClass(context, HouseInfoActivity.class);
                intent.putExtra("id", houseid);
                startActivity(intent);
                break;
            case R.id.ll_sellhouse_2:
                intent.setClass(context, HouseNewInfoActivity.class);
                intent.putExtra("id", loupanid);
                startActivity(intent);
                break;
            case R.id.ll_tenhouse_1:
                intent.setClass(context, HouseInfoActivity.class);
                intent.putExtra("id", houseid);
                startActivity(intent);
                break;
            case R.id.ll_tenhouse_2:
                intent.setClass(context, HouseNewInfoActivity.class);
                intent.putExtra("id", loupanid);
                startActivity(intent);
                break;
            case R.id.iv_home_complain:
                startA(ComplainActivity.class);
                break;
            case R.id.iv_serice:
                // Chat opens only when getValueByKey returns a non-null adviser id; that id goes
                // into the userId extra.
                String advister = getValueByKey("advister");
                if (advister != null) {
                    intent.setClass(context, ChatActivity.class);
                    intent.putExtra("userId", advister);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 that carries data replaces the label. A cancel
        // keeps whatever city the location fix or an earlier pick had set.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            tvCity.setText(data.getStringExtra("city"));
        }
    }

    /**
     * Item holder bound by ButterKnife to the same ids as the buy and rent holders; createView
     * returns the view it was built from.
     */
    class ViewHolderSell extends BaseViewHolder {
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
        View view;

        ViewHolderSell(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public View createView() {
            return view;
        }
    }

    /**
     * Holder for buy-section items, with the same fields and ids as ViewHolderSell.
     */
    class ViewHolderGet extends BaseViewHolder {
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
        View view;

        ViewHolderGet(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public View createView() {
            return view;
        }
    }

    /**
     * Holder for rent-section items, laid out exactly like the buy and sell holders.
     */
    class ViewHolderTen extends BaseViewHolder {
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
        View view;

        ViewHolderTen(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public View createView() {
            return view;
        }
    }

    /**
     * Row holder for the compare popup. It finds its views directly with findViewById, and
     * initCompare's onHolder fills the title, form, price and delete button.
     */
    public class ViewHolderCom extends BaseViewHolder {
        public ImageView iv_compare_img;
        public TextView tv_compare_title;
        public TextView tv_compare_area;
        public TextView tv_compare_price;
        public ImageView iv_delete;
        public View rootView;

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
            return rootView;
        }
    }

    /**
     * Object exposed to the page as DYJ. It keeps the context it was given, which must be an
     * Activity because getHouseInfo casts it.
     */
    class MyJavaScript {
        private Context context;

        public MyJavaScript(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void getHouseInfo(final String id) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showtoast(id);
                }
            });
        }

    }

    /**
     * Handles location results. The first non-null fix stops the client, so the city label and the
     * stored Province, City and Country values are written once per start.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Stopping first means no later fix can overwrite a city the user picks afterwards
                // through LocationActivity.
                mLocationClient.stop();
                tvCity.setText(location.getCity());
                putValueByKey("Province", location.getProvince());
                putValueByKey("City", location.getCity());
                putValueByKey("Country", location.getCountry());
            }
        }

    }
}
