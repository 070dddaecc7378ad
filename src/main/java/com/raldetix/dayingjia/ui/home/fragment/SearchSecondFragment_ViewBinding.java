/*
 * Connects a SearchSecondFragment to the views of its layout. It also sends taps on four text
 * views to the fragment's onClick. The constructor looks up every view by resource id under the
 * given root, checks its type, and stores it in the matching field of the fragment. For the four
 * clickable views, it also keeps its own reference and attaches a listener. unbind reverses this:
 * it nulls every fragment field and detaches the four listeners. It must be called at most once
 * after construction; a second call throws.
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

/**
 * The type parameter lets a subclass of SearchSecondFragment reuse these bindings, since every
 * field written here is declared on the fragment. The class holds the fragment in target from
 * construction until unbind, and that reference is what unbind checks to decide whether bindings
 * are still live.
 */
public class SearchSecondFragment_ViewBinding<T extends SearchSecondFragment> implements Unbinder {
  /**
   * Set in the constructor and reset to null at the end of unbind; a null value is how unbind
   * detects that it has already run.
   */
  protected T target;

  /**
   * Kept apart from target.tvSearchType because unbind nulls the fragment field before it removes
   * the listener, so this is the only remaining handle on the view at that point.
   */
  private View viewTvSearchType;

  private View viewTvSearchAcreage;

  private View viewTvSearchPrice;

  private View viewTvSearchAccurate;

