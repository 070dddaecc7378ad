/*
 * Collects a property-search profile on one form and hands it to a result screen. Nine popups each
 * hold a non-cyclic wheel picker over a fixed option list. Tapping a row opens its popup, and
 * scrolling records the picker position in a matching index field. Tapping OK copies the chosen
 * option text into that row's TextView. On "next", the displayed texts and checkbox states are
 * turned into a string-keyed parameter map, serialized with transMapToString, and passed with the
 * search type to MachResultActivity. The index fields are the state shared between the picker
 * listeners and the OK handlers.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.MyApplication;
import com.raldetix.dayingjia.utils.Pop2Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The row TextViews double as the form's data store, because next() reads the selections back from
 * their displayed text rather than from the index fields.
 */
public class MachActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_nian)
    TextView tvNian;
    @BindView(R.id.tv_hun)
    TextView tvHun;
    @BindView(R.id.tv_zi)
    TextView tvZi;
    @BindView(R.id.tv_sou)
    TextView tvSou;
    @BindView(R.id.tv_fang)
    TextView tvFang;
    @BindView(R.id.tv_hu)
    TextView tvHu;
    @BindView(R.id.tv_wo)
    TextView tvWo;
    @BindView(R.id.tv_zhuangt)
    TextView tvZhuangt;
    @BindView(R.id.tv_wu)
    TextView tvWu;
    /**
     * This container is shown or hidden by the search-type OK handler.
     */
    @BindView(R.id.ll_ershou)
    LinearLayout llErshou;
    /**
     * Anchor view passed to every popup's showByLocation.
     */
    @BindView(R.id.ll_mach)
    LinearLayout llMach;
    @BindView(R.id.cb_huanyuan)
    CheckBox cbHuanyuan;
    @BindView(R.id.cb_cheku)
    CheckBox cbCheku;
    @BindView(R.id.cb_shangchang)
    CheckBox cbShangchang;
    @BindView(R.id.cb_yiyuan)
    CheckBox cbYiyuan;
    @BindView(R.id.cb_gongjiao)
    CheckBox cbGongjiao;
    @BindView(R.id.cb_ditie)
    CheckBox cbDitie;
    @BindView(R.id.cb_xiaoqu)
    CheckBox cbXiaoqu;
    @BindView(R.id.cb_7)
    CheckBox cb7;
    @BindView(R.id.cb_19)
    CheckBox cb19;
    @BindView(R.id.cb_18)
    CheckBox cb18;
    @BindView(R.id.cb_14)
    CheckBox cb14;
    @BindView(R.id.cb_da)
    CheckBox cbDa;
    @BindView(R.id.cb_xiao)
    CheckBox cbXiao;
    @BindView(R.id.cb_shuang)
    CheckBox cbShuang;
    @BindView(R.id.cb_duo)
    CheckBox cbDuo;
    @BindView(R.id.cb_zbpd)
    CheckBox cbZbpd;
    @BindView(R.id.cb_znpd)
    CheckBox cbZnpd;
    @BindView(R.id.cb_zbpx)
    CheckBox cbZbpx;
    @BindView(R.id.cb_znpx)
    CheckBox cbZnpx;
    @BindView(R.id.rl_nian)
    RelativeLayout rlNian;
    @BindView(R.id.rl_hun)
    RelativeLayout rlHun;
    @BindView(R.id.rl_zi)
    RelativeLayout rlZi;
    @BindView(R.id.rl_sou)
    RelativeLayout rlSou;
    @BindView(R.id.rl_fang)
    RelativeLayout rlFang;
    @BindView(R.id.rl_hu)
    RelativeLayout rlHu;
    @BindView(R.id.rl_wo)
    RelativeLayout rlWo;
    @BindView(R.id.rl_zhuang)
    RelativeLayout rlZhuang;
    @BindView(R.id.rl_wu)
    RelativeLayout rlWu;

    /**
     * Popup content views inflated in initView, each holding a picker plus OK and cancel buttons.
     */
    private View pop_mach_nian, pop_mach_hun, pop_mach_zi, pop_mach_sou, pop_mach_fang, pop_mach_hu, pop_mach_wo,
            pop_mach_zhuang, pop_mach_wu;
    /**
     * Popup wrappers built around the content views, and shown from onViewClicked.
     */
    private Pop2Utils pop_nian, pop_hun, pop_zi, pop_sou, pop_fang, pop_hu, pop_wo, pop_zhuang, pop_wu;

    private WheelPicker wp_nian, wp_hun, wp_zi, wp_sou, wp_fang, wp_hu, wp_wo, wp_zhuang, wp_wu;
    private TextView tv_nian_ok, tv_nian_cancle, tv_hun_ok, tv_hun_cancle, tv_zi_ok, tv_zi_cancle;
    private TextView tv_sou_ok, tv_sou_cancle, tv_fang_ok, tv_fang_cancle, tv_hu_ok, tv_hu_cancle, tv_wo_ok, tv_wo_cancle
            , tv_zhuang_ok, tv_zhuang_cancle, tv_wu_ok, tv_wu_cancle;

    /**
     * Last scrolled position of each picker, written only by the listeners in addListener. They
     * start at 0, so confirming without scrolling selects the first option. Cancel does not reset
     * them.
     */
    private int Pinian, Pihun, Pizi, Pisou, Pifang, Pihu, Piwo, Pizhuang, Piwu;
    /**
     * Option lists backing the pickers. The OK handlers read list.get(index), so each list must
     * stay in the same order as the data given to its picker.
     */
    private ArrayList<String> nian, hun, zi, sou, fang, hu, wo, zhuang, wu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mach);
        // Binding must come before initView, which sets tvTitle's text, and it also wires the
        // @OnClick handler.
        ButterKnife.bind(this);
        initView();
        // Must run after initView, because it calls methods on the wp_* pickers that initView
        // assigns, and would throw on null otherwise.
        addListener();
    }

    /**
     * Attaches one selection listener per picker. Each listener only stores the reported position
     * into its Pi* field, and the matching OK handler turns that position into text later.
     */
    private void addListener() {
        wp_nian.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Pinian = position;
            }
        });
        wp_hun.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Pihun = position;
            }
        });
        wp_zi.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Pizi = position;
            }
        });
        wp_sou.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Pisou = position;
            }
        });
        wp_fang.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Pifang = position;
            }
        });
        wp_hu.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Pihu = position;
            }
        });
        wp_wo.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Piwo = position;
            }
        });
        wp_zhuang.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Pizhuang = position;
            }
        });
        wp_wu.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Piwu = position;
            }
        });
    }

    /**
     * Builds the nine popups in the same pattern: inflate the layout, wire cancel and OK to a
     * stateless MyClickListener, style and fill the picker, and wrap the view in Pop2Utils. Popups
     * are created here but only shown from onViewClicked.
     */
    private void initView() {
        tvTitle.setText("智能匹配");

        // getViewByRes and context come from BaseActivity.
        pop_mach_nian = getViewByRes(R.layout.pop_mach_nian);
        tv_nian_cancle = pop_mach_nian.findViewById(R.id.tv_nian_cancle);
        tv_nian_cancle.setOnClickListener(new MyClickListener());
        tv_nian_ok = pop_mach_nian.findViewById(R.id.tv_nian_ok);
        tv_nian_ok.setOnClickListener(new MyClickListener());
        wp_nian = pop_mach_nian.findViewById(R.id.wp_nian);
        wp_nian.setTypeface(MyApplication.typeFace);
        nian = new ArrayList<>();
        nian.add("1万");
        nian.add("2万");
        nian.add("3万");
        wp_nian.setData(nian);
        // With cycling off, the wheel stops at its ends, which keeps reported positions within
        // 0..size-1 so the later get() stays in range.
        wp_nian.setCyclic(false);
        pop_nian = new Pop2Utils(context, pop_mach_nian);

        pop_mach_hun = getViewByRes(R.layout.pop_mach_hun);
        tv_hun_cancle = pop_mach_hun.findViewById(R.id.tv_hun_cancle);
        tv_hun_cancle.setOnClickListener(new MyClickListener());
        tv_hun_ok = pop_mach_hun.findViewById(R.id.tv_hun_ok);
        tv_hun_ok.setOnClickListener(new MyClickListener());
        wp_hun = pop_mach_hun.findViewById(R.id.wp_hun);
        wp_hun.setTypeface(MyApplication.typeFace);
        hun = new ArrayList<>();
        // The stored index selects from this order, so position 2 is "再婚".
        hun.add("未婚");
        hun.add("已婚");
        hun.add("再婚");
        hun.add("离异");
        wp_hun.setData(hun);
        wp_hun.setCyclic(false);
        pop_hun = new Pop2Utils(context, pop_mach_hun);

        pop_mach_zi = getViewByRes(R.layout.pop_mach_zi);
        tv_zi_cancle = pop_mach_zi.findViewById(R.id.tv_zi_cancle);
        tv_zi_cancle.setOnClickListener(new MyClickListener());
        tv_zi_ok = pop_mach_zi.findViewById(R.id.tv_zi_ok);
        tv_zi_ok.setOnClickListener(new MyClickListener());
        wp_zi = pop_mach_zi.findViewById(R.id.wp_zi);
        wp_zi.setTypeface(MyApplication.typeFace);
        zi = new ArrayList<>();
        zi.add("有");
        zi.add("无");
        wp_zi.setData(zi);
        wp_zi.setCyclic(false);
        pop_zi = new Pop2Utils(context, pop_mach_zi);

        pop_mach_sou = getViewByRes(R.layout.pop_mach_sou);
        tv_sou_cancle = pop_mach_sou.findViewById(R.id.tv_sou_cancle);
        tv_sou_cancle.setOnClickListener(new MyClickListener());
        tv_sou_ok = pop_mach_sou.findViewById(R.id.tv_sou_ok);
        tv_sou_ok.setOnClickListener(new MyClickListener());
        wp_sou = pop_mach_sou.findViewById(R.id.wp_sou);
        wp_sou.setTypeface(MyApplication.typeFace);
        sou = new ArrayList<>();
        // Order matters: the OK handler treats index 0 as new homes and hides llErshou, while
        // next() separately compares the text to "二手房".
        sou.add("新房");
        sou.add("二手房");
        wp_sou.setData(sou);
        wp_sou.setCyclic(false);
        pop_sou = new Pop2Utils(context, pop_mach_sou);

        pop_mach_fang = getViewByRes(R.layout.pop_mach_fang);
        tv_fang_cancle = pop_mach_fang.findViewById(R.id.tv_fang_cancle);
        tv_fang_cancle.setOnClickListener(new MyClickListener());
        tv_fang_ok = pop_mach_fang.findViewById(R.id.tv_fang_ok);
        tv_fang_ok.setOnClickListener(new MyClickListener());
        wp_fang = pop_mach_fang.findViewById(R.id.wp_fang);
        wp_fang.setTypeface(MyApplication.typeFace);
        fang = new ArrayList<>();
        // A confirmed value here is sent verbatim as PropertyType, for example index 3 sends
        // "办公楼".
        fang.add("住宅");
        fang.add("商用");
        fang.add("商住两用");
        fang.add("办公楼");
        wp_fang.setData(fang);
        wp_fang.setCyclic(false);
        pop_fang = new Pop2Utils(context, pop_mach_fang);

        pop_mach_hu = getViewByRes(R.layout.pop_mach_hu);
        tv_hu_cancle = pop_mach_hu.findViewById(R.id.tv_hu_cancle);
        tv_hu_cancle.setOnClickListener(new MyClickListener());
        tv_hu_ok = pop_mach_hu.findViewById(R.id.tv_hu_ok);
        tv_hu_ok.setOnClickListener(new MyClickListener());
        wp_hu = pop_mach_hu.findViewById(R.id.wp_hu);
        wp_hu.setTypeface(MyApplication.typeFace);
        hu = new ArrayList<>();
        hu.add("平层");
        hu.add("跃层");
        hu.add("错层");
        hu.add("复式");
        wp_hu.setData(hu);
        wp_hu.setCyclic(false);
        pop_hu = new Pop2Utils(context, pop_mach_hu);

        pop_mach_wo = getViewByRes(R.layout.pop_mach_wo);
        tv_wo_cancle = pop_mach_wo.findViewById(R.id.tv_wo_cancle);
        tv_wo_cancle.setOnClickListener(new MyClickListener());
        tv_wo_ok = pop_mach_wo.findViewById(R.id.tv_wo_ok);
        tv_wo_ok.setOnClickListener(new MyClickListener());
        wp_wo = pop_mach_wo.findViewById(R.id.wp_wo);
        wp_wo.setTypeface(MyApplication.typeFace);
        wo = new ArrayList<>();
        // next() maps these texts to BedRoom "1" through "5" by exact string match, so renaming an
        // item here changes the value sent.
        wo.add("一居室");
        wo.add("二居室");
        wo.add("三居室");
        wo.add("四居室");
        wo.add("五居室及以上");
        wp_wo.setData(wo);
        wp_wo.setCyclic(false);
        pop_wo = new Pop2Utils(context, pop_mach_wo);

        pop_mach_zhuang = getViewByRes(R.layout.pop_mach_zhuang);
        tv_zhuang_cancle = pop_mach_zhuang.findViewById(R.id.tv_zhuang_cancle);
        tv_zhuang_cancle.setOnClickListener(new MyClickListener());
        tv_zhuang_ok = pop_mach_zhuang.findViewById(R.id.tv_zhuang_ok);
        tv_zhuang_ok.setOnClickListener(new MyClickListener());
        wp_zhuang = pop_mach_zhuang.findViewById(R.id.wp_zhuang);
        wp_zhuang.setTypeface(MyApplication.typeFace);
        zhuang = new ArrayList<>();
        // Sent verbatim as Decoration once confirmed.
        zhuang.add("毛坯房");
        zhuang.add("普通装修");
        zhuang.add("精装修");
        zhuang.add("豪华装修");
        wp_zhuang.setData(zhuang);
        wp_zhuang.setCyclic(false);
        pop_zhuang = new Pop2Utils(context, pop_mach_zhuang);

        pop_mach_wu = getViewByRes(R.layout.pop_mach_wu);
        tv_wu_cancle = pop_mach_wu.findViewById(R.id.tv_wu_cancle);
        tv_wu_cancle.setOnClickListener(new MyClickListener());
        tv_wu_ok = pop_mach_wu.findViewById(R.id.tv_wu_ok);
        tv_wu_ok.setOnClickListener(new MyClickListener());
        wp_wu = pop_mach_wu.findViewById(R.id.wp_wu);
        wp_wu.setTypeface(MyApplication.typeFace);
        wu = new ArrayList<>();
        // next() sends "1" for "有" and "0" for any other confirmed text.
        wu.add("有");
        wu.add("无");
        wp_wu.setData(wu);
        wp_wu.setCyclic(false);
        pop_wu = new Pop2Utils(context, pop_mach_wu);

    }

    /**
     * Dispatches by view id. Cancel only dismisses its popup. OK dismisses it and then writes the
     * option at the stored index into the row's TextView.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_fang_cancle:
                    // The isShowing check avoids dismissing a popup that is already closed.
                    if (pop_fang != null && pop_fang.isShowing()) {
                        pop_fang.dismiss();
                    }
                    break;
                case R.id.tv_fang_ok:
                    if (pop_fang != null && pop_fang.isShowing()) {
                        pop_fang.dismiss();
                    }
                    // Example: if the user scrolled to position 2, Pifang is 2 and the row shows
                    // "商住两用", which next() later sends as PropertyType.
                    tvFang.setText(fang.get(Pifang));
                    break;
                case R.id.tv_hu_cancle:
                    if (pop_hu != null && pop_hu.isShowing()) {
                        pop_hu.dismiss();
                    }
                    break;
                case R.id.tv_hu_ok:
                    if (pop_hu != null && pop_hu.isShowing()) {
                        pop_hu.dismiss();
                    }
                    // Shown text is sent verbatim as BuildingForm.
                    tvHu.setText(hu.get(Pihu));
                    break;
                case R.id.tv_hun_cancle:
                    if (pop_hun != null && pop_hun.isShowing()) {
                        pop_hun.dismiss();
                    }
                    break;
                case R.id.tv_hun_ok:
                    if (pop_hun != null && pop_hun.isShowing()) {
                        pop_hun.dismiss();
                    }
                    // tvHun is written here, but next() does not read it.
                    tvHun.setText(hun.get(Pihun));
                    break;
                case R.id.tv_nian_cancle:
                    if (pop_nian != null && pop_nian.isShowing()) {
                        pop_nian.dismiss();
                    }
                    break;
                case R.id.tv_nian_ok:
                    if (pop_nian != null && pop_nian.isShowing()) {
                        pop_nian.dismiss();
                    }
                    // Same for tvNian: it is displayed here and not read by next().
                    tvNian.setText(nian.get(Pinian));
                    break;
                case R.id.tv_sou_cancle:
                    if (pop_sou != null && pop_sou.isShowing()) {
                        pop_sou.dismiss();
                    }
                    break;
                case R.id.tv_sou_ok:
                    if (pop_sou != null && pop_sou.isShowing()) {
                        pop_sou.dismiss();
                    }

                    // The second-hand-only options are hidden when searching new homes
                    if (Pisou == 0) {
                        // Visibility affects only the display. next() decides from tvSou's text
                        // whether to read the second-hand checkboxes, so boxes checked before
                        // switching to new homes are not sent.
                        llErshou.setVisibility(View.GONE);
                    } else {
                        llErshou.setVisibility(View.VISIBLE);
                    }
                    // Writing the text is what lets next() pass the search-type check, which fails
                    // while the placeholder remains.
                    tvSou.setText(sou.get(Pisou));
                    break;
                case R.id.tv_wo_cancle:
                    if (pop_wo != null && pop_wo.isShowing()) {
                        pop_wo.dismiss();
                    }
                    break;
                case R.id.tv_wo_ok:
                    if (pop_wo != null && pop_wo.isShowing()) {
                        pop_wo.dismiss();
                    }
                    // Example: Piwo 4 shows "五居室及以上", which next() maps to BedRoom "5".
                    tvWo.setText(wo.get(Piwo));
                    break;
                case R.id.tv_wu_cancle:
                    if (pop_wu != null && pop_wu.isShowing()) {
                        pop_wu.dismiss();
                    }
                    break;
                case R.id.tv_wu_ok:
                    if (pop_wu != null && pop_wu.isShowing()) {
                        pop_wu.dismiss();
                    }
                    // "有" or "无" here becomes PropertyCompany "1" or "0" in next().
                    tvWu.setText(wu.get(Piwu));
                    break;
                case R.id.tv_zhuang_cancle:
                    if (pop_zhuang != null && pop_zhuang.isShowing()) {
                        pop_zhuang.dismiss();
                    }
                    break;
                case R.id.tv_zhuang_ok:
                    if (pop_zhuang != null && pop_zhuang.isShowing()) {
                        pop_zhuang.dismiss();
                    }
                    // The field is named tvZhuangt, bound to R.id.tv_zhuangt.
                    tvZhuangt.setText(zhuang.get(Pizhuang));
                    break;
                case R.id.tv_zi_cancle:
                    if (pop_zi != null && pop_zi.isShowing()) {
                        pop_zi.dismiss();
                    }
                    break;
                case R.id.tv_zi_ok:
                    if (pop_zi != null && pop_zi.isShowing()) {
                        pop_zi.dismiss();
                    }
                    // tvZi is likewise displayed only and not read by next().
                    tvZi.setText(zi.get(Pizi));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * ButterKnife routes clicks on these ids here. Back closes the screen, next validates and
     * submits, and each row opens its popup anchored at llMach.
     */
    @OnClick({R.id.ll_back, R.id.tv_next, R.id.rl_nian, R.id.rl_hun, R.id.rl_zi, R.id.rl_sou, R.id.rl_fang, R.id
            .rl_hu, R.id.rl_wo, R.id.rl_zhuang, R.id.rl_wu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.rl_nian:
                // showByLocation is a Pop2Utils method, and the popup's content keeps the picker's
                // last position from earlier opens.
                pop_nian.showByLocation(llMach);
                break;
            case R.id.rl_hun:
                pop_hun.showByLocation(llMach);
                break;
            case R.id.rl_zi:
                pop_zi.showByLocation(llMach);
                break;
            case R.id.rl_sou:
                pop_sou.showByLocation(llMach);
                break;
            case R.id.rl_fang:
                pop_fang.showByLocation(llMach);
                break;
            case R.id.rl_hu:
                pop_hu.showByLocation(llMach);
                break;
            case R.id.rl_wo:
                pop_wo.showByLocation(llMach);
                break;
            case R.id.rl_zhuang:
                pop_zhuang.showByLocation(llMach);
                break;
            case R.id.rl_wu:
                pop_wu.showByLocation(llMach);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from what the form displays. A row still showing its placeholder text is
     * treated as unselected. getTV, showtoast and transMapToString come from BaseActivity.
     */
    private void next() {

        // The search type is the only required field. While the placeholder "搜索类型" remains, a
        // toast is shown and nothing is sent.
        if (getTV(tvSou).equals("搜索类型")) {
            showtoast("请选择搜索类型");
        } else {
            HashMap<String, String> params = new HashMap<>();

            // An unselected text field is sent as an empty string, never omitted, so the map
            // always contains these keys.
            if (getTV(tvFang).equals("房源类型")) {
                params.put("PropertyType", "");
            } else {
                params.put("PropertyType", getTV(tvFang));
            }

            if (getTV(tvHu).equals("户型类型")) {
                params.put("BuildingForm", "");
            } else {
                params.put("BuildingForm", getTV(tvHu));
            }

            // The chain goes from the placeholder to "0" and then through the four named sizes.
            // Any other text falls to the final else, so "五居室及以上" becomes "5".
            if (getTV(tvWo).equals("卧室数量")) {
                params.put("BedRoom", "0");
            } else if (getTV(tvWo).equals("一居室")) {
                params.put("BedRoom", "1");
            } else if (getTV(tvWo).equals("二居室")) {
                params.put("BedRoom", "2");
            } else if (getTV(tvWo).equals("三居室")) {
                params.put("BedRoom", "3");
            } else if (getTV(tvWo).equals("四居室")) {
                params.put("BedRoom", "4");
            } else {
                params.put("BedRoom", "5");
            }

            if (getTV(tvZhuangt).equals("装修程度")) {
                params.put("Decoration", "");
            } else {
                params.put("Decoration", getTV(tvZhuangt));
            }

            // Three-way mapping: the placeholder gives "", "有" gives "1", and anything else, in
            // practice "无", gives "0".
            if (getTV(tvWu).equals("有无物业")) {
                params.put("PropertyCompany", "");
            } else if (getTV(tvWu).equals("有")) {
                params.put("PropertyCompany", "1");
            } else {
                params.put("PropertyCompany", "0");
            }

            // Each of the six amenity checkboxes sends "1" when checked and "" otherwise.
            if (cbHuanyuan.isChecked()) {
                params.put("Garden", "1");
            } else {
                params.put("Garden", "");
            }

            if (cbCheku.isChecked()) {
                params.put("Garage", "1");
            } else {
                params.put("Garage", "");
            }

            if (cbShangchang.isChecked()) {
                params.put("Market", "1");
            } else {
                params.put("Market", "");
            }

            if (cbYiyuan.isChecked()) {
                params.put("Hospital", "1");
            } else {
                params.put("Hospital", "");
            }

            if (cbGongjiao.isChecked()) {
                params.put("BusLine", "1");
            } else {
                params.put("BusLine", "");
            }

            if (cbDitie.isChecked()) {
                params.put("Metro", "1");
            } else {
                params.put("Metro", "");
            }

            // This block runs only when the confirmed search type text equals the second sou
            // option. For new homes, these keys are left out of the map entirely.
            if (getTV(tvSou).equals("二手房")) {
                if (cbXiaoqu.isChecked()) {
                    params.put("SchoolDistrict", "1");
                } else {
                    params.put("SchoolDistrict", "");
                }

                // The default "" is put first, then each checked box overwrites the value. If
                // several are checked, the last one in this order wins: with cbZnpd and cbZbpx
                // both checked, the result is "正北偏西".
                params.put("Orientation", "");
                if (cbZnpd.isChecked()) {
                    params.put("Orientation", "正南偏东");
                }
                if (cbZnpx.isChecked()) {
                    params.put("Orientation", "正南偏西");
                }
                if (cbZbpd.isChecked()) {
                    params.put("Orientation", "正北偏东");
                }
                if (cbZbpx.isChecked()) {
                    params.put("Orientation", "正北偏西");
                }

                // Same overwrite rule for Balcony, with precedence xiao, da, duo, then shuang. A
                // checked cbShuang always wins: for example, cbDa plus cbShuang sends "双阳台".
                params.put("Balcony", "");
                if (cbXiao.isChecked()) {
                    params.put("Balcony", "小阳台");
                }
                if (cbDa.isChecked()) {
                    params.put("Balcony", "大阳台");
                }
                if (cbDuo.isChecked()) {
                    params.put("Balcony", "多阳台");
                }

                if (cbShuang.isChecked()) {
                    params.put("Balcony", "双阳台");
                }
            }

            // The whole map travels as one serialized string under "key", and the search type text
            // goes separately under "type" for the result screen.
            Intent intent = new Intent(context, MachResultActivity.class);
            intent.putExtra("key", transMapToString(params));
            intent.putExtra("type", getTV(tvSou));
            startActivity(intent);
        }


    }
}
