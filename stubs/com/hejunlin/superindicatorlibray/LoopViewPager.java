/*
 * Stand-in for the SuperIndicator library (com.hejunlin.superindicatorlibray): a banner ViewPager
 * that loops over its adapter's pages. With setLooperPic(true) it turns to the next page every 3 s,
 * from the last page back to the first; it pauses while touched and stops when detached.
 */
package com.hejunlin.superindicatorlibray;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * One Runnable reposts itself every LOOP_INTERVAL on a main-thread handler. setLooperPic,
 * attaching and a touch release each remove it before posting, so at most one turn is pending, and
 * a touch down or detaching cancels it.
 */
public class LoopViewPager extends ViewPager {
    private static final long LOOP_INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean looperPic;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next < adapter.getCount()) {
                    setCurrentItem(next, true);
                } else {
                    setCurrentItem(0, false);
                }
            }
            handler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** turns the automatic paging on or off */
    public void setLooperPic(boolean looperPic) {
        this.looperPic = looperPic;
        handler.removeCallbacks(nextPage);
        if (looperPic && isAttachedToWindow()) {
            handler.postDelayed(nextPage, LOOP_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looperPic) {
            handler.removeCallbacks(nextPage);
            handler.postDelayed(nextPage, LOOP_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (looperPic) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(nextPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(nextPage);
                handler.postDelayed(nextPage, LOOP_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
