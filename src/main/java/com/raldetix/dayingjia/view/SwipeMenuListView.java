/*
 * Intercepts touches in dispatchTouchEvent before the ListView sees them and decides per gesture
 * whether it swipes a row's menu, scrolls the list, or only closes an open menu. setAdapter wraps
 * the caller's adapter in MenuAdapter, so every row view is a MenuRow holding the caller's view
 * and a strip of ImageView buttons built from a SwipeMenu. A row's state is one offset between 0
 * and its menu width that shifts content and menu left by the same amount. The open row is
 * remembered in mOpenRow so the next touch elsewhere can close it; MenuAdapter and setAdapter
 * clear it when its view is reused or replaced.
 */
package com.raldetix.dayingjia.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * A ListView whose rows hide a menu on their right. Dragging a row to the left reveals its menu
 * (the items the SwipeMenuCreator put in it); a tap on an item calls the OnMenuItemClickListener
 * with the row's position in the adapter given to setAdapter (header views not counted) and the
 * item's index, then closes the menu. A touch anywhere else, or dragging the row back to the right,
 * closes it.
 */
public class SwipeMenuListView extends ListView {

    /**
     * The index passed to the listener counts the menu's buttons from the left, starting at 0.
     */
    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open, false to close it. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Per-gesture states, reset on DOWN and on UP or CANCEL: NONE until the finger has moved past
     * the touch slop, then SWIPE for a mostly horizontal drag on a row with a menu, or SCROLL for
     * a vertical drag that the ListView handles alone.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_SWIPE = 1;
    private static final int TOUCH_SCROLL = 2;
    /** The gesture only closed an open menu; it does nothing else. */
    private static final int TOUCH_CLOSE = 3;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * How far in pixels a finger must move before the gesture counts as a swipe or a scroll,
     * scaled to the screen by ViewConfiguration.
     */
    private final int mTouchSlop;
    /**
     * Where the gesture started; every MOVE is measured from here, not from the previous event.
     */
    private float mDownX;
    private float mDownY;
    private int mTouchState = TOUCH_NONE;
    /** The row under the finger, or null. */
    private MenuRow mTouchRow;
    /**
     * The touched row's offset at DOWN, so a drag on an already open row continues from its menu
     * width instead of jumping to 0.
     */
    private int mStartOffset;
    /** The row whose menu is open, or null. */
    private MenuRow mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old open row is a view of the previous adapter, so it is forgotten rather than
        // closed or matched later.
        mOpenRow = null;
        // The caller's adapter stays reachable through getWrappedAdapter of the wrapper.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTouchRow = rowAt(ev.getX(), ev.getY());
                // A DOWN anywhere but inside the open row's visible menu closes that menu;
                // returning true without calling super keeps the DOWN from the list, so nothing
                // underneath is clicked or scrolled.
                if (mOpenRow != null && (mOpenRow != mTouchRow || !mOpenRow.isInMenu(ev.getX() - mOpenRow.getLeft()))) {
                    mOpenRow.setOffset(0);
                    mOpenRow = null;
                    // Later MOVE and UP events of this gesture see this state and are swallowed
                    // too.
                    mTouchState = TOUCH_CLOSE;
                    return true;
                }
                mTouchState = TOUCH_NONE;
                mStartOffset = mTouchRow == null ? 0 : mTouchRow.mOffset;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_CLOSE) {
                    return true;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mTouchState == TOUCH_NONE) {
                    // A drag becomes a swipe only if it is longer than the slop, more horizontal
                    // than vertical, and on a row that has menu items; with a slop of 16, dx -20
                    // and dy 5 swipes, while dx -20 and dy 30 scrolls.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                            && mTouchRow != null && mTouchRow.mMenuWidth > 0) {
                        mTouchState = TOUCH_SWIPE;
                        if (getParent() != null) {
                            // Keeps a scrolling parent from taking over the horizontal drag.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // The list and the row stop tracking the touch: no scroll, no click.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        // The copy came from obtain, so it is recycled after use.
                        cancel.recycle();
                    } else if (Math.abs(dy) > mTouchSlop) {
                        // Once SCROLL, the state cannot turn into SWIPE in this gesture, so a
                        // vertical scroll never opens a menu halfway.
                        mTouchState = TOUCH_SCROLL;
                    }
                }
                if (mTouchState == TOUCH_SWIPE) {
                    // Dragging left makes dx negative and the offset grow: from closed, a drag of
                    // -50 gives 50, which setOffset clamps to the menu width; returning true keeps
                    // the list from scrolling.
                    mTouchRow.setOffset(mStartOffset - (int) dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The UP of a closing gesture is swallowed as well, so no click fires on the row
                // under the finger.
                if (mTouchState == TOUCH_CLOSE) {
                    mTouchState = TOUCH_NONE;
                    return true;
                }
                if (mTouchState == TOUCH_SWIPE) {
                    mTouchState = TOUCH_NONE;
                    // Settles on whichever side is nearer.
                    if (mTouchRow.mOffset > mTouchRow.mMenuWidth / 2) {
                        // Example with a menu width of 240: an offset of 121 or more opens to 240,
                        // and 120 or less closes to 0.
                        mTouchRow.setOffset(mTouchRow.mMenuWidth);
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.setOffset(0);
                        mOpenRow = null;
                    }
                    return true;
                }
                // A tap or scroll ends here and still reaches the ListView below, so row clicks
                // and the menu buttons' own clicks work.
                mTouchState = TOUCH_NONE;
                break;
            default:
                break;
        }
        // Apart from the swallowed cases above, every event also goes to the ListView, which
        // scrolls, clicks items and delivers taps to the buttons of an open menu.
        return super.dispatchTouchEvent(ev);
    }

    private MenuRow rowAt(float x, float y) {
        // pointToPosition gives a list position, so the child index is found by subtracting the
        // first visible position.
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        // A child that is not a MenuRow gives null and cannot be swiped.
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    private void onMenuItemClick(MenuRow row, int index) {
        boolean keepOpen = false;
        if (mOnMenuItemClickListener != null) {
            // row.mPosition is the position given to MenuAdapter.getView, so it indexes the
            // caller's adapter.
            keepOpen = mOnMenuItemClickListener.onMenuItemClick(row.mPosition, row.mMenu, index);
        }
        // The menu closes only if the listener did not ask to keep it and this row is still the
        // open one.
        if (!keepOpen && mOpenRow == row) {
            row.setOffset(0);
            mOpenRow = null;
        }
    }

    /**
     * A row: the adapter's view, with the menu laid out just past its right edge. Opening the menu
     * shifts both to the left by the menu's width.
     */
    private class MenuRow extends ViewGroup {
        private View mContent;
        private final LinearLayout mMenuView;
        private final SwipeMenu mMenu;
        /**
         * Sum of the item widths: the menu's exact measured width and the largest offset.
         */
        private int mMenuWidth;
        /**
         * How far in pixels content and menu are shifted left: 0 when closed, mMenuWidth when
         * fully open.
         */
        private int mOffset;
        /**
         * Set on each getView, so it follows the row view from position to position as it is
         * recycled.
         */
        private int mPosition;

        MenuRow(Context context, View content, SwipeMenu menu) {
            super(context);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mMenu = menu;
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                ImageView button = new ImageView(context);
                button.setBackgroundDrawable(item.getBackground());
                button.setImageDrawable(item.getIcon());
                button.setScaleType(ImageView.ScaleType.CENTER);
                // The loop variable is copied into a final local so each click listener reports
                // its own button's index.
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClick(MenuRow.this, index);
                    }
                });
                // Each button is exactly its item's width and as tall as the row.
                mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                mMenuWidth += item.getWidth();
            }
            // The menu is added first; setContent then inserts the content at index 0, ahead of
            // the menu.
            addView(mMenuView);
            setContent(content);
        }

        void setContent(View content) {
            // The same view handed back by a recycling caller adapter stays in place instead of
            // being removed and added again.
            if (content == mContent) {
                return;
            }
            if (mContent != null) {
                removeView(mContent);
            }
            mContent = content;
            addView(content, 0);
            // New content takes the row's current offset so it lines up with the menu.
            content.setTranslationX(-mOffset);
        }

        boolean isInMenu(float x) {
            // x is relative to the row's left edge; with a row 1080 wide and an offset of 240, x
            // from 840 up is in the menu.
            return mOffset > 0 && x >= getWidth() - mOffset;
        }

        void setOffset(int offset) {
            // Clamped to 0..mMenuWidth: with a menu of 240, an offset of 300 becomes 240 and -20
            // becomes 0.
            mOffset = Math.max(0, Math.min(mMenuWidth, offset));
            // Only translation changes, not layout, so rows are not measured again while the
            // finger moves.
            mContent.setTranslationX(-mOffset);
            mMenuView.setTranslationX(-mOffset);
        }

        /** A row view inflated without a parent fills the row's width, as in a plain ListView. */
        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The content's own layout params decide its size against the row's spec, as for a
            // child of a plain ListView.
            ViewGroup.LayoutParams lp = mContent.getLayoutParams();
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            int width = resolveSize(mContent.getMeasuredWidth(), widthMeasureSpec);
            // The row is as tall as its content; the menu is then forced to that height with an
            // exact spec.
            int height = mContent.getMeasuredHeight();
            mMenuView.measure(MeasureSpec.makeMeasureSpec(mMenuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            // Content fills the row and the menu sits just past its right edge, outside the row
            // until the translation pulls it in.
            mContent.layout(0, 0, width, height);
            mMenuView.layout(width, 0, width + mMenuWidth, height);
        }
    }

    /**
     * Wraps the caller's adapter: each of its views is put in a MenuRow, whose menu the
     * SwipeMenuCreator fills when the row is created.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            // A recycled MenuRow keeps the buttons it was made with; only the content is rebound,
            // with the old content passed to the caller's adapter as its convertView.
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                row.setContent(mAdapter.getView(position, row.mContent, parent));
            } else {
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    // The creator runs only here, once per new row view, so a creator set later
                    // affects only rows made after it.
                    mMenuCreator.create(menu);
                }
                row = new MenuRow(getContext(), mAdapter.getView(position, null, parent), menu);
            }
            // A row shown again, for this or another position, starts closed.
            row.setOffset(0);
            // Forgetting the open row when its view is reused keeps it from being closed later as
            // if it still showed its old position.
            if (mOpenRow == row) {
                mOpenRow = null;
            }
            row.mPosition = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            // Lets code holding this list's adapter reach the caller's adapter.
            return mAdapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types pass through unchanged, so the ListView reuses a MenuRow only for
            // positions whose caller views share a type.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers register on the caller's adapter, so its notifyDataSetChanged refreshes
            // this list directly.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }
    }
}
