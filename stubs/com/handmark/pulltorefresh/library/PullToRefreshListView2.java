// Stand-in for the modified PullToRefresh library module (com.handmark.pulltorefresh.library) the
// app was built with: a pull-to-refresh list whose rows carry a swipe menu. The refreshable view is
// the app's SwipeMenuListView; item positions count the pull indicator, menu positions do not.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.raldetix.dayingjia.view.SwipeMenuListView;

public class PullToRefreshListView2 extends PullToRefreshListViewBase<SwipeMenuListView> {

    public PullToRefreshListView2(Context context) {
        super(context);
    }

    public PullToRefreshListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context) {
        return new SwipeMenuListView(context);
    }
}
