/*
 * Robolectric tests drive the house detail screen (HouseInfoActivity) and the project detail
 * screen (HouseNewInfoActivity) the way a user would, using the open, click, waitFor and toast
 * helpers inherited from AppHarness. The static helpers open a detail and block until its
 * fragments hold text, find a tab fragment's view by class, read list rows through the adapter,
 * and click then wait for the resulting toast. DetailRulesTest imports these helpers statically.
 * State shared across screens lives in the ACache keys compare1 to compare3, which make up the
 * compare basket, and in the "dayingjia" shared preferences, which hold the profile. emptyBasket
 * and fullProfile put these into a known state before the tests that depend on them.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.MainActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.chat.ChatActivity;
import com.raldetix.dayingjia.ui.home.HomeTabJobsTest;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.ui.home.bean.NewHouseInfo;
import com.raldetix.dayingjia.ui.home.fragment.InfoAboutFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoDecFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoHousTypeFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoInfoFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoMapFragment;
import com.raldetix.dayingjia.ui.home.fragment.InfoVideoFragment;
import com.raldetix.dayingjia.ui.my.activity.MyCollectionActivity;
import com.raldetix.dayingjia.ui.my.activity.MyHistoryActivity;
import com.raldetix.dayingjia.ui.my.activity.ScheduleActivity;
import com.raldetix.dayingjia.ui.tools.activity.ToolsActivity;
import com.raldetix.dayingjia.utils.ACache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house and project details, the compare basket and the viewing list: one test for each thing a user does there. */
public class DetailJobsTest extends AppHarness {
    /**
     * Titles that the house rows and the detail header show for h1001 to h1003. DetailRulesTest
     * reuses them through its static import.
     */
    static final String H1001 = "西湖花园 3室2厅 精装修", H1002 = "西湖花园 2室1厅 南北通透", H1003 = "黄龙小区 4室2厅 学区房";

    /**
     * Opens the detail with the "id" extra and polls until the info tab's title is non-empty, so
     * callers can assert on filled tabs right away rather than on the bare layout.
     */
    static HouseInfoActivity house(String id) throws Exception {
        HouseInfoActivity a = open(HouseInfoActivity.class, new Intent().putExtra("id", id));
        waitFor("house " + id, () -> !tab(a, InfoInfoFragment.class, R.id.tv_dec_title).isEmpty());
        return a;
    }

    /**
     * Same as house, but the project detail is ready once its description tab's title is filled.
     */
    static HouseNewInfoActivity project(String id) throws Exception {
        HouseNewInfoActivity a = open(HouseNewInfoActivity.class, new Intent().putExtra("id", id));
        waitFor("project " + id, () -> !tab(a, InfoDecFragment.class, R.id.tv_dec_title).isEmpty());
        return a;
    }

    /**
     * Returns the view of the first added fragment that is an instance of cls, so a tab can be
     * found without knowing its container id.
     */
    static View tab(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // A missing tab fails with the fragment's name instead of a NullPointerException later on.
        throw new AssertionError(cls.getSimpleName() + " not added");
    }

    static String tab(FragmentActivity a, Class<? extends Fragment> cls, int id) {
        // Casts the found view to TextView, so an id that is not a TextView in that tab throws
        // ClassCastException, and an id absent from the tab throws NullPointerException.
        return ((TextView) tab(a, cls).findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        // Robolectric's record of the last popup window shown in the application; it is null
        // before any popup has been shown, which is why the viewing test checks for null first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static ListView list(View v) {
        // Unwraps a pull-to-refresh list to its inner ListView; any other view is cast directly,
        // so a non-list view throws ClassCastException.
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    /** the texts of the view id in the rows of the list (its headers have none) */
    static List<String> rows(View list, int id) {
        // Rows are built by calling the adapter's getView with a null convertView, so every row is
        // inflated fresh and rows scrolled off screen are included, unlike with getChildAt.
        List<String> l = new ArrayList<>();
        ListView lv = list(list);
        // The adapter is re-checked on each pass, so a list whose adapter is not yet set yields an
        // empty list instead of a NullPointerException.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            TextView t = lv.getAdapter().getView(i, null, lv).findViewById(id);
            // Rows that lack the id, such as headers, are skipped rather than added as empty
            // strings.
            if (t != null) {
                l.add(t.getText().toString());
            }
        }
        return l;
    }

    static void waitRow(Activity a, int list, int id, String text) throws Exception {
        // The description becomes waitFor's message, naming the missing row if the wait gives up.
        waitFor(text + " in the list", () -> rows(a.findViewById(list), id).contains(text));
    }

    /** clicks and waits for the toast the click leads to */
    static void clickFor(View v, String toast) throws Exception {
        // Clearing the recorded toasts means an identical toast from an earlier click cannot
        // satisfy the wait below.
        ShadowToast.reset();
        click(v);
        waitFor("toast " + toast, () -> toast.equals(toast()));
    }

    static void fill(Activity a, int[] ids, String... values) {
        // Values are paired with ids by index: fewer values than ids throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], values[i]);
        }
    }

