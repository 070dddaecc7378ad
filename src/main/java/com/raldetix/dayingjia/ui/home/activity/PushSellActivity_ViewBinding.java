/*
 * Connects PushSellActivity's view fields to the views in its inflated layout and sends clicks on
 * nine of them to the activity's single onViewClicked(View) handler. The constructor looks up each
 * view by id in source, casts it to the field's type and stores it on the target. It also keeps
 * each clickable view in a private field so that unbind() can later detach that view's listener.
 * unbind() undoes both steps and can run only once per binding.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class PushSellActivity_ViewBinding<T extends PushSellActivity> implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind() sets it to null, and a second unbind()
   * detects that null.
   */
  protected T target;

  /**
   * Each View field here holds a view that was given a click listener. It is kept only so unbind()
   * can remove that listener; views bound without a listener are not stored.
   */
  private View viewLlBack;

  private View viewTvPushState;

  private View viewTvPushArea;

  private View viewTvPushAddress;

  private View viewTvPushDecoration;

  private View viewTvPushTime;

  private View viewTvPushTimeEnd;

  private View viewTvPushUnit;

  private View viewTvNext;

  /**
   * Runs on the UI thread with source as the inflated root. findRequiredView throws
   * IllegalStateException when an id is missing from source, and castView throws when the view has
   * the wrong type. A layout that lacks any of these ids therefore fails at bind time instead of
   * leaving a null field. The description strings only feed those error messages.
   */
  @UiThread
  public PushSellActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view variable is reused for every clickable lookup: the view is found, cast into the
    // target field, remembered in a private field, then given its listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener ignores clicks that follow another click too quickly, so a double
    // tap runs onViewClicked once. All nine listeners call the same handler, so it must tell the
    // views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are bound in one step by findRequiredViewAsType, which does the
    // lookup and the cast together.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_push_state, "field 'tvPushState' and method 'onViewClicked'");
    target.tvPushState = Utils.castView(view, R.id.tv_push_state, "field 'tvPushState'", TextView.class);
    viewTvPushState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_area, "field 'tvPushArea' and method 'onViewClicked'");
    target.tvPushArea = Utils.castView(view, R.id.tv_push_area, "field 'tvPushArea'", TextView.class);
    viewTvPushArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_address, "field 'tvPushAddress' and method 'onViewClicked'");
    target.tvPushAddress = Utils.castView(view, R.id.tv_push_address, "field 'tvPushAddress'", TextView.class);
    viewTvPushAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPushAddressDec = Utils.findRequiredViewAsType(source, R.id.et_push_address_dec, "field 'etPushAddressDec'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_push_decoration, "field 'tvPushDecoration' and method 'onViewClicked'");
    target.tvPushDecoration = Utils.castView(view, R.id.tv_push_decoration, "field 'tvPushDecoration'", TextView.class);
    viewTvPushDecoration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPushName = Utils.findRequiredViewAsType(source, R.id.et_push_name, "field 'etPushName'", EditText.class);
    target.etPushTel = Utils.findRequiredViewAsType(source, R.id.et_push_tel, "field 'etPushTel'", EditText.class);
    target.etPushPrice = Utils.findRequiredViewAsType(source, R.id.et_push_price, "field 'etPushPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPush = Utils.findRequiredViewAsType(source, R.id.ll_push, "field 'llPush'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_push_time, "field 'tvPushTime' and method 'onViewClicked'");
    target.tvPushTime = Utils.castView(view, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    viewTvPushTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPushTime = Utils.findRequiredViewAsType(source, R.id.rl_push_time, "field 'rlPushTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_push_time_end, "field 'tvPushTimeEnd' and method 'onViewClicked'");
    target.tvPushTimeEnd = Utils.castView(view, R.id.tv_push_time_end, "field 'tvPushTimeEnd'", TextView.class);
    viewTvPushTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPushTimeEnd = Utils.findRequiredViewAsType(source, R.id.rl_push_time_end, "field 'rlPushTimeEnd'", RelativeLayout.class);
    target.etPushAcreage = Utils.findRequiredViewAsType(source, R.id.et_push_acreage, "field 'etPushAcreage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_push_unit, "field 'tvPushUnit' and method 'onViewClicked'");
    target.tvPushUnit = Utils.castView(view, R.id.tv_push_unit, "field 'tvPushUnit'", TextView.class);
    viewTvPushUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Otherwise it sets every bound field on the target
   * to null, so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvPushState = null;
    target.tvPushArea = null;
    target.tvPushAddress = null;
    target.etPushAddressDec = null;
    target.tvPushDecoration = null;
    target.etPushName = null;
    target.etPushTel = null;
    target.etPushPrice = null;
    target.tvNext = null;
    target.llPush = null;
    target.tvPushTime = null;
    target.rlPushTime = null;
    target.tvPushTimeEnd = null;
    target.rlPushTimeEnd = null;
    target.etPushAcreage = null;
    target.tvPushUnit = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target. If they stayed attached, the views would keep the activity reachable.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvPushState.setOnClickListener(null);
    viewTvPushState = null;
    viewTvPushArea.setOnClickListener(null);
    viewTvPushArea = null;
    viewTvPushAddress.setOnClickListener(null);
    viewTvPushAddress = null;
    viewTvPushDecoration.setOnClickListener(null);
    viewTvPushDecoration = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvPushTime.setOnClickListener(null);
    viewTvPushTime = null;
    viewTvPushTimeEnd.setOnClickListener(null);
    viewTvPushTimeEnd = null;
    viewTvPushUnit.setOnClickListener(null);
    viewTvPushUnit = null;

    // target is cleared last, so a repeated unbind() hits the IllegalStateException check above.
    this.target = null;
  }
}
