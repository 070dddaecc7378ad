/*
 * Connects an InfoHousTypeFragment to the views of its inflated layout. The constructor looks up
 * each of twenty-one view IDs under the given root and stores the cast view in the matching
 * fragment field, and unbind later clears those same fields. Construct it once per inflated view
 * and call unbind at most once, because a second call finds the target already cleared and throws.
 * Only the fragment's view fields are touched here, and no listeners are attached.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

/**
 * Generic over T so that the same bindings work for a subclass of InfoHousTypeFragment. The target
 * field is set only between construction and unbind, and its being null is what marks the bindings
 * as cleared.
 */
public class InfoHousTypeFragment_ViewBinding<T extends InfoHousTypeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InfoHousTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDecShop = Utils.findRequiredViewAsType(source, R.id.tv_dec_shop, "field 'tvDecShop'", TextView.class);
    target.tvDecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dec_title, "field 'tvDecTitle'", TextView.class);
    target.tvDecTime = Utils.findRequiredViewAsType(source, R.id.tv_dec_time, "field 'tvDecTime'", TextView.class);
    target.ivHouseType = Utils.findRequiredViewAsType(source, R.id.iv_house_type, "field 'ivHouseType'", ImageView.class);
    target.tvHouseMj = Utils.findRequiredViewAsType(source, R.id.tv_house_mj, "field 'tvHouseMj'", TextView.class);
    target.tvHouseMjDes = Utils.findRequiredViewAsType(source, R.id.tv_house_mj_des, "field 'tvHouseMjDes'", TextView.class);
    target.tvHouseZw = Utils.findRequiredViewAsType(source, R.id.tv_house_zw, "field 'tvHouseZw'", TextView.class);
    target.tvHouseZwDec = Utils.findRequiredViewAsType(source, R.id.tv_house_zw_dec, "field 'tvHouseZwDec'", TextView.class);
    target.tvHouseKt = Utils.findRequiredViewAsType(source, R.id.tv_house_kt, "field 'tvHouseKt'", TextView.class);
    target.tvHouseKtDec = Utils.findRequiredViewAsType(source, R.id.tv_house_kt_dec, "field 'tvHouseKtDec'", TextView.class);
    target.tvHouseYs = Utils.findRequiredViewAsType(source, R.id.tv_house_ys, "field 'tvHouseYs'", TextView.class);
    target.tvHouseYsDec = Utils.findRequiredViewAsType(source, R.id.tv_house_ys_dec, "field 'tvHouseYsDec'", TextView.class);
    target.tvHouseWsj = Utils.findRequiredViewAsType(source, R.id.tv_house_wsj, "field 'tvHouseWsj'", TextView.class);
    target.tvHouseWsjDec = Utils.findRequiredViewAsType(source, R.id.tv_house_wsj_dec, "field 'tvHouseWsjDec'", TextView.class);
    target.tvHouseCx = Utils.findRequiredViewAsType(source, R.id.tv_house_cx, "field 'tvHouseCx'", TextView.class);
    target.tvHouseYt = Utils.findRequiredViewAsType(source, R.id.tv_house_yt, "field 'tvHouseYt'", TextView.class);
    target.tvHouseHy = Utils.findRequiredViewAsType(source, R.id.tv_house_hy, "field 'tvHouseHy'", TextView.class);
    target.tvHouseCw = Utils.findRequiredViewAsType(source, R.id.tv_house_cw, "field 'tvHouseCw'", TextView.class);
    // The layout element with this ID must be a GridView or a subclass of it, or the cast check
    // here fails.
    target.lvHouseType = Utils.findRequiredViewAsType(source, R.id.lv_house_type, "field 'lvHouseType'", GridView.class);
    target.llTypeDec = Utils.findRequiredViewAsType(source, R.id.ll_type_dec, "field 'llTypeDec'", LinearLayout.class);
    target.tvHouseText = Utils.findRequiredViewAsType(source, R.id.tv_house_text, "field 'tvHouseText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call reaches this throw because the last step below nulls target, so unbind cannot
    // be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDecShop = null;
    target.tvDecTitle = null;
    target.tvDecTime = null;
    target.ivHouseType = null;
    target.tvHouseMj = null;
    target.tvHouseMjDes = null;
    target.tvHouseZw = null;
    target.tvHouseZwDec = null;
    target.tvHouseKt = null;
    target.tvHouseKtDec = null;
    target.tvHouseYs = null;
    target.tvHouseYsDec = null;
    target.tvHouseWsj = null;
    target.tvHouseWsjDec = null;
    target.tvHouseCx = null;
    target.tvHouseYt = null;
    target.tvHouseHy = null;
    target.tvHouseCw = null;
    target.lvHouseType = null;
    target.llTypeDec = null;
    target.tvHouseText = null;

    // Dropping target last both releases the fragment and arms the guard above.
    this.target = null;
  }
}
