/*
 * Builds the 我的 tab. The layout is bound with ButterKnife, and the fragment subscribes to EventBus
 * for as long as its view exists. While a token is stored, each visible turn fires five separate
 * GET requests, and their callbacks fill the name and avatar, the message count and the house,
 * appointment and trend summaries. With no token, initName paints the signed-out state. initName
 * also runs on an EventBus post tagged initName, which loginout sends itself after clearing the
 * stored sign-in keys.
 */
package com.raldetix.dayingjia.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.raldetix.dayingjia.LoginActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.activity.WaitListActivity;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HouseCountBean;
import com.raldetix.dayingjia.ui.home.bean.HouseListBean;
import com.raldetix.dayingjia.ui.my.activity.MyCollectionActivity;
import com.raldetix.dayingjia.ui.my.activity.MyHistoryActivity;
import com.raldetix.dayingjia.ui.my.activity.MyHouseActivity;
import com.raldetix.dayingjia.ui.my.activity.MyInfoActivity;
import com.raldetix.dayingjia.ui.my.activity.MyOrderActivity;
import com.raldetix.dayingjia.ui.my.activity.MySearchActivity;
import com.raldetix.dayingjia.ui.my.activity.MyTrendsActivity;
import com.raldetix.dayingjia.ui.my.activity.ScheduleActivity;
import com.raldetix.dayingjia.ui.my.activity.SettingActivity;
import com.raldetix.dayingjia.ui.my.activity.SysMsgActivity;
import com.raldetix.dayingjia.ui.my.bean.MsgBean;
import com.raldetix.dayingjia.ui.my.bean.MyInfoBean;
import com.raldetix.dayingjia.ui.my.bean.SchuduleBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;

