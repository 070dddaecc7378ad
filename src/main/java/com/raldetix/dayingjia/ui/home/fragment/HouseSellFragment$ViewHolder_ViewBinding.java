/*
 * Connects the seven view fields of the sell-list row holder to the views inside one inflated row,
 * and releases them again. The holder's ButterKnife.bind call finds this class by the holder's
 * binary name HouseSellFragment$ViewHolder. unbind drops the references when the row is no longer
 * needed.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class HouseSellFragment$ViewHolder_ViewBinding<T extends HouseSellFragment.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards means the binding is already cleared.
   */
  protected T target;

  @UiThread
  public HouseSellFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The get-house IDs are reused here, so item_sell_house must contain each one; a missing or
    // mistyped view throws, naming the field.
    target.tvGethouseType = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_type, "field 'tvGethouseType'", TextView.class);
    target.tvGethouseTrends = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_trends, "field 'tvGethouseTrends'", TextView.class);
    target.ivGetHouse = Utils.findRequiredViewAsType(source, R.id.iv_get_house, "field 'ivGetHouse'", ImageView.class);
    target.tvGethouseName = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_name, "field 'tvGethouseName'", TextView.class);
    target.tvGethouseArea = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_area, "field 'tvGethouseArea'", TextView.class);
    target.tvGethouseAcreage = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_acreage, "field 'tvGethouseAcreage'", TextView.class);
    target.tvGethousePrice = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_price, "field 'tvGethousePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected here and is not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGethouseType = null;
    target.tvGethouseTrends = null;
    target.ivGetHouse = null;
    target.tvGethouseName = null;
    target.tvGethouseArea = null;
    target.tvGethouseAcreage = null;
    target.tvGethousePrice = null;

    // Cleared only after the fields, so the guard above sees every later call.
    this.target = null;
  }
}
