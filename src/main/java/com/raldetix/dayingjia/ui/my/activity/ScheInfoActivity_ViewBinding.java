/*
 * Wires ScheInfoActivity's fields to views found under a source view. Clicks on the back bar, the
 * appointment panel and the right bar are routed to the activity's onClick. Each lookup uses
 * ButterKnife's required-view helpers, which fail when an id is absent or has the wrong type; the
 * description string names the field in that error. The three clickable views are also kept here
 * so that unbind can remove their listeners. unbind then clears every bound field and the target,
 * and a second call throws IllegalStateException.
 */
package com.raldetix.dayingjia.ui.my.activity;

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

/**
 * The type parameter T lets the same binding serve ScheInfoActivity or any subclass of it.
 */
public class ScheInfoActivity_ViewBinding<T extends ScheInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the back bar's click listener.
   */
  private View backView;

  /**
   * Kept only so unbind can detach the appointment panel's click listener.
   */
  private View scheInfoView;

  /**
   * Kept only so unbind can detach the right bar's click listener.
   */
  private View rightView;

  /**
   * Meant to be called on the UI thread. source is the root view in which every id is looked up.
   */
  @UiThread
  public ScheInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing view produces an error
    // that points at both.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast to their field type in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScheTitle = Utils.findRequiredViewAsType(source, R.id.tv_sche_title, "field 'tvScheTitle'", TextView.class);
    target.tvScheContent = Utils.findRequiredViewAsType(source, R.id.tv_sche_content, "field 'tvScheContent'", TextView.class);
    target.tvScheName = Utils.findRequiredViewAsType(source, R.id.tv_sche_name, "field 'tvScheName'", TextView.class);
    target.tvScheTel = Utils.findRequiredViewAsType(source, R.id.tv_sche_tel, "field 'tvScheTel'", TextView.class);
    target.tvScheRemark = Utils.findRequiredViewAsType(source, R.id.tv_sche_remark, "field 'tvScheRemark'", TextView.class);
    // Same pattern as the back bar: find the view, cast it into the field, keep it, and attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_sche_info, "field 'llScheInfo' and method 'onClick'");
    target.llScheInfo = Utils.castView(view, R.id.ll_sche_info, "field 'llScheInfo'", LinearLayout.class);
    scheInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right bar is wired the same way. Its click lands in the onClick branch that does
    // nothing.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScheReturn = Utils.findRequiredViewAsType(source, R.id.tv_sche_return, "field 'tvScheReturn'", TextView.class);
    target.tvCancleTime = Utils.findRequiredViewAsType(source, R.id.tv_cancle_time, "field 'tvCancleTime'", TextView.class);
    target.ivAdvisterImg = Utils.findRequiredViewAsType(source, R.id.iv_advister_img, "field 'ivAdvisterImg'", ImageView.class);
    target.tvAdvisterName = Utils.findRequiredViewAsType(source, R.id.tv_advister_name, "field 'tvAdvisterName'", TextView.class);
    target.tvAdvisterStar = Utils.findRequiredViewAsType(source, R.id.tv_advister_star, "field 'tvAdvisterStar'", TextView.class);
    target.tvAdvisterTel = Utils.findRequiredViewAsType(source, R.id.tv_advister_tel, "field 'tvAdvisterTel'", TextView.class);
    target.tvAdvisterShop = Utils.findRequiredViewAsType(source, R.id.tv_advister_shop, "field 'tvAdvisterShop'", TextView.class);
    target.tvAdvisterOccupation = Utils.findRequiredViewAsType(source, R.id.tv_advister_occupation, "field 'tvAdvisterOccupation'", TextView.class);
    target.tvGwTel = Utils.findRequiredViewAsType(source, R.id.tv_gw_tel, "field 'tvGwTel'", TextView.class);
    target.tvGwChat = Utils.findRequiredViewAsType(source, R.id.tv_gw_chat, "field 'tvGwChat'", TextView.class);
    target.llCancle = Utils.findRequiredViewAsType(source, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    target.tvState1Title = Utils.findRequiredViewAsType(source, R.id.tv_state1_title, "field 'tvState1Title'", TextView.class);
    target.tvState1Dex = Utils.findRequiredViewAsType(source, R.id.tv_state1_dex, "field 'tvState1Dex'", TextView.class);
    target.tvState1Content = Utils.findRequiredViewAsType(source, R.id.tv_state1_content, "field 'tvState1Content'", TextView.class);
    target.llAnpai = Utils.findRequiredViewAsType(source, R.id.ll_anpai, "field 'llAnpai'", LinearLayout.class);
    target.llYuyue = Utils.findRequiredViewAsType(source, R.id.ll_yuyue, "field 'llYuyue'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to its views.
    target.llBack = null;
    target.tvTitle = null;
    target.tvScheTitle = null;
    target.tvScheContent = null;
    target.tvScheName = null;
    target.tvScheTel = null;
    target.tvScheRemark = null;
    target.llScheInfo = null;
    target.llRight = null;
    target.tvScheReturn = null;
    target.tvCancleTime = null;
    target.ivAdvisterImg = null;
    target.tvAdvisterName = null;
    target.tvAdvisterStar = null;
    target.tvAdvisterTel = null;
    target.tvAdvisterShop = null;
    target.tvAdvisterOccupation = null;
    target.tvGwTel = null;
    target.tvGwChat = null;
    target.llCancle = null;
    target.tvState1Title = null;
    target.tvState1Dex = null;
    target.tvState1Content = null;
    target.llAnpai = null;
    target.llYuyue = null;

    // Listeners are removed before the references are dropped, because afterwards nothing is left
    // to reach these views.
    backView.setOnClickListener(null);
    backView = null;
    scheInfoView.setOnClickListener(null);
    scheInfoView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    // Cleared last, so that any later unbind call hits the guard above.
    this.target = null;
  }
}
