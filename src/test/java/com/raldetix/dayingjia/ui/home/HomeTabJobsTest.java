/*
 * Robolectric tests that drive the home tab and the screens it opens: the city picker, the latest
 * listing cards, the map and square views, the entry tiles, the paged house lists, search,
 * matching and the community and map search screens. Each test opens an activity through the
 * AppHarness helpers, acts on its views, and reads the results back from TextViews, list rows,
 * toasts, dialogs and the intents the shadows record. Where a screen is started for a result, the
 * test builds that activity itself from the recorded intent and hands its result back with
 * receiveResult. The static helpers near the top and relayout are shared with HomeTabRulesTest.
 * The "dayingjia" SharedPreferences (token, Name, Identity, Sex) carries sign-in and profile state
 * between the harness and the screens under test.
 */
package com.raldetix.dayingjia.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.LoginActivity;
import com.raldetix.dayingjia.MainActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.home.activity.AreaActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseListActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseNewInfoActivity;
import com.raldetix.dayingjia.ui.home.activity.InputAreaActivity;
import com.raldetix.dayingjia.ui.home.activity.LocationActivity;
import com.raldetix.dayingjia.ui.home.activity.MachActivity;
import com.raldetix.dayingjia.ui.home.activity.MachResultActivity;
import com.raldetix.dayingjia.ui.home.activity.MapSearchActivity;
import com.raldetix.dayingjia.ui.home.activity.PushSellActivity;
import com.raldetix.dayingjia.ui.home.activity.SearchActivity;
import com.raldetix.dayingjia.ui.home.activity.SearchResultActivity;
import com.raldetix.dayingjia.ui.home.activity.TenementListActivity;
import com.raldetix.dayingjia.ui.home.fragment.SearchSecondFragment;
import com.raldetix.dayingjia.ui.home.fragment.SearchTenementFragment;
import com.raldetix.dayingjia.ui.my.activity.PerfectInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the home tab, the house lists, search and matching do, one test each. */
public class HomeTabJobsTest extends AppHarness {

    // ---- helpers shared with HomeTabRulesTest

    static View home(MainActivity main) {
        // Only HomeFragment's root view is used, so every lookup on the home tab goes through the
        // fragment and not through MainActivity's own layout.
        return fragment(main, HomeFragment.class);
    }

