/*
 * Collects mortgage-calculator inputs and launches CalculatorResultActivity with them. onCreate
 * binds the views with ButterKnife and then builds four popups, for loan type, loan share, term
 * and rate; each holds a WheelPicker and a cancel and confirm button. Tapping a row opens its
 * popup anchored at llCal, and either button only closes it, so each wheel simply keeps its
 * position until it is read. The start button reads the typed price and rate from the text views
 * and the three wheel positions, converts them, and sends them as extras.
 */
package com.raldetix.dayingjia.ui.tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.raldetix.dayingjia.utils.Pop2Utils;

public class CalculatorActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cal_price)
    TextView tvCalPrice;
    @BindView(R.id.tv_cal_price_pop)
    TextView tvCalPricePop;
    @BindView(R.id.tv_cal_year)
    TextView tvCalYear;
    @BindView(R.id.tv_cal_rate)
    TextView tvCalRate;
    @BindView(R.id.tv_cal_rate_pop)
    TextView tvCalRatePop;
    @BindView(R.id.tv_cal_start)
    TextView tvCalStart;
    /**
     * Loan-type popup; the position of wp_type becomes the "type" extra, and on the result screen
     * a value of 2 selects the combined-loan branch.
     */
    private Pop2Utils poptype;
    private View typeView;
    private TextView tv_type_cancle;
    private TextView tv_type_ok;
    private WheelPicker wp_type;
    /**
     * Term popup; a wheel position p becomes (p + 1) * 12 months on the start tap.
     */
    private Pop2Utils popyear;
    private View yearView;
    private TextView tv_year_cancle;
    private TextView tv_year_ok;

    private WheelPicker wp_year;
    /**
     * Loan-share popup; a wheel position p means (p + 1) tenths of the total price are borrowed.
     */
    private Pop2Utils popprice;
    private View priceView;
    private TextView tv_price_cancle;
    private TextView tv_price_ok;
    private WheelPicker wp_price;

    /**
     * Popup opened from the rate row by tvCalRatePop; the rate that is sent is the one typed into
     * tvCalRate.
     */
    private Pop2Utils poprate;
    private View rateView;
    private TextView tv_rate_cancle;
    private TextView tv_rate_ok;
    private WheelPicker wp_rate;
    @BindView(R.id.ll_cal)
    LinearLayout llCal;
    @BindView(R.id.tv_cal_type)
    TextView tvCalType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        // Binding has to come before initView, which writes to tvTitle and would otherwise reach
        // an unbound field.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Inflates each popup layout, finds its two buttons and its wheel, and wraps the view in a
     * Pop2Utils. Each button gets its own MyClickListener, which tells the buttons apart by view
     * id. All four popups are built once here and reused for every later tap.
     */
    private void initView() {
        tvTitle.setText("房贷计算器");

        typeView = getViewByRes(R.layout.pop_cal_type);
        tv_type_cancle = typeView.findViewById(R.id.tv_type_cancle);
        tv_type_cancle.setOnClickListener(new MyClickListener());
        tv_type_ok = typeView.findViewById(R.id.tv_type_ok);
        tv_type_ok.setOnClickListener(new MyClickListener());
        wp_type = typeView.findViewById(R.id.wp_type);
        poptype = new Pop2Utils(context, typeView);

        yearView = getViewByRes(R.layout.pop_cal_year);
        tv_year_cancle = yearView.findViewById(R.id.tv_year_cancle);
        tv_year_cancle.setOnClickListener(new MyClickListener());
        tv_year_ok = yearView.findViewById(R.id.tv_year_ok);
        tv_year_ok.setOnClickListener(new MyClickListener());
        wp_year = yearView.findViewById(R.id.wp_year);
        popyear = new Pop2Utils(context, yearView);

        priceView = getViewByRes(R.layout.pop_cal_price);
        tv_price_cancle = priceView.findViewById(R.id.tv_price_cancle);
        tv_price_cancle.setOnClickListener(new MyClickListener());
        tv_price_ok = priceView.findViewById(R.id.tv_price_ok);
        tv_price_ok.setOnClickListener(new MyClickListener());
        wp_price = priceView.findViewById(R.id.wp_price);
        popprice = new Pop2Utils(context, priceView);

        rateView = getViewByRes(R.layout.pop_cal_rate);
        tv_rate_cancle = rateView.findViewById(R.id.tv_rate_cancle);
        tv_rate_cancle.setOnClickListener(new MyClickListener());
        tv_rate_ok = rateView.findViewById(R.id.tv_rate_ok);
        tv_rate_ok.setOnClickListener(new MyClickListener());
        wp_rate = rateView.findViewById(R.id.wp_rate);
        poprate = new Pop2Utils(context, rateView);
    }




    /**
     * Back closes the screen, each of the four input rows opens its own popup anchored to llCal,
     * and start builds the intent for the result screen.
     */
    @OnClick({R.id.ll_back,R.id.tv_cal_type,R.id.tv_cal_price_pop,R.id.tv_cal_year,R.id.tv_cal_rate_pop, R.id.tv_cal_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_cal_type:
                poptype.showByLocation(llCal);
                break;
            case R.id.tv_cal_price_pop:
                popprice.showByLocation(llCal);
                break;
            case R.id.tv_cal_year:
                popyear.showByLocation(llCal);
                break;
            case R.id.tv_cal_rate_pop:
                poprate.showByLocation(llCal);
                break;
            // The result screen reads type, amounts, monthly rates and month count from extras,
            // and each one defaults to 0 when absent, so they are sent as ToolsFragment sends them:
            // the price in 万元, the share and term from the wheels' indices, the rate typed in %.
            case R.id.tv_cal_start:{
                Intent intent = new Intent(context,CalculatorResultActivity.class);
                // The typed figure is scaled by 10000 into yuan; for example, a typed "100" gives
                // 1,000,000.
                double totalprice = ParseUtil.parseDouble(getTV(tvCalPrice)) * 10000;
                intent.putExtra("type", wp_type.getCurrentItemPosition());
                intent.putExtra("totalprice", totalprice);
                // Wheel position 2 means three tenths: 3 * 1,000,000 * 0.1 = 300,000 borrowed.
                intent.putExtra("price", (wp_price.getCurrentItemPosition() + 1) * totalprice * 0.1);
                // A typed "4.9" becomes 4.9 / 100 / 12 ≈ 0.0040833 per month.
                intent.putExtra("rateMonth", ParseUtil.parseDouble(getTV(tvCalRate)) / 100 / 12);
                // Wheel position 29 gives 30 years, that is 360 months.
                intent.putExtra("month", (wp_year.getCurrentItemPosition() + 1) * 12);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Handles the cancel and confirm buttons of all four popups. Both buttons of a popup only
     * dismiss it; the guard skips the dismiss when the popup is already closed. No selection is
     * copied into the text views here, because onClick reads the wheels directly when start is
     * pressed.
     */
    class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_type_cancle:
                    if (poptype != null&&poptype.isShowing()){
                        poptype.dismiss();
                    }
                    break;
                case R.id.tv_type_ok:
                    if (poptype != null&&poptype.isShowing()){
                        poptype.dismiss();
                    }
                    break;
                case R.id.tv_year_cancle:
                    if (popyear != null&&popyear.isShowing()){
                        popyear.dismiss();
                    }
                    break;
                case R.id.tv_year_ok:
                    if (popyear != null&&popyear.isShowing()){
                        popyear.dismiss();
                    }
                    break;
                case R.id.tv_price_cancle:
                    if (popprice != null&&popprice.isShowing()){
                        popprice.dismiss();
                    }
                    break;
                case R.id.tv_price_ok:
                    if (popprice != null&&popprice.isShowing()){
                        popprice.dismiss();
                    }
                    break;
                case R.id.tv_rate_cancle:
                    if (poprate != null&&poprate.isShowing()){
                        poprate.dismiss();
                    }
                    break;
                case R.id.tv_rate_ok:
                    if (poprate != null&&poprate.isShowing()){
                        poprate.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