  @UiThread
  public SearchSecondFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message raised when no view with this
    // id exists under source.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onClick'");
    // castView fails with an error naming the field if the found view is not a TextView, rather
    // than a ClassCastException later in fragment code.
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    viewTvSearchType = view;
    // Butter Knife's debouncing listener suppresses further clicks on any debounced view until the
    // main thread processes the next message. This means a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so the fragment must tell them apart by
        // the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType is the find-then-cast pair in one call, with the same failures for a
    // missing id or wrong type; no listener is needed here, so the view itself is not kept.
    target.wpType = Utils.findRequiredViewAsType(source, R.id.wp_type, "field 'wpType'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_search_acreage, "field 'tvSearchAcreage' and method 'onClick'");
    target.tvSearchAcreage = Utils.castView(view, R.id.tv_search_acreage, "field 'tvSearchAcreage'", TextView.class);
    viewTvSearchAcreage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wpAcreage = Utils.findRequiredViewAsType(source, R.id.wp_acreage, "field 'wpAcreage'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_search_price, "field 'tvSearchPrice' and method 'onClick'");
    target.tvSearchPrice = Utils.castView(view, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
    viewTvSearchPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wpPriceLow = Utils.findRequiredViewAsType(source, R.id.wp_price_low, "field 'wpPriceLow'", WheelPicker.class);
    target.wpPriceHeight = Utils.findRequiredViewAsType(source, R.id.wp_price_height, "field 'wpPriceHeight'", WheelPicker.class);
    // These two groups, and the radio buttons and check boxes after them, are bound for reading
    // and writing state only; no click handler is attached, so the fragment must poll them or add
    // its own listeners.
    target.rpSearchBedroom = Utils.findRequiredViewAsType(source, R.id.rp_search_bedroom, "field 'rpSearchBedroom'", RadioGroup.class);
    target.rpSearchParlour = Utils.findRequiredViewAsType(source, R.id.rp_search_parlour, "field 'rpSearchParlour'", RadioGroup.class);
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
    target.rbSecond0 = Utils.findRequiredViewAsType(source, R.id.rb_second_0, "field 'rbSecond0'", RadioButton.class);
    target.rbSecond1 = Utils.findRequiredViewAsType(source, R.id.rb_second_1, "field 'rbSecond1'", RadioButton.class);
    target.rbSecond2 = Utils.findRequiredViewAsType(source, R.id.rb_second_2, "field 'rbSecond2'", RadioButton.class);
    target.rbSecond3 = Utils.findRequiredViewAsType(source, R.id.rb_second_3, "field 'rbSecond3'", RadioButton.class);
    target.rbSecond4 = Utils.findRequiredViewAsType(source, R.id.rb_second_4, "field 'rbSecond4'", RadioButton.class);
    target.rbSecond5 = Utils.findRequiredViewAsType(source, R.id.rb_second_5, "field 'rbSecond5'", RadioButton.class);
    target.rbSecond00 = Utils.findRequiredViewAsType(source, R.id.rb_second_00, "field 'rbSecond00'", RadioButton.class);
    target.rbSecond11 = Utils.findRequiredViewAsType(source, R.id.rb_second_11, "field 'rbSecond11'", RadioButton.class);
    target.rbSecond22 = Utils.findRequiredViewAsType(source, R.id.rb_second_22, "field 'rbSecond22'", RadioButton.class);
    target.rbSecond33 = Utils.findRequiredViewAsType(source, R.id.rb_second_33, "field 'rbSecond33'", RadioButton.class);
    target.rbSecond44 = Utils.findRequiredViewAsType(source, R.id.rb_second_44, "field 'rbSecond44'", RadioButton.class);
    target.rbSecond55 = Utils.findRequiredViewAsType(source, R.id.rb_second_55, "field 'rbSecond55'", RadioButton.class);
    target.cb11 = Utils.findRequiredViewAsType(source, R.id.cb_11, "field 'cb11'", CheckBox.class);
    target.cb12 = Utils.findRequiredViewAsType(source, R.id.cb_12, "field 'cb12'", CheckBox.class);
    target.cb13 = Utils.findRequiredViewAsType(source, R.id.cb_13, "field 'cb13'", CheckBox.class);
    target.cb14 = Utils.findRequiredViewAsType(source, R.id.cb_14, "field 'cb14'", CheckBox.class);
    target.cb21 = Utils.findRequiredViewAsType(source, R.id.cb_21, "field 'cb21'", CheckBox.class);
    target.cb22 = Utils.findRequiredViewAsType(source, R.id.cb_22, "field 'cb22'", CheckBox.class);
    target.cb23 = Utils.findRequiredViewAsType(source, R.id.cb_23, "field 'cb23'", CheckBox.class);
    target.cb24 = Utils.findRequiredViewAsType(source, R.id.cb_24, "field 'cb24'", CheckBox.class);
    target.cb25 = Utils.findRequiredViewAsType(source, R.id.cb_25, "field 'cb25'", CheckBox.class);
    target.cb31 = Utils.findRequiredViewAsType(source, R.id.cb_31, "field 'cb31'", CheckBox.class);
    target.cb32 = Utils.findRequiredViewAsType(source, R.id.cb_32, "field 'cb32'", CheckBox.class);
    target.cb33 = Utils.findRequiredViewAsType(source, R.id.cb_33, "field 'cb33'", CheckBox.class);
    target.cb34 = Utils.findRequiredViewAsType(source, R.id.cb_34, "field 'cb34'", CheckBox.class);
    target.cb35 = Utils.findRequiredViewAsType(source, R.id.cb_35, "field 'cb35'", CheckBox.class);
    target.cb41 = Utils.findRequiredViewAsType(source, R.id.cb_41, "field 'cb41'", CheckBox.class);
    target.cb42 = Utils.findRequiredViewAsType(source, R.id.cb_42, "field 'cb42'", CheckBox.class);
    target.cb43 = Utils.findRequiredViewAsType(source, R.id.cb_43, "field 'cb43'", CheckBox.class);
    target.cb44 = Utils.findRequiredViewAsType(source, R.id.cb_44, "field 'cb44'", CheckBox.class);
    target.cb51 = Utils.findRequiredViewAsType(source, R.id.cb_51, "field 'cb51'", CheckBox.class);
    target.cb52 = Utils.findRequiredViewAsType(source, R.id.cb_52, "field 'cb52'", CheckBox.class);
    target.cb53 = Utils.findRequiredViewAsType(source, R.id.cb_53, "field 'cb53'", CheckBox.class);
    target.cb54 = Utils.findRequiredViewAsType(source, R.id.cb_54, "field 'cb54'", CheckBox.class);
    target.cb61 = Utils.findRequiredViewAsType(source, R.id.cb_61, "field 'cb61'", CheckBox.class);
    target.cb62 = Utils.findRequiredViewAsType(source, R.id.cb_62, "field 'cb62'", CheckBox.class);
    target.cb63 = Utils.findRequiredViewAsType(source, R.id.cb_63, "field 'cb63'", CheckBox.class);
    target.cb71 = Utils.findRequiredViewAsType(source, R.id.cb_71, "field 'cb71'", CheckBox.class);
    target.cb72 = Utils.findRequiredViewAsType(source, R.id.cb_72, "field 'cb72'", CheckBox.class);
    target.cb73 = Utils.findRequiredViewAsType(source, R.id.cb_73, "field 'cb73'", CheckBox.class);
    target.cb74 = Utils.findRequiredViewAsType(source, R.id.cb_74, "field 'cb74'", CheckBox.class);
    // Each lookup is independent of the others, so these last two could sit anywhere in the list
    // without changing the result.
    target.wpAcreageHeight = Utils.findRequiredViewAsType(source, R.id.wp_acreage_height, "field 'wpAcreageHeight'", WheelPicker.class);
    target.cb15 = Utils.findRequiredViewAsType(source, R.id.cb_15, "field 'cb15'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the view tree be garbage collected while the fragment
    // object itself lives on.
    target.tvSearchType = null;
    target.wpType = null;
    target.tvSearchAcreage = null;
    target.wpAcreage = null;
    target.tvSearchPrice = null;
    target.wpPriceLow = null;
    target.wpPriceHeight = null;
    target.rpSearchBedroom = null;
    target.rpSearchParlour = null;
    target.tvSearchAccurate = null;
    target.llSearchAccurate = null;
    target.rbSecond0 = null;
    target.rbSecond1 = null;
    target.rbSecond2 = null;
    target.rbSecond3 = null;
    target.rbSecond4 = null;
    target.rbSecond5 = null;
    target.rbSecond00 = null;
    target.rbSecond11 = null;
    target.rbSecond22 = null;
    target.rbSecond33 = null;
    target.rbSecond44 = null;
    target.rbSecond55 = null;
    target.cb11 = null;
    target.cb12 = null;
    target.cb13 = null;
    target.cb14 = null;
    target.cb21 = null;
    target.cb22 = null;
    target.cb23 = null;
    target.cb24 = null;
    target.cb25 = null;
    target.cb31 = null;
    target.cb32 = null;
    target.cb33 = null;
    target.cb34 = null;
    target.cb35 = null;
    target.cb41 = null;
    target.cb42 = null;
    target.cb43 = null;
    target.cb44 = null;
    target.cb51 = null;
    target.cb52 = null;
    target.cb53 = null;
    target.cb54 = null;
    target.cb61 = null;
    target.cb62 = null;
    target.cb63 = null;
    target.cb71 = null;
    target.cb72 = null;
    target.cb73 = null;
    target.cb74 = null;
    target.wpAcreageHeight = null;
    target.cb15 = null;

    // Clearing the listener breaks the link from each view back to the anonymous listener, which
    // captures target; without it a view kept elsewhere would still keep the fragment reachable
    // and could still call onClick.
    viewTvSearchType.setOnClickListener(null);
    viewTvSearchType = null;
    viewTvSearchAcreage.setOnClickListener(null);
    viewTvSearchAcreage = null;
    viewTvSearchPrice.setOnClickListener(null);
    viewTvSearchPrice = null;
    viewTvSearchAccurate.setOnClickListener(null);
    viewTvSearchAccurate = null;

    // Cleared last, after all views are released, so that a later unbind fails the guard above
    // instead of touching null views.
    this.target = null;
  }
}
