// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library): the base of its
// pull-to-refresh views. It holds the refreshable view, keeps the pull indicator and turns a
// downward drag at the top of the refreshable view into a refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;
    /** The finger travels twice as far as the indicator grows. */
    private static final float FRICTION = 2f;

    private final T mRefreshableView;
    private final FrameLayout mHeaderLayout;
    private final TextView mHeaderText;
    /** Height of the indicator while refreshing, and how far it must be pulled to refresh. */
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mPulling;
    private int mState = STATE_RESET;
    private OnRefreshListener<T> mOnRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);

        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setText("下拉刷新");
        mHeaderLayout = new FrameLayout(context);
        mHeaderLayout.addView(mHeaderText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));

        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates the view that scrolls under the indicator. Called from the constructor. */
    protected abstract T createRefreshableView(Context context);

    /** Whether the refreshable view shows its top, so that a downward drag is a pull. */
    protected abstract boolean isReadyForPull();

    /** The indicator; the subclass places it at the top of the refreshable view. */
    protected View getHeaderLayout() {
        return mHeaderLayout;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    /** Ends a refresh: the indicator closes and shows its pull text again. */
    public void onRefreshComplete() {
        mPulling = false;
        setState(STATE_RESET);
        setHeaderHeight(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPullStart(ev);
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = false;
                return mState != STATE_REFRESHING && isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    checkPullStart(ev);
                }
                if (mPulling) {
                    int height = (int) Math.max(0, (ev.getY() - mDownY) / FRICTION);
                    setHeaderHeight(height);
                    setState(height >= mHeaderHeight ? STATE_RELEASE : STATE_PULL);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (mState == STATE_RELEASE) {
                        setState(STATE_REFRESHING);
                        setHeaderHeight(mHeaderHeight);
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh(this);
                        }
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    private void checkPullStart(MotionEvent ev) {
        if (mPulling || mState == STATE_REFRESHING || !isReadyForPull()) {
            return;
        }
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (dy > mTouchSlop && dy > Math.abs(dx)) {
            mPulling = true;
        }
    }

    private void setState(int state) {
        mState = state;
        if (state == STATE_REFRESHING) {
            mHeaderText.setText("正在刷新…");
        } else if (state == STATE_RELEASE) {
            mHeaderText.setText("松开刷新");
        } else {
            mHeaderText.setText("下拉刷新");
        }
    }

    private void setHeaderHeight(int height) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mHeaderText.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mHeaderText.setLayoutParams(lp);
        }
    }
}
