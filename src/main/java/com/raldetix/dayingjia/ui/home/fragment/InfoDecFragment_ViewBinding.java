/*
 * Connects InfoDecFragment's four text view fields to the views of its inflated layout, and clears
 * them again in unbind. Each lookup throws if the id is missing or the view has a different type.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class InfoDecFragment_ViewBinding<T extends InfoDecFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InfoDecFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDecShop = Utils.findRequiredViewAsType(source, R.id.tv_dec_shop, "field 'tvDecShop'", TextView.class);
    target.tvDecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dec_title, "field 'tvDecTitle'", TextView.class);
    target.tvDecTime = Utils.findRequiredViewAsType(source, R.id.tv_dec_time, "field 'tvDecTime'", TextView.class);
    target.tvDecContent = Utils.findRequiredViewAsType(source, R.id.tv_dec_content, "field 'tvDecContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDecShop = null;
    target.tvDecTitle = null;
    target.tvDecTime = null;
    target.tvDecContent = null;

    this.target = null;
  }
}