    static void emptyBasket() {
        // Each key is one basket slot; an empty string marks the slot as free, which the tests
        // need in order to get the success toast for the first three houses.
        for (String key : new String[]{"compare1", "compare2", "compare3"}) {
            ACache.get(app()).put(key, "");
        }
    }

    static void fullProfile() {
        // commit writes synchronously, so the next screen opened reads the name, identity and sex;
        // without them, booking from the viewing list shows a dialog asking the user to complete
        // their profile instead.
        app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).edit().putString("Name", "张三").putString("Identity", "330106199001011234")
                .putString("Sex", "0").commit();
    }

    @Test
    public void houseDetailShowsItsHouseInEveryTabAndGoesToHistory() throws Exception {
        signedInUser();
        HouseInfoActivity a = house("h1001");
        // The description tab shows only the estate's name, while the other tabs show the full
        // house title (see the loop below).
        assertEquals("西湖花园", tab(a, InfoDecFragment.class, R.id.tv_dec_title));
        // Only the first 12 characters are compared because the text continues past them.
        assertEquals("业主诚心出售，拎包入住。", tab(a, InfoDecFragment.class, R.id.tv_dec_content).substring(0, 12));
        assertEquals("杭州市西湖区文三路88号", tab(a, InfoInfoFragment.class, R.id.tv_info_address).substring(0, 12));
        // Joining the six fields with spaces checks the room counts and their descriptions
        // together, in the order bedroom, living room, bathroom.
        assertEquals("3 主卧朝南，次卧2间 2 客厅、餐厅分开 1 明卫，干湿分离", String.join(" ",
                tab(a, InfoHousTypeFragment.class, R.id.tv_house_zw), tab(a, InfoHousTypeFragment.class, R.id.tv_house_zw_dec),
                tab(a, InfoHousTypeFragment.class, R.id.tv_house_kt), tab(a, InfoHousTypeFragment.class, R.id.tv_house_kt_dec),
                tab(a, InfoHousTypeFragment.class, R.id.tv_house_wsj), tab(a, InfoHousTypeFragment.class, R.id.tv_house_wsj_dec)));
        // Each of these four tabs repeats the header title and the total price, which is formatted
        // with one decimal and its unit.
        for (Class<? extends Fragment> c : List.of(InfoHousTypeFragment.class, InfoVideoFragment.class, InfoMapFragment.class, InfoAboutFragment.class)) {
            assertEquals(H1001, tab(a, c, R.id.tv_dec_title));
            assertEquals("285.0万元", tab(a, c, R.id.tv_dec_time));
        }
        assertEquals("王明", tab(a, InfoAboutFragment.class, R.id.tv_advister_name));
        // isShown also requires every parent to be visible, so the two assertions check that
        // switching the radio button shows one tab and hides the other.
        click(a, R.id.rb_info_about);
        assertTrue(tab(a, InfoAboutFragment.class).isShown());
        assertFalse(tab(a, InfoDecFragment.class).isShown());

        // a second detail opened over the first leaves the first one's tabs as they were
        HouseInfoActivity b = house("h1002");
        // Three different tabs of a are checked below, so a result meant for b must not reach any
        // fragment of a.
        assertEquals(H1002, tab(b, InfoAboutFragment.class, R.id.tv_dec_title));
        assertEquals(H1001, tab(a, InfoAboutFragment.class, R.id.tv_dec_title));
        assertEquals("王明", tab(a, InfoAboutFragment.class, R.id.tv_advister_name));
        assertEquals("西湖花园", tab(a, InfoDecFragment.class, R.id.tv_dec_title));

        MyHistoryActivity h = open(MyHistoryActivity.class);
        // Both houses opened by the signed-in user appear in the history; waiting for one row
        // means the list has loaded before the other is checked directly.
        waitRow(h, R.id.plv_myorder, R.id.tv_house_name, H1001);
        assertTrue(rows(h.findViewById(R.id.plv_myorder), R.id.tv_house_name).contains(H1002));
    }

    @Test
    public void projectDetailShowsTheProjectInItsTabs() throws Exception {
        HouseNewInfoActivity p = project("b01");
        assertEquals("江南府", tab(p, InfoInfoFragment.class, R.id.tv_dec_title));
        // Unlike the house detail, the project's info tab shows the sales address row.
        assertTrue(tab(p, InfoInfoFragment.class).findViewById(R.id.ll_sell_address).getVisibility() == View.VISIBLE);
        // For a project, the price slot in the header carries the unit price per square metre
        // rather than a total.
        assertEquals("32000元/m²", tab(p, InfoMapFragment.class, R.id.tv_dec_time));
        // b01 has two floor plans, so the house-type grid's adapter holds two cells.
        assertEquals(2, ((GridView) tab(p, InfoHousTypeFragment.class).findViewById(R.id.lv_house_type)).getCount());
        click(p, R.id.rb_info_house_type);
        assertTrue(tab(p, InfoHousTypeFragment.class).isShown());
        assertFalse(tab(p, InfoDecFragment.class).isShown());

        HouseNewInfoActivity q = project("b02");
        // A second project opened over the first leaves p's description tab holding its own name.
        assertEquals("未来城", tab(q, InfoDecFragment.class, R.id.tv_dec_title));
        assertEquals("江南府", tab(p, InfoDecFragment.class, R.id.tv_dec_title));
    }

    @Test
    public void photosVideoAndMap() throws Exception {
        HouseInfoActivity a = house("h1001");
        click(a, R.id.iv_info_photo);
        LargeImgActivity l = next(LargeImgActivity.class);
        // h1001 has three photos in the gallery strip.
        assertEquals(3, ((Gallery) l.findViewById(R.id.gy_large_img)).getCount());
        android.support.v4.view.ViewPager vp = l.findViewById(R.id.vp_large);
        // Tracing the pager: it starts at 0, next goes to 1, and "before" goes to 0 and then to 2,
        // so stepping back from the first photo wraps to the last of the three.
        click(l, R.id.iv_large_next);
        assertEquals(1, vp.getCurrentItem());
        click(l, R.id.iv_large_before);
        click(l, R.id.iv_large_before);
        assertEquals(2, vp.getCurrentItem());
        click(l, R.id.iv_large_close);
        assertTrue(l.isFinishing());

        click(a, R.id.rb_info_video);
        // Tapping the video area starts a player whose "path" extra must end with the house's
        // video file; the path is passed as the assertion message so a failure shows it.
        click(tab(a, InfoVideoFragment.class).findViewById(R.id.rl_video));
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(play.getStringExtra("path"), play.getStringExtra("path").endsWith("/video/h1001.mp4"));

        // The map icon toggles the bottom bar: the first tap hides it and the second shows it
        // again.
        click(a, R.id.iv_info_map);
        assertEquals(View.GONE, a.findViewById(R.id.ll_house_info_bottom).getVisibility());
        click(a, R.id.iv_info_map);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_house_info_bottom).getVisibility());
        click(a, R.id.rb_info_map);
        View map = tab(a, InfoMapFragment.class);
        locatesOnceLoaded(map.findViewById(R.id.wv_house_info));
        // Each layer button loads a javascript URL into the same WebView that calls switchLayer
        // with its own list of layer numbers; only the last loaded URL is checked.
        click(map.findViewById(R.id.rb_map_jt));
        assertEquals("javascript:switchLayer(9,10,12,13,14)", shadowOf((WebView) map.findViewById(R.id.wv_house_info)).getLastLoadedUrl());
        click(map.findViewById(R.id.rb_map_yl));
        assertEquals("javascript:switchLayer(1,2)", shadowOf((WebView) map.findViewById(R.id.wv_house_info)).getLastLoadedUrl());
    }

    @Test
    public void favouriteAHouseAndAProjectAndRemoveIt() throws Exception {
        signedInUser();
        HouseInfoActivity a = house("h1003");
        // Both a house and a project are favourited, each confirmed by its own success toast
        // before the collection list is opened.
        clickFor(a.findViewById(R.id.iv_info_collect), "收藏成功");
        HouseNewInfoActivity p = project("b03");
        clickFor(p.findViewById(R.id.iv_info_collect), "收藏成功");
        MyCollectionActivity c = open(MyCollectionActivity.class);
        // Waiting for one row before checking the other makes sure the list has loaded.
        waitRow(c, R.id.slv_collection, R.id.tv_house_name, H1003);
        assertTrue(rows(c.findViewById(R.id.slv_collection), R.id.tv_house_name).contains("钱江壹号"));

        HouseInfoActivity again = house("h1003");
        // A reopened detail marks the favourite through the collect icon's background resource,
        // shoucang when favourited and sc_fcgs after it is removed.
        assertEquals(R.mipmap.shoucang, shadowOf(again.findViewById(R.id.iv_info_collect).getBackground()).getCreatedFromResId());
        clickFor(again.findViewById(R.id.iv_info_collect), "已取消收藏");
        assertEquals(R.mipmap.sc_fcgs, shadowOf(again.findViewById(R.id.iv_info_collect).getBackground()).getCreatedFromResId());
        c = open(MyCollectionActivity.class);
        // Waiting on the row that remains makes sure the list has loaded before asserting that
        // h1003 is gone, since an empty list would also pass that check.
        waitRow(c, R.id.slv_collection, R.id.tv_house_name, "钱江壹号");
        assertFalse(rows(c.findViewById(R.id.slv_collection), R.id.tv_house_name).contains(H1003));
        // p was opened before h1003 was removed and still shows its project as favourited, so the
        // same icon now removes it.
        clickFor(p.findViewById(R.id.iv_info_collect), "已取消收藏");
    }

    @Test
    public void shareReportsTheOutcome() throws Exception {
        HouseInfoActivity a = house("h1001");
        click(a, R.id.iv_info_share);
        AlertDialog d = (AlertDialog) dialog();
        // The share dialog lists three targets; clicking item 2 leads to the success toast.
        assertEquals(3, d.getListView().getCount());
        shadowOf(d).clickOnItem(2);
        assertEquals("分享成功", toast());
        HouseNewInfoActivity p = project("b01");
        click(p, R.id.iv_info_share);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Running the main looper lets the cancel toast be posted before it is read.
        idle();
        assertEquals("分享取消", toast());
    }

    @Test
    public void chatWithTheAdviserAndToolsFromTheDetails() throws Exception {
        signedInUser();
        MainActivity m = open(MainActivity.class);
        // The wait also covers the stored "advister" preference, so the chat taps below run only
        // after both home cards and that value are in place.
        waitFor("home cards", () -> !text(m, R.id.tv_gethouse_name).isEmpty() && !text(m, R.id.tv_gethouse_name1).isEmpty()
                && !app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).getString("advister", "").isEmpty());
        // The first home card opens a house detail and the second opens a project detail; both
        // chat buttons are checked against the same userId.
        click(m, R.id.ll_gethouse_1);
        HouseInfoActivity a = next(HouseInfoActivity.class);
        click(a, R.id.tv_info_chat);
        ChatActivity chat = next(ChatActivity.class);
        assertEquals("kefu01", chat.getIntent().getStringExtra("userId"));
        click(a, R.id.iv_tools);
        assertEquals(ToolsActivity.class.getName(), nextName());

        click(m, R.id.ll_gethouse_2);
        HouseNewInfoActivity p = next(HouseNewInfoActivity.class);
        click(p, R.id.tv_info_chat);
        assertEquals("kefu01", next(ChatActivity.class).getIntent().getStringExtra("userId"));
        // The project detail has a separate chat icon besides the chat button, and it also starts
        // ChatActivity.
        click(p, R.id.iv_chat);
        assertEquals(ChatActivity.class.getName(), nextName());
        click(p, R.id.iv_tools);
        assertEquals(ToolsActivity.class.getName(), nextName());
    }

    /**
     * The name, phone, WeChat and content fields, in that order; the agent message form on the
     * about tab and ComplainActivity use the same ids, so one array fills both.
     */
    static final int[] ABOUT = {R.id.et_about_name, R.id.et_about_tel, R.id.et_about_weixin, R.id.et_about_content};

    @Test
    public void leaveAMessageForTheAgentAndSendTheConsultationForm() throws Exception {
        HouseInfoActivity a = house("h1001");
        click(a, R.id.rb_info_about);
        click(a, R.id.btn_about);
        // With every field empty, the first refusal asks for the name, so the name is validated
        // before the other fields.
        assertEquals("请输入您的姓名", toast());
        fill(a, ABOUT, "张三", "13912345678", "zs01", "周末想看房");
        clickFor(a.findViewById(R.id.btn_about), "留言成功");

        MainActivity m = open(MainActivity.class);
        click(m, R.id.iv_home_complain);
        ComplainActivity c = next(ComplainActivity.class);
        // All fields except the content are filled, so the refusal below concerns the content.
        fill(c, ABOUT, "张三", "13912345678", "zs01", "");
        click(c, R.id.btn_about);
        assertEquals("请输入您的咨询内容", toast());
        type(c, R.id.et_about_content, "想了解学区房");
        clickFor(c.findViewById(R.id.btn_about), "留言成功");
        // A successful complaint also closes its screen.
        assertTrue(c.isFinishing());
    }

    @Test
    public void compareBasketUpToThreeHousesSideBySide() throws Exception {
        emptyBasket();
        for (String id : new String[]{"h1001", "h1002", "h1003"}) {
            // Each house is opened in its own detail screen and added to the basket, taking the
            // three slots in order.
            clickFor(house(id).findViewById(R.id.iv_info_compare), "加入成功");
        }
        HouseInfoActivity a = house("h1004");
        // The fourth house is refused with the limit toast.
        clickFor(a.findViewById(R.id.iv_info_compare), "最多只能添加3个房源到房源比较");
        click(a, R.id.iv_compare);
        View pop = popup().getContentView();
        ListView lv = pop.findViewById(R.id.lv_compare);
        // Running the main looper lets the popup's adapter fill before its rows are read.
        idle();
        assertEquals(List.of(H1001, H1002, H1003), rows(lv, R.id.tv_compare_title));
        // Removes the middle row (h1002) through its delete icon.
        click(lv.getChildAt(1).findViewById(R.id.iv_delete));
        idle();
        assertEquals(List.of(H1001, H1003), rows(lv, R.id.tv_compare_title));
        click(pop.findViewById(R.id.tv_pop_start));
        CompareActivity c = next(CompareActivity.class);
        // CompareActivity shows one column per slot; the emptied slot 2 stays empty rather than
        // h1003 moving left, so each house keeps its slot position.
        assertEquals(List.of(H1001), rows(c.findViewById(R.id.lv_compare1), R.id.tv_title));
        assertEquals(List.of(), rows(c.findViewById(R.id.lv_compare2), R.id.tv_title));
        assertEquals(List.of(H1003), rows(c.findViewById(R.id.lv_compare3), R.id.tv_title));

        MainActivity m = open(MainActivity.class);
        click(m, R.id.iv_compare);
        ListView home = popup().getContentView().findViewById(R.id.lv_compare);
        idle();
        // The home tab's basket popup shows the same two houses as the detail's basket.
        assertEquals(List.of(H1001, H1003), rows(home, R.id.tv_compare_title));
        click(popup().getContentView().findViewById(R.id.tv_pop_start));
        assertEquals(CompareActivity.class.getName(), nextName());
    }

    @Test
    public void viewingListBookAViewingThatShowsInTheSchedule() throws Exception {
        signedInUser();
        fullProfile();
        HouseInfoActivity a = house("h1001");
        // The order icon opens a viewing popup; "continue" only closes it, while "finish" on the
        // project's popup opens the viewing list.
        click(a, R.id.iv_info_order);
        waitFor("viewing popup", () -> popup() != null && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.tv_continue));
        assertFalse(popup().isShowing());
        HouseNewInfoActivity p = project("b02");
        click(p, R.id.iv_info_order);
        waitFor("viewing popup", () -> popup().isShowing());
        click(popup().getContentView().findViewById(R.id.tv_finish));
        WaitListActivity w = next(WaitListActivity.class);
        waitRow(w, R.id.lv_wait, R.id.tv_item_title, H1001);
        // The project added second is listed before h1001.
        assertEquals(List.of("未来城", H1001), rows(w.findViewById(R.id.lv_wait), R.id.tv_item_title));

        // Ticking h1001's row, at child 1, makes the selection count read one.
        click(list(w.findViewById(R.id.lv_wait)).getChildAt(1).findViewById(R.id.cb_item_wait));
        assertEquals("已选1套", text(w, R.id.tv_wait_count));
        click(w, R.id.tv_wait_order);
        OrderTimeActivity o = next(OrderTimeActivity.class);
        // The booking screen receives the selected house's id as its "id" extra.
        assertEquals("h1001", o.getIntent().getStringExtra("id"));
        click(o, R.id.tv_select_time);
        // Confirming the time popup without turning the wheels gives its default text.
        click(popup().getContentView().findViewById(R.id.tv_price_ok));
        assertEquals("随时看房  全天", text(o, R.id.tv_select_time));
        click(o, R.id.iv_time_select);
        // Robolectric records a started activity but does not run it, so the adviser picker is
        // opened from the captured intent and its result intent is delivered back to o by hand.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectAdviserActivity s = open(SelectAdviserActivity.class, pick);
        waitRow(s, R.id.plv_advister, R.id.tv_advister_name, "李娜");
        ListView al = list(s.findViewById(R.id.plv_advister));
        // Clicking a row in the adviser list picks that adviser and finishes the picker with a
        // result.
        al.performItemClick(al.getChildAt(2), 2, 0);
        assertTrue(s.isFinishing());
        shadowOf(o).receiveResult(pick, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        assertEquals("李娜", text(o, R.id.tv_advister_name));
        fill(o, new int[]{R.id.et_time_name, R.id.et_time_tel, R.id.et_time_mark}, "张先生", "13912345678", "周末");
        // A successful booking opens the schedule, which then lists one entry with the chosen time
        // text and adviser.
        clickFor(o.findViewById(R.id.tv_order_time), "预约成功");
        ScheduleActivity sc = next(ScheduleActivity.class);
        waitRow(sc, R.id.lv_schedule, R.id.tv_sche_content, H1001);
        assertEquals(List.of("随时看房  全天"), rows(sc.findViewById(R.id.lv_schedule), R.id.tv_sche_title));
        assertEquals(List.of("李娜"), rows(sc.findViewById(R.id.lv_schedule), R.id.tv_sche_adviser_name));
    }

    /**
     * Fetches the url synchronously on the test thread with OkHttp and parses the whole body with
     * Gson into cls, giving a real server answer that a test can alter before posting it.
     */
    static <T> T answer(String url, Class<T> cls) throws Exception {
        okhttp3.Request r = new okhttp3.Request.Builder().url(url).build();
        return new com.google.gson.Gson().fromJson(new okhttp3.OkHttpClient().newCall(r).execute().body().string(), cls);
    }

    @Test
    public void detailTabsTakeALaterAnswerAndOneWithoutItsHouse() throws Exception {
        // a later answer for the same project (as a second screen of it posts) with one more floor plan
        HouseNewInfoActivity p = project("b01");
        // Duplicating the first floor plan turns the project's two plans into three.
        NewHouseInfo more = answer(URL.getbuildinginfo + "?id=b01", NewHouseInfo.class);
        more.getResult().getHxImage().add(more.getResult().getHxImage().get(0));
        // The tag "initData1" delivers the altered answer to the open detail, and its house-type
        // grid grows from 2 to 3 cells.
        EventBus.getDefault().post(more, "initData1");
        GridView grid = tab(p, InfoHousTypeFragment.class).findViewById(R.id.lv_house_type);
        assertEquals(3, grid.getCount());
        // Rendering the added cell checks that the adapter can bind position 2 without throwing.
        grid.getAdapter().getView(2, null, grid);

        // a house answer without its house detail names no house: the open detail keeps its own
        HouseInfoActivity a = house("h1001");
        HouseInfoBean bare = answer(URL.gethouseinfo + "?id=h1001", HouseInfoBean.class);
        // The answer is kept, but its house detail is set to null before it is posted on
        // "initData".
        bare.getResult().setHouseDetail(null);
        EventBus.getDefault().post(bare, "initData");
        assertEquals("杭州市西湖区文三路88号", tab(a, InfoInfoFragment.class, R.id.tv_info_address).substring(0, 12));
        assertEquals(H1001, tab(a, InfoAboutFragment.class, R.id.tv_dec_title));
    }

    @Test
    public void adviserListPulledToRefreshRedrawsBeforeTheAnswer() throws Exception {
        // Puts the test in touch mode through HomeTabJobsTest, so the pull gesture below is
        // handled like a finger drag.
        HomeTabJobsTest.touchMode();
        SelectAdviserActivity s = open(SelectAdviserActivity.class);
        waitRow(s, R.id.plv_advister, R.id.tv_advister_name, "李娜");
        PullToRefreshListView plv = s.findViewById(R.id.plv_advister);
        ListView lv = plv.getRefreshableView();
        // Dragging 300 pixels down from y 100 to y 400 starts a pull refresh.
        drag(plv, 100, 100, 100, 400);
        // Selecting the last row and laying out again redraws the list while the refresh is still
        // pending; the adviser row must be present once it settles.
        lv.setSelection(lv.getCount() - 1);
        HomeTabJobsTest.relayout(lv);
        waitRow(s, R.id.plv_advister, R.id.tv_advister_name, "李娜");
    }
}
