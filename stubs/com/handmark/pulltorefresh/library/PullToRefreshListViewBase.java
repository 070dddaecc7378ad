// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library): the list part shared
// by PullToRefreshListView and PullToRefreshListView2. The pull indicator is the list's first
// header view, so item positions count it (a click on the first row reports position 1). Reaching
// the end of the list by scrolling calls the OnLastItemVisibleListener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public abstract class PullToRefreshListViewBase<T extends ListView> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {

    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    /** Set while the end stays visible after a report, so each arrival is reported once. */
    private boolean mLastItemReported;
    /** The item count at the last report; a larger count at the end is a new arrival. */
    private int mReportedCount;

    public PullToRefreshListViewBase(Context context) {
        this(context, null);
    }

    public PullToRefreshListViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        T list = getRefreshableView();
        list.addHeaderView(getHeaderLayout(), null, false);
        list.setOnScrollListener(this);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    @Override
    protected boolean isReadyForPull() {
        T list = getRefreshableView();
        if (list.getChildCount() == 0) {
            return true;
        }
        // The indicator has no height while closed, so the list may count it scrolled off (first
        // visible 1) while the first row still shows its top.
        return list.getFirstVisiblePosition() <= 1 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        T list = getRefreshableView();
        int dataCount = totalItemCount - list.getHeaderViewsCount() - list.getFooterViewsCount();
        // The list must have been scrolled from its top: rows that all fit on the screen at once
        // never report, or every short page would ask for the next one as soon as it is shown.
        boolean atEnd = dataCount > 0 && visibleItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount && !isReadyForPull();
        if (!atEnd) {
            mLastItemReported = false;
            return;
        }
        if (mLastItemReported && totalItemCount <= mReportedCount) {
            return;
        }
        mLastItemReported = true;
        mReportedCount = totalItemCount;
        if (mOnLastItemVisibleListener != null) {
            // Posted: onScroll also runs inside the list's layout pass, where the listener's
            // reload must not change the adapter.
            final OnLastItemVisibleListener listener = mOnLastItemVisibleListener;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onLastItemVisible();
                }
            });
        }
    }
}
