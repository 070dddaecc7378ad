/*
 * Binds InfoVideoFragment's text views and video area from the inflated layout and routes clicks
 * on the video area to its onClick; unbind reverses all of it.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class InfoVideoFragment_ViewBinding<T extends InfoVideoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target field is cleared.
   */
  private View viewRlVideo;

  @UiThread
  public InfoVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDecShop = Utils.findRequiredViewAsType(source, R.id.tv_dec_shop, "field 'tvDecShop'", TextView.class);
    target.tvDecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dec_title, "field 'tvDecTitle'", TextView.class);
    target.tvDecTime = Utils.findRequiredViewAsType(source, R.id.tv_dec_time, "field 'tvDecTime'", TextView.class);
    // Throws when the layout lacks rl_video, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    viewRlVideo = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDecShop = null;
    target.tvDecTitle = null;
    target.tvDecTime = null;
    target.rlVideo = null;

    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;

    this.target = null;
  }
}
