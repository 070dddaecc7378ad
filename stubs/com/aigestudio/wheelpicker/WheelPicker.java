// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker): a vertical wheel of the
// items' text with the selected item in the middle. A vertical drag turns the wheel; on release it
// settles on the nearest item and reports it to the OnItemSelectedListener. A tap on an item above
// or below the middle selects and reports that item. setData and setSelectedItemPosition do not
// report.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /** Rows shown at once; odd, so one row is in the middle. */
    private static final int VISIBLE_ITEM_COUNT = 5;
    private static final int TEXT_COLOR = 0xFF888888;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;

    private List mData = new ArrayList();
    private boolean mCyclic;
    /**
     * How far the wheel is turned, in pixels: item k is in the middle at k times the item height.
     * At rest it is always a whole number of items.
     */
    private int mScrollY;
    private final Paint mPaint;
    private final int mItemHeight;
    private final int mTouchSlop;
    private float mDownY;
    private int mDownScrollY;
    private boolean mDragging;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mItemHeight = (int) (mPaint.getTextSize() * 2);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List data) {
        int position = getCurrentItemPosition();
        mData = data == null ? new ArrayList() : data;
        // The selection stays where it was if the new list is long enough, else goes to its end.
        mScrollY = Math.min(position, Math.max(0, mData.size() - 1)) * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        mScrollY = getCurrentItemPosition() * mItemHeight;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        position = Math.max(0, Math.min(position, mData.size() - 1));
        mScrollY = position * mItemHeight;
        invalidate();
    }

    /** The data index in the middle of the wheel. */
    public int getCurrentItemPosition() {
        return indexOf(Math.round((float) mScrollY / mItemHeight));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** The data index shown at a step of the wheel; steps wrap around on a cyclic wheel. */
    private int indexOf(int step) {
        int size = mData.size();
        if (size == 0) {
            return 0;
        }
        if (mCyclic) {
            return ((step % size) + size) % size;
        }
        return Math.max(0, Math.min(step, size - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : mData) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + mItemHeight + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float top = centerY - mItemHeight / 2f;
        float bottom = centerY + mItemHeight / 2f;
        mPaint.setColor(TEXT_COLOR);
        canvas.drawLine(0, top, getWidth(), top, mPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mPaint);
        int size = mData.size();
        if (size == 0) {
            return;
        }
        int middleStep = Math.round((float) mScrollY / mItemHeight);
        int half = VISIBLE_ITEM_COUNT / 2 + 1;
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
        for (int step = middleStep - half; step <= middleStep + half; step++) {
            if (!mCyclic && (step < 0 || step >= size)) {
                continue;
            }
            float itemCenterY = centerY + step * mItemHeight - mScrollY;
            mPaint.setColor(step == middleStep ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            canvas.drawText(String.valueOf(mData.get(indexOf(step))), centerX, itemCenterY + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mDownY = event.getY();
                mDownScrollY = mScrollY;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging && !mData.isEmpty()) {
                    // Dragging up brings the later items to the middle.
                    int scrollY = mDownScrollY - (int) dy;
                    if (!mCyclic) {
                        scrollY = Math.max(0, Math.min(scrollY, (mData.size() - 1) * mItemHeight));
                    }
                    mScrollY = scrollY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    select(Math.round((float) mScrollY / mItemHeight));
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap: the rows above and below the middle count from it.
                    int middle = Math.round((float) mScrollY / mItemHeight);
                    int step = middle + Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    if (step != middle && (mCyclic || (step >= 0 && step < mData.size()))) {
                        select(step);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Turns the wheel to a step and reports the item there. */
    private void select(int step) {
        if (mData.isEmpty()) {
            return;
        }
        int position = indexOf(step);
        mScrollY = position * mItemHeight;
        invalidate();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
        }
    }
}
