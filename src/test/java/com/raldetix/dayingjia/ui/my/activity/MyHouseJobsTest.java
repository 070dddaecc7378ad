/*
 * Robolectric tests that publish, edit, list and delete the signed-in user's own listings and
 * follow them into the public lists, the trading timeline and the trends screen. Each test seeds
 * the backend through ListingHarness (house, pending, state, book), opens the screen, drives its
 * views and waits for rows by name. ListingHarness reads the session token from the dayingjia
 * preferences for every backend call, so in each test the seeding helpers come after signedInUser.
 * Its list helpers build row views through the adapter and skip the pull-to-refresh header, which
 * is why data index i sits at position i + 1.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.activity.InputAreaActivity;
import com.raldetix.dayingjia.ui.home.activity.PushHouseActivity;
import com.raldetix.dayingjia.ui.home.activity.PushSellActivity;
import com.raldetix.dayingjia.ui.home.activity.SelectXqActivity;
import com.raldetix.dayingjia.ui.home.activity.TenementHouseActivity;
import com.raldetix.dayingjia.ui.home.activity.TenementListActivity;
import com.raldetix.dayingjia.ui.my.MyJobsTest;
import com.raldetix.dayingjia.ui.my.bean.MyBuyHouseBean;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing and managing the user's own listings, each job as the user does it. */
public class MyHouseJobsTest extends ListingHarness {

    /** a rental from the home tab's rent tile (type 2), through every field, then in the lists */
    @Test
    public void publishRental() throws Exception {
        signedInUser();
        // The name gets a number below 100000 from System.nanoTime, for example 试租苑12345, and is
        // then looked up by name in the lists below.
        String name = "试租苑" + System.nanoTime() % 100000;
        PushSellActivity a = open(PushSellActivity.class, new Intent().putExtra("type", 2));
        // Type 2 is the rental form, which shows the rental period row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_push_time).getVisibility());
        // One step on the state wheel gives 出租; one step on the unit wheel below gives 元/季.
        choose(a, R.id.tv_push_state, R.id.wp_state, 1, R.id.tv_state_ok);
        assertEquals("出租", text(a, R.id.tv_push_state));
        estate(a, name);
        assertEquals(name, text(a, R.id.tv_push_area));
        // The district wheel turned two on from 上城区 gives 西湖区 in the field after OK.
        click(address(a, 2).findViewById(R.id.tv_address_ok));
        assertEquals("浙江省 杭州市 西湖区", text(a, R.id.tv_push_address));
        choose(a, R.id.tv_push_unit, R.id.wp_eno, 1, R.id.tv_eno_ok);
        assertEquals("元/季", text(a, R.id.tv_push_unit));
        // Year wheel turned 0 keeps today as the start; turned 1 it gives the same day next year
        // as the end, both compared in yyyy-MM-dd.
        date(a, R.id.tv_push_time, 0);
        date(a, R.id.tv_push_time_end, 1);
        Calendar day = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(f.format(day.getTime()), text(a, R.id.tv_push_time));
        day.add(Calendar.YEAR, 1);
        assertEquals(f.format(day.getTime()), text(a, R.id.tv_push_time_end));
        type(a, R.id.et_push_address_dec, "文一路8号");
        type(a, R.id.et_push_acreage, "66");
        type(a, R.id.et_push_price, "9000");
        type(a, R.id.et_push_name, "李");
        type(a, R.id.et_push_tel, "13900000000");
        click(a, R.id.tv_next);
        waitFor("sent", a::isFinishing);
        assertEquals("发布成功", toast());

        // The manager's row shows the detail address, the area with m² and the price with its
        // unit, here 9000 元/季.
        ListView lv = list(open(HouseMangerActivity.class), R.id.plv_myhouse);
        waitNames(lv, name);
        View row = rows(lv, R.id.tv_house_name).get(0);
        assertEquals("文一路8号", text(row, R.id.tv_house_area));
        assertEquals("66m²", text(row, R.id.tv_house_desc));
        assertEquals("9000 元/季", text(row, R.id.tv_house_price));
        ListView pub = list(open(TenementListActivity.class, new Intent().putExtra("title", "长/短租")), R.id.lv_list);
        // The public rental list joins name and area with ㎡, a different character from the
        // manager's m².
        waitFor("the rental in the public list", () -> names(pub).contains(name + " 66㎡"));
    }

