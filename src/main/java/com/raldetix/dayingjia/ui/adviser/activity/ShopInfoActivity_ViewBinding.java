/*
 * Connects the views of an inflated layout to the fields of a ShopInfoActivity and sends taps on
 * the back control to its onClick(). The constructor finds each required view by id in source,
 * casts it to the field's type and assigns it to target. It keeps the single clickable view in
 * viewLlBack so that unbind can remove its listener. unbind nulls all fourteen fields, detaches
 * that listener and clears target, so a repeated call throws IllegalStateException.
 */
package com.raldetix.dayingjia.ui.adviser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class ShopInfoActivity_ViewBinding<T extends ShopInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity; it is set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Keeps the back view only so that unbind can remove the click listener that refers to target.
   */
  private View viewLlBack;

  @UiThread
  public ShopInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when ll_back is missing from source, so llBack
    // is never left null after construction.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced tap is
    // handled, so a fast double tap calls finish through onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The image view is bound but has no listener, so it needs no private view field.
    target.ivShopInfo = Utils.findRequiredViewAsType(source, R.id.iv_shop_info, "field 'ivShopInfo'", ImageView.class);
    target.tvShopInfoName = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_name, "field 'tvShopInfoName'", TextView.class);
    target.tvShopInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_number, "field 'tvShopInfoNumber'", TextView.class);
    target.tvShopInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_address, "field 'tvShopInfoAddress'", TextView.class);
    target.tvShopInfoShangquan = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_shangquan, "field 'tvShopInfoShangquan'", TextView.class);
    target.tvShopInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_phone, "field 'tvShopInfoPhone'", TextView.class);
    target.tvShopInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_time, "field 'tvShopInfoTime'", TextView.class);
    target.tvShopInfoDz = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_dz, "field 'tvShopInfoDz'", TextView.class);
    target.tvShopInfoTel = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_tel, "field 'tvShopInfoTel'", TextView.class);
    target.tvShopInfoEmail = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_email, "field 'tvShopInfoEmail'", TextView.class);
    target.tvShopInfoQq = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_qq, "field 'tvShopInfoQq'", TextView.class);
    target.tvShopInfoWx = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_wx, "field 'tvShopInfoWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading into a local first lets the null check and all the clears below act on one
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.ivShopInfo = null;
    target.tvShopInfoName = null;
    target.tvShopInfoNumber = null;
    target.tvShopInfoAddress = null;
    target.tvShopInfoShangquan = null;
    target.tvShopInfoPhone = null;
    target.tvShopInfoTime = null;
    target.tvShopInfoDz = null;
    target.tvShopInfoTel = null;
    target.tvShopInfoEmail = null;
    target.tvShopInfoQq = null;
    target.tvShopInfoWx = null;

    // The listener is removed before the reference is dropped so that the view no longer holds an
    // object that captures target.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;

    // Cleared last so that a second unbind fails at the check above.
    this.target = null;
  }
}
