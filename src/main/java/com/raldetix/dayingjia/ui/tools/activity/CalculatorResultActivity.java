/*
 * Shows the repayment breakdown for a loan described by the launching intent's extras, under two
 * schemes switched by radio buttons. initView copies the extras into fields, sets up a two-row
 * legend list and runs debx, so equal installments are shown first; rb_result_bj switches to debj,
 * and rb_result_bx switches back. Each method computes the loan, total repayment, interest, term
 * and the first or average monthly payment, writes them to the text views, feeds a two-slice pie
 * of principal against interest, and rebuilds the legend from the same figures. When type is 2,
 * every figure is the sum of two loans, the plain one and the "_g" one, over one shared term.
 */
package com.raldetix.dayingjia.ui.tools.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.ResultBean;

import im.dacer.androidcharts.PieHelper;
import im.dacer.androidcharts.PieView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CalculatorResultActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_result_bx)
    RadioButton rbResultBx;
    @BindView(R.id.rb_result_bj)
    RadioButton rbResultBj;
    @BindView(R.id.pie_view)
    PieView pieView;
    @BindView(R.id.tv_dxze)
    TextView tvDxze;
    @BindView(R.id.tv_hkze)
    TextView tvHkze;
    @BindView(R.id.tv_zflx)
    TextView tvZflx;
    @BindView(R.id.tv_dkys)
    TextView tvDkys;
    @BindView(R.id.tv_hk)
    TextView tvHk;
    @BindView(R.id.tv_yjhk)
    TextView tvYjhk;
    @BindView(R.id.lv_result)
    ListView lvResult;

    /**
     * The adapter's backing list holds the legend rows; each calculation clears it and adds
     * exactly two entries, for the loan total and the interest.
     */
    private MyBaseAdapter adapter;
    private ArrayList<ResultBean> result = new ArrayList<>();
    private double totalprice;
    /**
     * Second loan of a combined loan; these fields are read only when type is 2 and stay 0 when
     * their extras are absent.
     */
    private double totalprice_g;
    private double price;
    private double price_g;
    private double rateMonth;
    private double rateMonth_g;
    /**
     * Term in months, shared by both loans in the combined case.
     */
    private int month;
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cakculator_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Every extra falls back to 0 when the intent lacks it.
        type = intent.getIntExtra("type", 0);
        totalprice_g = intent.getDoubleExtra("totalprice_g", 0);
        price_g = intent.getDoubleExtra("price_g", 0);
        rateMonth_g = intent.getDoubleExtra("rateMonth_g", 0);
        totalprice = intent.getDoubleExtra("totalprice", 0);
        price = intent.getDoubleExtra("price", 0);
        rateMonth = intent.getDoubleExtra("rateMonth", 0);
        month = intent.getIntExtra("month", 0);

        tvTitle.setText("计算结果");

        // Returning true consumes every touch, so the pie does not react to taps or drags.
        pieView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The adapter is created with a count of 0 because result is still empty here. Since
        // MyBaseAdapter is given a count and not the list, every later refresh passes
        // result.size() again.
        adapter = new MyBaseAdapter<ViewHolder>(result.size()) {
            @Override
            public void onHolder(ViewHolder holder, int position) {
                holder.iv_color.setBackgroundColor(result.get(position).getColor());
                holder.tv_color_text.setText(result.get(position).getText());
            }

            @Override
            public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_color));
            }
        };
        lvResult.setAdapter(adapter);

        // This call has to come after setAdapter, because debx ends by notifying the adapter.
        debx();

        // The label is set to match the scheme that is shown by default.
        tvHk.setText("月均还款：");

    }

    /**
     * Each radio button sets its payment label and recomputes from the stored fields; the extras
     * are not read again.
     */
    @OnClick({R.id.rb_result_bx, R.id.rb_result_bj, R.id.ll_back, R.id.pie_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rb_result_bx:
                tvHk.setText("月均还款：");
                debx();
                break;
            case R.id.rb_result_bj:
                tvHk.setText("首月还款：");
                debj();
                break;
        }
    }

    /**
     * Equal-principal scheme: each month repays price / month of principal plus interest on what
     * is still owed, so the first payment is the largest. For price 120,000, month 12 and
     * rateMonth 0.005, the first payment is 10,000 + 600 = 10,600.
     */
    private void debj() {
        if (type == 2) {//组合贷
            double monthPirce = price / month + price * rateMonth;
            // The payments fall linearly from P/n + P*r down to P/n * (1 + r), so the total paid
            // is their average times n. In the example, (10,600 + 10,050) / 2 * 12 = 123,900,
            // which leaves 3,900 of interest.
            double rateTotal = ((price / month + price * rateMonth + price / month * (1 + rateMonth)) / 2 * month) - price;
            double monthTotal = rateTotal + price;

            double monthPirce_g = price_g / month + price_g * rateMonth_g;
            double rateTotal_g = ((price_g / month + price_g * rateMonth_g + price_g / month * (1 + rateMonth_g)) / 2 * month) - price_g;
            double monthTotal_g = rateTotal_g + price_g;

            // The "#.0" pattern shows one decimal and no leading zero, so 0.46 prints as ".5".
            DecimalFormat df = new DecimalFormat("#.0");

            tvDxze.setText(df.format(price + price_g) + "元");
            tvHkze.setText(df.format(monthTotal + monthTotal_g) + "元");
            tvZflx.setText(df.format(rateTotal + rateTotal_g) + "元");
            tvDkys.setText(month + "月");
            tvYjhk.setText(df.format(monthPirce + monthPirce_g) + "元");

            ArrayList<PieHelper> pieHelperArrayList = new ArrayList<PieHelper>();
            // The interest share is cut down to a whole percent, and the principal slice takes the
            // rest, so the two slices add up to exactly 100. For example, 3,900 / 123,900 ≈ 3.15%
            // gives slices of 97 and 3.
            float ratepercent = (int) (100.0 * (rateTotal + rateTotal_g) / (monthTotal + monthTotal_g));
            pieHelperArrayList.add(new PieHelper(100 - ratepercent, Color.parseColor("#1f8bcb")));
            pieHelperArrayList.add(new PieHelper(ratepercent, Color.parseColor("#133d68")));
            pieView.selectedPie(-999);
            pieView.showPercentLabel(true);
            pieView.setDate(pieHelperArrayList);

            result.clear();
            // Each amount is cut to an int before the two are summed, so the legend can differ
            // from the one-decimal figures above it.
            result.add(new ResultBean("贷款总额：" + ((int) price + (int) price_g) + "元", Color.parseColor("#1f8bcb")));
            result.add(new ResultBean("支付利息：" + ((int) rateTotal + (int) rateTotal_g) + "元", Color.parseColor("#133d68")));

            adapter.notifyDataSetChanged(result.size());
        } else { //其它贷
            // Single-loan case, with the same arithmetic as above but on one loan only.
            double monthPirce = price / month + price * rateMonth;
            double rateTotal = ((price / month + price * rateMonth + price / month * (1 + rateMonth)) / 2 * month) - price;
            double monthTotal = rateTotal + price;

            DecimalFormat df = new DecimalFormat("#.0");

            tvDxze.setText(df.format(price) + "元");
            tvHkze.setText(df.format(monthTotal) + "元");
            tvZflx.setText(df.format(rateTotal) + "元");
            tvDkys.setText(month + "月");
            tvYjhk.setText(df.format(monthPirce) + "元");

            ArrayList<PieHelper> pieHelperArrayList = new ArrayList<PieHelper>();
            float ratepercent = (int) (100.0 * rateTotal / monthTotal);
            pieHelperArrayList.add(new PieHelper(100 - ratepercent, Color.parseColor("#1f8bcb")));
            pieHelperArrayList.add(new PieHelper(ratepercent, Color.parseColor("#133d68")));
            pieView.selectedPie(-999);
            pieView.showPercentLabel(true);
            pieView.setDate(pieHelperArrayList);

            result.clear();
            result.add(new ResultBean("贷款总额：" + (int) price + "元", Color.parseColor("#1f8bcb")));
            result.add(new ResultBean("支付利息：" + (int) rateTotal + "元", Color.parseColor("#133d68")));

            adapter.notifyDataSetChanged(result.size());
        }
    }

    /**
     * Equal-installment scheme using the annuity formula P*r*(1+r)^n / ((1+r)^n − 1). For P
     * 120,000, r 0.005 and n 12, (1.005)^12 ≈ 1.0616778, so the payment is ≈ 600 * 17.2134 ≈
     * 10,328.02.
     */
    private void debx() {
        if (type == 2) {//组合贷
            double monthPirce = price * rateMonth * Math.pow((1 + rateMonth), month) / (Math.pow((1 + rateMonth), month) - 1);
            // The total is the fixed payment times the number of months, and interest is what
            // remains after the principal. In the example this gives ≈ 123,936.2 and ≈ 3,936.2.
            double monthTotal = monthPirce * month;
            double rateTotal = monthTotal - price;

            // The second loan uses its own monthly rate over the same month count as the first.
            double monthPirce_g = price_g * rateMonth_g * Math.pow((1 + rateMonth_g), month) / (Math.pow((1 + rateMonth_g), month) - 1);
            double monthTotal_g = monthPirce_g * month;
            double rateTotal_g = monthTotal_g - price_g;

            DecimalFormat df = new DecimalFormat("#.0");

            tvDxze.setText(df.format(price + price_g) + "元");
            tvHkze.setText(df.format(monthTotal + monthTotal_g) + "元");
            tvZflx.setText(df.format(rateTotal + rateTotal_g) + "元");
            tvDkys.setText(month + "月");
            tvYjhk.setText(df.format(monthPirce + monthPirce_g) + "元");

            ArrayList<PieHelper> pieHelperArrayList = new ArrayList<PieHelper>();
            // The percentages are worked out on the combined totals, so the pie shows one interest
            // share for both loans together.
            float ratepercent = (int) (100.0 * (rateTotal + rateTotal_g) / (monthTotal + monthTotal_g));
            pieHelperArrayList.add(new PieHelper(100 - ratepercent, Color.parseColor("#1f8bcb")));
            pieHelperArrayList.add(new PieHelper(ratepercent, Color.parseColor("#133d68")));
            pieView.selectedPie(-999);
            pieView.showPercentLabel(true);
            pieView.setDate(pieHelperArrayList);

            result.clear();
            result.add(new ResultBean("贷款总额：" + ((int) price + (int) price_g) + "元", Color.parseColor("#1f8bcb")));
            result.add(new ResultBean("支付利息：" + ((int) rateTotal + (int) rateTotal_g) + "元", Color.parseColor("#133d68")));

            adapter.notifyDataSetChanged(result.size());
        } else { //其它贷
            // Single-loan case, computed on price and rateMonth alone.
            double monthPirce = price * rateMonth * Math.pow((1 + rateMonth), month) / (Math.pow((1 + rateMonth), month) - 1);
            double monthTotal = monthPirce * month;
            double rateTotal = monthTotal - price;

            DecimalFormat df = new DecimalFormat("#.0");

            tvDxze.setText(df.format(price) + "元");
            tvHkze.setText(df.format(monthTotal) + "元");
            tvZflx.setText(df.format(rateTotal) + "元");
            tvDkys.setText(month + "月");
            tvYjhk.setText(df.format(monthPirce) + "元");

            ArrayList<PieHelper> pieHelperArrayList = new ArrayList<PieHelper>();
            float ratepercent = (int) (100.0 * rateTotal / monthTotal);
            pieHelperArrayList.add(new PieHelper(100 - ratepercent, Color.parseColor("#1f8bcb")));
            pieHelperArrayList.add(new PieHelper(ratepercent, Color.parseColor("#133d68")));
            pieView.selectedPie(-999);
            pieView.showPercentLabel(true);
            pieView.setDate(pieHelperArrayList);

            result.clear();
            // The legend rows take the same colours as the pie slices, so each row matches its
            // slice.
            result.add(new ResultBean("贷款总额：" + (int) price + "元", Color.parseColor("#1f8bcb")));
            result.add(new ResultBean("支付利息：" + (int) rateTotal + "元", Color.parseColor("#133d68")));

            adapter.notifyDataSetChanged(result.size());
        }

    }

    /**
     * Holds one legend row inflated from item_color: a colour swatch and its text. createView
     * hands the adapter the root view that was passed into the constructor.
     */
    public class ViewHolder extends BaseViewHolder {

        public View rootView;
        public TextView tv_color_text;
        public ImageView iv_color;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_color = rootView.findViewById(R.id.iv_color);
            this.tv_color_text = rootView.findViewById(R.id.tv_color_text);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }
}
