/*
 * Shows the cost breakdown of a home purchase, worked out from values passed in the starting
 * Intent. onCreate inflates the layout, binds views through ButterKnife and calls initView.
 * initView reads the extras, scales the price, derives each charge with fixed rates by branching
 * on house type, holding period, first-home and only-home flags, then writes each amount as text.
 * The same seven amounts feed a pie chart, as percentages of the grand total, and a ListView
 * legend built from result, in matching order and colours so each slice has a row. Tapping ll_back
 * finishes the activity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.ResultBean;
import com.raldetix.dayingjia.utils.ListViewUtils;

import im.dacer.androidcharts.PieHelper;
import im.dacer.androidcharts.PieView;

import java.util.ArrayList;

/**
 * 税费计算结果
 */

public class RateResultActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fjzk)
    TextView tvFjzk;
    @BindView(R.id.tv_gbyhs)
    TextView tvGbyhs;
    @BindView(R.id.tv_gzs)
    TextView tvGzs;
    @BindView(R.id.tv_qs)
    TextView tvQs;
    @BindView(R.id.tv_yys)
    TextView tvYys;
    @BindView(R.id.tv_grsds)
    TextView tvGrsds;
    @BindView(R.id.tv_zhdjk)
    TextView tvZhdjk;
    @BindView(R.id.tv_fwgmsxf)
    TextView tvFwgmsxf;
    @BindView(R.id.tv_wtsxf)
    TextView tvWtsxf;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.pie_view)
    PieView pieView;
    @BindView(R.id.lv_result)
    ListView lvResult;

    /**
     * Inputs copied from the Intent extras in initView; any missing extra defaults to 0.
     */
    private double totalprice;
    private double totalacreage;
    private int buytime;
    private int isfirst;
    private int caltype;
    private int housetype;
    private int onlyhouse;
    /**
     * Legend rows for the ListView, filled once in initView in the same order and colours as the
     * pie slices.
     */
    private ArrayList<ResultBean> result = new ArrayList<>();
    private MyBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("计算结果");
        Intent intent = getIntent();
        // The extra is multiplied by 10000 so every amount below is in single yuan; an extra of
        // 150 gives 1500000.0.
        totalprice = intent.getDoubleExtra("totalprice", 0) * 10000;
        totalacreage = intent.getDoubleExtra("totalacreage", 0);
        buytime = intent.getIntExtra("buytime", 0);
        isfirst = intent.getIntExtra("isfirst", 0);
        caltype = intent.getIntExtra("caltype", 0);
        housetype = intent.getIntExtra("housetype", 0);
        onlyhouse = intent.getIntExtra("onlyhouse", 0);
        // Flat 0.5% of the scaled price: 1500000 gives 7500.0.
        double yhs = totalprice * 0.005;//印花税
        double grsds = 0;//个人所得税
        double fwgmsxf;//手续费
        double gzs;//公证费
        double qs = 0;//契税
        double yxs;//营业税
        //计算个人所得税
        if (buytime == 5 && onlyhouse == 0) {
            grsds = 0;
        } else {
            if (housetype == 0) {
                grsds = totalprice * 0.01;
            } else if (housetype == 1) {
                grsds = totalprice * 0.015;
            }
        }
        // This fee scales with area rather than price, at 3 per unit, so an area of 100 gives
        // 300.0; the notary fee is a fixed 300.
        fwgmsxf = 3 * totalacreage;
        gzs = 300;//公证费
        // For housetype 0 and a first home (isfirst 0), deed tax is 1% up to 90, 1.5% above 90 and
        // below 140, and 3% from 140; a non-first home pays 3%. Housetype 1 always pays 3%, and any
        // other housetype pays 0.
        if (housetype == 0) {
            if (isfirst == 0) {
                if (totalacreage <= 90) {
                    qs = totalprice * 0.01;
                } else if (totalacreage > 90 && totalacreage < 140){
                    qs = totalprice * 0.015;
                } else {
                    qs = totalprice * 0.03;
                }
            } else {
                qs = totalprice * 0.03;
            }
        } else if (housetype == 1){
            qs = totalprice * 0.03;
        }
        //营业税
        if (buytime < 2) {
            yxs = totalprice * 0.056;
        } else {
            if (housetype == 0) {
                yxs = 0;
            } else if (totalacreage >= 140) {
                yxs = totalprice * 0.056;
            } else {
                yxs = 0;
            }
        }
        // Amounts use Double's default text, so they keep a trailing .0 and switch to exponent
        // form such as 1.0E7 from ten million up.
        tvFjzk.setText(totalprice + "元");
        tvGbyhs.setText(yhs + "元");
        tvGzs.setText(gzs + "元");
        tvQs.setText(qs + "元");
        tvYys.setText(yxs + "元");
        tvGrsds.setText(grsds + "元");
        tvFwgmsxf.setText(fwgmsxf + "元");
        // Sum of the price and all six charges; it is the denominator of every pie slice below.
        double zj = totalprice + yhs + gzs + qs + yxs + grsds + fwgmsxf;
        tvZj.setText(zj + "元");
        result.add(new ResultBean("房款总价：" + totalprice, Color.parseColor("#1f8bcb")));
        result.add(new ResultBean("工本印花税：" + yhs, Color.parseColor("#133d68")));
        result.add(new ResultBean("公证费：" + gzs, Color.parseColor("#81c926")));
        result.add(new ResultBean("契税：" + qs, Color.parseColor("#f1c300")));
        result.add(new ResultBean("营业税：" + yxs, Color.parseColor("#f5a623")));
        result.add(new ResultBean("个人所得税：" + grsds, Color.parseColor("#fd7b1f")));
        result.add(new ResultBean("手续费：" + fwgmsxf, Color.parseColor("#ab7df6")));
        ArrayList<PieHelper> pieHelperArrayList = new ArrayList<>();

        // Each slice is its amount's share of zj times 100, so the seven slices add up to about
        // 100; with price 1500000 and a total of 1629600 the first slice is about 92.0.
        pieHelperArrayList.add(new PieHelper((float)(totalprice / zj) * 100, Color.parseColor("#1f8bcb")));
        pieHelperArrayList.add(new PieHelper((float)(yhs / zj) * 100, Color.parseColor("#133d68")));
        pieHelperArrayList.add(new PieHelper((float)(gzs / zj) * 100, Color.parseColor("#81c926")));
        pieHelperArrayList.add(new PieHelper((float)(qs / zj) * 100, Color.parseColor("#f1c300")));
        pieHelperArrayList.add(new PieHelper((float)(yxs / zj) * 100, Color.parseColor("#f5a623")));
        pieHelperArrayList.add(new PieHelper((float)(grsds / zj) * 100, Color.parseColor("#fd7b1f")));
        pieHelperArrayList.add(new PieHelper((float)(fwgmsxf / zj) * 100, Color.parseColor("#ab7df6")));
        pieView.selectedPie(-999);
        pieView.showPercentLabel(true);
        pieView.setDate(pieHelperArrayList);
        // Returning true consumes every touch, so the chart's own touch handling never runs and
        // slices cannot be picked by tapping.
        pieView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The count passed in is taken after all seven rows were added; each row's swatch colour
        // and label come from the ResultBean at that position.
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
        ListViewUtils.getTotalHeightofListView(lvResult);
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        this.finish();
    }

    /**
     * Holder for one legend row of item_color; it looks up the swatch and label once and hands
     * back the same root from createView.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_color;
        public TextView tv_color_text;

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
