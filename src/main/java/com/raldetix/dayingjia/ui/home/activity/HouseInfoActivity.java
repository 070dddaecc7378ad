/*
 * Shows one house's detail screen. It fetches the house by the id extra, sets the favourite,
 * viewing-count and state images, and posts the parsed HouseInfoBean on EventBus under "initData"
 * for other subscribers. Six tab fragments share one container and are switched by showing one and
 * hiding the rest. Up to three houses are kept for comparison in ACache slots compare1 to
 * compare3: addCompare writes them, and initCompare reads them into the list behind the compare
 * popup. Ordering, favouriting, chat and sharing all start from the single @OnClick handler, and
 * ordering, favouriting and the top-bar chat first require a stored token.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.raldetix.dayingjia.ui.home.fragment.InfoAboutFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoDecFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoHousTypeFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoInfoFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoMapFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoVideoFragment;
import com.raldetix.dayingjia.ui.tools.activity.ToolsActivity;
import com.raldetix.dayingjia.utils.ACache;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.raldetix.dayingjia.utils.PixelUtil;
import com.raldetix.dayingjia.utils.Pop2Utils;
import com.raldetix.dayingjia.utils.PopUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 房源信息
 */
public class HouseInfoActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_tools)
    ImageView ivTools;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.rl_house_info)
    RelativeLayout rlHouseInfo;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.rb_info_dec)
    RadioButton rbInfoDec;
    @BindView(R.id.rb_info_info)
    RadioButton rbInfoInfo;
    @BindView(R.id.rb_info_house_type)
    RadioButton rbInfoHouseType;
    @BindView(R.id.rb_info_video)
    RadioButton rbInfoVideo;
    @BindView(R.id.rb_info_map)
    RadioButton rbInfoMap;
    @BindView(R.id.rb_info_about)
    RadioButton rbInfoAbout;
    @BindView(R.id.wb_house_info)
    WebView wbHouseInfo;
    @BindView(R.id.iv_info_photo)
    ImageView ivInfoPhoto;
    @BindView(R.id.iv_info_state)
    ImageView ivInfoState;
    @BindView(R.id.tv_info_comment)
    TextView tvInfoComment;
    @BindView(R.id.tv_info_look_count)
    TextView tvInfoLookCount;
    @BindView(R.id.ll_house_info_bottom)
    LinearLayout llHouseInfoBottom;
    @BindView(R.id.iv_info_map)
    ImageView ivInfoMap;
    @BindView(R.id.iv_info_compare)
    ImageView ivInfoCompare;
    @BindView(R.id.iv_info_order)
    ImageView ivInfoOrder;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.iv_info_collect)
    ImageView ivInfoCollect;
    @BindView(R.id.tv_info_chat)
    TextView tvInfoChat;
    @BindView(R.id.iv_compare)
    ImageView ivCompare;
    @BindView(R.id.ll_house_info)
    LinearLayout llHouseInfo;

    private FragmentManager fragmentManager;
    /**
     * The six tab fragments are created once in initView and kept for the activity's life; tab
     * clicks only toggle their visibility.
     */
    private InfoDecFragment infoDecFragment;
    private InfoInfoFragment infoInfoFragment;
    private InfoHousTypeFragment infoHousTypeFragment;
    private InfoVideoFragment infoVideoFragment;
    private InfoMapFragment infoMapFragment;
    private InfoAboutFragment infoAboutFragment;
    /**
     * Display height in pixels, read at the end of initView and used to size the map area when the
     * bottom bar is hidden.
     */
    private int windowheight;
    /**
     * Height of rlHouseInfo saved just before the bottom bar is collapsed, so the next map click
     * can restore it.
     */
    private int height;
    /**
     * Measured height of the bottom bar, taken at collapse time.
     */
    private int hei;
    /**
     * Popup shown after a successful order request; MyOnclickListener handles its two buttons.
     */
    private Pop2Utils popOrder;
    private View orderView;
    private TextView tv_continue;
    private TextView tv_finish;
    /**
     * Popup listing the houses in the compare slots, opened from iv_compare.
     */
    private PopUtils pop_compare;
    private ListView lv_compare;
    private TextView tv_pop_start;
    /**
     * House id from the launching intent, reused in the order and favourite URLs; when the extra
     * is missing no details are requested.
     */
    private String id;
    /**
     * Parsed reply of the detail request; it stays null until a successful reply, and addCompare
     * and collect do nothing while it is null.
     */
    private HouseInfoBean houseInfo;
    /**
     * Ids of the houses in slots compare1 to compare3, refreshed whenever those slots are read;
     * the delete button matches against them to find which slot to clear.
     */
    private String IDcompare1;
    private String IDcompare2;
    private String IDcompare3;
    /**
     * Houses in the filled compare slots, in slot order; each initCompare replaces it with a new
     * list, and the adapter reads it through this field.
     */
    private ArrayList<HouseInfoBean> list;
    /**
     * Created on the first initCompare; later calls only pass it the new row count.
     */
    private MyBaseAdapter<ViewHolderCom> compareAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the @BindView fields up in
        // that layout. initView needs those bound views, and initData runs last because its reply
        // writes to them.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_house_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // With id "12" and token "abc", the request goes to URL.gethouseinfo + "?id=12&token=abc".
        id = this.getIntent().getStringExtra("id");
        if (id != null) {
            OkHttpUtils.get()
                    .url(URL.gethouseinfo + "?id=" + id + "&token=" + getValueByKey("token"))
                    .build()
                    .execute(new BaseCallback(context) {
                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is parsed twice, first as BaseBean only to read the status
                            // and then as the full HouseInfoBean; any other status leaves the
                            // screen unfilled and posts nothing.
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getStatus().equals("success")) {
                                houseInfo = new Gson().fromJson(response, HouseInfoBean.class);
                                // Images are set only when both result and house detail are
                                // present, but the bean is posted after any success reply.
                                if (houseInfo.getResult() != null && houseInfo.getResult().getHouseDetail() != null) {
                                    // The favourite image follows the server's flag, and collect
                                    // later reads the same flag to choose between add and remove.
                                    if (houseInfo.getResult().getHouseDetail().isIsFavor()) {
                                        ivInfoCollect.setBackgroundResource(R.mipmap.shoucang);
                                    } else {
                                        ivInfoCollect.setBackgroundResource(R.mipmap.sc_fcgs);
                                    }
                                    // Appending "" hands setText a String, so a numeric count is
                                    // shown as text rather than taken as a resource id.
                                    tvInfoLookCount.setText(houseInfo.getResult().getHouseDetail().getLeadCount() + "");
                                    // Flags "0" to "5" each pick one state image; any other value
                                    // leaves the image as the layout set it.
                                    if (houseInfo.getResult().getHouseDetail().getResultFlag().equals("0")) {
                                        ivInfoState.setBackgroundResource(R.mipmap.house_wqd);
                                    } else if (houseInfo.getResult().getHouseDetail().getResultFlag().equals("1")) {
                                        ivInfoState.setBackgroundResource(R.mipmap.house_kz);
                                    } else if (houseInfo.getResult().getHouseDetail().getResultFlag().equals("2")) {
                                        ivInfoState.setBackgroundResource(R.mipmap.house_yz);
                                    } else if (houseInfo.getResult().getHouseDetail().getResultFlag().equals("3")) {
                                        ivInfoState.setBackgroundResource(R.mipmap.house_ks);
                                    } else if (houseInfo.getResult().getHouseDetail().getResultFlag().equals("4")) {
                                        ivInfoState.setBackgroundResource(R.mipmap.house_ys);
                                    } else if (houseInfo.getResult().getHouseDetail().getResultFlag().equals("5")) {
                                        ivInfoState.setBackgroundResource(R.mipmap.house_bl);
                                    }
                                }
                                EventBus.getDefault().post(houseInfo, "initData");
                            }
                        }
                    });
        }
    }

    private void initView() {
        tvTitle.setText("房源详情");
        // The order popup's view is inflated once and reused. Its continue and finish buttons
        // share one MyOnclickListener type, which tells them apart by id.
        orderView = this.getViewByRes(R.layout.pop_order);
        popOrder = new Pop2Utils(context, orderView);
        fragmentManager = getSupportFragmentManager();
        infoDecFragment = new InfoDecFragment();
        infoInfoFragment = new InfoInfoFragment();
        infoHousTypeFragment = new InfoHousTypeFragment();
        infoVideoFragment = new InfoVideoFragment();
        infoMapFragment = new InfoMapFragment();
        infoAboutFragment = new InfoAboutFragment();
        // All six fragments go into the same container in one transaction with only the
        // description tab shown. Tab clicks later swap visibility without re-adding, so each
        // fragment keeps its state.
        fragmentManager.beginTransaction().add(R.id.ll_house_info, infoDecFragment).add(R.id.ll_house_info, infoInfoFragment)
                .add(R.id.ll_house_info, infoHousTypeFragment).add(R.id.ll_house_info, infoVideoFragment)
                .add(R.id.ll_house_info, infoMapFragment).add(R.id.ll_house_info, infoAboutFragment).show(infoDecFragment)
                .hide(infoInfoFragment).hide(infoHousTypeFragment).hide(infoVideoFragment).hide(infoMapFragment).hide(infoAboutFragment).commit();
        tv_continue = orderView.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(new MyOnclickListener());
        tv_finish = orderView.findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(new MyOnclickListener());

        View compare = this.getViewByRes(R.layout.pop_compare);
        pop_compare = new PopUtils(context, compare);
        lv_compare = compare.findViewById(R.id.lv_compare);
        tv_pop_start = compare.findViewById(R.id.tv_pop_start);
        tv_pop_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed in either case. list is whatever initCompare last built, so
                // an empty compare set gives a toast instead of opening CompareActivity.
                if (pop_compare != null && pop_compare.isShowing()) {
                    pop_compare.dismiss();
                }
                if (list.size() == 0) {
                    showtoast("请先添加房源");
                } else {
                    HouseInfoActivity.this.startA(CompareActivity.class);
                }
            }
        });
        // Builds the list and adapter now, so the compare popup has content before it is first
        // opened.
        initCompare();

        WebSettings webSettings = wbHouseInfo.getSettings();
        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //支持缩放功能
        webSettings.setBuiltInZoomControls(true);
        wbHouseInfo.loadUrl(URL.WEB_URL + "dyj/app/indexapp.html");
        wbHouseInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl("javascript:locationBuilding({\"userId\":\"0cb43648-7ac9-4a77-b658-1e932f335662\",\"lat\":39.913607,\"lon\":116.419791})");
            }
        });
        // getHeight gives the display height in pixels; the map toggle subtracts pixel offsets
        // from it.
        windowheight = this.getWindowManager().getDefaultDisplay().getHeight();
    }

    private void initCompare() {
        // A fresh list each time, so rows of emptied slots drop out.
        list = new ArrayList<>();
        // A slot counts as filled only if it holds a non-null value other than the "" the delete
        // button writes. Filled slots are appended in the order 1, 2, 3, so positions need not
        // match slot numbers: with only compare2 and compare3 filled, compare2 sits at position 0.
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
            compareAdapter = new MyBaseAdapter<ViewHolderCom>(list.size()) {
                @Override
                public void onHolder(ViewHolderCom holder, final int position) {
                    // Rows read the list field at bind time, so they always show the list most
                    // recently built.
                    holder.tv_compare_title.setText(list.get(position).getResult().getHouseDetail().getKeywords());
                    holder.tv_compare_area.setText(list.get(position).getResult().getHouseDetail().getBuildingForm());
                    String price = list.get(position).getResult().getHouseDetail().getTotalPrice();
                    // The stored total price is divided by 10000 for display; a price of "2500000"
                    // shows as "250.0万元".
                    holder.tv_compare_price.setText(ParseUtil.parseDouble(price) / 10000 + "万元");
                    holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finds which slot holds this row's house by comparing against the
                            // stored ids, empties that slot with "", and rebuilds the list so the
                            // row disappears. position is the one captured when the row was bound.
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
            // The adapter reads the list field, which now points at the fresh list, so passing the
            // new size is enough to redraw.
            compareAdapter.notifyDataSetChanged(list.size());
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_info_photo, R.id.iv_info_map, R.id.iv_info_compare, R.id.iv_info_order,
            R.id.iv_info_share, R.id.iv_info_collect, R.id.tv_info_chat, R.id.rb_info_dec, R.id.rb_info_info,
            R.id.rb_info_house_type, R.id.rb_info_video, R.id.rb_info_map, R.id.rb_info_about, R.id.tv_info_comment,
            R.id.iv_info_state, R.id.tv_info_look_count, R.id.iv_tools, R.id.iv_chat, R.id.iv_compare})
    public void onClick(View view) {
        // Cases that need a login show the login dialog and return before doing anything else.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_info_photo:
                Intent intent2 = new Intent(context, LargeImgActivity.class);
                // Passes the whole house bean, which is still null if the details have not loaded.
                intent2.putExtra("img", houseInfo);
                startActivity(intent2);
                break;
            case R.id.iv_info_map:
                // The first click hides the bottom bar and stretches the map area, and the next
                // click restores both.
                if (llHouseInfoBottom.getVisibility() == View.VISIBLE) {
                    height = rlHouseInfo.getMeasuredHeight();
                    hei = llHouseInfoBottom.getMeasuredHeight();
                    llHouseInfoBottom.setVisibility(View.GONE);
                    // The map area is sized from the window height minus 50 pixels and 40dp; for a
                    // 1920-pixel window with dp2px giving 120, that is 1920 - 50 - 120 = 1750
                    // pixels.
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            windowheight - 50 - PixelUtil.dp2px(40.0f, context));
                    rlHouseInfo.setLayoutParams(p);
                } else {
                    llHouseInfoBottom.setVisibility(View.VISIBLE);
                    // Restores the height saved on collapse.
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    rlHouseInfo.setLayoutParams(p);
                }
                break;
            case R.id.iv_info_compare:
                addCompare();
                break;
            case R.id.iv_info_order:
                // An empty stored token counts as logged out.
                if (getValueByKey("token").equals("")) {
                    showLoginDialog();
                    return;
                }
                orderHouse();
                break;
            case R.id.iv_info_share:
                // Opens the share board for Weibo, QQ and WeChat; the result arrives in
                // umShareListener.
                new ShareAction(this).withText("请选择要分享的平台").setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).open();
                break;
            case R.id.iv_info_collect:
                if (getValueByKey("token").equals("")) {
                    showLoginDialog();
                    return;
                }
                collect();
                break;
            case R.id.tv_info_chat:
                Intent intent = new Intent();
                // When no advister value is stored, nothing happens.
                String advister = getValueByKey("advister");
                if (advister != null) {
                    intent.setClass(context, ChatActivity.class);
                    intent.putExtra("userId", advister);
                    startActivity(intent);
                }
                break;
            case R.id.rb_info_dec:
                // Each tab case shows its own fragment and hides the other five, so exactly one
                // fragment is visible at a time.
                fragmentManager.beginTransaction().show(infoDecFragment).hide(infoInfoFragment)
                        .hide(infoHousTypeFragment).hide(infoVideoFragment)
                        .hide(infoMapFragment).hide(infoAboutFragment).commit();
                break;
            case R.id.rb_info_info:
                fragmentManager.beginTransaction().show(infoInfoFragment).hide(infoDecFragment)
                        .hide(infoHousTypeFragment).hide(infoVideoFragment)
                        .hide(infoMapFragment).hide(infoAboutFragment).commit();
                break;
            case R.id.rb_info_house_type:
                fragmentManager.beginTransaction().show(infoHousTypeFragment).hide(infoInfoFragment)
                        .hide(infoDecFragment).hide(infoVideoFragment)
                        .hide(infoMapFragment).hide(infoAboutFragment).commit();
                break;
            case R.id.rb_info_video:
                fragmentManager.beginTransaction().show(infoVideoFragment).hide(infoInfoFragment)
                        .hide(infoHousTypeFragment).hide(infoDecFragment)
                        .hide(infoMapFragment).hide(infoAboutFragment).commit();
                break;
            case R.id.rb_info_map:
                fragmentManager.beginTransaction().show(infoMapFragment).hide(infoInfoFragment)
                        .hide(infoHousTypeFragment).hide(infoVideoFragment)
                        .hide(infoDecFragment).hide(infoAboutFragment).commit();
                break;
            case R.id.rb_info_about:
                fragmentManager.beginTransaction().show(infoAboutFragment).hide(infoInfoFragment)
                        .hide(infoHousTypeFragment).hide(infoVideoFragment)
                        .hide(infoMapFragment).hide(infoDecFragment).commit();
                break;

            case R.id.iv_tools:
                startA(ToolsActivity.class);
                break;
            case R.id.iv_chat:
                // Unlike tv_info_chat, this chat entry requires a token first.
                if (getValueByKey("token").equals("")) {
                    showLoginDialog();
                    return;
                }
                Intent intent1 = new Intent();
                String advister1 = getValueByKey("advister");
                if (advister1 != null) {
                    intent1.setClass(context, ChatActivity.class);
                    intent1.putExtra("userId", advister1);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_compare:
                // Rebuilds the list first, so the popup reflects houses added or removed since it
                // was last shown.
                initCompare();
                if (pop_compare != null) {
                    pop_compare.showAtLocation(llHouse, Gravity.CENTER_VERTICAL, 0, 0);
                }
                break;
        }
    }

    /**
     * 加入房源比较
     */
    private void addCompare() {
        // nothing to add until the house has loaded (or when it failed to load)
        if (houseInfo == null) {
            return;
        }
        // an emptied slot is filled before the later ones are looked at: the house may sit in one of them
        for (String key : new String[]{"compare2", "compare3"}) {
            if (ACache.get(context).getAsObject(key) != null && houseInfo.getResult().getHouseDetail().getID()
                    .equals(((HouseInfoBean) ACache.get(context).getAsObject(key)).getResult().getHouseDetail().getID())) {
                showtoast("该房源已在比较列表！");
                return;
            }
        }
        // Slots are filled in order: compare1 if empty, else compare2, else compare3. A house
        // whose id matches a filled slot is refused, and when all three slots are filled a limit
        // toast is shown instead. With slots 1 and 3 filled and slot 2 emptied, the house goes
        // into compare2.
        if (ACache.get(context).getAsObject("compare1") != null && !ACache.get(context).getAsObject("compare1").equals("")) {
            // Reading a slot here also refreshes the matching IDcompare field that the delete
            // button relies on.
            IDcompare1 = ((HouseInfoBean) ACache.get(context).getAsObject("compare1")).getResult().getHouseDetail().getID();
            if (houseInfo.getResult().getHouseDetail().getID().equals(IDcompare1)) {
                showtoast("该房源已在比较列表！");
                return;
            } else {
                if (ACache.get(context).getAsObject("compare2") != null && !ACache.get(context).getAsObject("compare2").equals("")) {
                    IDcompare2 = ((HouseInfoBean) ACache.get(context).getAsObject("compare2")).getResult().getHouseDetail().getID();
                    if (houseInfo.getResult().getHouseDetail().getID().equals(IDcompare2)) {
                        showtoast("该房源已在比较列表！");
                        return;
                    } else {
                        if (ACache.get(context).getAsObject("compare3") != null && !ACache.get(context).getAsObject("compare3").equals("")) {
                            IDcompare3 = ((HouseInfoBean) ACache.get(context).getAsObject("compare3")).getResult().getHouseDetail().getID();
                            if (houseInfo.getResult().getHouseDetail().getID().equals(IDcompare3)) {
                                showtoast("该房源已在比较列表！");
                                return;
                            } else {
                                showtoast("最多只能添加3个房源到房源比较");
                                return;
                            }
                        } else {
                            ACache.get(context).put("compare3", houseInfo);
                        }
                    }
                } else {
                    ACache.get(context).put("compare2", houseInfo);
                }
            }
        } else {
            ACache.get(context).put("compare1", houseInfo);
        }
        // Reached only after one of the three puts. The compare list is not rebuilt here; that
        // happens the next time iv_compare opens the popup.
        showtoast("加入成功");
    }

    /**
     * 友盟分享结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result back to the share SDK, which needs it to finish a share made through
        // another app and to call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UMShareListener umShareListener = new UMShareListener() {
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
     * 添加到待处理
     */
    private void orderHouse() {
        // Posts the house id with type=1 to the pending list, passing all parameters in the query
        // string.
        OkHttpUtils.post()
                .url(URL.addpending + "?token=" + getValueByKey("token") + "&id=" + id + "&type=1")
                .build()
                .execute(new BaseCallback(context) {
                    // The callback's id parameter shadows the house id field; the URL above was
                    // built with the field.
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            // The confirmation popup appears only on success; otherwise the
                            // server's message is toasted.
                            popOrder.showByLocation(HouseInfoActivity.this.findViewById(R.id.ll_house));
                        } else {
                            showtoast(baseBean.getMessage().toString());
                        }
                    }
                });
    }

    /**
     * 收藏
     */
    private void collect() {
        if (houseInfo != null) {
            // The current flag decides whether to remove the favourite or add it. On success the
            // flag and icon flip; on failure they are set back to their state before the click,
            // and the server's message is toasted either way.
            if (houseInfo.getResult().getHouseDetail().isIsFavor()) {
                OkHttpUtils.post()
                        .url(URL.delfavor + "?token=" + getValueByKey("token") + "&id=" + id)
                        .build()
                        .execute(new BaseCallback(context) {
                            @Override
                            public void onResponse(String response, int id) {
                                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                if (baseBean.getStatus().equals("success")) {
                                    houseInfo.getResult().getHouseDetail().setIsFavor(false);
                                    ivInfoCollect.setBackgroundResource(R.mipmap.sc_fcgs);
                                } else {
                                    houseInfo.getResult().getHouseDetail().setIsFavor(true);
                                    ivInfoCollect.setBackgroundResource(R.mipmap.shoucang);
                                }
                                showtoast(baseBean.getMessage().toString());
                            }
                        });
            } else {
                OkHttpUtils.post()
                        .url(URL.addfavor + "?token=" + getValueByKey("token") + "&id=" + id + "&type=1")
                        .build()
                        .execute(new BaseCallback(context) {
                            @Override
                            public void onResponse(String response, int id) {
                                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                if (baseBean.getStatus().equals("success")) {
                                    houseInfo.getResult().getHouseDetail().setIsFavor(true);
                                    ivInfoCollect.setBackgroundResource(R.mipmap.shoucang);
                                } else {
                                    houseInfo.getResult().getHouseDetail().setIsFavor(false);
                                    ivInfoCollect.setBackgroundResource(R.mipmap.sc_fcgs);
                                }
                                showtoast(baseBean.getMessage().toString());
                            }
                        });
            }
        }
    }

    /**
     * Row holder for the compare list, built from item_compare; createView returns the inflated
     * root.
     */
    public class ViewHolderCom extends BaseViewHolder {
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
            return rootView;
        }
    }

    /**
     * Holder whose annotated fields ButterKnife fills from the given view; createView returns that
     * view.
     */
    class ViewHolder extends BaseViewHolder {
        private View view;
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

        ViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public View createView() {
            return view;
        }
    }

    /**
     * Handles both buttons of the order popup: continue only closes it, while finish closes it and
     * opens WaitListActivity.
     */
    class MyOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.tv_continue:
                    if (popOrder != null && popOrder.isShowing()) {
                        popOrder.dismiss();
                    }
                    break;
                case R.id.tv_finish:
                    if (popOrder != null && popOrder.isShowing()) {
                        popOrder.dismiss();
                    }
                    HouseInfoActivity.this.startA(WaitListActivity.class);
                    break;
            }
        }
    }
}
