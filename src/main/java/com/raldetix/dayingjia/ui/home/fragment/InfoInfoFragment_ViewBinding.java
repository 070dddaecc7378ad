/*
 * Binds InfoInfoFragment's fourteen view fields to views in its inflated layout and clears them
 * again on unbind. The constructor stores the target and resolves each ID under source, failing at
 * once if a view is missing or is of the wrong class. unbind nulls the same fields and then the
 * target, so a second unbind throws.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class InfoInfoFragment_ViewBinding<T extends InfoInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InfoInfoFragment_ViewBinding(T target, View source) {
    // target also works as the bound flag: it is non-null from here until unbind finishes.
    this.target = target;

    target.tvDecShop = Utils.findRequiredViewAsType(source, R.id.tv_dec_shop, "field 'tvDecShop'", TextView.class);
    target.tvDecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dec_title, "field 'tvDecTitle'", TextView.class);
    target.tvDecTime = Utils.findRequiredViewAsType(source, R.id.tv_dec_time, "field 'tvDecTime'", TextView.class);
    target.tvInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_info_address, "field 'tvInfoAddress'", TextView.class);
    target.tvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'tvInfoType'", TextView.class);
    target.tvInfoVillage = Utils.findRequiredViewAsType(source, R.id.tv_info_village, "field 'tvInfoVillage'", TextView.class);
    target.tvInfoDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_info_developer, "field 'tvInfoDeveloper'", TextView.class);
    target.tvInfoProperty = Utils.findRequiredViewAsType(source, R.id.tv_info_property, "field 'tvInfoProperty'", TextView.class);
    target.tvInfoEndtime = Utils.findRequiredViewAsType(source, R.id.tv_info_endtime, "field 'tvInfoEndtime'", TextView.class);
    target.tvInfoSellAddress = Utils.findRequiredViewAsType(source, R.id.tv_info_sell_address, "field 'tvInfoSellAddress'", TextView.class);
    // The two row containers are bound as LinearLayout because the fragment toggles their
    // visibility as a whole, not just their text.
    target.llSellAddress = Utils.findRequiredViewAsType(source, R.id.ll_sell_address, "field 'llSellAddress'", LinearLayout.class);
    target.tvInfoArea = Utils.findRequiredViewAsType(source, R.id.tv_info_area, "field 'tvInfoArea'", TextView.class);
    target.llInfoArea = Utils.findRequiredViewAsType(source, R.id.ll_info_area, "field 'llInfoArea'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDecShop = null;
    target.tvDecTitle = null;
    target.tvDecTime = null;
    target.tvInfoAddress = null;
    target.tvInfoType = null;
    target.tvInfoVillage = null;
    target.tvInfoDeveloper = null;
    target.tvInfoProperty = null;
    target.tvInfoEndtime = null;
    target.tvInfoSellAddress = null;
    target.llSellAddress = null;
    target.tvInfoArea = null;
    target.llInfoArea = null;
    target.tvTime = null;

    // Cleared last, because the null check above relies on it to reject repeat calls.
    this.target = null;
  }
}
