/*
 * Binds SearchNewFragment's labels, wheel, radio group, radio buttons, checkboxes and
 * accurate-search panel from the inflated layout, and routes clicks on the two labels to the
 * fragment's onClick. The constructor looks up each view and throws if one is missing, so every
 * bound field of the fragment is non-null after binding. unbind clears the fields, detaches both
 * click listeners and drops the target; a second call throws.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.R;

public class SearchNewFragment_ViewBinding<T extends SearchNewFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable labels are kept so unbind can detach their listeners after the target fields
   * are nulled.
   */
  private View viewTvSearchType;

  private View viewTvSearchAccurate;

  @UiThread
  public SearchNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the field and method in
    // that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onClick'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    viewTvSearchType = view;
    // Both labels call the same onClick with the clicked view, which switches on its id to pick
    // the panel; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.wpType = Utils.findRequiredViewAsType(source, R.id.wp_type, "field 'wpType'", WheelPicker.class);
    target.rpSearchBedroom = Utils.findRequiredViewAsType(source, R.id.rp_search_bedroom, "field 'rpSearchBedroom'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_search_accurate, "field 'tvSearchAccurate' and method 'onClick'");
    target.tvSearchAccurate = Utils.castView(view, R.id.tv_search_accurate, "field 'tvSearchAccurate'", TextView.class);
    viewTvSearchAccurate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchAccurate = Utils.findRequiredViewAsType(source, R.id.ll_search_accurate, "field 'llSearchAccurate'", LinearLayout.class);
    // The radio buttons are bound as fields, but the bedroom choice is read from the group's
    // checked id, not from them.
    target.rbNew0 = Utils.findRequiredViewAsType(source, R.id.rb_new_0, "field 'rbNew0'", RadioButton.class);
    target.rbNew1 = Utils.findRequiredViewAsType(source, R.id.rb_new_1, "field 'rbNew1'", RadioButton.class);
    target.rbNew2 = Utils.findRequiredViewAsType(source, R.id.rb_new_2, "field 'rbNew2'", RadioButton.class);
    target.rbNew3 = Utils.findRequiredViewAsType(source, R.id.rb_new_3, "field 'rbNew3'", RadioButton.class);
    target.rbNew4 = Utils.findRequiredViewAsType(source, R.id.rb_new_4, "field 'rbNew4'", RadioButton.class);
    target.rbNew5 = Utils.findRequiredViewAsType(source, R.id.rb_new_5, "field 'rbNew5'", RadioButton.class);
    // Checkbox states are read only when the fragment's getData runs.
    target.cb31 = Utils.findRequiredViewAsType(source, R.id.cb_31, "field 'cb31'", CheckBox.class);
    target.cb32 = Utils.findRequiredViewAsType(source, R.id.cb_32, "field 'cb32'", CheckBox.class);
    target.cb33 = Utils.findRequiredViewAsType(source, R.id.cb_33, "field 'cb33'", CheckBox.class);
    target.cb34 = Utils.findRequiredViewAsType(source, R.id.cb_34, "field 'cb34'", CheckBox.class);
    target.cb35 = Utils.findRequiredViewAsType(source, R.id.cb_35, "field 'cb35'", CheckBox.class);
    target.cb11 = Utils.findRequiredViewAsType(source, R.id.cb_11, "field 'cb11'", CheckBox.class);
    target.cb12 = Utils.findRequiredViewAsType(source, R.id.cb_12, "field 'cb12'", CheckBox.class);
    target.cb13 = Utils.findRequiredViewAsType(source, R.id.cb_13, "field 'cb13'", CheckBox.class);
    target.cb14 = Utils.findRequiredViewAsType(source, R.id.cb_14, "field 'cb14'", CheckBox.class);
    target.cb15 = Utils.findRequiredViewAsType(source, R.id.cb_15, "field 'cb15'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a repeat call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchType = null;
    target.wpType = null;
    target.rpSearchBedroom = null;
    target.tvSearchAccurate = null;
    target.llSearchAccurate = null;
    target.rbNew0 = null;
    target.rbNew1 = null;
    target.rbNew2 = null;
    target.rbNew3 = null;
    target.rbNew4 = null;
    target.rbNew5 = null;
    target.cb31 = null;
    target.cb32 = null;
    target.cb33 = null;
    target.cb34 = null;
    target.cb35 = null;
    target.cb11 = null;
    target.cb12 = null;
    target.cb13 = null;
    target.cb14 = null;
    target.cb15 = null;

    // Listeners are removed so the views no longer hold the listener that refers back to the
    // fragment.
    viewTvSearchType.setOnClickListener(null);
    viewTvSearchType = null;
    viewTvSearchAccurate.setOnClickListener(null);
    viewTvSearchAccurate = null;

    this.target = null;
  }
}
