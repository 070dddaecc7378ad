/*
 * Connects InfoAboutFragment's annotated fields to the views of its inflated layout and sends
 * btn_about taps to the fragment's onClick. The constructor looks up every id in the given root
 * view and assigns each view to the target. unbind clears those fields and the click listener
 * again. Each instance serves one bind and a single unbind.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class InfoAboutFragment_ViewBinding<T extends InfoAboutFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnAboutView;

  @UiThread
  public InfoAboutFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.tvDecShop = Utils.findRequiredViewAsType(source, R.id.tv_dec_shop, "field 'tvDecShop'", TextView.class);
    target.tvDecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dec_title, "field 'tvDecTitle'", TextView.class);
    target.tvDecTime = Utils.findRequiredViewAsType(source, R.id.tv_dec_time, "field 'tvDecTime'", TextView.class);
    target.ivAdvisterImg = Utils.findRequiredViewAsType(source, R.id.iv_advister_img, "field 'ivAdvisterImg'", ImageView.class);
    target.tvAdvisterName = Utils.findRequiredViewAsType(source, R.id.tv_advister_name, "field 'tvAdvisterName'", TextView.class);
    target.tvAdvisterTel = Utils.findRequiredViewAsType(source, R.id.tv_advister_tel, "field 'tvAdvisterTel'", TextView.class);
    target.etAboutName = Utils.findRequiredViewAsType(source, R.id.et_about_name, "field 'etAboutName'", EditText.class);
    target.etAboutTel = Utils.findRequiredViewAsType(source, R.id.et_about_tel, "field 'etAboutTel'", EditText.class);
    target.etAboutWeixin = Utils.findRequiredViewAsType(source, R.id.et_about_weixin, "field 'etAboutWeixin'", EditText.class);
    target.etAboutContent = Utils.findRequiredViewAsType(source, R.id.et_about_content, "field 'etAboutContent'", EditText.class);
    // Looked up once and used both for the btnAbout field and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onClick'");
    target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", Button.class);
    btnAboutView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so taps that arrive together trigger onClick only once.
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
    // A second unbind throws, because the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDecShop = null;
    target.tvDecTitle = null;
    target.tvDecTime = null;
    target.ivAdvisterImg = null;
    target.tvAdvisterName = null;
    target.tvAdvisterTel = null;
    target.etAboutName = null;
    target.etAboutTel = null;
    target.etAboutWeixin = null;
    target.etAboutContent = null;
    target.btnAbout = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    btnAboutView.setOnClickListener(null);
    btnAboutView = null;

    this.target = null;
  }
}
