package com.raldetix.dayingjia.ui.tools;

import android.content.Intent;
import android.view.View;

import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.tools.activity.CalculatorResultActivity;
import com.raldetix.dayingjia.ui.tools.activity.RateResultActivity;
import com.raldetix.dayingjia.ui.tools.activity.ToolsActivity;

import org.junit.Test;

import static com.raldetix.dayingjia.ui.tools.ToolsJobsTest.choose;
import static com.raldetix.dayingjia.ui.tools.ToolsJobsTest.start;
import static com.raldetix.dayingjia.ui.tools.ToolsJobsTest.tools;
import static com.raldetix.dayingjia.ui.tools.ToolsJobsTest.tv;
import static com.raldetix.dayingjia.ui.tools.ToolsJobsTest.typeIn;
import static com.raldetix.dayingjia.ui.tools.ToolsJobsTest.v;
import static org.junit.Assert.assertEquals;

/** The rules the calculators rest on: annual rates by term and choice, loan shares and terms, taxes. */
public class ToolsRulesTest extends AppHarness {

    private static Intent calc(ToolsFragment f) {
        return start(f, R.id.tv_cal_start, CalculatorResultActivity.class);
    }

    /** the annual rates sent: rateMonth × 12 (and the fund's) */
    private static void rates(Intent i, int type, double rate, double rateG) {
        assertEquals(type, i.getIntExtra("type", -1));
        assertEquals(rate, i.getDoubleExtra("rateMonth", 0) * 12, 1e-12);
        if (type == 2) {
            assertEquals(rateG, i.getDoubleExtra("rateMonth_g", 0) * 12, 1e-12);
        }
    }

    @Test
    public void annualRatesByTermChoiceAndTyping() throws Exception {
        ToolsFragment f = tools(open(ToolsActivity.class));
        typeIn(f, R.id.tv_cal_price, "100");
        rates(calc(f), 0, 0.0475 * 0.85, 0);                                   // defaults: 1 年, 8.5折
        choose(f, R.id.tv_cal_rate_pop, "wp_rate", 1, "tv_rate_ok");          // 9折, chosen before the term
        assertEquals("基准利率9折", tv(f, R.id.tv_cal_rate_pop));
        choose(f, R.id.tv_cal_year, "wp_year", 3, "tv_year_ok");              // 4 年: 4.75 % × 0.9 = 4.275 %
        rates(calc(f), 0, 0.04275, 0);
        choose(f, R.id.tv_cal_year, "wp_year", 4, "tv_year_ok");              // 5 年: 4.9 % × 0.9 = 4.41 %
        assertEquals("4.41", tv(f, R.id.tv_cal_rate));
        rates(calc(f), 0, 0.0441, 0);
        choose(f, R.id.tv_cal_rate_pop, "wp_rate", 5, "tv_rate_ok");          // 1.2倍: 4.9 % × 1.2 = 5.88 %
        assertEquals("5.88", tv(f, R.id.tv_cal_rate));
        rates(calc(f), 0, 0.0588, 0);
        typeIn(f, R.id.tv_cal_rate, "5.2");                                    // typed: 5.2 % = 0.052
        rates(calc(f), 0, 0.052, 0);
        choose(f, R.id.tv_cal_rate_pop, "wp_rate", 2, "tv_rate_ok");          // 9.5折 replaces it: 4.655 %
        rates(calc(f), 0, 0.04655, 0);

        // fund only: its own wheel behind the rate row; 5 年 → 3.25 %, × 1.1 = 3.575 %
        choose(f, R.id.tv_cal_type, "wp_type", 1, "tv_type_ok");
        assertEquals("3.25 基准利率", tv(f, R.id.tv_cal_rate) + " " + tv(f, R.id.tv_cal_rate_pop));
        rates(calc(f), 1, 0.0325, 0);
        choose(f, R.id.tv_cal_rate_pop, "wp_rate_g", 1, "tv_rate_ok_g");
        assertEquals("基准利率1.1倍", tv(f, R.id.tv_cal_rate_pop));
        rates(calc(f), 1, 0.03575, 0);
        choose(f, R.id.tv_cal_year, "wp_year", 3, "tv_year_ok");              // 4 年: 2.75 % × 1.1 = 3.025 %
        rates(calc(f), 1, 0.03025, 0);
        typeIn(f, R.id.tv_cal_rate, "3");                                      // typed: 3 %
        rates(calc(f), 1, 0.03, 0);

        // mixed, 4 年: 商贷 4.75 % × 0.95 (the commercial wheel kept 9.5折) = 4.5125 %, fund 3.025 %
        choose(f, R.id.tv_cal_type, "wp_type", 2, "tv_type_ok");
        assertEquals("商贷年利率", tv(f, R.id.tv_nianlilv));
        assertEquals(View.VISIBLE, v(f, R.id.ll_gjj_rate).getVisibility());
        typeIn(f, R.id.tv_cal_price_1, "60");
        rates(calc(f), 2, 0.045125, 0.03025);
        typeIn(f, R.id.tv_cal_rate_1, "4");                                    // typed fund rate: 4 %
        rates(calc(f), 2, 0.045125, 0.04);
    }

