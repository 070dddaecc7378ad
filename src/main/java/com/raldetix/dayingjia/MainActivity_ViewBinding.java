/*
 * Connects `MainActivity`'s annotated fields to views found under a root view, and sends clicks on
 * the four tab containers to `onViewClicked`. The constructor does all lookups and listener setup
 * in one pass, and `unbind` reverses both. `unbind` works once per binding instance; a second call
 * throws.
 */
package com.raldetix.dayingjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The four click containers are kept here so that `unbind` can remove their listeners after the
   * target's fields have been cleared.
   */
  private View viewLlHome;

  private View viewLlTools;

  private View viewLlAdviser;

  private View viewLlMy;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable container, so that one found view can be both
    // cast into a field and given a listener.
    View view;
    // If the id is missing or the view is of another type, the lookup fails with an error that
    // includes the description string, naming the field involved.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbTools = Utils.findRequiredViewAsType(source, R.id.rb_tools, "field 'rbTools'", RadioButton.class);
    target.rbAdviser = Utils.findRequiredViewAsType(source, R.id.rb_adviser, "field 'rbAdviser'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.ivHomeImg = Utils.findRequiredViewAsType(source, R.id.iv_home_img, "field 'ivHomeImg'", ImageView.class);
    target.tvHomeText = Utils.findRequiredViewAsType(source, R.id.tv_home_text, "field 'tvHomeText'", TextView.class);
    // The view is looked up and cast in two steps because the same `View` object is also stored in
    // `viewLlHome` and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    viewLlHome = view;
    // `DebouncingOnClickListener` drops further clicks until it is re-enabled on the main thread,
    // so a rapid double tap on a tab produces one `onViewClicked` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivToolsImg = Utils.findRequiredViewAsType(source, R.id.iv_tools_img, "field 'ivToolsImg'", ImageView.class);
    target.tvToolsText = Utils.findRequiredViewAsType(source, R.id.tv_tools_text, "field 'tvToolsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tools, "field 'llTools' and method 'onViewClicked'");
    target.llTools = Utils.castView(view, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    viewLlTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdvisterImg = Utils.findRequiredViewAsType(source, R.id.iv_advister_img, "field 'ivAdvisterImg'", ImageView.class);
    target.tvAdviserText = Utils.findRequiredViewAsType(source, R.id.tv_adviser_text, "field 'tvAdviserText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_adviser, "field 'llAdviser' and method 'onViewClicked'");
    target.llAdviser = Utils.castView(view, R.id.ll_adviser, "field 'llAdviser'", LinearLayout.class);
    viewLlAdviser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMuImg = Utils.findRequiredViewAsType(source, R.id.iv_mu_img, "field 'ivMuImg'", ImageView.class);
    target.tvMyText = Utils.findRequiredViewAsType(source, R.id.tv_my_text, "field 'tvMyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onViewClicked'");
    target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    viewLlMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws `IllegalStateException` if `target` is already null, which means a second `unbind`
   * fails. Otherwise it nulls every bound field, then detaches each stored listener, then drops
   * the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMain = null;
    target.rbHome = null;
    target.rbTools = null;
    target.rbAdviser = null;
    target.rbMy = null;
    target.ivHomeImg = null;
    target.tvHomeText = null;
    target.llHome = null;
    target.ivToolsImg = null;
    target.tvToolsText = null;
    target.llTools = null;
    target.ivAdvisterImg = null;
    target.tvAdviserText = null;
    target.llAdviser = null;
    target.ivMuImg = null;
    target.tvMyText = null;
    target.llMy = null;

    // Setting the listener to null stops the view from keeping a reference to the activity through
    // the anonymous listener.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlTools.setOnClickListener(null);
    viewLlTools = null;
    viewLlAdviser.setOnClickListener(null);
    viewLlAdviser = null;
    viewLlMy.setOnClickListener(null);
    viewLlMy = null;

    this.target = null;
  }
}