    /** the edit button of a row opens the form filled with it; saving changes that listing */
    @Test
    public void editListing() throws Exception {
        signedInUser();
        // A sale listing (type "1") in 宁波市 鄞州区.
        house("鄞州苑", "1", "2850000");
        // Built through a controller, so it can be paused and resumed after the save to reload the
        // list.
        ActivityController<HouseMangerActivity> c = Robolectric.buildActivity(HouseMangerActivity.class,
                new Intent(app(), HouseMangerActivity.class).putExtra("type", 1)).setup();
        ListView lv = list(c.get(), R.id.plv_myhouse);
        waitNames(lv, "鄞州苑");
        click(rows(lv, R.id.tv_house_name).get(0).findViewById(R.id.iv_edit));
        Intent edit = started(PushSellActivity.class);
        // The edit intent carries type 1 for a sale, and the form opens filled: state 出售, the
        // estate, the address, and the price as a double, 2850000.0.
        assertEquals(1, edit.getIntExtra("type", 0));
        PushSellActivity a = open(PushSellActivity.class, edit);
        assertEquals("出售", text(a, R.id.tv_push_state));
        assertEquals("鄞州苑", text(a, R.id.tv_push_area));
        assertEquals("浙江省 宁波市 鄞州区", text(a, R.id.tv_push_address));
        assertEquals("2850000.0", text(a, R.id.et_push_price));
        // The address popup opens on the listing's own city and district, not the 杭州市 default;
        // cancel leaves the field as it was.
        click(a, R.id.tv_push_address);
        View p = pop();
        waitShown(p.findViewById(R.id.wp_qu), "鄞州区");
        assertEquals("宁波市", shown(p.findViewById(R.id.wp_shi)));
        click(p.findViewById(R.id.tv_address_cancle));
        type(a, R.id.et_push_price, "3000000");
        click(a, R.id.tv_next);
        waitFor("saved", a::isFinishing);
        assertEquals("修改成功", toast());

        c.pause().resume();
        // After resume the row shows the new price in the sale format ￥：…元, with the double's .0.
        waitFor("the new price", () -> column(lv, R.id.tv_house_price).equals(Arrays.asList("￥：3000000.0元")));
        // Editing again shows the address kept through the save.
        click(rows(lv, R.id.tv_house_name).get(0).findViewById(R.id.iv_edit));
        a = open(PushSellActivity.class, started(PushSellActivity.class));
        assertEquals("浙江省 宁波市 鄞州区", text(a, R.id.tv_push_address));
    }

    /** 房源管理: badges, a tap on an approved row only, publish, delete, refresh */
    @Test
    public void manageListings() throws Exception {
        signedInUser();
        // The approved listing's ID is kept to check the detail intent.
        String approved = house("在售苑", "1", "2000000");
        pending("待审苑");
        HouseMangerActivity m = open(HouseMangerActivity.class, new Intent().putExtra("type", 1));
        ListView lv = list(m, R.id.plv_myhouse);
        // The pending listing, added last, comes first; badges follow row order: house_shz for the
        // pending row, house_wqd for the approved one.
        waitNames(lv, "待审苑", "在售苑");
        assertEquals(Arrays.asList(R.mipmap.house_shz, R.mipmap.house_wqd), badges(lv, R.id.tv_house_state));
        // A tap on the pending row starts nothing; only the approved row opens its detail,
        // carrying its ID.
        tap(lv, 0);
        assertNull(nextName());
        tap(lv, 1);
        assertEquals(approved, started(HouseInfoActivity.class).getStringExtra("id"));
        click(m, R.id.tv_push_house);
        // The publish button starts a blank sale form: type 1 and no info extra.
        Intent push = started(PushSellActivity.class);
        assertEquals(1, push.getIntExtra("type", 0));
        assertNull(push.getSerializableExtra("info"));
        // Row 0 is the pending listing, so deleting it leaves 在售苑.
        click(rows(lv, R.id.tv_house_name).get(0).findViewById(R.id.iv_delete));
        waitNames(lv, "在售苑");
        assertEquals("删除成功", toast());
        house("新增苑", "1", "1500000");
        // A listing added straight to the backend shows only after a pull refresh, at the top.
        refresh(m, R.id.plv_myhouse);
        waitNames(lv, "新增苑", "在售苑");
    }

