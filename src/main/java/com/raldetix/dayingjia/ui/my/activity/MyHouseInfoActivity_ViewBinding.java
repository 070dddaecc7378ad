/*
 * Binds MyHouseInfoActivity's annotated fields to views in a given layout and wires the back row's
 * click to onViewClicked. The constructor looks up each id in source, and the Utils calls fail if
 * a required view is missing or has the wrong type. unbind clears every field set here, detaches
 * the click listener and nulls target, so a second call throws IllegalStateException.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class MyHouseInfoActivity_ViewBinding<T extends MyHouseInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View llBackView;

  @UiThread
  public MyHouseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener filters rapid repeated clicks and forwards the rest to
    // onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHouseImg = Utils.findRequiredViewAsType(source, R.id.iv_house_img, "field 'ivHouseImg'", ImageView.class);
    // tv_house_state and tv_house_order are cast to ImageView, matching the types the fields are
    // declared with.
    target.tvHouseState = Utils.findRequiredViewAsType(source, R.id.tv_house_state, "field 'tvHouseState'", ImageView.class);
    target.tvHouseOrder = Utils.findRequiredViewAsType(source, R.id.tv_house_order, "field 'tvHouseOrder'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
    target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", TextView.class);
    target.tvHouseDesc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'tvHouseDesc'", TextView.class);
    target.tvHouseTime = Utils.findRequiredViewAsType(source, R.id.tv_house_time, "field 'tvHouseTime'", TextView.class);
    target.lvMyhouseInfo = Utils.findRequiredViewAsType(source, R.id.lv_myhouse_info, "field 'lvMyhouseInfo'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.ivHouseImg = null;
    target.tvHouseState = null;
    target.tvHouseOrder = null;
    target.tvHouseName = null;
    target.tvHouseArea = null;
    target.tvHousePrice = null;
    target.tvHouseDesc = null;
    target.tvHouseTime = null;
    target.lvMyhouseInfo = null;

    // The listener holds the target, so it is removed before the view reference is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
