/*
 * Connects RateResultActivity's annotated fields to the views of a layout and later undoes that.
 * The constructor finds each view by id in source, checks its type, stores it in the target and
 * attaches a debounced click listener to ll_back that calls the target's onClick. unbind nulls
 * every field, detaches that listener and clears the target, so a second call throws.
 */
package com.raldetix.dayingjia.ui.tools.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

import im.dacer.androidcharts.PieView;

public class RateResultActivity_ViewBinding<T extends RateResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after target.llBack has been set to null.
   */
  private View backView;

  @UiThread
  public RateResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings go into the error raised when a required view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFjzk = Utils.findRequiredViewAsType(source, R.id.tv_fjzk, "field 'tvFjzk'", TextView.class);
    target.tvGbyhs = Utils.findRequiredViewAsType(source, R.id.tv_gbyhs, "field 'tvGbyhs'", TextView.class);
    target.tvGzs = Utils.findRequiredViewAsType(source, R.id.tv_gzs, "field 'tvGzs'", TextView.class);
    target.tvQs = Utils.findRequiredViewAsType(source, R.id.tv_qs, "field 'tvQs'", TextView.class);
    target.tvYys = Utils.findRequiredViewAsType(source, R.id.tv_yys, "field 'tvYys'", TextView.class);
    target.tvGrsds = Utils.findRequiredViewAsType(source, R.id.tv_grsds, "field 'tvGrsds'", TextView.class);
    target.tvZhdjk = Utils.findRequiredViewAsType(source, R.id.tv_zhdjk, "field 'tvZhdjk'", TextView.class);
    target.tvFwgmsxf = Utils.findRequiredViewAsType(source, R.id.tv_fwgmsxf, "field 'tvFwgmsxf'", TextView.class);
    target.tvWtsxf = Utils.findRequiredViewAsType(source, R.id.tv_wtsxf, "field 'tvWtsxf'", TextView.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", PieView.class);
    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvFjzk = null;
    target.tvGbyhs = null;
    target.tvGzs = null;
    target.tvQs = null;
    target.tvYys = null;
    target.tvGrsds = null;
    target.tvZhdjk = null;
    target.tvFwgmsxf = null;
    target.tvWtsxf = null;
    target.tvZj = null;
    target.pieView = null;
    target.lvResult = null;

    // The listener is detached through the saved reference because target.llBack was nulled just
    // above.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
