/*
 * Robolectric tests of the tools tab and the screens it opens: the loan calculator on MainActivity
 * and on ToolsActivity, the loan result screen, the tax calculator and the older
 * CalculatorActivity. Input goes in through setText on the fields and through the fragment's own
 * popups, whose wheels and buttons are reached by reflection on private fields. The start buttons
 * are checked by the intents they queue, which are then used to open the result screens. Expected
 * figures are worked out in the comments beside each call, and result compares the texts, the
 * pie's two slices and the legend rows against them.
 */
package com.raldetix.dayingjia.ui.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.MainActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.tools.activity.CalculatorActivity;
import com.raldetix.dayingjia.ui.tools.activity.CalculatorResultActivity;
import com.raldetix.dayingjia.ui.tools.activity.RateResultActivity;
import com.raldetix.dayingjia.ui.tools.activity.ToolsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import im.dacer.androidcharts.PieHelper;
import im.dacer.androidcharts.PieView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tools tab does: loan calculator, loan result, tax calculator, the tools from a house. */
public class ToolsJobsTest extends AppHarness {

    @Test
    public void loanCalculatorOnTheToolsTab() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_tools);
        ToolsFragment f = tools(main);
        // On the main tab the tools screen hides its back row; opened from ToolsActivity the same
        // row shows.
        assertEquals(View.GONE, v(f, R.id.ll_back).getVisibility());
        assertEquals(View.VISIBLE, v(f, R.id.ll_cal).getVisibility());
        // Starting with no price refuses with a toast.
        click(v(f, R.id.tv_cal_start));
        assertEquals("请输入房款总价", toast());

        // Each choose names the opener by view id but the wheel and its confirm button by private
        // field name; the index is the wheel position, e.g. 19 on wp_year for 20 年.
        choose(f, R.id.tv_cal_type, "wp_type", 0, "tv_type_ok");        // 商贷
        typeIn(f, R.id.tv_cal_price, "100");                              // 100 万元
        choose(f, R.id.tv_cal_price_pop, "wp_price", 6, "tv_price_ok");  // 七 成
        choose(f, R.id.tv_cal_year, "wp_year", 19, "tv_year_ok");        // 20 年
        choose(f, R.id.tv_cal_rate_pop, "wp_rate", 3, "tv_rate_ok");     // 基准利率
        // The rate popup fills the rate field, here 4.90 in two decimals for 基准利率.
        assertEquals("20 年", tv(f, R.id.tv_cal_year));
        assertEquals("4.90", tv(f, R.id.tv_cal_rate));
        assertEquals("基准利率", tv(f, R.id.tv_cal_rate_pop));

        Intent i = start(f, R.id.tv_cal_start, CalculatorResultActivity.class);
        // P = 1,000,000 × 0.7 = 700,000; n = 20 × 12 = 240; r = 4.9 % / 12 = 0.00408333
        assertEquals(0, i.getIntExtra("type", -1));
        // The intent carries the principal left after the down payment, not the house price, plus
        // the month count and the monthly rate; 0.049 / 12 is compared to within 1e-12.
        assertEquals(700000, i.getDoubleExtra("price", 0), 1e-6);
        assertEquals(240, i.getIntExtra("month", 0));
        assertEquals(0.049 / 12, i.getDoubleExtra("rateMonth", 0), 1e-12);
        CalculatorResultActivity r = open(CalculatorResultActivity.class, i);
        // 等额本息: (1+r)^240 = 2.659145; M = 700000 × 0.00408333 × 2.659145 / 1.659145
        //   = 2858.333 × 1.602720 = 4581.11; total = 4581.108 × 240 = 1,099,466.0; interest 399,466.0;
        //   pie: interest (int)(100 × 399466 / 1099466) = (int)36.33 = 36, principal 64
        assertEquals("月均还款：", text(r, R.id.tv_hk));
        // Texts round to one decimal, so 4581.108 shows as 4581.1, while the legend shows whole
        // yuan only.
        result(r, "700000.0元", "1099466.0元", "399466.0元", "240月", "4581.1元", 36, "700000", "399466");
        // 等额本金: first = 700000 / 240 + 700000 × 0.00408333 = 2916.667 + 2858.333 = 5775.0;
        //   interest = r × P × (n + 1) / 2 = 2858.333 × 241 / 2 = 344,429.17; total 1,044,429.17;
        //   pie: (int)(100 × 344429.17 / 1044429.17) = (int)32.98 = 32
        click(r, R.id.rb_result_bj);
        // Switching to the rb_result_bj tab recomputes on the same intent and relabels the payment
        // as the first month's.
        assertEquals("首月还款：", text(r, R.id.tv_hk));
        // Interest 344429.17 shows as 344429.2元 in the text but 344429 in the legend, so the
        // legend truncates rather than rounds.
        result(r, "700000.0元", "1044429.2元", "344429.2元", "240月", "5775.0元", 32, "700000", "344429");
    }

    @Test
    public void loanResultForFundAndMixedLoans() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_tools);
        ToolsFragment f = tools(main);
        // a fund-only loan chosen first, 50 万元, 八 成, 30 年, 公积金基准利率 (> 5 年: 3.25 %)
        choose(f, R.id.tv_cal_type, "wp_type", 1, "tv_type_ok");
        // Choosing the fund loan relabels the amount and rate fields.
        assertEquals("公积金贷款金额", tv(f, R.id.tv_price));
        assertEquals("公积金年利率", tv(f, R.id.tv_nianlilv));
        typeIn(f, R.id.tv_cal_price, "50");
        // Index 7 on wp_price and 21 on wp_year give the 八 成 and 30 年 of the comment above.
        choose(f, R.id.tv_cal_price_pop, "wp_price", 7, "tv_price_ok");
        choose(f, R.id.tv_cal_year, "wp_year", 21, "tv_year_ok");
        assertEquals("3.25", tv(f, R.id.tv_cal_rate));
        CalculatorResultActivity r = open(CalculatorResultActivity.class, start(f, R.id.tv_cal_start, CalculatorResultActivity.class));
        // P = 500,000 × 0.8 = 400,000; n = 360; r = 3.25 % / 12 = 0.00270833; (1+r)^360 = 2.647675;
        // M = 400000 × 0.00270833 × 2.647675 / 1.647675 = 1083.333 × 1.606916 = 1740.83;
        // total = 1740.825 × 360 = 626,697.1; interest 226,697.1; pie (int)36.17 = 36
        result(r, "400000.0元", "626697.1元", "226697.1元", "360月", "1740.8元", 36, "400000", "226697");
        // first = 400000 / 360 + 1083.333 = 1111.111 + 1083.333 = 2194.44;
        // interest = 1083.333 × 361 / 2 = 195,541.67; total 595,541.67; pie (int)32.83 = 32
        click(r, R.id.rb_result_bj);
        result(r, "400000.0元", "595541.7元", "195541.7元", "360月", "2194.4元", 32, "400000", "195541");

        // mixed: 商贷 100 万元 六 成 at 基准利率1.1倍 (4.9 % × 1.1 = 5.39 %),
        //        公积金 60 万元 5 成 at 基准利率1.2倍 (3.25 % × 1.2 = 3.9 %), 10 年
        choose(f, R.id.tv_cal_type, "wp_type", 2, "tv_type_ok");
        // The mixed loan shows a second amount row for the fund part, which has its own price and
        // rate wheels and buttons, the fields ending in _g.
        assertEquals(View.VISIBLE, v(f, R.id.ll_gjj_price).getVisibility());
        assertEquals("商贷金额", tv(f, R.id.tv_price));
        typeIn(f, R.id.tv_cal_price, "100");
        choose(f, R.id.tv_cal_price_pop, "wp_price", 5, "tv_price_ok");
        typeIn(f, R.id.tv_cal_price_1, "60");
        choose(f, R.id.tv_cal_price_pop_1, "wp_price_g", 4, "tv_price_ok_g");
        choose(f, R.id.tv_cal_year, "wp_year", 9, "tv_year_ok");
        choose(f, R.id.tv_cal_rate_pop, "wp_rate", 4, "tv_rate_ok");
        choose(f, R.id.tv_cal_rate_pop_1, "wp_rate_g", 2, "tv_rate_ok_g");
        assertEquals("3.90", tv(f, R.id.tv_cal_rate_1));
        r = open(CalculatorResultActivity.class, start(f, R.id.tv_cal_start, CalculatorResultActivity.class));
        // 商贷 P = 600,000, r = 5.39 % / 12 = 0.00449167, n = 120: (1+r)^120 = 1.712224;
        //   M = 600000 × 0.00449167 × 1.712224 / 0.712224 = 2695.0 × 2.404053 = 6478.92; total 777,470.63
        // 公积金 P = 300,000, r = 3.9 % / 12 = 0.00325: (1+r)^120 = 1.476047;
        //   M = 300000 × 0.00325 × 1.476047 / 0.476047 = 975.0 × 3.100632 = 3023.12; total 362,774.01
        // sum: M = 9502.04; total 1,140,244.64; interest 177,470.63 + 62,774.01 = 240,244.64;
        //   pie (int)(100 × 240244.64 / 1140244.64) = (int)21.07 = 21
        result(r, "900000.0元", "1140244.6元", "240244.6元", "120月", "9502.0元", 21, "900000", "240244");
        // 等额本金: first = 600000 / 120 + 2695.0 + 300000 / 120 + 975.0 = 5000 + 2695 + 2500 + 975 = 11170.0;
        //   interest = 2695.0 × 121 / 2 + 975.0 × 121 / 2 = 163,047.5 + 58,987.5 = 222,035.0; total 1,122,035.0;
        //   pie (int)(100 × 222035 / 1122035) = (int)19.79 = 19; the legend adds the parts truncated
        //   (163047 + 58987 = 222034)
        click(r, R.id.rb_result_bj);
        result(r, "900000.0元", "1122035.0元", "222035.0元", "120月", "11170.0元", 19, "900000", "222034");
    }

    @Test
    public void taxCalculatorOnTheToolsTab() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_tools);
        ToolsFragment f = tools(main);
        click(v(f, R.id.rl_tools_rate));
        // Tapping the tax tool hides the loan panel and shows the tax panel in the same fragment.
        assertEquals(View.GONE, v(f, R.id.ll_cal).getVisibility());
        assertEquals(View.VISIBLE, v(f, R.id.ll_rate).getVisibility());
        click(v(f, R.id.tv_rate_start));
        // Area is checked before price: with only the area typed, the refusal moves on to the
        // price.
        assertEquals("请输入房屋面积", toast());
        typeIn(f, R.id.et_fwmj, "100");
        click(v(f, R.id.tv_rate_start));
        assertEquals("请输入房屋总价", toast());
        typeIn(f, R.id.et_fwzj, "200");
        // All five openers use the same wheel field wp_shui and button tv_shui_ok; each choose
        // opens and closes that popup before the next one.
        choose(f, R.id.tv_zzlx, "wp_shui", 1, "tv_shui_ok");    // 非普通住宅
        choose(f, R.id.tv_wyzz, "wp_shui", 0, "tv_shui_ok");    // 唯一住宅: 是
        choose(f, R.id.tv_jlscjy, "wp_shui", 5, "tv_shui_ok");  // 5年以上
        choose(f, R.id.tv_jtst, "wp_shui", 1, "tv_shui_ok");    // 非首套
        choose(f, R.id.tv_zjfs, "wp_shui", 1, "tv_shui_ok");    // 总价
        assertEquals("非普通住宅 是 5年以上 非首套 总价", tv(f, R.id.tv_zzlx) + " " + tv(f, R.id.tv_wyzz) + " "
                + tv(f, R.id.tv_jlscjy) + " " + tv(f, R.id.tv_jtst) + " " + tv(f, R.id.tv_zjfs));
        click(v(f, R.id.tv_rate_start));
        // next returns the activity the tap started.
        RateResultActivity r = next(RateResultActivity.class);
        // P = 200 万元 = 2,000,000 元, 100 m²: 印花税 0.5 % = 10,000; 公证费 300; 手续费 3 × 100 = 300;
        // 契税 (非普通) 3 % = 60,000; 营业税: held over 2 years, not ordinary, under 140 m² → 0;
        // 个人所得税: over 5 years and the seller's only home → 0;
        // 总计 = 2,000,000 + 10,000 + 300 + 60,000 + 0 + 0 + 300 = 2,070,600
        assertEquals("2000000.0元 10000.0元 300.0元 60000.0元 0.0元 0.0元 300.0元 2070600.0元",
                texts(r, R.id.tv_fjzk, R.id.tv_gbyhs, R.id.tv_gzs, R.id.tv_qs, R.id.tv_yys, R.id.tv_grsds, R.id.tv_fwgmsxf, R.id.tv_zj));
        // slices: share of the total in percent, e.g. 60000 / 2070600 × 100 = 2.898
        float[] shares = {96.590361f, 0.482952f, 0.014489f, 2.897711f, 0f, 0f, 0.014489f};
        String[] rows = {"房款总价：2000000.0", "工本印花税：10000.0", "公证费：300.0", "契税：60000.0", "营业税：0.0",
                "个人所得税：0.0", "手续费：300.0"};
        List<PieHelper> pie = slices(r);
        ListAdapter legend = ((ListView) r.findViewById(R.id.lv_result)).getAdapter();
        // Seven legend rows, one per cost, in the pie's slice order; the total has no slice.
        assertEquals(7, legend.getCount());
        for (int k = 0; k < 7; k++) {
            assertEquals(rows[k], legendText(r, k));
            // Shares are compared within 1e-4, and each slice's colour must equal its legend
            // square's, with the row text as the failure message.
            assertEquals(shares[k], pie.get(k).getPercent(), 1e-4);
            assertEquals(rows[k], pie.get(k).getColor(), legendColor(r, k));
        }
    }

    @Test
    public void toolsFromAHouseAndTheOlderCalculator() throws Exception {
        ToolsActivity a = open(ToolsActivity.class);   // as HouseInfoActivity's iv_tools opens it
        ToolsFragment f = tools(a);
        // Hosted in ToolsActivity, the back row shows and the title is 常用工具.
        assertEquals(View.VISIBLE, v(f, R.id.ll_back).getVisibility());
        assertEquals("常用工具", tv(f, R.id.tv_title));
        // The same button shows the tax panel on the first tap and the loan panel on the second.
        click(v(f, R.id.rl_tools_calclator));
        assertEquals(View.VISIBLE, v(f, R.id.ll_rate).getVisibility());
        click(v(f, R.id.rl_tools_calclator));
        assertEquals(View.VISIBLE, v(f, R.id.ll_cal).getVisibility());
        // no choice made: 商贷, 一 成, 1 年, 基准利率8.5折 (4.75 % × 0.85 = 4.0375 %, shown 4.04)
        typeIn(f, R.id.tv_cal_price, "120");
        CalculatorResultActivity r = open(CalculatorResultActivity.class, start(f, R.id.tv_cal_start, CalculatorResultActivity.class));
        // P = 1,200,000 × 0.1 = 120,000; r = 0.040375 / 12 = 0.00336458; (1+r)^12 = 1.041131;
        // M = 120000 × 0.00336458 × 1.041131 / 0.041131 = 403.75 × 25.31280 = 10220.04;
        // total 122,640.54; interest 2,640.54; pie (int)2.15 = 2
        result(r, "120000.0元", "122640.5元", "2640.5元", "12月", "10220.0元", 2, "120000", "2640");
        // The result screen's back finishes it, and the fragment's back finishes ToolsActivity.
        click(r, R.id.ll_back);
        assertTrue(r.isFinishing());
        click(v(f, R.id.ll_back));
        assertTrue(a.isFinishing());

        // the older calculator: its popups open and close, start opens the result screen
        CalculatorActivity c = open(CalculatorActivity.class);
        assertEquals("房贷计算器", text(c, R.id.tv_title));
        // Each pair holds an opener's view id name and the private field name of a button that
        // closes its popup; the year popup is closed through its cancel button instead of its ok
        // button.
        String[][] pops = {{"tv_cal_type", "tv_type_ok"}, {"tv_cal_price_pop", "tv_price_ok"},
                {"tv_cal_year", "tv_year_cancle"}, {"tv_cal_rate_pop", "tv_rate_ok"}};
        for (String[] p : pops) {
            // Resolves the opener's id from its name at run time with Resources.getIdentifier in
            // the app's package.
            click(c.findViewById(c.getResources().getIdentifier(p[0], "id", c.getPackageName())));
            View button = field(c, p[1]);
            // The button is shown while its popup is open and hidden after the tap, which is how
            // closing is detected.
            assertTrue(p[0], button.isShown());
            click(button);
            assertFalse(p[0], button.isShown());
        }
        click(c, R.id.tv_cal_start);
        // Only the target screen of the started intent is checked here, not its extras.
        assertEquals(CalculatorResultActivity.class.getName(), nextName());
    }

    // ---- helpers, shared with ToolsRulesTest ----

    static ToolsFragment tools(FragmentActivity a) {
        // Scans the host's fragments and returns the first ToolsFragment; with none the test fails
        // with an AssertionError.
        for (Fragment fragment : a.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ToolsFragment) {
                return (ToolsFragment) fragment;
            }
        }
        throw new AssertionError("no ToolsFragment");
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's runtime class, so a field declared in a
        // superclass raises NoSuchFieldException; the unchecked cast means a wrong T fails only
        // where the caller uses the value.
        Field field = o.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(o);
    }

    static View v(Fragment f, int id) {
        // Looks the view up under the fragment's root view, so the fragment's view must already be
        // created.
        return f.getView().findViewById(id);
    }

    static String tv(Fragment f, int id) {
        return ((TextView) v(f, id)).getText().toString();
    }

    /**
     * Sets the text in one call, without key events or focus changes.
     */
    static void typeIn(Fragment f, int id, String s) {
        ((TextView) v(f, id)).setText(s);
    }

    /** opens a popup, turns its wheel to the index by taps as a finger does, and taps the popup's button */
    static void choose(ToolsFragment f, int opener, String wheel, int index, String button) throws Exception {
        click(v(f, opener));
        WheelPicker wp = field(f, wheel);
        assertTrue(wheel + " shown", wp.isShown());
        // a tap on the row below (above) the middle turns the wheel one item on (back)
        float cy = wp.getHeight() / 2f;
        // A row is taken as a fifth of the wheel's height: for a 500 px wheel cy is 250, a tap at
        // 350 moves one item on and one at 150 moves one back.
        float row = wp.getHeight() / 5f;
        // At most 30 taps, enough for index 21 from 0; a wheel that stops moving ends the loop and
        // the assertEquals below then reports the index it reached.
        for (int k = 0; k < 30 && wp.getCurrentItemPosition() != index; k++) {
            float y = cy + (index > wp.getCurrentItemPosition() ? row : -row);
            touch(wp, MotionEvent.ACTION_DOWN, 150, y);
            touch(wp, MotionEvent.ACTION_UP, 150, y);
        }
        assertEquals(index, wp.getCurrentItemPosition());
        // The confirm button is also a private field; after its tap the wheel must be hidden,
        // which shows the popup closed.
        click((View) field(f, button));
        assertFalse(wheel + " closed", wp.isShown());
    }

    /** taps a start button; the intent it started, which must be for the given screen */
    static Intent start(Fragment f, int id, Class<? extends Activity> cls) {
        click(v(f, id));
        // getNextStartedActivity removes and returns the next intent started on the shadow
        // application; null here means the tap started nothing.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String texts(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // Joins the texts with one space between them; the space is added only once s is
            // non-empty, so an empty first text makes the second follow with no leading space.
            s.append(s.length() == 0 ? "" : " ").append(text(a, id));
        }
        return s.toString();
    }

    static List<PieHelper> slices(Activity a) throws Exception {
        // Reads the pie view's private pieHelperList by reflection, the slice list it draws.
        return field(a.findViewById(R.id.pie_view), "pieHelperList");
    }

    static View legendRow(Activity a, int k) {
        ListView lv = a.findViewById(R.id.lv_result);
        // Builds a fresh row with no recycled view, so any row can be read whether or not the list
        // has laid it out.
        return lv.getAdapter().getView(k, null, lv);
    }

    static String legendText(Activity a, int k) {
        return ((TextView) legendRow(a, k).findViewById(R.id.tv_color_text)).getText().toString();
    }

    static int legendColor(Activity a, int k) {
        // The colour square's background must be a ColorDrawable or the cast fails.
        return ((ColorDrawable) legendRow(a, k).findViewById(R.id.iv_color).getBackground()).getColor();
    }

    /** the loan result: amounts, months, payment, the pie's interest share, the legend beside it */
    static void result(Activity r, String loan, String total, String interest, String months, String payment,
                       int interestShare, String legendLoan, String legendInterest) throws Exception {
        // The five result texts are joined and compared as one string, so a mismatch shows all of
        // them together.
        assertEquals(loan + " " + total + " " + interest + " " + months + " " + payment,
                texts(r, R.id.tv_dxze, R.id.tv_hkze, R.id.tv_zflx, R.id.tv_dkys, R.id.tv_yjhk));
        List<PieHelper> pie = slices(r);
        // Percents are compared with no tolerance, so the principal slice must be exactly 100
        // minus the integer interest share, e.g. 100 − 36 = 64.
        assertEquals(100 - interestShare, pie.get(0).getPercent(), 0);
        assertEquals(interestShare, pie.get(1).getPercent(), 0);
        assertEquals("贷款总额：" + legendLoan + "元", legendText(r, 0));
        assertEquals("支付利息：" + legendInterest + "元", legendText(r, 1));
        // Legend rows and slices match by index: row 0 is the loan, row 1 the interest.
        assertEquals(pie.get(0).getColor(), legendColor(r, 0));
        assertEquals(pie.get(1).getColor(), legendColor(r, 1));
    }

    @Test
    public void olderCalculatorSendsItsFiguresAndToolsSurviveARecreation() throws Exception {
        // the older calculator: 120 万元 and 4.0375 % typed, its empty wheels at 商贷, 一 成, 1 年
        CalculatorActivity c = open(CalculatorActivity.class);
        // The older calculator takes the rate as typed text, here 4.0375, instead of from a rate
        // wheel.
        type(c, R.id.tv_cal_price, "120");
        type(c, R.id.tv_cal_rate, "4.0375");
        click(c, R.id.tv_cal_start);
        CalculatorResultActivity r = next(CalculatorResultActivity.class);
        // the same loan as the tools screen's defaults above
        result(r, "120000.0元", "122640.5元", "2640.5元", "12月", "10220.0元", 2, "120000", "2640");

        // ToolsActivity recreated (a rotation): the restored tools screen alone, not a second one on it
        ToolsActivity a = Robolectric.buildActivity(ToolsActivity.class).setup().recreate().get();
        int count = 0;
        for (Fragment fragment : a.getSupportFragmentManager().getFragments()) {
            // Counts ToolsFragment instances after recreation; a second one added beside the
            // restored one would make the count 2.
            count += fragment instanceof ToolsFragment ? 1 : 0;
        }
        assertEquals(1, count);
        // The restored fragment still shows the back row it has inside ToolsActivity.
        assertEquals(View.VISIBLE, v(tools(a), R.id.ll_back).getVisibility());
    }
}
