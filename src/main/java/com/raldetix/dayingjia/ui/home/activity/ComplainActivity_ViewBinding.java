/*
 * Connects the views of a ComplainActivity layout to the activity's fields and sends taps on three
 * of them to the activity's onClick. The constructor looks up each view in source by id, casts it
 * to the field's type, and keeps the three clickable views in its own fields. unbind then nulls
 * the activity fields, detaches those three listeners and clears target, so it can succeed only
 * once per binding.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class ComplainActivity_ViewBinding<T extends ComplainActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings were already
   * released.
   */
  protected T target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to detach their listeners.
   */
  private View viewLlBack;

  private View viewTvChat;

  private View viewBtnAbout;

  @UiThread
  public ComplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when no view with this id exists, so a
    // layout lacking ll_back fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The Butter Knife debouncing listener ignores further taps until its posted re-enable runs,
    // so a fast double tap calls onClick once. All three handlers call the same onClick, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept by the binding.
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
    target.tvAdvisterShop = Utils.findRequiredViewAsType(source, R.id.tv_advister_shop, "field 'tvAdvisterShop'", TextView.class);
    target.tvAdvisterOccupation = Utils.findRequiredViewAsType(source, R.id.tv_advister_occupation, "field 'tvAdvisterOccupation'", TextView.class);
    target.tvAdvisterAddresss = Utils.findRequiredViewAsType(source, R.id.tv_advister_addresss, "field 'tvAdvisterAddresss'", TextView.class);
    target.etAboutName = Utils.findRequiredViewAsType(source, R.id.et_about_name, "field 'etAboutName'", EditText.class);
    target.etAboutTel = Utils.findRequiredViewAsType(source, R.id.et_about_tel, "field 'etAboutTel'", EditText.class);
    target.etAboutWeixin = Utils.findRequiredViewAsType(source, R.id.et_about_weixin, "field 'etAboutWeixin'", EditText.class);
    target.etAboutContent = Utils.findRequiredViewAsType(source, R.id.et_about_content, "field 'etAboutContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onClick'");
    target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", Button.class);
    viewBtnAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, since target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's view references; code that reads them after unbind
    // sees null.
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
    target.etAboutName = null;
    target.etAboutTel = null;
    target.etAboutWeixin = null;
    target.etAboutContent = null;
    target.btnAbout = null;

    // Detaching the listeners stops these views from calling back into the activity once it is
    // unbound.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewBtnAbout.setOnClickListener(null);
    viewBtnAbout = null;

    this.target = null;
  }
}