    @Test
    public void loanSharesTermsAndRequiredPrices() throws Exception {
        ToolsFragment f = tools(open(ToolsActivity.class));
        typeIn(f, R.id.tv_cal_price, "100");
        Intent i = calc(f);                                     // defaults: 一 成 of 1,000,000, 1 年
        assertEquals(1000000, i.getDoubleExtra("totalprice", 0), 1e-6);
        assertEquals(100000, i.getDoubleExtra("price", 0), 1e-6);
        assertEquals(12, i.getIntExtra("month", 0));
        choose(f, R.id.tv_cal_price_pop, "wp_price", 9, "tv_price_ok");   // 十 成: all 1,000,000
        choose(f, R.id.tv_cal_year, "wp_year", 20, "tv_year_ok");         // 25 年 = 300 months
        i = calc(f);
        assertEquals(1000000, i.getDoubleExtra("price", 0), 1e-6);
        assertEquals(300, i.getIntExtra("month", 0));
        choose(f, R.id.tv_cal_price_pop, "wp_price", 4, "tv_price_ok");   // 五 成: 500,000
        choose(f, R.id.tv_cal_year, "wp_year", 10, "tv_year_ok");         // 11 年 = 132 months
        i = calc(f);
        assertEquals(500000, i.getDoubleExtra("price", 0), 1e-6);
        assertEquals(132, i.getIntExtra("month", 0));

        // mixed: the fund's house price is required; its share is its own (3 成 of 600,000 = 180,000)
        choose(f, R.id.tv_cal_type, "wp_type", 2, "tv_type_ok");
        click(v(f, R.id.tv_cal_start));
        assertEquals("请输入公积金房款总价", toast());
        typeIn(f, R.id.tv_cal_price_1, "60");
        choose(f, R.id.tv_cal_price_pop_1, "wp_price_g", 2, "tv_price_ok_g");
        i = calc(f);
        assertEquals(500000, i.getDoubleExtra("price", 0), 1e-6);
        assertEquals(600000, i.getDoubleExtra("totalprice_g", 0), 1e-6);
        assertEquals(180000, i.getDoubleExtra("price_g", 0), 1e-6);
        // back to a single loan: the fund rows go and no fund price is asked for
        choose(f, R.id.tv_cal_type, "wp_type", 0, "tv_type_ok");
        assertEquals(View.GONE, v(f, R.id.ll_gjj_price).getVisibility());
        typeIn(f, R.id.tv_cal_price_1, "");
        assertEquals(0, calc(f).getIntExtra("type", -1));
    }

