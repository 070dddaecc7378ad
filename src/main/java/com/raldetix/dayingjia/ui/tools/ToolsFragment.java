/*
 * Runs two tools on one screen, a loan calculator and a second form that collects area, total
 * price and five picker choices, with llCal and llRate toggled so one is shown at a time.
 * onCreateView binds the views, initView builds one Pop2Utils wheel popup per choice, and
 * addListener makes each wheel write its scrolled position into a field. The OK buttons, handled
 * by MyClickListener, read those positions back to update labels and, through rata() and rate_g(),
 * the annual rates. rateYear and rateYear_g are shared by the popups, the two rate text watchers
 * and startCal(), which turns the inputs into prices, loan amounts, monthly rates and a month
 * count for CalculatorResultActivity. startRate() sends the second form's inputs to
 * RateResultActivity.
 */
package com.raldetix.dayingjia.ui.tools;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.MyApplication;
import com.raldetix.dayingjia.ui.tools.activity.CalculatorResultActivity;
import com.raldetix.dayingjia.ui.tools.activity.RateResultActivity;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.raldetix.dayingjia.utils.Pop2Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Each popup is built once per view in initView from its own inflated layout. The *SelectPosition
 * and TYPE_SHUI_POSITION_* fields link a wheel to the OK handler that reads it.
 */
