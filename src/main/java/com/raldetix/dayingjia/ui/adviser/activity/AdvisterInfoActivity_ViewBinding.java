/*
 * Connects the views of an inflated layout to the fields of an AdvisterInfoActivity and sends taps
 * on six of them to its onClick(View). The constructor looks up each required view by id in
 * source, casts it to the field's widget type and stores it on target. Clickable views are also
 * kept in private fields so that unbind can later detach their listeners. unbind nulls every
 * target field, clears the six listeners and then drops target, so calling it a second time throws
 * IllegalStateException.
 */
package com.raldetix.dayingjia.ui.adviser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class AdvisterInfoActivity_ViewBinding<T extends AdvisterInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks a binding that has already been
   * cleared.
   */
  protected T target;

  /**
   * This field and the five view fields below it keep each clickable view only so that unbind can
   * remove its listener.
   */
  private View viewLlBack;

  private View viewTvChat;

  private View viewTvAdvisterShop;

  private View viewIvInfoSell;

  private View viewIvInfotenement;

  private View viewTvTel;

  @UiThread
  public AdvisterInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method in its message, when the id is missing
    // from source, so target fields are never left null here.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced tap has
    // been handled, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAdvisterImg = Utils.findRequiredViewAsType(source, R.id.iv_advister_img, "field 'ivAdvisterImg'", ImageView.class);
    target.tvAdvisterName = Utils.findRequiredViewAsType(source, R.id.tv_advister_name, "field 'tvAdvisterName'", TextView.class);
    target.tvAdvisterStar = Utils.findRequiredViewAsType(source, R.id.tv_advister_star, "field 'tvAdvisterStar'", TextView.class);
    target.tvAdvisterTel = Utils.findRequiredViewAsType(source, R.id.tv_advister_tel, "field 'tvAdvisterTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advister_shop, "field 'tvAdvisterShop' and method 'onClick'");
    target.tvAdvisterShop = Utils.castView(view, R.id.tv_advister_shop, "field 'tvAdvisterShop'", TextView.class);
    viewTvAdvisterShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdvisterOccupation = Utils.findRequiredViewAsType(source, R.id.tv_advister_occupation, "field 'tvAdvisterOccupation'", TextView.class);
    target.tvAdvisterAddresss = Utils.findRequiredViewAsType(source, R.id.tv_advister_addresss, "field 'tvAdvisterAddresss'", TextView.class);
    target.tvAdvisterContent = Utils.findRequiredViewAsType(source, R.id.tv_advister_content, "field 'tvAdvisterContent'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tv_sell_count, "field 'tvSellCount'", TextView.class);
    target.tvTenementCount = Utils.findRequiredViewAsType(source, R.id.tv_tenement_count, "field 'tvTenementCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_info_sell, "field 'ivInfoSell' and method 'onClick'");
    target.ivInfoSell = Utils.castView(view, R.id.iv_info_sell, "field 'ivInfoSell'", ImageView.class);
    viewIvInfoSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infotenement, "field 'ivInfotenement' and method 'onClick'");
    target.ivInfotenement = Utils.castView(view, R.id.iv_infotenement, "field 'ivInfotenement'", ImageView.class);
    viewIvInfotenement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvAdvisterMy = Utils.findRequiredViewAsType(source, R.id.lv_advister_my, "field 'lvAdvisterMy'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onClick'");
    // tvTel is bound as an ImageView even though its name starts with tv; the class passed here
    // must match the field's declared type in AdvisterInfoActivity, or castView throws.
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", ImageView.class);
    viewTvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rating bar is bound without a listener, so it has no entry among the private view fields
    // and nothing to clear in unbind.
    target.rbAdviser = Utils.findRequiredViewAsType(source, R.id.rb_adviser, "field 'rbAdviser'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so that the null check and all the clears below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvChat = null;
    target.ivAdvisterImg = null;
    target.tvAdvisterName = null;
    target.tvAdvisterStar = null;
    target.tvAdvisterTel = null;
    target.tvAdvisterShop = null;
    target.tvAdvisterOccupation = null;
    target.tvAdvisterAddresss = null;
    target.tvAdvisterContent = null;
    target.tvSellCount = null;
    target.tvTenementCount = null;
    target.ivInfoSell = null;
    target.ivInfotenement = null;
    target.lvAdvisterMy = null;
    target.tvTel = null;
    target.rbAdviser = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would otherwise stay reachable from the views.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewTvAdvisterShop.setOnClickListener(null);
    viewTvAdvisterShop = null;
    viewIvInfoSell.setOnClickListener(null);
    viewIvInfoSell = null;
    viewIvInfotenement.setOnClickListener(null);
    viewIvInfotenement = null;
    viewTvTel.setOnClickListener(null);
    viewTvTel = null;

    // Clearing target last makes any repeated unbind fail at the check above instead of
    // dereferencing the view fields that are already null.
    this.target = null;
  }
}