    /** the tax result for 1,000,000 元 (100 万元) and the given area and choices: 契税, 营业税, 个税, 总计 */
    private static void tax(double area, int housetype, int onlyhouse, int buytime, int isfirst,
                            double qs, double yys, double grsds) {
        Intent intent = new Intent().putExtra("totalprice", 100.0).putExtra("totalacreage", area)
                .putExtra("housetype", housetype).putExtra("onlyhouse", onlyhouse).putExtra("buytime", buytime)
                .putExtra("isfirst", isfirst).putExtra("caltype", 0);
        RateResultActivity r = open(RateResultActivity.class, intent);
        String at = area + " m², type " + housetype + ", only " + onlyhouse + ", held " + buytime + ", first " + isfirst;
        assertEquals(at, qs, yuan(text(r, R.id.tv_qs)), 1e-6);
        assertEquals(at, yys, yuan(text(r, R.id.tv_yys)), 1e-6);
        assertEquals(at, grsds, yuan(text(r, R.id.tv_grsds)), 1e-6);
        // 印花税 0.5 % = 5000, 公证费 300, 手续费 3 × area
        assertEquals(5000, yuan(text(r, R.id.tv_gbyhs)), 1e-6);
        assertEquals(3 * area, yuan(text(r, R.id.tv_fwgmsxf)), 1e-6);
        assertEquals(at, 1000000 + 5000 + 300 + 3 * area + qs + yys + grsds, yuan(text(r, R.id.tv_zj)), 1e-6);
    }

    private static double yuan(String s) {
        assertEquals(s, '元', s.charAt(s.length() - 1));
        return Double.parseDouble(s.substring(0, s.length() - 1));
    }

    @Test
    public void deedTaxByTypeFirstHomeAndArea() {
        // 普通住宅, 首套: ≤ 90 m² 1 % = 10,000; 90–140 m² 1.5 % = 15,000; ≥ 140 m² 3 % = 30,000
        // (held 5年以上, only home: no income or business tax)
        tax(90, 0, 0, 5, 0, 10000, 0, 0);
        tax(90.5, 0, 0, 5, 0, 15000, 0, 0);
        tax(140, 0, 0, 5, 0, 30000, 0, 0);
        // 普通住宅, 非首套: no first-home relief, 3 % = 30,000 at any area
        tax(80, 0, 0, 5, 1, 30000, 0, 0);
        // 非普通住宅 3 %; 经济适用房 none
        tax(80, 1, 0, 5, 0, 30000, 0, 0);
        tax(80, 2, 0, 5, 0, 0, 0, 0);
    }

    @Test
    public void incomeAndBusinessTaxByYearsHeldAndOnlyHome() {
        // 个人所得税 is waived only when held over five years (5年以上) AND it is the seller's only home;
        // the buyer's first home plays no part. Otherwise 普通 1 % = 10,000, 非普通 1.5 % = 15,000, 经适房 0.
        tax(80, 0, 0, 5, 1, 30000, 0, 0);          // only home, 非首套 buyer: waived
        tax(80, 0, 1, 5, 0, 10000, 0, 10000);      // not the only home, 首套 buyer: 1 %
        tax(80, 0, 0, 4, 0, 10000, 0, 10000);      // 5年: not over five years: 1 %
        tax(80, 1, 1, 5, 0, 30000, 0, 15000);      // 非普通: 1.5 %
        tax(80, 2, 1, 5, 0, 0, 0, 0);              // 经适房: none
        // 营业税 5.6 % = 56,000 when held 1年 or 2年 (index 0, 1), whatever the type; from 3年 on none for
        // 普通住宅, and for the others only from 140 m²
        tax(80, 0, 0, 0, 0, 10000, 56000, 10000);
        tax(80, 0, 0, 1, 0, 10000, 56000, 10000);
        tax(80, 0, 0, 2, 0, 10000, 0, 10000);
        tax(140, 1, 0, 2, 0, 30000, 56000, 15000);
        tax(139, 1, 0, 2, 0, 30000, 0, 15000);
    }
}
