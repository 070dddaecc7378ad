/*
 * Connects a MyFragment to the views of its inflated layout and sends clicks from fifteen of those
 * views to the fragment's single onClick method. The constructor looks up each view by resource id
 * in the source view, casts it to its widget type, stores it in a field of the fragment, and
 * attaches a debouncing click listener where one is needed. It also keeps its own reference to
 * every clickable view, so that unbind can later detach the listeners even after the fragment's
 * fields are cleared. The calls must come in this order: construct once on the UI thread, then
 * call unbind once when the views go away.
 */
package com.raldetix.dayingjia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

/**
 * Holds the link between one fragment and one view tree. The type parameter lets a subclass of
 * MyFragment be bound without casts, because the fragment's fields are written directly.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
    /**
     * Null means unbind has already run. unbind checks this field to refuse a second call.
     */
    protected T target;

    /**
     * Private copies of each clickable view. They are kept apart from the fragment's fields
     * because unbind nulls those fields first and still needs these references to remove the
     * listeners.
     */
    private View rlMyMsgView;
    private View rlMyHouseView;
    private View rlMyOrderView;
    private View rlMyTrendsView;
    private View rlMyCollectionView;
    private View rlMySearchHistoryView;
    private View rlMyFindHouseView;
    private View rlMyFindScheduleView;
    private View rlMyFindRecordView;
    private View rlMyInfoView;
    private View rlMySettingView;
    private View tvMyLoginoutView;
    private View rlMyFindWaitView;
    private View llRightView;
    private View rlMyInfo1View;

    /**
     * Fills every bound field in one pass. Any id that is missing or has the wrong widget type
     * makes a Utils call throw, so the fragment is never left with a required field set to null.
     */
    @UiThread
    public MyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step. The quoted description
        // goes into the exception message so a failure names the field that was not found.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvMyMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_my_msg_count, "field 'tvMyMsgCount'", TextView.class);
        // Reused scratch variable for each clickable view: it is looked up untyped, cast for the
        // fragment field, kept for unbind, and then given a listener.
        View view;
        // The description names both the field and onClick because this one lookup serves both the
        // field binding and the click binding.
        view = Utils.findRequiredView(source, R.id.rl_my_msg, "field 'rlMyMsg' and method 'onClick'");
        target.rlMyMsg = Utils.castView(view, R.id.rl_my_msg, "field 'rlMyMsg'", RelativeLayout.class);
        // Kept so unbind can detach the listener attached below.
        rlMyMsgView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. This
        // prevents a quick double tap from running the fragment's handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view sends clicks to the same handler. The handler must tell
                // them apart by the view it receives, for example by its id (rl_my_msg against
                // rl_my_house).
                target.onClick(p0);
            }
        });
        // Plain display views are bound with no listener and are not kept locally, so unbind only
        // has to null them on the fragment.
        target.tvMyHouseHead = Utils.findRequiredViewAsType(source, R.id.tv_my_house_head, "field 'tvMyHouseHead'", TextView.class);
        target.tvMyHouseCount = Utils.findRequiredViewAsType(source, R.id.tv_my_house_count, "field 'tvMyHouseCount'", TextView.class);
        // Same pattern as the message row: look up, cast to RelativeLayout, keep for unbind, then
        // listen.
        view = Utils.findRequiredView(source, R.id.rl_my_house, "field 'rlMyHouse' and method 'onClick'");
        target.rlMyHouse = Utils.castView(view, R.id.rl_my_house, "field 'rlMyHouse'", RelativeLayout.class);
        rlMyHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMyHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_house_title, "field 'tvMyHouseTitle'", TextView.class);
        target.tvMyHouseTime = Utils.findRequiredViewAsType(source, R.id.tv_my_house_time, "field 'tvMyHouseTime'", TextView.class);
        target.tvMyHouseName = Utils.findRequiredViewAsType(source, R.id.tv_my_house_name, "field 'tvMyHouseName'", TextView.class);
        target.tvMyOrderHead = Utils.findRequiredViewAsType(source, R.id.tv_my_order_head, "field 'tvMyOrderHead'", TextView.class);
        target.tvMyOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count, "field 'tvMyOrderCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
        target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
        rlMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The order image is an ImageView, so a layout that swaps in another widget type under
        // this id fails here at bind time rather than later at use.
        target.ivMyOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_my_order_img, "field 'ivMyOrderImg'", ImageView.class);
        target.tvMyOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_order_title, "field 'tvMyOrderTitle'", TextView.class);
        target.tvMyOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_my_order_time, "field 'tvMyOrderTime'", TextView.class);
        target.tvMyOrderName = Utils.findRequiredViewAsType(source, R.id.tv_my_order_name, "field 'tvMyOrderName'", TextView.class);
        target.tvMyTrendsHead = Utils.findRequiredViewAsType(source, R.id.tv_my_trends_head, "field 'tvMyTrendsHead'", TextView.class);
        target.tvMyTrendsCount = Utils.findRequiredViewAsType(source, R.id.tv_my_trends_count, "field 'tvMyTrendsCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_trends, "field 'rlMyTrends' and method 'onClick'");
        target.rlMyTrends = Utils.castView(view, R.id.rl_my_trends, "field 'rlMyTrends'", RelativeLayout.class);
        rlMyTrendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.idMyTrendsImg = Utils.findRequiredViewAsType(source, R.id.id_my_trends_img, "field 'idMyTrendsImg'", ImageView.class);
        target.tvMyTrendsTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_trends_title, "field 'tvMyTrendsTitle'", TextView.class);
        target.tvMyTrendsTime = Utils.findRequiredViewAsType(source, R.id.tv_my_trends_time, "field 'tvMyTrendsTime'", TextView.class);
        target.tvMyTrendsName = Utils.findRequiredViewAsType(source, R.id.tv_my_trends_name, "field 'tvMyTrendsName'", TextView.class);
        // The collection, search-history and find rows that follow have no head or count text
        // bound beside them, only the row itself and its click routing.
        view = Utils.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection' and method 'onClick'");
        target.rlMyCollection = Utils.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'", RelativeLayout.class);
        rlMyCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_search_history, "field 'rlMySearchHistory' and method 'onClick'");
        target.rlMySearchHistory = Utils.castView(view, R.id.rl_my_search_history, "field 'rlMySearchHistory'", RelativeLayout.class);
        rlMySearchHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_find_house, "field 'rlMyFindHouse' and method 'onClick'");
        target.rlMyFindHouse = Utils.castView(view, R.id.rl_my_find_house, "field 'rlMyFindHouse'", RelativeLayout.class);
        rlMyFindHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_find_schedule, "field 'rlMyFindSchedule' and method 'onClick'");
        target.rlMyFindSchedule = Utils.castView(view, R.id.rl_my_find_schedule, "field 'rlMyFindSchedule'", RelativeLayout.class);
        rlMyFindScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_find_record, "field 'rlMyFindRecord' and method 'onClick'");
        target.rlMyFindRecord = Utils.castView(view, R.id.rl_my_find_record, "field 'rlMyFindRecord'", RelativeLayout.class);
        rlMyFindRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_info, "field 'rlMyInfo' and method 'onClick'");
        target.rlMyInfo = Utils.castView(view, R.id.rl_my_info, "field 'rlMyInfo'", RelativeLayout.class);
        rlMyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_setting, "field 'rlMySetting' and method 'onClick'");
        target.rlMySetting = Utils.castView(view, R.id.rl_my_setting, "field 'rlMySetting'", RelativeLayout.class);
        rlMySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The logout entry is a TextView, not a RelativeLayout, but it shares the same onClick
        // handler as the rows.
        view = Utils.findRequiredView(source, R.id.tv_my_loginout, "field 'tvMyLoginout' and method 'onClick'");
        target.tvMyLoginout = Utils.castView(view, R.id.tv_my_loginout, "field 'tvMyLoginout'", TextView.class);
        tvMyLoginoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_find_wait, "field 'rlMyFindWait' and method 'onClick'");
        target.rlMyFindWait = Utils.castView(view, R.id.rl_my_find_wait, "field 'rlMyFindWait'", RelativeLayout.class);
        rlMyFindWaitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_right is cast to LinearLayout and also sends clicks to onClick, so the handler sees
        // it alongside the rows.
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound separately from the other house views above. The order here only matters for which
        // missing id gets reported first.
        target.idMyHouseImg = Utils.findRequiredViewAsType(source, R.id.id_my_house_img, "field 'idMyHouseImg'", ImageView.class);
        // A second info row with its own id. It calls the same handler as rl_my_info, so the
        // handler decides by view id whether the two behave alike.
        view = Utils.findRequiredView(source, R.id.rl_my_info_1, "field 'rlMyInfo1' and method 'onClick'");
        target.rlMyInfo1 = Utils.castView(view, R.id.rl_my_info_1, "field 'rlMyInfo1'", RelativeLayout.class);
        rlMyInfo1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The house and trend containers are bound without listeners. Taps on them reach onClick
        // only through the clickable rows nested in the layout.
        target.llMyHouse = Utils.findRequiredViewAsType(source, R.id.ll_my_house, "field 'llMyHouse'", LinearLayout.class);
        target.llMyTrend = Utils.findRequiredViewAsType(source, R.id.ll_my_trend, "field 'llMyTrend'", LinearLayout.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    }

    /**
     * Releases every reference this binding created so the fragment does not hold views past their
     * lifetime. Subclasses overriding it must call super, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the field clearing below use the same reference.
        T target = this.target;
        // A second call finds target null and throws instead of quietly doing nothing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field set in the constructor is cleared here. A field added to the constructor must
        // also be added to this list, or the fragment keeps that view alive.
        target.llBack = null;
        target.tvTitle = null;
        target.tvMyName = null;
        target.tvMyMsgCount = null;
        target.rlMyMsg = null;
        target.tvMyHouseHead = null;
        target.tvMyHouseCount = null;
        target.rlMyHouse = null;
        target.tvMyHouseTitle = null;
        target.tvMyHouseTime = null;
        target.tvMyHouseName = null;
        target.tvMyOrderHead = null;
        target.tvMyOrderCount = null;
        target.rlMyOrder = null;
        target.ivMyOrderImg = null;
        target.tvMyOrderTitle = null;
        target.tvMyOrderTime = null;
        target.tvMyOrderName = null;
        target.tvMyTrendsHead = null;
        target.tvMyTrendsCount = null;
        target.rlMyTrends = null;
        target.idMyTrendsImg = null;
        target.tvMyTrendsTitle = null;
        target.tvMyTrendsTime = null;
        target.tvMyTrendsName = null;
        target.rlMyCollection = null;
        target.rlMySearchHistory = null;
        target.rlMyFindHouse = null;
        target.rlMyFindSchedule = null;
        target.rlMyFindRecord = null;
        target.rlMyInfo = null;
        target.rlMySetting = null;
        target.tvMyLoginout = null;
        target.rlMyFindWait = null;
        target.llRight = null;
        target.idMyHouseImg = null;
        target.rlMyInfo1 = null;
        target.llMyHouse = null;
        target.llMyTrend = null;
        target.ivUser = null;

        // Listeners are removed through the locally kept views. The fragment's fields are already
        // null at this point, and the anonymous listeners hold a reference to the fragment.
        rlMyMsgView.setOnClickListener(null);
        rlMyMsgView = null;
        rlMyHouseView.setOnClickListener(null);
        rlMyHouseView = null;
        rlMyOrderView.setOnClickListener(null);
        rlMyOrderView = null;
        rlMyTrendsView.setOnClickListener(null);
        rlMyTrendsView = null;
        rlMyCollectionView.setOnClickListener(null);
        rlMyCollectionView = null;
        rlMySearchHistoryView.setOnClickListener(null);
        rlMySearchHistoryView = null;
        rlMyFindHouseView.setOnClickListener(null);
        rlMyFindHouseView = null;
        rlMyFindScheduleView.setOnClickListener(null);
        rlMyFindScheduleView = null;
        rlMyFindRecordView.setOnClickListener(null);
        rlMyFindRecordView = null;
        rlMyInfoView.setOnClickListener(null);
        rlMyInfoView = null;
        rlMySettingView.setOnClickListener(null);
        rlMySettingView = null;
        tvMyLoginoutView.setOnClickListener(null);
        tvMyLoginoutView = null;
        rlMyFindWaitView.setOnClickListener(null);
        rlMyFindWaitView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
        rlMyInfo1View.setOnClickListener(null);
        rlMyInfo1View = null;

        // Cleared last, so the check above makes any later call fail.
        this.target = null;
    }
}