public class ToolsFragment extends BaseFragment {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cal_start)
    TextView tvCalStart;
    @BindView(R.id.tv_rate_start)
    TextView tvRateStart;
    @BindView(R.id.tv_zzlx)
    TextView tvZzlx;
    @BindView(R.id.tv_wyzz)
    TextView tvWyzz;
    @BindView(R.id.tv_jlscjy)
    TextView tvJlscjy;
    @BindView(R.id.tv_jtst)
    TextView tvJtst;
    @BindView(R.id.tv_zjfs)
    TextView tvZjfs;
    /**
     * One popup per picker. The loan pickers are shown anchored at llTool and the shared wheel
     * popup at llCal.
     */
    private Pop2Utils poptype;
    private Pop2Utils popprice;
    private Pop2Utils popyear;
    private Pop2Utils poprate;
    private Pop2Utils popshui;
    private WheelPicker wp_type;
    private WheelPicker wp_price;
    private WheelPicker wp_year;
    private WheelPicker wp_rate;
    private WheelPicker wp_shui;
    /**
     * Label lists for the wheels. OK handlers look labels up by the stored position, so each list
     * must have at least as many entries as the wheel it labels.
     */
    private ArrayList<String> type;
    private ArrayList<String> price;
    private ArrayList<String> year;
    private ArrayList<String> rate;
    /**
     * Reused by the single wp_shui wheel. Each row click clears and refills it, so it holds only
     * the labels of the row opened last.
     */
    private ArrayList<String> data = new ArrayList<>();
    private TextView tv_type_cancle;
    private TextView tv_type_ok;
    private TextView tv_price_cancle;
    private TextView tv_price_ok;
    private TextView tv_year_cancle;
    private TextView tv_year_ok;
    private TextView tv_rate_cancle;
    private TextView tv_rate_ok;
    private TextView tv_shui_cancle;
    private TextView tv_shui_ok;
    private View typeView;
    private View priceView;
    private View yearView;
    private View rateView;
    private View priceViewg;
    private View rateViewG;
    private View shuiView;
    private WheelPicker wp_price_g;
    private WheelPicker wp_rate_g;
    /**
     * Written by the wheel listeners on every scroll and never reset by a cancel. Each stays 0,
     * the first item, until its wheel is moved.
     */
    private int typeSelectPosition;
    private int priceSelectPosition;
    private int priceSelectPosition_g;
    private int yearSelectPosition;
    private int rateSelectPosition;
    private int rateSelectPosition_g;
    private TextView tv_price_cancle_g;
    private TextView tv_price_ok_g;
    private TextView tv_rate_cancle_g;
    private TextView tv_rate_ok_g;
    private Pop2Utils popprice_g;
    private Pop2Utils poprate_g;

    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_cal_type)
    TextView tvCalType;
    @BindView(R.id.tv_cal_price)
    EditText tvCalPrice;
    @BindView(R.id.tv_cal_price_pop)
    TextView tvCalPricePop;
    @BindView(R.id.tv_cal_year)
    TextView tvCalYear;
    @BindView(R.id.tv_cal_rate)
    TextView tvCalRate;
    @BindView(R.id.tv_cal_rate_pop)
    TextView tvCalRatePop;
    @BindView(R.id.rl_tools_calclator)
    RelativeLayout rlToolsCalclator;
    @BindView(R.id.ll_cal)
    LinearLayout llCal;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.rl_tools_rate)
    RelativeLayout rlToolsRate;
    @BindView(R.id.et_fwmj)
    EditText etFwmj;
    @BindView(R.id.et_fwzj)
    EditText etFwzj;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_nianlilv)
    TextView tvNianlilv;
    @BindView(R.id.tv_cal_price_pop_1)
    TextView tvCalPricePop1;
    @BindView(R.id.tv_cal_rate_pop_1)
    TextView tvCalRatePop1;
    @BindView(R.id.tv_price_1)
    TextView tvPrice1;
    @BindView(R.id.tv_cal_price_1)
    EditText tvCalPrice1;
    @BindView(R.id.ll_gjj_price)
    LinearLayout llGjjPrice;
    @BindView(R.id.ll_gjj_rate)
    LinearLayout llGjjRate;
    @BindView(R.id.tv_cal_rate_1)
    TextView tvCalRate1;
    @BindView(R.id.iv_cal_ar)
    ImageView ivCalAr;
    @BindView(R.id.iv_rate_ar)
    ImageView ivRateAr;
    /**
     * The fund annual rate as a fraction, such as 0.0325 for 3.25%. The exception is inside
     * rate_g(), where it briefly holds the percentage before the final division.
     */
    private double rateYear_g;
    /**
     * Cleared by rata() just before it writes tvCalRate, so the text watcher skips that one
     * change. The watcher then sets it back to true, so later edits are parsed into rateYear.
     */
    private boolean isEditRate;
    private boolean isEditRate_g;
    private int TYPE_SHUI;//选定的那一块
    /**
     * Each is sent unchanged to RateResultActivity by startRate(), and is 0 for a row whose wheel
     * was never moved.
     */
    private int TYPE_SHUI_POSITION_1;//选定的那条数据
    private int TYPE_SHUI_POSITION_2;//选定的那条数据
    private int TYPE_SHUI_POSITION_3;//选定的那条数据
    private int TYPE_SHUI_POSITION_4;//选定的那条数据
    private int TYPE_SHUI_POSITION_5;//选定的那条数据
    /**
     * The main annual rate as a fraction, such as 0.049. startCal() divides it by 12 for the
     * monthly rate.
     */
    private double rateYear;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout_ attributes are not turned into layout
        // params here.
        View view = inflater.inflate(R.layout.fragment_tools, null, false);
        // Binding must come first, because initView uses bound views such as llBack.
        ButterKnife.bind(this, view);
        initView();
        // Must follow initView, which creates the wheels these listeners attach to.
        addListener();
        return view;
    }

    /**
     * Each wheel only records its position, and nothing is shown or computed until the matching OK
     * button. The two watchers keep rateYear and rateYear_g in step with rates the user types.
     */
    private void addListener() {
        wp_type.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                typeSelectPosition = position;
            }
        });
        wp_price.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                priceSelectPosition = position;
            }
        });
        wp_price_g.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                priceSelectPosition_g = position;
            }
        });
        wp_year.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                yearSelectPosition = position;
            }
        });
        wp_rate.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                rateSelectPosition = position;
            }
        });
        wp_rate_g.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                rateSelectPosition_g = position;
            }
        });

        // Keeps rateYear equal to the typed percentage as a fraction, so typing 5.39 gives 0.0539.
        tvCalRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped for the text rata() or rate_g() just wrote, because they set rateYear
                // themselves.
                if (isEditRate) {
                    rateYear = ParseUtil.parseDouble(getTV(tvCalRate)) / 100;
                }
                // Set after the check, so every later change counts as a user edit until rata() or
                // rate_g() clears it again.
                isEditRate = true;
            }
        });
        tvCalRate1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same scheme as the main rate. rate_g() clears the flag before writing
                // tvCalRate1, and typed fund rates are stored as fractions.
                if (isEditRate_g) {
                    rateYear_g = ParseUtil.parseDouble(getTV(tvCalRate1)) / 100;
                }
                isEditRate_g = true;
            }
        });
        wp_shui.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // One wheel serves five rows. TYPE_SHUI, set by the row click before the popup
                // opens, says which row's position to store; any other value stores nothing.
                if (TYPE_SHUI == 1) {
                    TYPE_SHUI_POSITION_1 = position;
                } else if (TYPE_SHUI == 2) {
                    TYPE_SHUI_POSITION_2 = position;
                } else if (TYPE_SHUI == 3) {
                    TYPE_SHUI_POSITION_3 = position;
                } else if (TYPE_SHUI == 4) {
                    TYPE_SHUI_POSITION_4 = position;
                } else if (TYPE_SHUI == 5) {
                    TYPE_SHUI_POSITION_5 = position;
                }
            }
        });
    }

    private void initView() {
        Bundle arguments = getArguments();
        // The back row is shown only when the fragment was given a Bundle of arguments, and
        // clicking it finishes the host activity.
        if (arguments != null) {
            llBack.setVisibility(View.VISIBLE);
        } else {
            llBack.setVisibility(View.GONE);
        }
        tvTitle.setText("常用工具");
        crateType();
        crateYear();
        cratePrice();
        // The order matters here: cratePriceG runs after cratePrice, so the shared price field
        // ends up holding the list built in cratePriceG.
        cratePriceG();
        crateRate();
        crateRateG();
        crateShui();
    }

    /**
     * Builds the fund-rate popup. Its three labels match positions 0 to 2, which rate_g() and
     * startCal() map to factors 1, 1.1 and 1.2 of the fund base rate.
     */
    private void crateRateG() {
        rateViewG = getViewByRes(R.layout.pop_cal_rate_g);
        tv_rate_cancle_g = rateViewG.findViewById(R.id.tv_rate_cancle_g);
        tv_rate_cancle_g.setOnClickListener(new MyClickListener());
        tv_rate_ok_g = rateViewG.findViewById(R.id.tv_rate_ok_g);
        tv_rate_ok_g.setOnClickListener(new MyClickListener());
        wp_rate_g = rateViewG.findViewById(R.id.wp_rate_g);
        wp_rate_g.setTypeface(MyApplication.typeFace);
        rate_g = new ArrayList<>();
        rate_g.add("基准利率");
        rate_g.add("基准利率1.1倍");
        rate_g.add("基准利率1.2倍");

        wp_rate_g.setData(rate_g);
        wp_rate_g.setCyclic(false);
        poprate_g = new Pop2Utils(context, rateViewG);
    }

    /**
     * Builds the fund-share popup with ten labels. Position p later means (p + 1) tenths of
     * totalprice_g.
     */
    private void cratePriceG() {
        priceViewg = getViewByRes(R.layout.pop_cal_price_g);
        tv_price_cancle_g = priceViewg.findViewById(R.id.tv_price_cancle_g);
        tv_price_cancle_g.setOnClickListener(new MyClickListener());
        tv_price_ok_g = priceViewg.findViewById(R.id.tv_price_ok_g);
        tv_price_ok_g.setOnClickListener(new MyClickListener());
        wp_price_g = priceViewg.findViewById(R.id.wp_price_g);
        wp_price_g.setTypeface(MyApplication.typeFace);
        // Reassigns the shared price field. Because initView calls this after cratePrice, this
        // list is the one both price OK handlers read labels from; it has the same ten positions
        // as wp_price.
        price = new ArrayList<>();
        price.add("1 成");
        price.add("2 成");
        price.add("3 成");
        price.add("4 成");
        price.add("5 成");
        price.add("6 成");
        price.add("7 成");
        price.add("8 成");
        price.add("9 成");
        price.add("10 成");
        wp_price_g.setData(price);
        wp_price_g.setCyclic(false);
        popprice_g = new Pop2Utils(context, priceViewg);

    }

    /**
     * Labels for the fund-rate wheel. rate_g() reads them to set tvCalRatePop1 and, for a
     * fund-only loan, tvCalRatePop.
     */
    private ArrayList<String> rate_g;

    /**
     * Six labels for positions 0 to 5, which rata() and startCal() map to factors 0.85, 0.9, 0.95,
     * 1, 1.1 and 1.2 of the base rate.
     */
    private void crateRate() {
        rateView = getViewByRes(R.layout.pop_cal_rate);
        tv_rate_cancle = rateView.findViewById(R.id.tv_rate_cancle);
        tv_rate_cancle.setOnClickListener(new MyClickListener());
        tv_rate_ok = rateView.findViewById(R.id.tv_rate_ok);
        tv_rate_ok.setOnClickListener(new MyClickListener());
        wp_rate = rateView.findViewById(R.id.wp_rate);
        wp_rate.setTypeface(MyApplication.typeFace);
        rate = new ArrayList<>();
        rate.add("基准利率8.5折");
        rate.add("基准利率9折");
        rate.add("基准利率9.5折");
        rate.add("基准利率");
        rate.add("基准利率1.1倍");
        rate.add("基准利率1.2倍");
        wp_rate.setData(rate);
        wp_rate.setCyclic(false);
        poprate = new Pop2Utils(context, rateView);
    }

    private void cratePrice() {
        priceView = getViewByRes(R.layout.pop_cal_price);
        tv_price_cancle = priceView.findViewById(R.id.tv_price_cancle);
        tv_price_cancle.setOnClickListener(new MyClickListener());
        tv_price_ok = priceView.findViewById(R.id.tv_price_ok);
        tv_price_ok.setOnClickListener(new MyClickListener());
        wp_price = priceView.findViewById(R.id.wp_price);
        wp_price.setTypeface(MyApplication.typeFace);
        // A new list, so after initView the price field no longer refers to it, because
        // cratePriceG replaces the field.
        price = new ArrayList<>();
        price.add("一 成");
        price.add("二 成");
        price.add("三 成");
        price.add("四 成");
        price.add("五 成");
        price.add("六 成");
        price.add("七 成");
        price.add("八 成");
        price.add("九 成");
        price.add("十 成");
        wp_price.setData(price);
        wp_price.setCyclic(false);
        popprice = new Pop2Utils(context, priceView);
    }

    /**
     * Builds 22 entries: positions 0 to 19 are 1 to 20 years, and 20 and 21 are 25 and 30 years.
     * Position 4 (5 years) is the first that selects the higher base rates in rata(), rate_g() and
     * startCal().
     */
    private void crateYear() {
        yearView = getViewByRes(R.layout.pop_cal_year);
        tv_year_cancle = yearView.findViewById(R.id.tv_year_cancle);
        tv_year_cancle.setOnClickListener(new MyClickListener());
        tv_year_ok = yearView.findViewById(R.id.tv_year_ok);
        tv_year_ok.setOnClickListener(new MyClickListener());
        wp_year = yearView.findViewById(R.id.wp_year);
        wp_year.setTypeface(MyApplication.typeFace);
        year = new ArrayList<>();
        year.add("1 年");
        year.add("2 年");
        year.add("3 年");
        year.add("4 年");
        year.add("5 年");
        year.add("6 年");
        year.add("7 年");
        year.add("8 年");
        year.add("9 年");
        year.add("10 年");
        year.add("11 年");
        year.add("12 年");
        year.add("13 年");
        year.add("14 年");
        year.add("15 年");
        year.add("16 年");
        year.add("17 年");
        year.add("18 年");
        year.add("19 年");
        year.add("20 年");
        year.add("25 年");
        year.add("30 年");
        wp_year.setData(year);
        wp_year.setCyclic(false);
        popyear = new Pop2Utils(context, yearView);
    }

    /**
     * Positions 0, 1 and 2 decide which rows are shown and which base rates apply in tv_type_ok,
     * rata(), rate_g(), startCal() and the rate popup choice in onClick.
     */
    private void crateType() {
        typeView = getViewByRes(R.layout.pop_cal_type);
        tv_type_cancle = typeView.findViewById(R.id.tv_type_cancle);
        tv_type_cancle.setOnClickListener(new MyClickListener());
        tv_type_ok = typeView.findViewById(R.id.tv_type_ok);
        tv_type_ok.setOnClickListener(new MyClickListener());
        wp_type = typeView.findViewById(R.id.wp_type);
        wp_type.setTypeface(MyApplication.typeFace);
        type = new ArrayList<>();
        type.add("商贷");
        type.add("公积金贷款");
        type.add("混合贷款");
        wp_type.setData(type);
        wp_type.setCyclic(false);
        poptype = new Pop2Utils(context, typeView);
    }

    /**
     * No data is set here. Each row click in onClick fills the shared data list before this popup
     * opens.
     */
    private void crateShui() {
        shuiView = getViewByRes(R.layout.pop_shui);
        tv_shui_cancle = shuiView.findViewById(R.id.tv_shui_cancle);
        tv_shui_cancle.setOnClickListener(new MyClickListener());
        tv_shui_ok = shuiView.findViewById(R.id.tv_shui_ok);
        tv_shui_ok.setOnClickListener(new MyClickListener());
        wp_shui = shuiView.findViewById(R.id.wp_shui);
        wp_shui.setTypeface(MyApplication.typeFace);

        wp_shui.setCyclic(false);
        popshui = new Pop2Utils(context, shuiView);
    }

    /**
     * Handles the bound clicks. It opens popups, hiding the keyboard first so it does not cover
     * them, starts either calculation, and switches between the two forms.
     */
    @OnClick({R.id.ll_back, R.id.tv_cal_type, R.id.tv_cal_price_pop, R.id.tv_cal_year, R.id.tv_cal_rate_pop,
            R.id.tv_cal_start, R.id.tv_zzlx, R.id.tv_wyzz, R.id.tv_jlscjy, R.id.tv_jtst, R.id.tv_zjfs, R.id.tv_rate_start, R.id.rl_tools_calclator,
            R.id.tv_cal_price_pop_1, R.id.tv_cal_rate_pop_1, R.id.rl_tools_rate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_cal_type:
                hideKeyboard();
                poptype.showByLocation(llTool);
                break;
            case R.id.tv_cal_price_pop:
                hideKeyboard();
                popprice.showByLocation(llTool);
                break;
            case R.id.tv_cal_year:
                hideKeyboard();
                popyear.showByLocation(llTool);
                break;
            case R.id.tv_cal_rate_pop:
                hideKeyboard();
                // A fund-only loan fills its main rate row from the fund rate list. Every other
                // type uses the six-entry list.
                if (typeSelectPosition == 1) {
                    poprate_g.showByLocation(llTool);
                } else {
                    poprate.showByLocation(llTool);
                }
                break;
            case R.id.tv_cal_start:
                startCal();
                break;

            // Each row sets TYPE_SHUI, refills the shared wheel with its labels, and restores the
            // position last scrolled for that row, so reopening a row shows the earlier choice.
            case R.id.tv_zzlx:
                TYPE_SHUI = 1;
                data.clear();
                data.add("普通住宅");
                data.add("非普通住宅");
                data.add("经济适用房");
                wp_shui.setData(data);
                wp_shui.setSelectedItemPosition(TYPE_SHUI_POSITION_1);
                popshui.showByLocation(llCal);
                break;
            case R.id.tv_wyzz:
                TYPE_SHUI = 2;
                data.clear();
                data.add("是");
                data.add("否");
                wp_shui.setData(data);
                wp_shui.setSelectedItemPosition(TYPE_SHUI_POSITION_2);
                popshui.showByLocation(llCal);
                break;
            case R.id.tv_jlscjy:
                TYPE_SHUI = 3;
                data.clear();
                data.add("1年");
                data.add("2年");
                data.add("3年");
                data.add("4年");
                data.add("5年");
                data.add("5年以上");
                wp_shui.setData(data);
                wp_shui.setSelectedItemPosition(TYPE_SHUI_POSITION_3);
                popshui.showByLocation(llCal);
                break;
            case R.id.tv_jtst:
                TYPE_SHUI = 4;
                data.clear();
                data.add("首套");
                data.add("非首套");
                wp_shui.setData(data);
                wp_shui.setSelectedItemPosition(TYPE_SHUI_POSITION_4);
                popshui.showByLocation(llCal);
                break;
            case R.id.tv_zjfs:
                TYPE_SHUI = 5;
                data.clear();
                data.add("差价");
                data.add("总价");
                wp_shui.setData(data);
                wp_shui.setSelectedItemPosition(TYPE_SHUI_POSITION_5);
                popshui.showByLocation(llCal);
                break;
            case R.id.tv_rate_start:
                startRate();
                break;
            // Both header rows flip the same pair, so after either click exactly one of llCal and
            // llRate is visible.
            case R.id.rl_tools_calclator:
                if (llCal.getVisibility() == View.GONE) {
                    llCal.setVisibility(View.VISIBLE);
                    llRate.setVisibility(View.GONE);
                } else {
                    llCal.setVisibility(View.GONE);
                    llRate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_tools_rate:
                if (llRate.getVisibility() == View.GONE) {
                    llCal.setVisibility(View.GONE);
                    llRate.setVisibility(View.VISIBLE);
                } else {
                    llCal.setVisibility(View.VISIBLE);
                    llRate.setVisibility(View.GONE);
                }
                break;
            // These are the second price and rate rows, used for the fund part of a mixed loan.
            case R.id.tv_cal_price_pop_1:
                hideKeyboard();
                popprice_g.showByLocation(llTool);
                break;
            case R.id.tv_cal_rate_pop_1:
                hideKeyboard();
                poprate_g.showByLocation(llTool);
                break;
        }
    }

    /**
     * Checks only that area and total price are non-empty. The five positions are sent as they
     * stand, with 0 for any row whose wheel was never moved.
     */
    private void startRate() {
        if (getTV(etFwmj).equals("")) {
            showtoast("请输入房屋面积");
        } else if (getTV(etFwzj).equals("")) {
            showtoast("请输入房屋总价");
        } else {
            Intent intent = new Intent(context, RateResultActivity.class);
            // The total price is sent as parsed, without the ×10000 scaling that startCal()
            // applies.
            intent.putExtra("totalprice", ParseUtil.parseDouble(getTV(etFwzj)));
            intent.putExtra("totalacreage", ParseUtil.parseDouble(getTV(etFwmj)));
            intent.putExtra("housetype", TYPE_SHUI_POSITION_1);
            intent.putExtra("onlyhouse", TYPE_SHUI_POSITION_2);
            intent.putExtra("buytime", TYPE_SHUI_POSITION_3);
            intent.putExtra("isfirst", TYPE_SHUI_POSITION_4);
            intent.putExtra("caltype", TYPE_SHUI_POSITION_5);
            startActivity(intent);
        }
    }

    /**
     * Validates the prices, then derives every value the result screen gets from the stored
     * positions and rates.
     */
    private void startCal() {
        if (getTV(tvCalPrice).equals("")) {
            showtoast("请输入房款总价");
        } else if (typeSelectPosition == 0 || typeSelectPosition == 1 || !getTV(tvCalPrice1).equals("")) {
            // Prices are typed in units of 10,000, so entering 100 gives 1,000,000.
            double totalprice = ParseUtil.parseDouble(getTV(tvCalPrice)) * 10000;
            // Computed for every type, so for types 0 and 1 it comes from whatever tvCalPrice1
            // holds.
            double totalprice_g = ParseUtil.parseDouble(getTV(tvCalPrice1)) * 10000;
            int month;
            // 最后两项分别是25年和30年
            if (yearSelectPosition == 20) {
                month = 300;
            } else if (yearSelectPosition == 21) {
                month = 360;
            } else {
                // For example, position 9 (10 years) gives 120 months.
                month = (yearSelectPosition + 1) * 12;
            }
            double baserate;
            // The rate is rebuilt from the picker only while the rate text has never changed (the
            // defaults). Otherwise rateYear already holds the rate shown, as set by rata(),
            // rate_g() or the text watcher.
            if (!isEditRate) {
                // Position 4 and up means 5 years or more, giving 4.9% instead of 4.75%.
                if (yearSelectPosition > 3) {
                    baserate = 4.9 / 100;
                } else {
                    baserate = 4.75 / 100;
                }
                // For example, a 10-year term with position 3 gives 0.049, and position 0 gives
                // 0.049 × 0.85.
                if (rateSelectPosition == 0) {
                    rateYear = baserate * 0.85;
                } else if (rateSelectPosition == 1) {
                    rateYear = baserate * 0.9;
                } else if (rateSelectPosition == 2) {
                    rateYear = baserate * 0.95;
                } else if (rateSelectPosition == 3) {
                    rateYear = baserate;
                } else if (rateSelectPosition == 4) {
                    rateYear = baserate * 1.1;
                } else if (rateSelectPosition == 5) {
                    rateYear = baserate * 1.2;
                }
            }

            // The same fallback applies to the fund rate, using base rates of 3.25% and 2.75% for
            // the same term split.
            if (!isEditRate_g) {
                double baserate_g;
                if (yearSelectPosition > 3) {
                    baserate_g = 3.25 / 100;
                } else {
                    baserate_g = 2.75 / 100;
                }
                if (rateSelectPosition_g == 0) {
                    rateYear_g = baserate_g;
                } else if (rateSelectPosition_g == 1) {
                    rateYear_g = baserate_g * 1.1;
                } else if (rateSelectPosition_g == 2) {
                    rateYear_g = baserate_g * 1.2;
                }
            }

            // Position p means (p + 1) tenths, so a totalprice of 1,000,000 with p = 6 gives a
            // price of 700,000.
            double price = (priceSelectPosition + 1) * totalprice * 0.1;
            double price_g = (priceSelectPosition_g + 1) * totalprice_g * 0.1;
            // The monthly rate, so 0.049 / 12 ≈ 0.004083.
            double rateMonth = rateYear / 12;
            double rateMonth_g = rateYear_g / 12;
            Intent intent = new Intent(context, CalculatorResultActivity.class);
            intent.putExtra("type", typeSelectPosition);
            intent.putExtra("totalprice", totalprice);
            intent.putExtra("price", price);
            intent.putExtra("rateMonth", rateMonth);
            intent.putExtra("totalprice_g", totalprice_g);
            intent.putExtra("price_g", price_g);
            intent.putExtra("rateMonth_g", rateMonth_g);
            intent.putExtra("month", month);
            startActivity(intent);
        } else {
            showtoast("请输入公积金房款总价");
        }
    }

    /**
     * One instance per popup button, dispatched by view id. Each cancel only dismisses, leaving
     * the stored wheel position as scrolled, while each OK dismisses and then applies that
     * position.
     */
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_type_cancle:
                    if (poptype != null && poptype.isShowing()) {
                        poptype.dismiss();
                    }
                    break;
                case R.id.tv_type_ok:
                    if (poptype != null && poptype.isShowing()) {
                        poptype.dismiss();
                    }
                    tvCalType.setText(type.get(typeSelectPosition));
                    // The fund rows are shown only for a mixed loan. A fund-only loan relabels the
                    // main rows and fills them through rate_g(), which writes the main rate when
                    // the type is 1.
                    if (typeSelectPosition == 0) {
                        llGjjPrice.setVisibility(View.GONE);
                        llGjjRate.setVisibility(View.GONE);
                        tvPrice.setText("商贷金额");
                        tvNianlilv.setText("商贷年利率");
                        rata();
                    } else if (typeSelectPosition == 1) {
                        llGjjPrice.setVisibility(View.GONE);
                        llGjjRate.setVisibility(View.GONE);
                        tvPrice.setText("公积金贷款金额");
                        tvNianlilv.setText("公积金年利率");
                        rate_g();
                    } else if (typeSelectPosition == 2) {
                        llGjjPrice.setVisibility(View.VISIBLE);
                        llGjjRate.setVisibility(View.VISIBLE);
                        tvPrice.setText("商贷金额");
                        tvNianlilv.setText("商贷年利率");
                        rata();
                        rate_g();
                    }
                    break;


                case R.id.tv_price_cancle:
                    if (popprice != null && popprice.isShowing()) {
                        popprice.dismiss();
                    }
                    break;
                case R.id.tv_price_ok:
                    if (popprice != null && popprice.isShowing()) {
                        popprice.dismiss();
                    }
                    // Reads the list built in cratePriceG (see there), which has the same ten
                    // positions as wp_price.
                    tvCalPricePop.setText(price.get(priceSelectPosition));
                    break;

                case R.id.tv_price_cancle_g:
                    if (popprice_g != null && popprice_g.isShowing()) {
                        popprice_g.dismiss();
                    }
                    break;
                case R.id.tv_price_ok_g:
                    if (popprice_g != null && popprice_g.isShowing()) {
                        popprice_g.dismiss();
                    }
                    // Uses the same shared price list as the main price row, indexed by the fund
                    // wheel's position.
                    tvCalPricePop1.setText(price.get(priceSelectPosition_g));
                    break;
                case R.id.tv_rate_cancle_g:
                    if (poprate_g != null && poprate_g.isShowing()) {
                        poprate_g.dismiss();
                    }
                    break;
                case R.id.tv_rate_ok_g:
                    if (poprate_g != null && poprate_g.isShowing()) {
                        poprate_g.dismiss();
                    }
                    // Recomputes the fund rate and labels from the new position and the current
                    // term.
                    rate_g();
                    break;

                case R.id.tv_year_cancle:
                    if (popyear != null && popyear.isShowing()) {
                        popyear.dismiss();
                    }
                    break;
                case R.id.tv_year_ok:
                    if (popyear != null && popyear.isShowing()) {
                        popyear.dismiss();
                    }
                    tvCalYear.setText(year.get(yearSelectPosition));
                    // The base rates depend on the term, so the rates shown are worked out again.
                    rata();
                    // rate_g() runs after rata(), so for a fund-only loan its copy of the fund
                    // rate into the main fields is the one that remains.
                    rate_g();
                    break;
                case R.id.tv_rate_cancle:
                    if (poprate != null && poprate.isShowing()) {
                        poprate.dismiss();
                    }
                    break;
                case R.id.tv_rate_ok:
                    if (poprate != null && poprate.isShowing()) {
                        poprate.dismiss();
                    }
                    // Recomputes the main rate from the new position with the current term and
                    // loan type.
                    rata();
                    break;
                case R.id.tv_shui_cancle:
                    if (popshui != null && popshui.isShowing()) {
                        popshui.dismiss();
                    }
                    break;
                case R.id.tv_shui_ok:
                    if (popshui != null && popshui.isShowing()) {
                        popshui.dismiss();
                    }
                    // Writes the label at the stored position to the row TYPE_SHUI names. data
                    // holds that row's labels because the row click refilled it.
                    if (TYPE_SHUI == 1) {
                        tvZzlx.setText(data.get(TYPE_SHUI_POSITION_1));
                    } else if (TYPE_SHUI == 2) {
                        tvWyzz.setText(data.get(TYPE_SHUI_POSITION_2));
                    } else if (TYPE_SHUI == 3) {
                        tvJlscjy.setText(data.get(TYPE_SHUI_POSITION_3));
                    } else if (TYPE_SHUI == 4) {
                        tvJtst.setText(data.get(TYPE_SHUI_POSITION_4));
                    } else if (TYPE_SHUI == 5) {
                        tvZjfs.setText(data.get(TYPE_SHUI_POSITION_5));
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Recomputes the fund rate from the term and the fund-rate position, shows it, and leaves
     * rateYear_g as a fraction. For example, term position 2 and rate position 2 give 2.75 × 1.2 =
     * 3.3, shown as 3.30 and stored as 0.033.
     */
    private void rate_g() {
        // Cleared before setText so the watcher does not also parse 3.30 into 0.033, which the
        // division at the end would then cut to 0.00033.
        isEditRate_g = false;
        double baserate_g;
        // Worked out as a percentage (3.25) for display, then kept as a fraction (0.0325), as
        // startCal() keeps it.
        if (yearSelectPosition > 3) {
            baserate_g = 3.25;
        } else {
            baserate_g = 2.75;
        }
        if (rateSelectPosition_g == 0) {
            rateYear_g = baserate_g;
        } else if (rateSelectPosition_g == 1) {
            rateYear_g = baserate_g * 1.1;
        } else if (rateSelectPosition_g == 2) {
            rateYear_g = baserate_g * 1.2;
        }
        // "#.00" always shows two decimal places, and that text is what the watcher parses if the
        // user later edits it.
        DecimalFormat df = new DecimalFormat("#.00");
        tvCalRate1.setText(df.format(rateYear_g));
        tvCalRatePop1.setText(rate_g.get(rateSelectPosition_g));
        if (typeSelectPosition == 1) {
            // The main rate is the fund rate; the text watcher skips this copy.
            isEditRate = false;
            tvCalRate.setText(df.format(rateYear_g));
            tvCalRatePop.setText(rate_g.get(rateSelectPosition_g));
            // rateYear_g is still a percentage here, so this gives the fraction, such as 0.033.
            rateYear = rateYear_g / 100;
        }
        // Must stay last, because the copy above reads the percentage.
        rateYear_g = rateYear_g / 100;
    }

    /**
     * Works out the main rate and shows it as a percentage in tvCalRate. It uses the fund base
     * rates when typeSelectPosition is 1, otherwise the commercial ones.
     */
    private void rata() {
        // Without this, the watcher would set rateYear to 0.0539 from the new text, and the
        // division at the end would turn it into 0.000539.
        isEditRate = false;
        double baserate;
        if (typeSelectPosition == 0 || typeSelectPosition == 2) {
            if (yearSelectPosition > 3) {
                baserate = 4.9;
            } else {
                baserate = 4.75;
            }
        } else {
            if (yearSelectPosition > 3) {
                baserate = 3.25;
            } else {
                baserate = 2.75;
            }
        }
        // For example, base 4.9 with position 4 gives 5.39, which is shown as 5.39 and stored as
        // 0.0539.
        if (rateSelectPosition == 0) {
            rateYear = baserate * 0.85;
        } else if (rateSelectPosition == 1) {
            rateYear = baserate * 0.9;
        } else if (rateSelectPosition == 2) {
            rateYear = baserate * 0.95;
        } else if (rateSelectPosition == 3) {
            rateYear = baserate;
        } else if (rateSelectPosition == 4) {
            rateYear = baserate * 1.1;
        } else if (rateSelectPosition == 5) {
            rateYear = baserate * 1.2;
        }
        DecimalFormat d = new DecimalFormat("#.00");
        tvCalRate.setText(d.format(rateYear));
        // The label comes from the six-entry rate list, indexed by the same position as the factor
        // above.
        tvCalRatePop.setText(rate.get(rateSelectPosition));
        // Shown as a percentage, kept as a fraction, as startCal() and the text watcher keep it.
        rateYear = rateYear / 100;


    }

}
