/*
 * Connects the views of a MachActivity layout to the activity's fields and sends clicks on eleven
 * of them to the activity's onViewClicked method, then undoes both on unbind. The constructor
 * searches the given root view for each resource id, checks the view's type and assigns it to a
 * field on the target. For each clickable view it also keeps a private reference, so unbind can
 * detach its listener after the target's fields are already null. The constructor runs once;
 * unbind may run only once after it, since a second call throws.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

/**
 * T lets a subclass of MachActivity be bound with the same code; only fields and the onViewClicked
 * method declared on MachActivity are used.
 */
public class MachActivity_ViewBinding<T extends MachActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; unbind treats a null here as proof that the
   * bindings are already gone.
   */
  protected T target;

  /**
   * Each private View field holds one clickable view found in the constructor. Unbind needs these
   * to clear the click listener because the matching fields on target are set to null before the
   * listeners are removed.
   */
  private View viewLlBack;

  private View viewTvNext;

  private View viewRlNian;

  private View viewRlHun;

  private View viewRlZi;

  private View viewRlSou;

  private View viewRlFang;

  private View viewRlHu;

  private View viewRlWo;

  private View viewRlZhuang;

  private View viewRlWu;

  @UiThread
  public MachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split into two steps for clickable views, because the same untyped View
    // is needed both for the typed field and for the private reference and listener. The
    // description string only appears in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // All eleven listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by id. The debouncing base class drops a click that arrives on any bound
    // view before the main thread has finished handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field with no listener; a view with no listener needs no private reference
    // for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNian = Utils.findRequiredViewAsType(source, R.id.tv_nian, "field 'tvNian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nian, "field 'rlNian' and method 'onViewClicked'");
    target.rlNian = Utils.castView(view, R.id.rl_nian, "field 'rlNian'", RelativeLayout.class);
    viewRlNian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHun = Utils.findRequiredViewAsType(source, R.id.tv_hun, "field 'tvHun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hun, "field 'rlHun' and method 'onViewClicked'");
    target.rlHun = Utils.castView(view, R.id.rl_hun, "field 'rlHun'", RelativeLayout.class);
    viewRlHun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZi = Utils.findRequiredViewAsType(source, R.id.tv_zi, "field 'tvZi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zi, "field 'rlZi' and method 'onViewClicked'");
    target.rlZi = Utils.castView(view, R.id.rl_zi, "field 'rlZi'", RelativeLayout.class);
    viewRlZi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four check boxes get no listener here, so any change to their checked state is not
    // sent to onViewClicked and must be read by the activity from the fields.
    target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb_7, "field 'cb7'", CheckBox.class);
    target.cb14 = Utils.findRequiredViewAsType(source, R.id.cb_14, "field 'cb14'", CheckBox.class);
    target.cb18 = Utils.findRequiredViewAsType(source, R.id.cb_18, "field 'cb18'", CheckBox.class);
    target.cb19 = Utils.findRequiredViewAsType(source, R.id.cb_19, "field 'cb19'", CheckBox.class);
    target.tvSou = Utils.findRequiredViewAsType(source, R.id.tv_sou, "field 'tvSou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sou, "field 'rlSou' and method 'onViewClicked'");
    target.rlSou = Utils.castView(view, R.id.rl_sou, "field 'rlSou'", RelativeLayout.class);
    viewRlSou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFang = Utils.findRequiredViewAsType(source, R.id.tv_fang, "field 'tvFang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fang, "field 'rlFang' and method 'onViewClicked'");
    target.rlFang = Utils.castView(view, R.id.rl_fang, "field 'rlFang'", RelativeLayout.class);
    viewRlFang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHu = Utils.findRequiredViewAsType(source, R.id.tv_hu, "field 'tvHu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hu, "field 'rlHu' and method 'onViewClicked'");
    target.rlHu = Utils.castView(view, R.id.rl_hu, "field 'rlHu'", RelativeLayout.class);
    viewRlHu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWo = Utils.findRequiredViewAsType(source, R.id.tv_wo, "field 'tvWo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wo, "field 'rlWo' and method 'onViewClicked'");
    target.rlWo = Utils.castView(view, R.id.rl_wo, "field 'rlWo'", RelativeLayout.class);
    viewRlWo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text view id and field end in an extra t while the row is rl_zhuang; both must match the
    // layout ids exactly or lookup throws.
    target.tvZhuangt = Utils.findRequiredViewAsType(source, R.id.tv_zhuangt, "field 'tvZhuangt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhuang, "field 'rlZhuang' and method 'onViewClicked'");
    target.rlZhuang = Utils.castView(view, R.id.rl_zhuang, "field 'rlZhuang'", RelativeLayout.class);
    viewRlZhuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWu = Utils.findRequiredViewAsType(source, R.id.tv_wu, "field 'tvWu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wu, "field 'rlWu' and method 'onViewClicked'");
    target.rlWu = Utils.castView(view, R.id.rl_wu, "field 'rlWu'", RelativeLayout.class);
    viewRlWu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining check boxes and the two LinearLayout containers are, like the ones above,
    // bound as fields only.
    target.cbHuanyuan = Utils.findRequiredViewAsType(source, R.id.cb_huanyuan, "field 'cbHuanyuan'", CheckBox.class);
    target.cbCheku = Utils.findRequiredViewAsType(source, R.id.cb_cheku, "field 'cbCheku'", CheckBox.class);
    target.cbShangchang = Utils.findRequiredViewAsType(source, R.id.cb_shangchang, "field 'cbShangchang'", CheckBox.class);
    target.cbYiyuan = Utils.findRequiredViewAsType(source, R.id.cb_yiyuan, "field 'cbYiyuan'", CheckBox.class);
    target.cbGongjiao = Utils.findRequiredViewAsType(source, R.id.cb_gongjiao, "field 'cbGongjiao'", CheckBox.class);
    target.cbDitie = Utils.findRequiredViewAsType(source, R.id.cb_ditie, "field 'cbDitie'", CheckBox.class);
    target.cbXiaoqu = Utils.findRequiredViewAsType(source, R.id.cb_xiaoqu, "field 'cbXiaoqu'", CheckBox.class);
    target.llMach = Utils.findRequiredViewAsType(source, R.id.ll_mach, "field 'llMach'", LinearLayout.class);
    target.cbZnpd = Utils.findRequiredViewAsType(source, R.id.cb_znpd, "field 'cbZnpd'", CheckBox.class);
    target.cbZnpx = Utils.findRequiredViewAsType(source, R.id.cb_znpx, "field 'cbZnpx'", CheckBox.class);
    target.cbZbpd = Utils.findRequiredViewAsType(source, R.id.cb_zbpd, "field 'cbZbpd'", CheckBox.class);
    target.cbZbpx = Utils.findRequiredViewAsType(source, R.id.cb_zbpx, "field 'cbZbpx'", CheckBox.class);
    target.cbXiao = Utils.findRequiredViewAsType(source, R.id.cb_xiao, "field 'cbXiao'", CheckBox.class);
    target.cbDa = Utils.findRequiredViewAsType(source, R.id.cb_da, "field 'cbDa'", CheckBox.class);
    target.cbDuo = Utils.findRequiredViewAsType(source, R.id.cb_duo, "field 'cbDuo'", CheckBox.class);
    target.cbShuang = Utils.findRequiredViewAsType(source, R.id.cb_shuang, "field 'cbShuang'", CheckBox.class);
    target.llErshou = Utils.findRequiredViewAsType(source, R.id.ll_ershou, "field 'llErshou'", LinearLayout.class);
  }

  /**
   * Callers that override this must call through, as CallSuper marks, or the fields and listeners
   * set up in the constructor stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used so the null check and the clearing below work on one reference while
    // this.target is cleared at the end.
    T target = this.target;
    // A second unbind, or one after a failed constructor left target null, fails fast here instead
    // of calling setOnClickListener on private fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every one of the 42 fields the constructor set stops the activity from holding
    // views after the layout is gone. Any code that reads these fields after unbind sees null.
    target.llBack = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.tvNian = null;
    target.rlNian = null;
    target.tvHun = null;
    target.rlHun = null;
    target.tvZi = null;
    target.rlZi = null;
    target.cb7 = null;
    target.cb14 = null;
    target.cb18 = null;
    target.cb19 = null;
    target.tvSou = null;
    target.rlSou = null;
    target.tvFang = null;
    target.rlFang = null;
    target.tvHu = null;
    target.rlHu = null;
    target.tvWo = null;
    target.rlWo = null;
    target.tvZhuangt = null;
    target.rlZhuang = null;
    target.tvWu = null;
    target.rlWu = null;
    target.cbHuanyuan = null;
    target.cbCheku = null;
    target.cbShangchang = null;
    target.cbYiyuan = null;
    target.cbGongjiao = null;
    target.cbDitie = null;
    target.cbXiaoqu = null;
    target.llMach = null;
    target.cbZnpd = null;
    target.cbZnpx = null;
    target.cbZbpd = null;
    target.cbZbpx = null;
    target.cbXiao = null;
    target.cbDa = null;
    target.cbDuo = null;
    target.cbShuang = null;
    target.llErshou = null;

    // Each listener holds the target, so detaching it breaks the link from the view back to the
    // activity. The private reference is then cleared too, so this binding holds no views either.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRlNian.setOnClickListener(null);
    viewRlNian = null;
    viewRlHun.setOnClickListener(null);
    viewRlHun = null;
    viewRlZi.setOnClickListener(null);
    viewRlZi = null;
    viewRlSou.setOnClickListener(null);
    viewRlSou = null;
    viewRlFang.setOnClickListener(null);
    viewRlFang = null;
    viewRlHu.setOnClickListener(null);
    viewRlHu = null;
    viewRlWo.setOnClickListener(null);
    viewRlWo = null;
    viewRlZhuang.setOnClickListener(null);
    viewRlZhuang = null;
    viewRlWu.setOnClickListener(null);
    viewRlWu = null;

    // Cleared last, after every field and listener, so the check at the top rejects any later
    // call.
    this.target = null;
  }
}