    /** 我的房源: counts, the three tabs, a row's screen, swipe to delete, refresh */
    @Test
    public void myHouses() throws Exception {
        signedInUser();
        String sale = house("卖房苑", "1", "2000000");
        house("租房苑", "0", "3000");
        house("留租苑", "0", "3500");
        pending("待审苑");
        book("h1001");
        MyHouseActivity a = open(MyHouseActivity.class);
        // The total 4 counts the sale, both rentals and the pending one; the head line splits it
        // by state, and the booked h1001 is not counted.
        waitFor("the counts", () -> text(a, R.id.tv_my_house_count).equals("4"));
        assertEquals(" 未审核 1 | 出租 2 | 已租 0 | 出售 1 | 已售 0 | 保留 0", text(a, R.id.tv_my_house_head));
        ListView lv = list(a, R.id.plv_myhouse);
        // The first tab lists the booked house and hides the right-hand button.
        waitNames(lv, "西湖花园 3室2厅 精装修");
        assertEquals(View.GONE, a.findViewById(R.id.ll_right).getVisibility());
        tap(lv, 0);
        Intent info = started(MyHouseInfoActivity.class);
        // The row's bean goes to MyHouseInfoActivity as the info extra, with the booked house's
        // ID.
        assertEquals("h1001", ((MyBuyHouseBean.ResultBean.RowsBean) info.getSerializableExtra("info")).getID());

        click(a, R.id.rb_home_sell);
        // The sale tab lists only 卖房苑; its row opens HouseInfoActivity, and the right button, now
        // shown, opens the manager for sales, type 1.
        waitNames(lv, "卖房苑 89㎡");
        tap(lv, 0);
        assertEquals(sale, started(HouseInfoActivity.class).getStringExtra("id"));
        click(a, R.id.ll_right);
        assertEquals(1, started(HouseMangerActivity.class).getIntExtra("type", 0));

        click(a, R.id.rb_home_tenement);
        // Rentals come newest first: 留租苑, then 租房苑.
        waitNames(lv, "留租苑 89㎡", "租房苑 89㎡");
        View r = MyJobsTest.at(lv, 2);   // data index 1 under the pull header
        // The swipe runs along the middle of that row, 100 pixels leftward from 20 pixels inside
        // the right edge; the tap at 30 pixels inside the edge then hits what the swipe uncovered
        // and deletes 租房苑.
        float y = r.getTop() + r.getHeight() / 2f;
        int w = lv.getWidth();
        drag(a.findViewById(R.id.plv_myhouse), w - 20, y, w - 120, y);
        idle();
        touch(a.findViewById(R.id.plv_myhouse), MotionEvent.ACTION_DOWN, w - 30, y);
        touch(a.findViewById(R.id.plv_myhouse), MotionEvent.ACTION_UP, w - 30, y);
        waitNames(lv, "留租苑 89㎡");
        assertEquals("删除成功", toast());
        house("新租苑", "0", "2000");
        refresh(a, R.id.plv_myhouse);
        waitNames(lv, "新租苑 89㎡", "留租苑 89㎡");
    }