/**
 * 我的: the user's name and avatar, the message count, the summaries of the user's houses,
 * appointments and house trends, the links to the screens of ui.my, and sign-out. The data is
 * loaded each time the tab is shown while signed in.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_msg_count)
    TextView tvMyMsgCount;
    @BindView(R.id.rl_my_msg)
    RelativeLayout rlMyMsg;
    @BindView(R.id.tv_my_house_head)
    TextView tvMyHouseHead;
    @BindView(R.id.tv_my_house_count)
    TextView tvMyHouseCount;
    @BindView(R.id.rl_my_house)
    RelativeLayout rlMyHouse;
    @BindView(R.id.tv_my_house_title)
    TextView tvMyHouseTitle;
    @BindView(R.id.tv_my_house_time)
    TextView tvMyHouseTime;
    @BindView(R.id.tv_my_house_name)
    TextView tvMyHouseName;
    @BindView(R.id.tv_my_order_head)
    TextView tvMyOrderHead;
    @BindView(R.id.tv_my_order_count)
    TextView tvMyOrderCount;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.iv_my_order_img)
    ImageView ivMyOrderImg;
    @BindView(R.id.tv_my_order_title)
    TextView tvMyOrderTitle;
    @BindView(R.id.tv_my_order_time)
    TextView tvMyOrderTime;
    @BindView(R.id.tv_my_order_name)
    TextView tvMyOrderName;
    @BindView(R.id.tv_my_trends_head)
    TextView tvMyTrendsHead;
    @BindView(R.id.tv_my_trends_count)
    TextView tvMyTrendsCount;
    @BindView(R.id.rl_my_trends)
    RelativeLayout rlMyTrends;
    @BindView(R.id.id_my_trends_img)
    ImageView idMyTrendsImg;
    @BindView(R.id.tv_my_trends_title)
    TextView tvMyTrendsTitle;
    @BindView(R.id.tv_my_trends_time)
    TextView tvMyTrendsTime;
    @BindView(R.id.tv_my_trends_name)
    TextView tvMyTrendsName;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @BindView(R.id.rl_my_search_history)
    RelativeLayout rlMySearchHistory;
    @BindView(R.id.rl_my_find_house)
    RelativeLayout rlMyFindHouse;
    @BindView(R.id.rl_my_find_schedule)
    RelativeLayout rlMyFindSchedule;
    @BindView(R.id.rl_my_find_record)
    RelativeLayout rlMyFindRecord;
    @BindView(R.id.rl_my_info)
    RelativeLayout rlMyInfo;
    @BindView(R.id.rl_my_setting)
    RelativeLayout rlMySetting;
    @BindView(R.id.tv_my_loginout)
    TextView tvMyLoginout;
    @BindView(R.id.rl_my_find_wait)
    RelativeLayout rlMyFindWait;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.id_my_house_img)
    ImageView idMyHouseImg;
    @BindView(R.id.rl_my_info_1)
    RelativeLayout rlMyInfo1;
    @BindView(R.id.ll_my_house)
    LinearLayout llMyHouse;
    @BindView(R.id.ll_my_trend)
    LinearLayout llMyTrend;
    @BindView(R.id.iv_user)
    ImageView ivUser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the initName subscription only
        // lives while the views it writes to exist.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {
        tvTitle.setText("我的");
        // none of the summary requests gives a single house to show under 我的房源
        llMyHouse.setVisibility(View.GONE);
        // Every new view starts in the signed-out look until onUserVisible loads real data.
        initName("");
    }

    @Override
    public void onUserVisible() {
        // An empty stored token means signed out. loginout writes exactly this empty value, so
        // after sign-out this branch blanks the summaries.
        if (!getValueByKey("token").equals("")) {
            initInfo();
            // The five requests are not chained, and each callback writes only its own views, so
            // the order of the replies does not matter.
            initMsg();
            initHouse();
            initOrder();
            initTrends();
        } else {
            initName("");
        }
    }

    /**
     * The signed-out state: no name, the default avatar, no counts. SettingActivity posts this tag
     * when the user signs out.
     */
    @Subscriber(tag = "initName")
    private void initName(String s) {
        // Resets the headers to their plain titles, because initHouse and initOrder overwrite them
        // with counts.
        tvMyName.setText("未登录");
        ivUser.setImageResource(R.mipmap.person_xx);
        tvMyMsgCount.setText("");
        tvMyHouseHead.setText("我的房源");
        tvMyHouseCount.setText("");
        tvMyOrderHead.setText("我的预约");
        tvMyOrderCount.setText("");
        tvMyOrderTitle.setText("");
        tvMyOrderTime.setText("");
        tvMyOrderName.setText("");
        tvMyTrendsCount.setText("");
        // Hides the trend card; initTrends shows it again only when it gets at least one row.
        llMyTrend.setVisibility(View.GONE);
    }

    /**
     * 用户名 (the phone number while none is set) and the avatar
     */
    private void initInfo() {
        // The token is appended directly to URL.getmyinfo, with no parameter name added here.
        OkHttpUtils.get()
                .url(URL.getmyinfo + getValueByKey("token"))
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        MyInfoBean info = new Gson().fromJson(response, MyInfoBean.class);
                        if (info.getStatus().equals("success")) {
                            // When both userName and phone are null, the name is cleared to blank
                            // rather than left at 未登录.
                            if (info.getResult().getUserName() != null) {
                                tvMyName.setText(info.getResult().getUserName());
                            } else if (info.getResult().getPhone() != null) {
                                tvMyName.setText(info.getResult().getPhone());
                            } else {
                                tvMyName.setText("");
                            }
                            if (info.getResult().getPhoto() != null) {
                                // A photo address that fails to load still ends on the default
                                // avatar through error().
                                Glide.with(context).load(info.getResult().getPhoto()).error(R.mipmap.person_xx).into(ivUser);
                            } else {
                                ivUser.setImageResource(R.mipmap.person_xx);
                            }
                        }
                    }
                });
    }

    /**
     * 系统消息: how many messages the user has
     */
    private void initMsg() {
        // Only page 1 is asked for, so the count is the size of that page's rows.
        OkHttpUtils.get()
                .url(URL.getmsglist + "?token=" + getValueByKey("token") + "&device=1&page=1&isdel=false")
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            MsgBean b = new Gson().fromJson(response, MsgBean.class);
                            int count = b.getResult().getRows().size();
                            // Zero shows as blank, not 0; for example, 3 rows show 3.
                            tvMyMsgCount.setText(count > 0 ? "" + count : "");
                        }
                    }
                });
    }

    /**
     * 我的房源: the counts per state and the total, as MyHouseActivity shows them
     */
    private void initHouse() {
        OkHttpUtils.get()
                .url(URL.gethousecount + "?token=" + getValueByKey("token"))
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            HouseCountBean b = new Gson().fromJson(response, HouseCountBean.class);
                            // For example, counts 1, 2, 0, 3, 0 and 1 give " 未审核 1 | 出租 2 | 已租 0 |
                            // 出售 3 | 已售 0 | 保留 1", and the leading space is part of the text.
                            tvMyHouseHead.setText(" 未审核 " + b.getResult().getPending() + " | " +
                                    "出租 " + b.getResult().getRenting() + " | " +
                                    "已租 " + b.getResult().getRentout() + " | " +
                                    "出售 " + b.getResult().getSelling() + " | " +
                                    "已售 " + b.getResult().getSold() + " | " +
                                    "保留 " + b.getResult().getKept());
                            // Joining with "" turns the int into text; a bare int passed to
                            // setText would be taken as a string resource id.
                            tvMyHouseCount.setText("" + b.getResult().getTotal());
                        }
                    }
                });
    }

    /**
     * 我的预约: the open and the finished appointments, and the first open one
     */
    private void initOrder() {
        // state is sent empty, and the callback reads both ongoingList and completeList from the
        // one answer.
        OkHttpUtils.get()
                .url(URL.getappointmentlist + "?token=" + getValueByKey("token") + "&state=&page=1")
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            SchuduleBean b = new Gson().fromJson(response, SchuduleBean.class);
                            List<SchuduleBean.ResultBean.OngoingListBean.RowsBean> ongoing = b.getResult().getOngoingList().getRows();
                            int complete = b.getResult().getCompleteList().getRows().size();
                            tvMyOrderHead.setText(" 进行中 " + ongoing.size() + " | 已完成 " + complete);
                            // For example, 2 ongoing and 5 complete give the header " 进行中 2 | 已完成
                            // 5" and the count 7. The sum is in parentheses so it is added before
                            // joining; without them the text would read 25.
                            tvMyOrderCount.setText("" + (ongoing.size() + complete));
                            // Only the first ongoing row is shown. With none, the title says 暂无预约
                            // and the other two lines are cleared, so an earlier appointment does
                            // not linger.
                            if (ongoing.size() > 0) {
                                tvMyOrderTitle.setText(ongoing.get(0).getKeywords());
                                tvMyOrderTime.setText(ongoing.get(0).getApptTime());
                                tvMyOrderName.setText(ongoing.get(0).getAgentName());
                            } else {
                                tvMyOrderTitle.setText("暂无预约");
                                tvMyOrderTime.setText("");
                                tvMyOrderName.setText("");
                            }
                        }
                    }
                });
    }

    /**
     * 房源动态: how many of the user's houses are live, and the latest of them
     */
    private void initTrends() {
        // Both keyword and type are sent empty, and only page 1 is asked for.
        OkHttpUtils.get()
                .url(URL.getactivehouselist + "?token=" + getValueByKey("token") + "&keyword=&type=&page=1")
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            HouseListBean b = new Gson().fromJson(response, HouseListBean.class);
                            List<HouseListBean.ResultBean.RowsBean> rows = b.getResult().getRows();
                            // Unlike the message count, zero is shown here as 0.
                            tvMyTrendsCount.setText("" + rows.size());
                            if (rows.size() > 0) {
                                // The card is made visible again here because initName and any
                                // earlier empty reply hide it.
                                llMyTrend.setVisibility(View.VISIBLE);
                                tvMyTrendsTitle.setText(rows.get(0).getKeywords());
                                tvMyTrendsTime.setText(rows.get(0).getPublishedTime());
                                tvMyTrendsName.setText(rows.get(0).getTradeAreaName());
                                // Shows a placeholder image when the photo does not load.
                                Glide.with(context).load(rows.get(0).getPhoto()).error(R.mipmap.tp_dkqd).into(idMyTrendsImg);
                            } else {
                                llMyTrend.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.rl_my_msg, R.id.rl_my_house, R.id.rl_my_order, R.id.rl_my_trends, R.id.rl_my_collection,
            R.id.rl_my_search_history, R.id.rl_my_find_house, R.id.rl_my_find_schedule, R.id.rl_my_find_record,
            R.id.rl_my_info, R.id.rl_my_setting, R.id.tv_my_loginout, R.id.rl_my_find_wait, R.id.ll_right,
            R.id.rl_my_info_1})
    public void onClick(View view) {
        // Each row opens its screen by class through startA; only 看房日程 builds its own Intent.
        switch (view.getId()) {
            case R.id.rl_my_msg://系统消息
                startA(SysMsgActivity.class);
                break;
            case R.id.rl_my_house://我的房源
                startA(MyHouseActivity.class);
                break;
            case R.id.rl_my_order://我的预约
                startA(MyOrderActivity.class);
                break;
            case R.id.rl_my_trends://房源动态
                startA(MyTrendsActivity.class);
                break;
            case R.id.rl_my_collection://我的收藏
                startA(MyCollectionActivity.class);
                break;
            case R.id.rl_my_search_history://浏览记录
                startA(MyHistoryActivity.class);
                break;
            case R.id.rl_my_find_house://我的搜索
                startA(MySearchActivity.class);
                break;
            case R.id.rl_my_find_schedule://看房日程
                // This opens the same screen as 看房记录 below; the extra type=schedule is the only
                // thing that sets the two apart.
                Intent intent = new Intent(context, ScheduleActivity.class);
                intent.putExtra("type", "schedule");
                startActivity(intent);
                break;
            case R.id.rl_my_find_record://看房记录
                startA(ScheduleActivity.class);
                break;
            case R.id.rl_my_find_wait://待看清单
                startA(WaitListActivity.class);
                break;
            // Both profile rows open the same screen, as do the settings row and the title bar's
            // right button.
            case R.id.rl_my_info:
            case R.id.rl_my_info_1://我的资料
                startA(MyInfoActivity.class);
                break;
            case R.id.rl_my_setting:
            case R.id.ll_right://设置
                startA(SettingActivity.class);
                break;
            case R.id.tv_my_loginout:
                loginout();
                break;
        }
    }

    /**
     * 注销, the same steps as SettingActivity's
     */
    private void loginout() {
        // The token goes as a form field. Local data is cleared only when the answer's status is
        // success, so a failed call leaves the user signed in.
        OkHttpUtils.post()
                .url(URL.logout)
                .addParams("token", getValueByKey("token"))
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean b = new Gson().fromJson(response, BaseBean.class);
                        if (b.getStatus().equals("success")) {
                            // Clearing token is what makes onUserVisible take the signed-out
                            // branch from now on.
                            putValueByKey("id", "");
                            putValueByKey("token", "");
                            putValueByKey("Name", "");
                            putValueByKey("Identity", "");
                            putValueByKey("Sex", "");
                            // Posted with tag initName, this also reaches this fragment's own
                            // initName, since the fragment is registered, so the tab blanks at
                            // once.
                            EventBus.getDefault().post("", "initName");
                            // Signs out of the chat client as well, after the app's own keys are
                            // cleared.
                            EMClient.getInstance().logout(true);
                            Intent intent = new Intent(context, LoginActivity.class);
                            // If a LoginActivity is already in the task, CLEAR_TOP closes the
                            // activities above it rather than stacking another one on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            // The message is an Object, so toString shows whatever JSON value the
                            // server sent.
                            showtoast(b.getMessage().toString());
                        }
                    }
                });
    }
}
