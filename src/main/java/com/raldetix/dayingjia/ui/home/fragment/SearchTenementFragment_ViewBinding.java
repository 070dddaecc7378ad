/*
 * Binds a SearchTenementFragment's widgets to its fields and sends clicks on six text views to the
 * fragment's onClick, then undoes all of it on unbind. The constructor looks up each view by
 * resource id inside the source view, casts it to the field's type and stores it straight into the
 * target. Those six clickable views also get a debouncing click listener and are kept in this
 * object's own fields. unbind clears the same target fields, detaches those six listeners and
 * drops the target, so the bindings can be cleared only once.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.R;

/**
 * Bound to one target instance; the type parameter lets a subclass of the fragment reuse the same
 * binder.
 */
public class SearchTenementFragment_ViewBinding<T extends SearchTenementFragment> implements Unbinder {
  /**
   * Set once by the constructor and nulled at the end of unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Held here, and not read back from the target's field, because unbind nulls the target's fields
   * before it removes the listeners.
   */
  private View viewSearchType;

  private View viewSearchAcreage;

  private View viewSearchPrice;

  private View viewSearchVillage;

  private View viewSearchAccurate;

  private View viewSearchArea;

  /**
   * Must run on the UI thread, with a source view whose layout holds every id below; the quoted
   * description string names the field and method for the error the library raises when a required
   * view is missing.
   */
  @UiThread
  public SearchTenementFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view, since each needs both the typed field and the
    // untyped view for its listener.
    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the plain
    // View for the listener and the saved field.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onClick'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    viewSearchType = view;
    // A DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same target.onClick and pass the clicked view, so the
        // fragment has to tell them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    // Pickers are only looked up and cast; no listener is attached to them here.
    target.wpType = Utils.findRequiredViewAsType(source, R.id.wp_type, "field 'wpType'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_search_acreage, "field 'tvSearchAcreage' and method 'onClick'");
    target.tvSearchAcreage = Utils.castView(view, R.id.tv_search_acreage, "field 'tvSearchAcreage'", TextView.class);
    viewSearchAcreage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wpAcreage = Utils.findRequiredViewAsType(source, R.id.wp_acreage, "field 'wpAcreage'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_search_price, "field 'tvSearchPrice' and method 'onClick'");
    target.tvSearchPrice = Utils.castView(view, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
    viewSearchPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wpPriceLow = Utils.findRequiredViewAsType(source, R.id.wp_price_low, "field 'wpPriceLow'", WheelPicker.class);
    // Both price pickers are bound one after the other, again with no listener.
    target.wpPriceHeight = Utils.findRequiredViewAsType(source, R.id.wp_price_height, "field 'wpPriceHeight'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_search_village, "field 'tvSearchVillage' and method 'onClick'");
    target.tvSearchVillage = Utils.castView(view, R.id.tv_search_village, "field 'tvSearchVillage'", TextView.class);
    viewSearchVillage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_accurate, "field 'tvSearchAccurate' and method 'onClick'");
    target.tvSearchAccurate = Utils.castView(view, R.id.tv_search_accurate, "field 'tvSearchAccurate'", TextView.class);
    viewSearchAccurate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_area, "field 'tvSearchArea' and method 'onClick'");
    target.tvSearchArea = Utils.castView(view, R.id.tv_search_area, "field 'tvSearchArea'", TextView.class);
    viewSearchArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layouts and checkboxes are bound by type only; each field mirrors its id with the underscore
    // dropped, e.g. R.id.cb_310 goes to cb310.
    target.llSearchAccurate = Utils.findRequiredViewAsType(source, R.id.ll_search_accurate, "field 'llSearchAccurate'", LinearLayout.class);
    target.llTenement = Utils.findRequiredViewAsType(source, R.id.ll_tenement, "field 'llTenement'", LinearLayout.class);
    target.cb11 = Utils.findRequiredViewAsType(source, R.id.cb_11, "field 'cb11'", CheckBox.class);
    target.cb12 = Utils.findRequiredViewAsType(source, R.id.cb_12, "field 'cb12'", CheckBox.class);
    target.cb13 = Utils.findRequiredViewAsType(source, R.id.cb_13, "field 'cb13'", CheckBox.class);
    target.cb14 = Utils.findRequiredViewAsType(source, R.id.cb_14, "field 'cb14'", CheckBox.class);
    target.cb15 = Utils.findRequiredViewAsType(source, R.id.cb_15, "field 'cb15'", CheckBox.class);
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
    target.cb36 = Utils.findRequiredViewAsType(source, R.id.cb_36, "field 'cb36'", CheckBox.class);
    target.cb37 = Utils.findRequiredViewAsType(source, R.id.cb_37, "field 'cb37'", CheckBox.class);
    target.cb38 = Utils.findRequiredViewAsType(source, R.id.cb_38, "field 'cb38'", CheckBox.class);
    target.cb39 = Utils.findRequiredViewAsType(source, R.id.cb_39, "field 'cb39'", CheckBox.class);
    target.cb310 = Utils.findRequiredViewAsType(source, R.id.cb_310, "field 'cb310'", CheckBox.class);
    target.cb41 = Utils.findRequiredViewAsType(source, R.id.cb_41, "field 'cb41'", CheckBox.class);
    target.cb42 = Utils.findRequiredViewAsType(source, R.id.cb_42, "field 'cb42'", CheckBox.class);
    target.cb43 = Utils.findRequiredViewAsType(source, R.id.cb_43, "field 'cb43'", CheckBox.class);
    target.cb44 = Utils.findRequiredViewAsType(source, R.id.cb_44, "field 'cb44'", CheckBox.class);
    target.cb51 = Utils.findRequiredViewAsType(source, R.id.cb_51, "field 'cb51'", CheckBox.class);
    target.cb52 = Utils.findRequiredViewAsType(source, R.id.cb_52, "field 'cb52'", CheckBox.class);
    target.cb53 = Utils.findRequiredViewAsType(source, R.id.cb_53, "field 'cb53'", CheckBox.class);
    // Each lookup is independent of the others, so this picker being bound last has no effect on
    // the rest.
    target.wpAcreageHeight = Utils.findRequiredViewAsType(source, R.id.wp_acreage_height, "field 'wpAcreageHeight'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the fragment holds no references to these views
    // once its view is gone.
    target.tvSearchType = null;
    target.wpType = null;
    target.tvSearchAcreage = null;
    target.wpAcreage = null;
    target.tvSearchPrice = null;
    target.wpPriceLow = null;
    target.wpPriceHeight = null;
    target.tvSearchVillage = null;
    target.tvSearchAccurate = null;
    target.tvSearchArea = null;
    target.llSearchAccurate = null;
    target.llTenement = null;
    target.cb11 = null;
    target.cb12 = null;
    target.cb13 = null;
    target.cb14 = null;
    target.cb15 = null;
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
    target.cb36 = null;
    target.cb37 = null;
    target.cb38 = null;
    target.cb39 = null;
    target.cb310 = null;
    target.cb41 = null;
    target.cb42 = null;
    target.cb43 = null;
    target.cb44 = null;
    target.cb51 = null;
    target.cb52 = null;
    target.cb53 = null;
    target.wpAcreageHeight = null;

    // Removing the listeners matters because each anonymous listener captures target; the saved
    // view fields are then dropped as well.
    viewSearchType.setOnClickListener(null);
    viewSearchType = null;
    viewSearchAcreage.setOnClickListener(null);
    viewSearchAcreage = null;
    viewSearchPrice.setOnClickListener(null);
    viewSearchPrice = null;
    viewSearchVillage.setOnClickListener(null);
    viewSearchVillage = null;
    viewSearchAccurate.setOnClickListener(null);
    viewSearchAccurate = null;
    viewSearchArea.setOnClickListener(null);
    viewSearchArea = null;

    // Cleared last, after all the work above, so that the null check at the top rejects any later
    // call.
    this.target = null;
  }
}