    /** 交易进度: the house of the trading row and the timeline of its steps */
    @Test
    public void tradingProgress() throws Exception {
        signedInUser();
        // Booking h1002 and setting its TradeState to 1 puts it on the trading tab, with a trading
        // badge and two timeline steps.
        book("h1002");
        state("h1002", "TradeState", "1");
        ListView lv = list(open(MyHouseActivity.class), R.id.plv_myhouse);
        waitNames(lv, "西湖花园 2室1厅 南北通透");
        tap(lv, 0);
        MyHouseInfoActivity info = open(MyHouseInfoActivity.class, started(MyHouseInfoActivity.class));
        assertEquals("西湖花园 2室1厅 南北通透", text(info, R.id.tv_house_name));
        // The price shows in 万元 with one decimal, 210.0万元.
        assertEquals("210.0万元", text(info, R.id.tv_house_price));
        assertEquals(R.mipmap.mendiantongyi1, badge(info.findViewById(R.id.tv_house_state)));
        ListView steps = info.findViewById(R.id.lv_myhouse_info);
        waitFor("two steps", () -> rows(steps, R.id.tv_content).size() == 2);
        List<View> r = rows(steps, R.id.tv_content);
        assertEquals("经纪人接受带看预约", text(r.get(0), R.id.tv_title));
        assertEquals("接受时间：" + text(r.get(0), R.id.tv_info_time), text(r.get(0), R.id.tv_content));
        assertEquals("经纪人：王明", text(r.get(0), R.id.tv_dec));
        assertEquals("经纪人已带看", text(r.get(1), R.id.tv_title));
        // The first step has the green icon and the second the red one; the first step's content
        // repeats its own time field after 接受时间：.
        assertEquals(Arrays.asList(R.mipmap.lvse, R.mipmap.hongse), badges(steps, R.id.iv_state));
    }

    /** 房源动态: the user's live listings, refresh, a row opens its detail */
    @Test
    public void trends() throws Exception {
        signedInUser();
        house("动态一苑", "1", "2000000");
        String second = house("动态二苑", "0", "3000");
        // The pending listing never shows in trends; the two approved ones come newest first.
        pending("动态待审苑");
        MyTrendsActivity a = open(MyTrendsActivity.class);
        ListView lv = list(a, R.id.plv_mytrends);
        waitNames(lv, "动态二苑 89㎡", "动态一苑 89㎡");
        house("动态三苑", "1", "2500000");
        refresh(a, R.id.plv_mytrends);
        waitNames(lv, "动态三苑 89㎡", "动态二苑 89㎡", "动态一苑 89㎡");
        // Data index 1 is 动态二苑 in the order 三, 二, 一 after the refresh.
        tap(lv, 1);
        assertEquals(second, started(HouseInfoActivity.class).getStringExtra("id"));
    }

    /** the forms of the fragments nothing hosts, as far as their code goes */
    @Test
    public void otherForms() throws Exception {
        signedInUser();
        PushHouseActivity p = open(PushHouseActivity.class);
        // Sending this form empty is refused with the estate-name prompt.
        click(p, R.id.tv_push);
        assertEquals("小区名称不能为空", toast());
        type(p, R.id.tv_push_xq, "旧表苑");
        type(p, R.id.tv_push_address, "文三路1号");
        type(p, R.id.et_push_mj, "70");
        type(p, R.id.et_push_price, "1800000");
        type(p, R.id.et_push_name, "李");
        type(p, R.id.et_push_tel, "13900000000");
        click(p, R.id.tv_push);
        waitFor("sent", p::isFinishing);
        assertEquals("发布成功", toast());
        // A listing sent from this form shows in the manager like any other.
        waitNames(list(open(HouseMangerActivity.class), R.id.plv_myhouse), "旧表苑");

        // The estate field starts SelectXqActivity; its list holds 10 estates, and a tap on the
        // first closes it.
        click(open(TenementHouseActivity.class), R.id.tv_push_xq);
        SelectXqActivity x = open(SelectXqActivity.class, started(SelectXqActivity.class));
        ListView lv = x.findViewById(R.id.lv_selcexq);
        assertEquals(10, lv.getAdapter().getCount());
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertTrue(x.isFinishing());
    }
}

