/*
 * Connects MyInfoActivity's annotated fields to the views in an inflated layout and routes clicks
 * on selected views to the activity's single onClick(View) handler. The constructor looks up each
 * view by resource ID in source, checks its type and writes it into a field of target. Views that
 * also take clicks are kept in private fields of this binder and get a debouncing listener. unbind
 * reverses that: it nulls the activity's fields, detaches every listener this binder attached and
 * drops the target. It must therefore run after the constructor and only once.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

/**
 * Generic over T so a subclass of MyInfoActivity can be bound the same way. It reads and writes
 * the activity's fields directly, so those fields need package or wider access.
 */
public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; unbind treats null as meaning the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Raw references to each clickable view, kept apart from the activity's fields, so unbind can
   * still remove the listeners after it has nulled those fields.
   */
  private View viewLlBack;

  private View viewRlInfoYhm;

  private View viewRlInfoZsxm;

  private View viewRlInfoSfzh;

  private View viewRlInfoXgmm;

  private View viewRlInfoSj;

  private View viewRlInfoDzyj;

  private View viewRlInfoTxdz;

  private View viewRlInfoTxdz1;

  private View viewRlInfoGrjs;

  private View viewRlInfoZyzl;

  private View viewRlInfoQq;

  private View viewRlInfoWx;

  private View viewRlInfoWb;

  private View viewRlInfoSkype;

  private View viewRlInfoFacebook;

  private View viewRlInfoLinkedin;

  private View viewRlInfoTw;

  private View viewRlInfoIn;

  private View viewIvMyInfo;

  private View viewTvPhoto;

  /**
   * Must run on the main thread, since it reads and modifies views. A missing ID in source, or a
   * view of the wrong class, makes the Utils lookups throw, so the layout given to the activity
   * must contain every ID listed here with the matching view type.
   */
  @UiThread
  public MyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message if the lookup fails. It names
    // both the field and the method because this view serves as both.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    // castView is used instead of findRequiredViewAsType because the untyped view is also needed
    // below for the stored reference and the listener.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step, which it posts to
    // the main thread, has run, so a fast double tap does not call onClick twice. Each listener
    // passes the clicked view through, so onClick must tell the views apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display data or hold layout are bound with a typed lookup and get no
    // listener, so unbind only has to null them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvInfoYhm = Utils.findRequiredViewAsType(source, R.id.tv_info_yhm, "field 'tvInfoYhm'", TextView.class);
    target.tvInfoZsxm = Utils.findRequiredViewAsType(source, R.id.tv_info_zsxm, "field 'tvInfoZsxm'", TextView.class);
    target.tvInfoSfzh = Utils.findRequiredViewAsType(source, R.id.tv_info_sfzh, "field 'tvInfoSfzh'", TextView.class);
    target.tvInfoDzyj = Utils.findRequiredViewAsType(source, R.id.tv_info_dzyj, "field 'tvInfoDzyj'", TextView.class);
    target.tvInfoXgmm = Utils.findRequiredViewAsType(source, R.id.tv_info_xgmm, "field 'tvInfoXgmm'", TextView.class);
    target.tvInfoSj = Utils.findRequiredViewAsType(source, R.id.tv_info_sj, "field 'tvInfoSj'", TextView.class);
    target.tvInfoTxdz = Utils.findRequiredViewAsType(source, R.id.tv_info_txdz, "field 'tvInfoTxdz'", TextView.class);
    target.tvInfoTxdz1 = Utils.findRequiredViewAsType(source, R.id.tv_info_txdz_1, "field 'tvInfoTxdz1'", TextView.class);
    target.tvInfoGrjs = Utils.findRequiredViewAsType(source, R.id.tv_info_grjs, "field 'tvInfoGrjs'", TextView.class);
    target.tvInfoZyzl = Utils.findRequiredViewAsType(source, R.id.tv_info_zyzl, "field 'tvInfoZyzl'", TextView.class);
    target.tvInfoQq = Utils.findRequiredViewAsType(source, R.id.tv_info_qq, "field 'tvInfoQq'", TextView.class);
    target.tvInfoWx = Utils.findRequiredViewAsType(source, R.id.tv_info_wx, "field 'tvInfoWx'", TextView.class);
    target.tvInfoWb = Utils.findRequiredViewAsType(source, R.id.tv_info_wb, "field 'tvInfoWb'", TextView.class);
    target.tvInfoSkype = Utils.findRequiredViewAsType(source, R.id.tv_info_skype, "field 'tvInfoSkype'", TextView.class);
    target.tvInfoFacebook = Utils.findRequiredViewAsType(source, R.id.tv_info_facebook, "field 'tvInfoFacebook'", TextView.class);
    target.tvInfoLinkedin = Utils.findRequiredViewAsType(source, R.id.tv_info_linkedin, "field 'tvInfoLinkedin'", TextView.class);
    target.tvInfoTw = Utils.findRequiredViewAsType(source, R.id.tv_info_tw, "field 'tvInfoTw'", TextView.class);
    target.tvInfoIn = Utils.findRequiredViewAsType(source, R.id.tv_info_in, "field 'tvInfoIn'", TextView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.tvInfoJob = Utils.findRequiredViewAsType(source, R.id.tv_info_job, "field 'tvInfoJob'", TextView.class);
    // From here each row container follows the same four steps as ll_back: find, cast, keep a raw
    // reference, and attach a listener that forwards to the shared onClick.
    view = Utils.findRequiredView(source, R.id.rl_info_yhm, "field 'rlInfoYhm' and method 'onClick'");
    target.rlInfoYhm = Utils.castView(view, R.id.rl_info_yhm, "field 'rlInfoYhm'", RelativeLayout.class);
    viewRlInfoYhm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_zsxm, "field 'rlInfoZsxm' and method 'onClick'");
    target.rlInfoZsxm = Utils.castView(view, R.id.rl_info_zsxm, "field 'rlInfoZsxm'", RelativeLayout.class);
    viewRlInfoZsxm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_sfzh, "field 'rlInfoSfzh' and method 'onClick'");
    target.rlInfoSfzh = Utils.castView(view, R.id.rl_info_sfzh, "field 'rlInfoSfzh'", RelativeLayout.class);
    viewRlInfoSfzh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_xgmm, "field 'rlInfoXgmm' and method 'onClick'");
    target.rlInfoXgmm = Utils.castView(view, R.id.rl_info_xgmm, "field 'rlInfoXgmm'", RelativeLayout.class);
    viewRlInfoXgmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_sj, "field 'rlInfoSj' and method 'onClick'");
    target.rlInfoSj = Utils.castView(view, R.id.rl_info_sj, "field 'rlInfoSj'", RelativeLayout.class);
    viewRlInfoSj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_dzyj, "field 'rlInfoDzyj' and method 'onClick'");
    target.rlInfoDzyj = Utils.castView(view, R.id.rl_info_dzyj, "field 'rlInfoDzyj'", RelativeLayout.class);
    viewRlInfoDzyj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_txdz, "field 'rlInfoTxdz' and method 'onClick'");
    target.rlInfoTxdz = Utils.castView(view, R.id.rl_info_txdz, "field 'rlInfoTxdz'", RelativeLayout.class);
    viewRlInfoTxdz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout ID has an underscore before the 1 that the field name lacks. Both this ID and
    // tv_info_txdz_1 must exist in the layout or binding fails.
    view = Utils.findRequiredView(source, R.id.rl_info_txdz_1, "field 'rlInfoTxdz1' and method 'onClick'");
    target.rlInfoTxdz1 = Utils.castView(view, R.id.rl_info_txdz_1, "field 'rlInfoTxdz1'", RelativeLayout.class);
    viewRlInfoTxdz1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_grjs, "field 'rlInfoGrjs' and method 'onClick'");
    target.rlInfoGrjs = Utils.castView(view, R.id.rl_info_grjs, "field 'rlInfoGrjs'", RelativeLayout.class);
    viewRlInfoGrjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_zyzl, "field 'rlInfoZyzl' and method 'onClick'");
    target.rlInfoZyzl = Utils.castView(view, R.id.rl_info_zyzl, "field 'rlInfoZyzl'", RelativeLayout.class);
    viewRlInfoZyzl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_qq, "field 'rlInfoQq' and method 'onClick'");
    target.rlInfoQq = Utils.castView(view, R.id.rl_info_qq, "field 'rlInfoQq'", RelativeLayout.class);
    viewRlInfoQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_wx, "field 'rlInfoWx' and method 'onClick'");
    target.rlInfoWx = Utils.castView(view, R.id.rl_info_wx, "field 'rlInfoWx'", RelativeLayout.class);
    viewRlInfoWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_wb, "field 'rlInfoWb' and method 'onClick'");
    target.rlInfoWb = Utils.castView(view, R.id.rl_info_wb, "field 'rlInfoWb'", RelativeLayout.class);
    viewRlInfoWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_skype, "field 'rlInfoSkype' and method 'onClick'");
    target.rlInfoSkype = Utils.castView(view, R.id.rl_info_skype, "field 'rlInfoSkype'", RelativeLayout.class);
    viewRlInfoSkype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_facebook, "field 'rlInfoFacebook' and method 'onClick'");
    target.rlInfoFacebook = Utils.castView(view, R.id.rl_info_facebook, "field 'rlInfoFacebook'", RelativeLayout.class);
    viewRlInfoFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_linkedin, "field 'rlInfoLinkedin' and method 'onClick'");
    target.rlInfoLinkedin = Utils.castView(view, R.id.rl_info_linkedin, "field 'rlInfoLinkedin'", RelativeLayout.class);
    viewRlInfoLinkedin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_tw, "field 'rlInfoTw' and method 'onClick'");
    target.rlInfoTw = Utils.castView(view, R.id.rl_info_tw, "field 'rlInfoTw'", RelativeLayout.class);
    viewRlInfoTw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_in, "field 'rlInfoIn' and method 'onClick'");
    target.rlInfoIn = Utils.castView(view, R.id.rl_info_in, "field 'rlInfoIn'", RelativeLayout.class);
    viewRlInfoIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header image is clickable too and is cast to ImageView, so changing it to another view
    // type in the layout would fail here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_my_info, "field 'ivMyInfo' and method 'onClick'");
    target.ivMyInfo = Utils.castView(view, R.id.iv_my_info, "field 'ivMyInfo'", ImageView.class);
    viewIvMyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInfoZsxm = Utils.findRequiredViewAsType(source, R.id.iv_info_zsxm, "field 'ivInfoZsxm'", ImageView.class);
    target.ivInfoZfzhm = Utils.findRequiredViewAsType(source, R.id.iv_info_zfzhm, "field 'ivInfoZfzhm'", ImageView.class);
    target.llMyinfo = Utils.findRequiredViewAsType(source, R.id.ll_myinfo, "field 'llMyinfo'", LinearLayout.class);
    // tv_photo is the last clickable view. Its listener is the same forwarder, so onClick sees it
    // as one more case, told apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onClick'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    viewTvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after tvPhoto but, unlike it, given no listener.
    target.ivMyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_my_photo, "field 'ivMyPhoto'", ImageView.class);
  }

  /**
   * CallSuper requires a subclass override to call this method; otherwise the activity fields and
   * listeners handled here stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field writes below use one value, even though
    // this.target is cleared at the end.
    T target = this.target;
    // A second unbind throws instead of doing nothing, so callers must keep to one call per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the view tree be collected while the activity object
    // is still referenced. Any code that reads these fields after unbind gets null.
    target.llBack = null;
    target.tvTitle = null;
    target.llRight = null;
    target.tvInfoYhm = null;
    target.tvInfoZsxm = null;
    target.tvInfoSfzh = null;
    target.tvInfoDzyj = null;
    target.tvInfoXgmm = null;
    target.tvInfoSj = null;
    target.tvInfoTxdz = null;
    target.tvInfoTxdz1 = null;
    target.tvInfoGrjs = null;
    target.tvInfoZyzl = null;
    target.tvInfoQq = null;
    target.tvInfoWx = null;
    target.tvInfoWb = null;
    target.tvInfoSkype = null;
    target.tvInfoFacebook = null;
    target.tvInfoLinkedin = null;
    target.tvInfoTw = null;
    target.tvInfoIn = null;
    target.tvInfoName = null;
    target.tvInfoJob = null;
    target.rlInfoYhm = null;
    target.rlInfoZsxm = null;
    target.rlInfoSfzh = null;
    target.rlInfoXgmm = null;
    target.rlInfoSj = null;
    target.rlInfoDzyj = null;
    target.rlInfoTxdz = null;
    target.rlInfoTxdz1 = null;
    target.rlInfoGrjs = null;
    target.rlInfoZyzl = null;
    target.rlInfoQq = null;
    target.rlInfoWx = null;
    target.rlInfoWb = null;
    target.rlInfoSkype = null;
    target.rlInfoFacebook = null;
    target.rlInfoLinkedin = null;
    target.rlInfoTw = null;
    target.rlInfoIn = null;
    target.ivMyInfo = null;
    target.ivInfoZsxm = null;
    target.ivInfoZfzhm = null;
    target.llMyinfo = null;
    target.tvPhoto = null;
    target.ivMyPhoto = null;

    // Listeners are removed through the binder's own references because the activity fields are
    // already null. Each listener's anonymous class captures target, so leaving the listeners
    // attached would keep the activity reachable from the views.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlInfoYhm.setOnClickListener(null);
    viewRlInfoYhm = null;
    viewRlInfoZsxm.setOnClickListener(null);
    viewRlInfoZsxm = null;
    viewRlInfoSfzh.setOnClickListener(null);
    viewRlInfoSfzh = null;
    viewRlInfoXgmm.setOnClickListener(null);
    viewRlInfoXgmm = null;
    viewRlInfoSj.setOnClickListener(null);
    viewRlInfoSj = null;
    viewRlInfoDzyj.setOnClickListener(null);
    viewRlInfoDzyj = null;
    viewRlInfoTxdz.setOnClickListener(null);
    viewRlInfoTxdz = null;
    viewRlInfoTxdz1.setOnClickListener(null);
    viewRlInfoTxdz1 = null;
    viewRlInfoGrjs.setOnClickListener(null);
    viewRlInfoGrjs = null;
    viewRlInfoZyzl.setOnClickListener(null);
    viewRlInfoZyzl = null;
    viewRlInfoQq.setOnClickListener(null);
    viewRlInfoQq = null;
    viewRlInfoWx.setOnClickListener(null);
    viewRlInfoWx = null;
    viewRlInfoWb.setOnClickListener(null);
    viewRlInfoWb = null;
    viewRlInfoSkype.setOnClickListener(null);
    viewRlInfoSkype = null;
    viewRlInfoFacebook.setOnClickListener(null);
    viewRlInfoFacebook = null;
    viewRlInfoLinkedin.setOnClickListener(null);
    viewRlInfoLinkedin = null;
    viewRlInfoTw.setOnClickListener(null);
    viewRlInfoTw = null;
    viewRlInfoIn.setOnClickListener(null);
    viewRlInfoIn = null;
    viewIvMyInfo.setOnClickListener(null);
    viewIvMyInfo = null;
    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;

    // Cleared last so the null check at the top rejects any further unbind.
    this.target = null;
  }
}
