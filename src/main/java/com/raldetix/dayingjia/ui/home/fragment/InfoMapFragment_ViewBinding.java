/*
 * Connects InfoMapFragment to its layout: the constructor resolves four display views and six
 * radio buttons, and gives each button a click listener that forwards to the fragment's onClick.
 * The button views are also kept in private fields, because unbind nulls the fragment's fields
 * first and still needs these references to remove the listeners. Construct it once per inflated
 * view and call unbind at most once; a null target marks the bindings as cleared.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class InfoMapFragment_ViewBinding<T extends InfoMapFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds the same view object as the matching fragment field, but typed as
   * View and owned by the binding, so removing the listener does not depend on the fragment's
   * state.
   */
  private View viewRbMapJt;

  private View viewRbMapSc;

  private View viewRbMapCy;

  private View viewRbMapJy;

  private View viewRbMapYl;

  private View viewRbMapGg;

  @UiThread
  public InfoMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each button, holding the raw View from the lookup before it is cast and before
    // its listener is attached.
    View view;
    target.tvDecShop = Utils.findRequiredViewAsType(source, R.id.tv_dec_shop, "field 'tvDecShop'", TextView.class);
    target.tvDecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dec_title, "field 'tvDecTitle'", TextView.class);
    target.tvDecTime = Utils.findRequiredViewAsType(source, R.id.tv_dec_time, "field 'tvDecTime'", TextView.class);
    target.wvHouseInfo = Utils.findRequiredViewAsType(source, R.id.wv_house_info, "field 'wvHouseInfo'", WebView.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // receive the listener. The description names both the field and the method, so a failure
    // points to both.
    view = Utils.findRequiredView(source, R.id.rb_map_jt, "field 'rbMapJt' and method 'onClick'");
    target.rbMapJt = Utils.castView(view, R.id.rb_map_jt, "field 'rbMapJt'", RadioButton.class);
    viewRbMapJt = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier click from any
    // debouncing listener is released on the next main-thread turn, so a rapid double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the fragment's switch uses its ID to choose the layer list.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_map_sc, "field 'rbMapSc' and method 'onClick'");
    target.rbMapSc = Utils.castView(view, R.id.rb_map_sc, "field 'rbMapSc'", RadioButton.class);
    viewRbMapSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_map_cy, "field 'rbMapCy' and method 'onClick'");
    target.rbMapCy = Utils.castView(view, R.id.rb_map_cy, "field 'rbMapCy'", RadioButton.class);
    viewRbMapCy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_map_jy, "field 'rbMapJy' and method 'onClick'");
    target.rbMapJy = Utils.castView(view, R.id.rb_map_jy, "field 'rbMapJy'", RadioButton.class);
    viewRbMapJy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_map_yl, "field 'rbMapYl' and method 'onClick'");
    target.rbMapYl = Utils.castView(view, R.id.rb_map_yl, "field 'rbMapYl'", RadioButton.class);
    viewRbMapYl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_map_gg, "field 'rbMapGg' and method 'onClick'");
    target.rbMapGg = Utils.castView(view, R.id.rb_map_gg, "field 'rbMapGg'", RadioButton.class);
    viewRbMapGg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDecShop = null;
    target.tvDecTitle = null;
    target.tvDecTime = null;
    target.wvHouseInfo = null;
    target.rbMapJt = null;
    target.rbMapSc = null;
    target.rbMapCy = null;
    target.rbMapJy = null;
    target.rbMapYl = null;
    target.rbMapGg = null;

    // Removing the listener drops the anonymous class, which holds the fragment, from the view.
    viewRbMapJt.setOnClickListener(null);
    viewRbMapJt = null;
    viewRbMapSc.setOnClickListener(null);
    viewRbMapSc = null;
    viewRbMapCy.setOnClickListener(null);
    viewRbMapCy = null;
    viewRbMapJy.setOnClickListener(null);
    viewRbMapJy = null;
    viewRbMapYl.setOnClickListener(null);
    viewRbMapYl = null;
    viewRbMapGg.setOnClickListener(null);
    viewRbMapGg = null;

    this.target = null;
  }
}
