/*
 * Holds the drawables and width that SwipeMenuListView reads when it builds one menu button.
 */
package com.raldetix.dayingjia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * One button of a swipe menu: a background, a centred icon and a width in pixels.
 */
public class SwipeMenuItem {
    private Context mContext;
    private Drawable mBackground;
    private Drawable mIcon;
    private int mWidth;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    /**
     * The resource is resolved at once with the constructor's context, so getIcon returns a
     * Drawable.
     */
    public void setIcon(int resId) {
        mIcon = ContextCompat.getDrawable(mContext, resId);
    }

    public Drawable getIcon() {
        return mIcon;
    }

    /**
     * Width is 0 until set, which gives a button with no width and adds nothing to the row's menu
     * width.
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }
}