/** What the listing tests share: the user's set-up, straight to the backend, and the parts of the screens. */
abstract class ListingHarness extends AppHarness {

    static String token() {
        // The session token saved in the dayingjia preferences; every backend helper puts it in
        // the query string.
        return app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).getString("token", "");
    }

    /** a listing of the signed-in user in 宁波市 鄞州区: sale (type "1") or rental ("0"); its ID */
    static String house(String name, String type, String price) throws Exception {
        // Sales send TotalPrice and rentals RentalPrice, both with 元/月 as the rent unit and 89 as
        // the area, which is why the lists show 89㎡.
        post("addhouse?token=" + token(), "Name", name, "Address", name + "1号", "RentalSaleType", type,
                type.equals("1") ? "TotalPrice" : "RentalPrice", price, "RentalPriceType", "元/月", "HouseArea", "89",
                "ContactName", "李", "ContactPhone", "13900000000", "ProvinceName", "浙江省", "CityName", "宁波市",
                "TownName", "鄞州区");
        // The new ID is read back as the first row of a one-row page of the user's list, so it
        // relies on the newest listing coming first.
        return post("getmyhouselist?token=" + token() + "&page=1&rows=1").getJSONObject("result")
                .getJSONArray("rows").getJSONObject(0).getString("ID");
    }

    /** a listing the back office has yet to approve */
    static String pending(String name) throws Exception {
        // The property turns approval off for this one call; finally clears it even if house
        // throws, so later listings are approved again. It is cleared, not set back to any earlier
        // value.
        System.setProperty("dayingjia.auto_approve", "false");
        try {
            return house(name, "1", "1000000");
        } finally {
            System.clearProperty("dayingjia.auto_approve");
        }
    }

    /** what the back office does (setstate): a listing's ResultFlag, a trading step */
    static void state(String id, String key, String value) throws Exception {
        JSONObject o = post("setstate?token=" + token(), "id", id, key, value);
        // The whole response is the failure message, so a refused change shows what the backend
        // said.
        assertEquals(o.toString(), "success", o.getString("status"));
    }

    /** a viewing booked for the house, which starts its trading record */
    static void book(String id) throws Exception {
        // Always agent a01, with the same contact and an empty requirement.
        post("addappointment?token=" + token(), "AgentID", "a01", "HouseSubID", id, "ApptTime", "2030-01-01 10:00",
                "CallName", "李", "Mobile", "13900000000", "Requirement", "");
    }

    /** 我的房源 once its first tab (交易) has its answer, which would replace a tab chosen before it came */
    static MyHouseActivity openMyHouses() throws Exception {
        final MyHouseActivity m = open(MyHouseActivity.class);
        // The trading tab's answer would replace a tab chosen earlier, so nothing is clicked until
        // its adapter is set.
        waitFor("the trading tab", () -> list(m, R.id.plv_myhouse).getAdapter() != null);
        return m;
    }

    static ListView list(Activity a, int id) {
        View v = a.findViewById(id);
        // A pull-to-refresh wrapper is unwrapped to its inner ListView; any other view is cast as
        // it is.
        return v instanceof PullToRefreshBase ? (ListView) ((PullToRefreshBase) v).getRefreshableView() : (ListView) v;
    }

    /** the rows the list's adapter binds that hold the view `marker` (the pull header left out) */
    static List<View> rows(ListView lv, int marker) {
        List<View> l = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        // Each row is asked of the adapter with a null convert view, so views are built anew, not
        // taken from the screen; the pull header has no marker view and drops out, and a null
        // adapter gives an empty list.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            View v = a.getView(i, null, lv);
            if (v.findViewById(marker) != null) {
                l.add(v);
            }
        }
        return l;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<String> column(ListView lv, int id) {
        List<String> l = new ArrayList<>();
        for (View r : rows(lv, id)) {
            l.add(text(r, id));
        }
        return l;
    }

    static List<String> names(ListView lv) {
        return column(lv, R.id.tv_house_name);
    }

    /** the resources of the images on the backgrounds of the rows' views `id` */
    static List<Integer> badges(ListView lv, int id) {
        List<Integer> l = new ArrayList<>();
        for (View r : rows(lv, id)) {
            l.add(badge(r.findViewById(id)));
        }
        return l;
    }

    static int badge(View v) {
        // The shadow of the background drawable reports the resource it was created from.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static void waitNames(ListView lv, String... names) throws Exception {
        // Matches the exact names in order, so an extra or missing row keeps it waiting.
        waitFor("rows " + Arrays.asList(names), () -> names(lv).equals(Arrays.asList(names)));
    }

    /** a tap on the row of data index i of a pull-to-refresh list (its header is position 0) */
    static void tap(ListView lv, int i) {
        // Position and id are both i + 1: data index 0 is position 1 under the header.
        lv.performItemClick(lv.getAdapter().getView(i + 1, null, lv), i + 1, i + 1);
        idle();
    }

    static Intent started(Class<?> cls) {
        // Takes the next started activity off the application's queue, so each call uses up one
        // start, and fails if that start was for another class.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void refresh(Activity a, int id) {
        // One 300-pixel drag down from near the top, then idle; unlike pull in the rules test, no
        // second drag.
        drag(a.findViewById(id), 100, 100, 100, 400);
        idle();
    }

    /** the content of the popup shown last */
    static View pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** the item in the middle of the wheel */
    static String shown(WheelPicker w) throws ReflectiveOperationException {
        // WheelPicker's private mData is read by reflection to map the current position to its
        // item; an empty list gives "".
        Field f = WheelPicker.class.getDeclaredField("mData");
        f.setAccessible(true);
        List data = (List) f.get(w);
        return data.isEmpty() ? "" : String.valueOf(data.get(w.getCurrentItemPosition()));
    }

    static void waitShown(WheelPicker w, String item) throws Exception {
        waitFor(item + " on the wheel", () -> shown(w).equals(item));
    }

    /** turns the wheel n items on, one drag each */
    static void turn(View wheel, int n) {
        for (int i = 0; i < n; i++) {
            // Each drag moves 38 pixels up at x 150, turning the wheel one item on; idle runs once
            // after all the drags.
            drag(wheel, 150, 100, 150, 62);
        }
        idle();
    }

    /** opens the form's address popup once its lists are in, turns the district wheel */
    static View address(PushSellActivity a, int district) throws Exception {
        click(a, R.id.tv_push_address);
        View p = pop();
        // Waiting for 上城区 makes sure the region lists are loaded before the district wheel is
        // turned.
        waitShown(p.findViewById(R.id.wp_qu), "上城区");
        turn(p.findViewById(R.id.wp_qu), district);
        return p;
    }

    /** the estate through InputAreaActivity, as the form asks for it */
    static void estate(PushSellActivity a, String name) {
        click(a, R.id.tv_push_area);
        // The form starts InputAreaActivity for a result; the test opens it from that same intent,
        // types the name, taps the button that finishes it, and hands its result code and intent
        // back to the form by hand.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        InputAreaActivity input = open(InputAreaActivity.class, request.intent);
        type(input, R.id.et_area, name);
        click(input, R.id.tv_my_loginout);
        assertTrue(input.isFinishing());
        shadowOf(a).receiveResult(request.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    /** a choice from one of the form's wheels: n items on from the first */
    static void choose(PushSellActivity a, int field, int wheel, int n, int ok) {
        click(a, field);
        // The popup is looked up again for the OK button after the turn.
        turn(pop().findViewById(wheel), n);
        click(pop().findViewById(ok));
    }

    /** a date: today, the year wheel turned `years` on */
    static void date(PushSellActivity a, int field, int years) {
        click(a, field);
        // Only the first child of wp_time, the year wheel, is turned.
        turn(((ViewGroup) pop().findViewById(R.id.wp_time)).getChildAt(0), years);
        click(pop().findViewById(R.id.tv_time_ok));
    }
}
