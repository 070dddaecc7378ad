package com.raldetix.dayingjia.ui.home.adapter;

import android.view.View;

/**
 * The holder of one row of a MyBaseAdapter. A subclass looks up the row's views once; createView
 * hands back the row's root view.
 */
public abstract class BaseViewHolder {

    public BaseViewHolder() {
    }

    public abstract View createView();
}
