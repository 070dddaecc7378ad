/*
 * Tests for the signed-in user's own listings, run screen by screen through the harness helpers.
 * Each test calls signedInUser first, seeds data with house, state, book or pending, opens an
 * activity, then waits until the rows or texts match. The form test submits after each single
 * field is filled, so the refusals come out in the form's check order. The list tests compare
 * badge resources and price strings row by row. The paging test walks twelve listings through
 * three screens that show ten rows on their first page.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.home.activity.InputAreaActivity;
import com.raldetix.dayingjia.ui.home.activity.PushSellActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules of the own listings: the form's checks, the address cascade, badges and prices, paging. */
public class MyHouseRulesTest extends ListingHarness {

    /**
     * Taps the form's next button and expects exactly this toast, with the form still open rather
     * than finishing.
     */
    private static void refused(PushSellActivity a, String message) {
        click(a, R.id.tv_next);
        assertEquals(message, toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        signedInUser();
        // The area input screen, submitted with its name empty, refuses with a toast and stays
        // open before the sell form is tried.
        InputAreaActivity input = open(InputAreaActivity.class);
        click(input, R.id.tv_my_loginout);
        assertEquals("请输入小区名称", toast());
        assertFalse(input.isFinishing());

        // Opened with a type extra of 2; from here each step fills one more field and the next
        // refusal names the next missing one, so reordering the form's checks breaks this sequence
        // at the first changed step.
        PushSellActivity a = open(PushSellActivity.class, new Intent().putExtra("type", 2));
        refused(a, "请选择房源状态");
        choose(a, R.id.tv_push_state, R.id.wp_state, 1, R.id.tv_state_ok);
        refused(a, "请选择小区");
        estate(a, "空项苑");
        refused(a, "请选择地址");
        // Confirming the address popup with its wheels untouched counts as an address chosen, so
        // the next refusal moves on to the detailed address.
        click(address(a, 0).findViewById(R.id.tv_address_ok));
        refused(a, "请输入详细地址");
        type(a, R.id.et_push_address_dec, "1号");
        refused(a, "请输入建筑面积");
        type(a, R.id.et_push_acreage, "50");
        refused(a, "请选择开始日期");
        date(a, R.id.tv_push_time, 0);
        refused(a, "请选择结束日期");
        date(a, R.id.tv_push_time_end, 0);
        refused(a, "请输入真实姓名");
        type(a, R.id.et_push_name, "李");
        refused(a, "请输入手机号码");
        type(a, R.id.et_push_tel, "13900000000");
        // Every other field is filled by now, so the price check is the last refusal and the test
        // ends there without a successful submit.
        refused(a, "请输入期望价格");
    }

    /** the names saved are the ones the wheels show, also after a province's lists reload */
    @Test
    public void addressSavedIsTheOneShown() throws Exception {
        signedInUser();
        PushSellActivity a = open(PushSellActivity.class);
        View p = address(a, 0);
        // The three wheels are looked up inside the popup view p, so the same objects are checked
        // again after it is closed and reopened below.
        WheelPicker sheng = p.findViewById(R.id.wp_sheng);
        WheelPicker qu = p.findViewById(R.id.wp_qu);
        turn(p.findViewById(R.id.wp_shi), 1);
        // Turning the city wheel reloads the district list; waiting for 海曙区 keeps the next turn
        // from acting on the old list, and the saved text must then name the district the wheel
        // shows.
        waitShown(qu, "海曙区");
        turn(qu, 1);
        click(p.findViewById(R.id.tv_address_ok));
        assertEquals("浙江省 宁波市 鄞州区", text(a, R.id.tv_push_address));
        click(a, R.id.tv_push_address);
        // Turning the province reloads both lower wheels, so the test waits for the new province's
        // first city and district before confirming; names saved from the previous lists would
        // fail the next assertion.
        turn(sheng, 1);
        waitShown(p.findViewById(R.id.wp_shi), "南京市");
        waitShown(qu, "玄武区");
        click(p.findViewById(R.id.tv_address_ok));
        assertEquals("江苏省 南京市 玄武区", text(a, R.id.tv_push_address));
        assertEquals("江苏省", shown(sheng));
    }

    /** approval and listing state (ResultFlag 0–5): badges and prices of each list, 我的房源 counts */
    @Test
    public void listingBadgesAndCounts() throws Exception {
        signedInUser();
        for (int flag = 0; flag <= 5; flag++) {
            // Six sale listings priced 1000000 with ResultFlag 0 to 5; a rental at 3000, also set
            // to 4, and one pending listing are added after them.
            state(house("状态" + flag + "苑", "1", "1000000"), "ResultFlag", "" + flag);
        }
        state(house("已租苑", "0", "3000"), "ResultFlag", "4");
        pending("待审苑");
        ListView lv = list(open(HouseMangerActivity.class), R.id.plv_myhouse);
        // Rows come newest first, so the pending listing, created last, heads the list and 状态0苑
        // ends it.
        waitNames(lv, "待审苑", "已租苑", "状态5苑", "状态4苑", "状态3苑", "状态2苑", "状态1苑", "状态0苑");
        // Badges in row order; both listings with ResultFlag 4, the sale and the rental, get
        // house_ys.
        assertEquals(Arrays.asList(R.mipmap.house_shz, R.mipmap.house_ys, R.mipmap.house_bl, R.mipmap.house_ys,
                R.mipmap.house_ks, R.mipmap.house_yz, R.mipmap.house_kz, R.mipmap.house_wqd), badges(lv, R.id.tv_house_state));
        // Only the first two prices are compared: the sale's 1000000 shows with a decimal as
        // 1000000.0, the rental as 3000 元/月.
        assertEquals(Arrays.asList("￥：1000000.0元", "3000 元/月"), column(lv, R.id.tv_house_price).subList(0, 2));

        lv = list(open(MyTrendsActivity.class), R.id.plv_mytrends);
        // This list leaves out the pending listing and adds the area to each name; its prices
        // below drop the decimal and put the rent behind the same ￥： prefix.
        waitNames(lv, "已租苑 89㎡", "状态5苑 89㎡", "状态4苑 89㎡", "状态3苑 89㎡", "状态2苑 89㎡", "状态1苑 89㎡", "状态0苑 89㎡");
        assertEquals(Arrays.asList(R.mipmap.house_ys, R.mipmap.house_bl, R.mipmap.house_ys, R.mipmap.house_ks,
                R.mipmap.house_yz, R.mipmap.house_kz, R.mipmap.house_wqd), badges(lv, R.id.tv_house_state));
        assertEquals(Arrays.asList("￥：3000元/月", "￥：1000000元"), column(lv, R.id.tv_house_price).subList(0, 2));

        MyHouseActivity m = openMyHouses();
        // 8 counts all seeded listings, six sales, the rental and the pending one; the header's
        // six numbers add up to the same 8 (1 + 0 + 1 + 4 + 1 + 1).
        waitFor("the counts", () -> text(m, R.id.tv_my_house_count).equals("8"));
        assertEquals(" 未审核 1 | 出租 0 | 已租 1 | 出售 4 | 已售 1 | 保留 1", text(m, R.id.tv_my_house_head));
        click(m, R.id.rb_home_tenement);
        lv = list(m, R.id.plv_myhouse);
        // The rental tab holds only 已租苑, with its rent in the form this screen uses.
        waitNames(lv, "已租苑 89㎡");
        assertEquals(Arrays.asList("￥：3000元/月"), column(lv, R.id.tv_house_price));
    }

    /** trade states 0–6: badges and prices of the trading rows, then one row's header and timeline */
    @Test
    public void tradeBadgesAndTimeline() throws Exception {
        signedInUser();
        for (int k = 0; k <= 6; k++) {
            // Listing k is booked as h100(k+1) and then stepped through every TradeState from 1 to
            // k in order, so h1001 stays at 0 and h1007 ends at 6.
            book("h100" + (k + 1));
            for (int s = 1; s <= k; s++) {
                state("h100" + (k + 1), "TradeState", "" + s);
            }
        }
        ListView lv = list(open(MyHouseActivity.class), R.id.plv_myhouse);
        waitNames(lv, "江南名府 5室2厅 跃层", "武林苑 沿街商铺", "武林苑 3室1厅 近地铁", "黄龙小区 1室1厅 总价低",
                "黄龙小区 4室2厅 学区房", "西湖花园 2室1厅 南北通透", "西湖花园 3室2厅 精装修");
        // Rows come newest booking first, so the badges run from state 6 down to state 0.
        assertEquals(Arrays.asList(R.mipmap.hetongshangchuan6, R.mipmap.hetongqianyue5, R.mipmap.zongbujiedan4,
                R.mipmap.chanquan3, R.mipmap.querenyuyue2, R.mipmap.mendiantongyi1, R.mipmap.yuyue0),
                badges(lv, R.id.tv_house_state));
        assertEquals(Arrays.asList("720.0万元", "480.0万元", "350.0万元", "130.0万元", "560.0万元", "210.0万元", "285.0万元"),
                column(lv, R.id.tv_house_price));
        tap(lv, 0);
        // started returns the intent the tap launched, and the detail screen is opened with it so
        // its header can be compared with row 0.
        MyHouseInfoActivity info = open(MyHouseInfoActivity.class, started(MyHouseInfoActivity.class));
        assertEquals(R.mipmap.hetongshangchuan6, badge(info.findViewById(R.id.tv_house_state)));
        assertEquals("720.0万元", text(info, R.id.tv_house_price));
        ListView steps = info.findViewById(R.id.lv_myhouse_info);
        // Waits for seven timeline rows; for the row at state 6 the first six steps carry lvse and
        // the seventh hongse.
        waitFor("the steps", () -> rows(steps, R.id.tv_content).size() == 7);
        assertEquals(Arrays.asList("经纪人接受带看预约", "经纪人已带看", "签单预约", "门店同意", "预约确认", "产权审核同意", "总部接单"),
                column(steps, R.id.tv_title));
        assertEquals(Arrays.asList(R.mipmap.lvse, R.mipmap.lvse, R.mipmap.lvse, R.mipmap.lvse, R.mipmap.lvse,
                R.mipmap.lvse, R.mipmap.hongse), badges(steps, R.id.iv_state));
    }

    private static String[] named(String suffix, int from, int to) {
        // Names run from `from` down to `to`, so `from` must not be less than `to`; named("", 12,
        // 3) has 12 - 3 + 1 = 10 entries, 页12苑 first and 页3苑 last.
        String[] l = new String[from - to + 1];
        for (int i = from; i >= to; i--) {
            l[from - i] = "页" + i + "苑" + suffix;
        }
        return l;
    }

    private static void toEnd(ListView lv) {
        // Selecting the last row scrolls the list to its end, which is what asks for the next
        // page; idle then runs the work that scroll posted.
        lv.setSelection(lv.getCount() - 1);
        idle();
    }

    /** the list end adds the next page below, past the last page nothing; refresh shows page 1 again */
    private static void pages(Activity a, int id, String suffix) throws Exception {
        ListView lv = list(a, id);
        // The first page shows ten rows, 页12 to 页3; one scroll to the end adds 页2 and 页1 below
        // them.
        waitNames(lv, named(suffix, 12, 3));
        toEnd(lv);
        waitNames(lv, named(suffix, 12, 1));
        toEnd(lv);
        // A second scroll to the end, past the last page, must leave the twelve rows unchanged
        // once all pending work has settled.
        settle();
        assertEquals(Arrays.asList(named(suffix, 12, 1)), names(lv));
        // Drags downward until row 0 is first and its top is not cut off, so the list is at its
        // very top before the refresh.
        while (lv.getFirstVisiblePosition() > 0 || lv.getChildAt(0).getTop() < 0) {
            drag(a.findViewById(id), 100, 30, 100, 360);
            idle();
        }
        refresh(a, id);
        // After the refresh only page 1 shows, so the rows page 2 appended are dropped.
        waitNames(lv, named(suffix, 12, 3));
    }

    @Test
    public void paging() throws Exception {
        signedInUser();
        for (int i = 1; i <= 12; i++) {
            // Twelve sale listings created in order 页1苑 to 页12苑, so the newest, 页12苑, comes first.
            house("页" + i + "苑", "1", "1000000");
        }
        pages(open(HouseMangerActivity.class), R.id.plv_myhouse, "");
        pages(open(MyTrendsActivity.class), R.id.plv_mytrends, " 89㎡");
        MyHouseActivity m = openMyHouses();
        click(m, R.id.rb_home_sell);
        pages(m, R.id.plv_myhouse, " 89㎡");
        ListView lv = list(m, R.id.plv_myhouse);
        toEnd(lv);
        waitNames(lv, named(" 89㎡", 12, 1));
        click(m, R.id.rb_home_tenement);
        // The rental tab has no rows and shows the no-data view.
        waitNames(lv);
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_nodata).getVisibility());
        click(m, R.id.rb_home_sell);
        // Back on the sell tab only page 1 shows, so switching tabs reloads from the first page.
        waitNames(lv, named(" 89㎡", 12, 3));
    }

    /** the trading detail opened without its row: the header and steps stay empty */
    @Test
    public void tradingDetailWithoutItsRow() throws Exception {
        signedInUser();
        // Opened with no intent from a row; after all work settles the title is 详情 and the
        // timeline holds no rows.
        MyHouseInfoActivity info = open(MyHouseInfoActivity.class);
        settle();
        assertEquals("详情", text(info, R.id.tv_title));
        assertEquals(0, rows(info.findViewById(R.id.lv_myhouse_info), R.id.tv_content).size());
    }

    /** a rental's trading row shows its rent, also on a row view the list reuses */
    @Test
    public void rentalTradingRowPrice() throws Exception {
        signedInUser();
        // One sale booking and one rental booking; the rental, booked last, is the first row.
        book("h1001");
        book("r2001");
        ListView lv = list(openMyHouses(), R.id.plv_myhouse);
        waitNames(lv, "西湖花园 2室1厅 整租", "西湖花园 3室2厅 精装修");
        // Adapter positions 1 and 2 hold the two rows, the sale at 2; its fresh view shows the
        // sale price, and the same view passed back for position 1 must then show the rent instead
        // of keeping 285.0万元.
        View reused = lv.getAdapter().getView(2, null, lv);
        assertEquals("285.0万元", text(reused, R.id.tv_house_price));
        lv.getAdapter().getView(1, reused, lv);
        assertEquals("3000元/月", text(reused, R.id.tv_house_price));
        // Row 0 is the rental, and the detail screen it starts shows the same rent.
        tap(lv, 0);
        MyHouseInfoActivity info = open(MyHouseInfoActivity.class, started(MyHouseInfoActivity.class));
        assertEquals("3000元/月", text(info, R.id.tv_house_price));
    }
}