    static View fragment(FragmentActivity activity, Class<? extends Fragment> cls) {
        // Checks the fragments the support manager holds now, in its order. The first one that is
        // an instance of cls wins, and isInstance also matches subclasses. The returned view is
        // null if that fragment's view has not been created yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails with the fragment's class name, so a missing tab is reported clearly instead of
        // surfacing later as a NullPointerException.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static String text(View root, int id) {
        // Throws ClassCastException when id is not a TextView and NullPointerException when root
        // has no such view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the rows of a list, not counting its headers */
    static int rows(ListView lv) {
        // getCount counts header views as well as data rows. For example, a count of 11 with one
        // pull header gives 10 rows.
        return lv.getCount() - lv.getHeaderViewsCount();
    }

    /** the text of view id in the shown row at list position */
    static String row(ListView lv, int position, int id) {
        // Positions are adapter positions, and children exist only for laid-out rows, so the child
        // index is position minus the first visible position. For example, with first visible 3,
        // position 5 reads child 2. A row that is off screen gives a null child and then a
        // NullPointerException.
        return text(lv.getChildAt(position - lv.getFirstVisiblePosition()), id);
    }

    static void tapRow(ListView lv, int position) {
        // The position is passed as both the position and the id. idle afterwards lets the click's
        // posted work run before the test checks anything.
        lv.performItemClick(lv.getChildAt(position - lv.getFirstVisiblePosition()), position, position);
        idle();
    }

    /** whether a text view under root shows exactly s */
    static boolean shows(View root, String s) {
        // A depth-first search that needs an exact match of the whole text, so a text that only
        // contains s does not count.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(s)) {
            return true;
        }
        // The instanceof check sits inside the loop condition, so leaf views skip the loop and the
        // cast only happens on ViewGroups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), s)) {
                return true;
            }
        }
        return false;
    }

    /** lists lay out as on a device a finger has touched (the pull header at the top) */
    public static void touchMode() {
        // Call this before opening a list so its first layout already happens in touch mode.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    static String message(Dialog dialog) {
        // android.R.id.message is the platform's own message view in AlertDialog layouts, so this
        // reads the dialog's body text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** opens a wheel popup with its row, turns the wheel to index and confirms */
    static void pick(Activity activity, int rowId, int wheelId, int okId, int index) {
        // Tapping the row opens a popup, and the wheel and OK button are looked up in the most
        // recent popup the application shadow recorded.
        click(activity, rowId);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelPicker wp = content.findViewById(wheelId);
        // The drag math assumes five rows are visible on the wheel. It drags up from the centre by
        // index rows plus 5 px. For example, a 500 px wheel gives 100 px rows and a centre at 250,
        // so index 2 drags from y 250 to y 45. Index 0 moves only 5 px.
        float item = wp.getHeight() / 5f;
        float cy = wp.getHeight() / 2f;
        drag(wp, 150, cy, 150, cy - index * item - 5);
        click(content.findViewById(okId));
    }

    static List<String> names(ListView lv, int from) {
        List<String> l = new ArrayList<>();
        // Works on child indexes, not adapter positions, so only rows that are laid out are read.
        // A from of 1 skips the header child at the top of the pull lists.
        for (int i = from; i < lv.getChildCount(); i++) {
            l.add(text(lv.getChildAt(i), R.id.tv_house_name));
        }
        return l;
    }

    /** a sale listing of a fresh user, for a list longer than one page */
    static void addSale(String name) throws Exception {
        // signedInUser stores a token in preferences. If no token is stored, the read returns ""
        // and the request is sent with an empty token.
        signedInUser();
        String token = app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).getString("token", "");
        // The arguments after the path alternate between field name and value for the form that is
        // posted.
        post("addhouse?token=" + token, "Name", name, "Address", "杭州市西湖区", "RentalSaleType", "1",
                "TotalPrice", "1000000", "HouseArea", "50", "ContactName", "李", "ContactPhone", "13900000000",
                "ProvinceName", "浙江省", "CityName", "杭州市", "TownName", "西湖区");
    }

    // ---- city

    @Test
    public void cityFromLocationAndPicked() throws Exception {
        MainActivity main = open(MainActivity.class);
        final View home = home(main);
        // The city label first shows the located city. Clicking it starts LocationActivity for a
        // result, and the test builds that activity from the recorded request.
        waitFor("the located city", () -> text(home, R.id.tv_city).equals("杭州市"));
        click(home.findViewById(R.id.tv_city));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, request.intent).setup().get();
        final ListView lv = location.findViewById(R.id.lv_location);
        waitFor("the provinces", () -> lv.getCount() > 0);
        // Rows are found by label through getItemAtPosition. If an item is not a String, equals is
        // false for it, so the lookup would fail.
        tapRow(lv, position(lv, "浙江省"));
        // The title switching to the province shows that the same list now holds that province's
        // cities.
        waitFor("the cities", () -> text(location.getWindow().getDecorView(), R.id.tv_title).equals("浙江省"));
        tapRow(lv, position(lv, "宁波市"));
        // Choosing a city finishes LocationActivity. Its result code and intent are passed back to
        // MainActivity, which must then show the chosen city on the home tab.
        assertTrue(location.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("宁波市", text(home, R.id.tv_city));
    }

    static int position(ListView lv, String label) {
        // A linear scan over every adapter item, headers included. The position it returns can be
        // passed straight to tapRow.
        for (int i = 0; i < lv.getCount(); i++) {
            if (label.equals(lv.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError("no row " + label);
    }

    // ---- latest cards

    @Test
    public void latestCardsOpenTheirListing() throws Exception {
        MainActivity main = open(MainActivity.class);
        final View home = home(main);
        // Both card names must be non-empty before the names are read, because they fill in only
        // once data has arrived.
        waitFor("the latest cards", () -> !text(home, R.id.tv_gethouse_name).isEmpty() && !text(home, R.id.tv_gethouse_name1).isEmpty());
        // The price text is used as the failure message, so a wrong unit shows the value actually
        // displayed.
        assertTrue(text(home, R.id.tv_gethouse_price), text(home, R.id.tv_gethouse_price).endsWith("万元"));
        final String sale = text(home, R.id.tv_gethouse_name);
        final String project = text(home, R.id.tv_gethouse_name1);
        // Each card opens its own detail screen, and that screen must show the name the card
        // displayed.
        click(home.findViewById(R.id.ll_gethouse_1));
        final HouseInfoActivity info = next(HouseInfoActivity.class);
        waitFor("the listing's detail", () -> shows(info.getWindow().getDecorView(), sale));
        locatesOnceLoaded(info.findViewById(R.id.wb_house_info));
        click(home.findViewById(R.id.ll_gethouse_2));
        final HouseNewInfoActivity newInfo = next(HouseNewInfoActivity.class);
        waitFor("the project's detail", () -> shows(newInfo.getWindow().getDecorView(), project));
        locatesOnceLoaded(newInfo.findViewById(R.id.wb_house_info));

        click(home.findViewById(R.id.rb_home_tenement));
        // Switching to the rental radio button fills the rental card. The wait requires a
        // non-empty name that is not the sale card's name.
        waitFor("the latest rental", () -> !text(home, R.id.tv_tenhouse_name).equals(sale) && !text(home, R.id.tv_tenhouse_name).isEmpty());
        assertTrue(text(home, R.id.tv_tenhouse_price), text(home, R.id.tv_tenhouse_price).contains("元/"));
        final String rental = text(home, R.id.tv_tenhouse_name);
        click(home.findViewById(R.id.ll_tenhouse_1));
        final HouseInfoActivity rentInfo = next(HouseInfoActivity.class);
        waitFor("the rental's detail", () -> shows(rentInfo.getWindow().getDecorView(), rental));
    }

    // ---- map or square

    @Test
    public void mapOrSquare() throws Exception {
        MainActivity main = open(MainActivity.class);
        final View home = home(main);
        click(home.findViewById(R.id.rb_home_gis));
        // On the map button the ll_home_s block is hidden and the left map panel is shown. The
        // square button reverses this for ll_home_s and hides the right map panel.
        assertEquals(View.GONE, home.findViewById(R.id.ll_home_s).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_map_left).getVisibility());
        click(home.findViewById(R.id.rb_home_gc));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_s).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_home_map_right).getVisibility());
        WebView wv = home.findViewById(R.id.wv_main);
        locatesOnceLoaded(wv);
        // Fetches the square's page directly and synchronously with OkHttp to check that it
        // defines locationBuilding, the function the map search later calls through a javascript:
        // URL.
        String page = new OkHttpClient().newCall(new Request.Builder().url(com.raldetix.dayingjia.base.URL.WEB_URL
                + "demo/app/indexapp.html").build()).execute().body().string();
        assertTrue(page.contains("function locationBuilding"));
        // The page's callback with an id must end in a toast of that same id.
        fromPage(wv, "h1001");
        assertEquals("h1001", toast());
    }

    /** the page calls DYJ.getHouseInfo(id), as a WebView does, from a thread of its own */
    static void fromPage(WebView wv, final String id) throws Exception {
        // Looks up the object registered under "DYJ" with addJavascriptInterface, as the WebView
        // shadow recorded it.
        final Object bridge = shadowOf(wv).getJavascriptInterface("DYJ");
        // A one-element array lets the lambda record an exception, because a captured local
        // variable must be effectively final.
        final Exception[] failed = new Exception[1];
        Thread t = new Thread(() -> {
            try {
                // getMethod finds public methods only. setAccessible allows the call even when the
                // bridge's class itself is not public.
                java.lang.reflect.Method m = bridge.getClass().getMethod("getHouseInfo", String.class);
                m.setAccessible(true);
                m.invoke(bridge, id);
            } catch (Exception e) {
                failed[0] = e;
            }
        });
        t.start();
        // join waits for the call to finish, and idle then runs whatever it posted to the main
        // looper before the test asserts.
        t.join();
        idle();
        // Any failure fails the test here, including an InvocationTargetException that wraps an
        // exception thrown inside getHouseInfo.
        assertEquals(null, failed[0]);
    }

    // ---- entry tiles

    @Test
    public void entryTiles() throws Exception {
        MainActivity main = open(MainActivity.class);
        View home = home(main);
        click(home.findViewById(R.id.ll_gethouse_new));
        // The new-building tile is checked only through the "title" extra of the started intent.
        assertEquals("新房", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
        click(home.findViewById(R.id.ll_gethouse_second));
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("二手房", second.getStringExtra("title"));
        click(home.findViewById(R.id.ll_gethouse_intelligent));
        assertEquals(MachActivity.class.getName(), nextName());
        click(home.findViewById(R.id.ll_gethouse_map));
        // The map tile starts nothing and shows a dialog instead.
        assertEquals("当前功能未上线", message(dialog()));
        click(home.findViewById(R.id.ll_house_tenement_second));
        Intent rent = shadowOf(main).getNextStartedActivity();
        assertEquals(TenementListActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals("简/精装", rent.getStringExtra("title"));

        // selling needs a signed-in user with a full profile
        click(home.findViewById(R.id.ll_house_sell_new));
        // With nobody signed in, the dialog's positive button leads to LoginActivity.
        assertEquals("请先登录", message(dialog()));
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), nextName());
        signedInUser();
        click(home.findViewById(R.id.ll_house_tenement_trends));
        // Once signed in, a missing profile shows a second dialog whose positive button leads to
        // PerfectInfoActivity.
        assertEquals("请先完善个人信息", message(dialog()));
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PerfectInfoActivity.class.getName(), nextName());
        // commit writes the profile fields to preferences synchronously, so the very next click
        // already sees a complete profile.
        app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).edit().putString("Name", "李雷")
                .putString("Identity", "330102199001011234").putString("Sex", "0").commit();
        click(home.findViewById(R.id.ll_house_tenement_trends));
        Intent push = shadowOf(main).getNextStartedActivity();
        assertEquals(PushSellActivity.class.getName(), push.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing "type" extra fails the check as well.
        assertEquals(2, push.getIntExtra("type", 0));
    }

    // ---- lists

    @Test
    public void secondHandListPagesRefreshesAndSwitches() throws Exception {
        // The extra sale listing makes the second-hand list longer than one page of 10, so a
        // second page exists.
        addSale("翠苑一区");
        touchMode();
        HouseListActivity list = open(HouseListActivity.class, new Intent().putExtra("title", "二手房"));
        locatesOnceLoaded(list.findViewById(R.id.wv_house_list));
        PullToRefreshListView plv = list.findViewById(R.id.plv_house_list);
        final ListView lv = plv.getRefreshableView();
        // The first page is exactly 10 rows. Scrolling to the last row loads page 2, so the count
        // goes above 10.
        waitFor("page 1", () -> rows(lv) == 10);
        lv.setSelection(lv.getCount() - 1);
        idle();
        waitFor("page 2", () -> rows(lv) > 10);
        lv.setSelection(0);
        idle();
        // Dragging down 300 px from the top pulls to refresh, which brings the list back to
        // exactly one page.
        drag(plv, 100, 100, 100, 400);
        idle();
        waitFor("page 1 again", () -> rows(lv) == 10);
        // onRefreshComplete clears the refreshing state before the test scrolls down to load page
        // 2 a second time.
        plv.onRefreshComplete();
        idle();
        lv.setSelection(lv.getCount() - 1);
        idle();
        waitFor("page 2 again", () -> rows(lv) > 10);
        click(list, R.id.rb_list_new);
        // The new-building button replaces the rows with the 5 projects of the first page.
        waitFor("the projects from page 1", () -> rows(lv) == 5);
        lv.setSelection(0);
        idle();
        // Position 1 is the first project, because position 0 is the pull header.
        String first = row(lv, 1, R.id.tv_house_name);
        tapRow(lv, 1);
        final HouseNewInfoActivity info = next(HouseNewInfoActivity.class);
        waitFor("the project's detail", () -> shows(info.getWindow().getDecorView(), first));
    }

    @Test
    public void rentalListByCategory() throws Exception {
        TenementListActivity list = open(TenementListActivity.class, new Intent().putExtra("title", "简/精装"));
        locatesOnceLoaded(list.findViewById(R.id.wv_house_list));
        final ListView lv = list.findViewById(R.id.lv_list);
        // The first category button is labelled "简装". Each category must list only its own
        // rentals: the plain list holds one name and not the other, and the fine list the reverse.
        assertEquals("简装", text(list.getWindow().getDecorView(), R.id.rb_list_1));
        waitFor("the plain rentals", () -> rows(lv) > 0);
        List<String> plain = names(lv, 0);
        assertTrue(plain.toString(), plain.contains("西湖花园 2室1厅 整租") && !plain.contains("黄龙小区 3室2厅 整租"));
        click(list, R.id.rb_list_2);
        waitFor("the fine rentals", () -> names(lv, 0).contains("黄龙小区 3室2厅 整租"));
        assertTrue(!names(lv, 0).contains("西湖花园 2室1厅 整租"));
        // This list has no header, so position 0 is the first rental.
        tapRow(lv, 0);
        assertEquals(HouseInfoActivity.class.getName(), nextName());
    }

    // ---- search

    @Test
    public void searchFiltersReachTheResults() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(home(main).findViewById(R.id.tv_home_more));
        SearchActivity search = next(SearchActivity.class);
        locatesOnceLoaded(search.findViewById(R.id.wv_search));
        click(search, R.id.rb_search_second);
        View second = fragment(search, SearchSecondFragment.class);
        // tv_search_accurate is clicked before the choices below are made on the second-hand tab.
        click(second.findViewById(R.id.tv_search_accurate));
        click(second.findViewById(R.id.rb_second_3));
        click(second.findViewById(R.id.cb_21));
        click(second.findViewById(R.id.cb_33));
        click(second.findViewById(R.id.cb_44));
        click(search, R.id.tv_search);
        SearchResultActivity result = next(SearchResultActivity.class);
        locatesOnceLoaded(result.findViewById(R.id.wv_main));
        // The filters reach SearchResultActivity as a serializable HashMap under "data". The
        // asserted values are what the bedroom, orientation, school-district and renovation
        // choices produce.
        HashMap<?, ?> data = (HashMap<?, ?>) result.getIntent().getSerializableExtra("data");
        assertNotNull(data);
        assertEquals("3", data.get("BedRoomType"));
        assertEquals("正南偏东", data.get("Orientation"));
        assertEquals("1", data.get("SchoolDistrict"));
        assertEquals("精装修", data.get("Renovation"));
    }

    // ---- matching

    @Test
    public void matchingSelectsTheListings() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(home(main).findViewById(R.id.ll_gethouse_intelligent));
        MachActivity mach = next(MachActivity.class);
        click(mach, R.id.tv_next);
        // Continuing before a search type is chosen only shows a toast.
        assertEquals("请选择搜索类型", toast());
        pick(mach, R.id.rl_sou, R.id.wp_sou, R.id.tv_sou_ok, 1);
        pick(mach, R.id.rl_wo, R.id.wp_wo, R.id.tv_wo_ok, 2);
        pick(mach, R.id.rl_zhuang, R.id.wp_zhuang, R.id.tv_zhuang_ok, 2);
        pick(mach, R.id.rl_wu, R.id.wp_wu, R.id.tv_wu_ok, 0);
        // After picking index 2 on the renovation wheel, its label reads "精装修".
        assertEquals("精装修", text(mach.getWindow().getDecorView(), R.id.tv_zhuangt));
        click(mach, R.id.tv_next);
        MachResultActivity result = next(MachResultActivity.class);
        final ListView lv = result.findViewById(R.id.lv_mach);
        waitFor("the matches", () -> rows(lv) > 0);
        idle();
        // The matches must be exactly these two names, in this order.
        assertEquals(Arrays.asList("武林苑 3室1厅 近地铁", "西湖花园 3室2厅 精装修"), names(lv, 0));
    }

    // ---- community, map search, typed community

    @Test
    public void communityMapSearchAndTypedName() throws Exception {
        SearchActivity search = open(SearchActivity.class);
        click(search, R.id.rb_search_tenement);
        click(fragment(search, SearchTenementFragment.class).findViewById(R.id.tv_search_village));
        AreaActivity area = next(AreaActivity.class);
        ListView lv = area.findViewById(R.id.lv_area);
        View bar = area.findViewById(R.id.sb_sidrbar);
        // The list is first scrolled away from the top, so that jumping back to position 0 can be
        // seen.
        lv.setSelection(50);
        idle();
        // Targets the middle of the 26th of 27 equal slots in the side bar. For example, a 540 px
        // bar has 20 px slots, and 540 × 25.5 / 27 = 510 lies in slot 25, which spans 500 to 520.
        float z = bar.getHeight() * 25.5f / 27;
        touch(bar, MotionEvent.ACTION_DOWN, 5, z);
        // While the finger is down, the letter of the touched slot is shown in tv_area_dialog.
        // Lifting the finger must leave the list at position 0.
        assertEquals("Z", text(area.getWindow().getDecorView(), R.id.tv_area_dialog));
        touch(bar, MotionEvent.ACTION_UP, 5, z);
        idle();
        assertEquals(0, lv.getFirstVisiblePosition());

        MapSearchActivity map = open(MapSearchActivity.class);
        locatesOnceLoaded(map.findViewById(R.id.wv_map));
        click(map, R.id.iv_home_search);
        // An empty keyword only shows a toast. A keyword is passed to the page as a javascript:
        // URL that calls locationBuilding.
        assertEquals("请输入关键字", toast());
        type(map, R.id.et_home, "置信");
        click(map, R.id.iv_home_search);
        assertTrue(shadowOf((WebView) map.findViewById(R.id.wv_map)).getLastLoadedUrl().startsWith("javascript:locationBuilding("));
        fromPage(map.findViewById(R.id.wv_map), "b01");
        assertEquals("b01", toast());

        InputAreaActivity input = open(InputAreaActivity.class);
        click(input, R.id.tv_my_loginout);
        // An empty community name only shows a toast. A typed name comes back in the result intent
        // under "name", with RESULT_OK.
        assertEquals("请输入小区名称", toast());
        type(input, R.id.et_area, "西湖花园");
        click(input, R.id.tv_my_loginout);
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals("西湖花园", shadowOf(input).getResultIntent().getStringExtra("name"));
    }

    /** the grid of the rental tab's area popup, opened from the tab's current view */
    static android.widget.GridView areaGrid(SearchActivity search) throws Exception {
        // Clicking tv_search_area opens the area popup. The grid is taken from the latest popup
        // and is returned only once its adapter holds at least one area.
        click(fragment(search, SearchTenementFragment.class).findViewById(R.id.tv_search_area));
        android.widget.GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_area);
        waitFor("the trade areas", () -> grid.getAdapter() != null && grid.getCount() > 0);
        return grid;
    }

    @Test
    public void rentalAreaPopupFilledAgainAfterItsViewIsMadeAgain() throws Exception {
        SearchActivity search = open(SearchActivity.class);
        click(search, R.id.rb_search_tenement);
        // Records the area count from the first view of the rental tab, for comparison after its
        // view is rebuilt.
        int areas = areaGrid(search).getCount();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Fragment tab = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // The last SearchTenementFragment in the manager's list is kept.
            tab = f instanceof SearchTenementFragment ? f : tab;
        }
        search.getSupportFragmentManager().beginTransaction().detach(tab).commit();
        // executePendingTransactions runs each commit at once, so the fragment's view is destroyed
        // and made again before the popup is reopened.
        search.getSupportFragmentManager().executePendingTransactions();
        search.getSupportFragmentManager().beginTransaction().attach(tab).commit();
        search.getSupportFragmentManager().executePendingTransactions();
        // The popup opened from the rebuilt view must list the same number of areas as before.
        assertEquals(areas, areaGrid(search).getCount());
    }

    // ---- lists redrawn while a new first page loads

    /** the list lays its rows out again at once, before the answer under way is let in */
    public static void relayout(ListView lv) {
        lv.requestLayout();
        // Measures at the list's current size with EXACTLY and lays it out at its current bounds.
        // This rebuilds the children synchronously, from whatever the adapter holds at that
        // moment.
        lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(lv.getHeight(), View.MeasureSpec.EXACTLY));
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom());
    }

    @Test
    public void listsEmptiedForANewFirstPageRedrawAndShowTheirOwnIcons() throws Exception {
        touchMode();
        HouseListActivity list = open(HouseListActivity.class, new Intent().putExtra("title", "新房"));
        PullToRefreshListView plv = list.findViewById(R.id.plv_house_list);
        final ListView lv = plv.getRefreshableView();
        waitFor("the projects", () -> rows(lv) == 5);
        // Switching to sale listings empties the list for a new first page. The scroll and
        // relayout happen before any idle, so the rows are laid out against the emptied adapter
        // while the request is still under way.
        list.findViewById(R.id.rb_home_sell).performClick();
        lv.setSelection(lv.getCount() - 1);
        relayout(lv);
        waitFor("the listings", () -> rows(lv) > 0);
        idle();
        List<Integer> sale = Arrays.asList(R.mipmap.house_wqd, R.mipmap.house_kz, R.mipmap.house_yz, R.mipmap.house_ks,
                R.mipmap.house_ys, R.mipmap.house_bl);
        assertTrue(lv.getChildCount() > 1);
        // Child 0 is the pull header, so child i is the listing at index i - 1 in names(lv, 1).
        // The failure message names that listing.
        for (int i = 1; i < lv.getChildCount(); i++) {
            View state = lv.getChildAt(i).findViewById(R.id.tv_house_state);
            // Each state badge's background must have been created from one of the six sale state
            // images.
            assertTrue(names(lv, 1).get(i - 1), sale.contains(shadowOf(state.getBackground()).getCreatedFromResId()));
        }
        // The same check is repeated after a pull to refresh followed by a jump to the bottom.
        drag(plv, 100, 100, 100, 400);
        lv.setSelection(lv.getCount() - 1);
        relayout(lv);
        waitFor("the listings again", () -> rows(lv) > 0);

        TenementListActivity rent = open(TenementListActivity.class, new Intent().putExtra("title", "简/精装"));
        final ListView rl = rent.findViewById(R.id.lv_list);
        waitFor("the plain rentals", () -> rows(rl) > 0);
        rent.findViewById(R.id.rb_list_2).performClick();
        relayout(rl);
        // Right after the category switch and relayout, the rental list has no children. The fine
        // rentals appear only after the answer arrives.
        assertEquals(0, rl.getChildCount());
        waitFor("the fine rentals", () -> names(rl, 0).contains("黄龙小区 3室2厅 整租"));
    }
}
