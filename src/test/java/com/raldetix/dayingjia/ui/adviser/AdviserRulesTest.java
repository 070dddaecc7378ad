/*
 * Checks how the adviser and store lists search, filter, pull to refresh and page, how the adviser
 * and store screens behave when taps come before the backend's answers, and which user each chat
 * opens with. The list helpers come from AdviserJobsTest; its own helpers scroll to the last row,
 * pull from the top, pick an area in the filter popup and hold network answers. hold() swaps
 * OkHttpUtils's static client for one whose interceptor waits on the static latch answers, and
 * release(), also run after every test, opens it. A test holds, acts, checks the screen with the
 * requests still waiting, then releases and waits for the answer rows.
 */
package com.raldetix.dayingjia.ui.adviser;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.LoginActivity;
import com.raldetix.dayingjia.MainActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.adviser.activity.AdvisterInfoActivity;
import com.raldetix.dayingjia.ui.adviser.activity.ShopListActivity;
import com.raldetix.dayingjia.ui.adviser.activity.ShopNewInfoActivity;
import com.raldetix.dayingjia.ui.chat.ChatActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.my.activity.ScheduleActivity;
import com.raldetix.dayingjia.ui.my.fragment.SchuduleFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.adviserTab;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.column;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.fragment;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.list;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.search;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.started;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.tab;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.tap;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.textOf;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.waitRows;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.waitText;
import static com.raldetix.dayingjia.ui.adviser.AdviserJobsTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search, filter and paging rules of the adviser and store lists, the adviser and store screens
 * before their answers, and whom each chat is with.
 */
public class AdviserRulesTest extends AppHarness {

    /**
     * The seeded advisers in the order the unfiltered list shows them; the paging checks compare
     * against this exactly.
     */
    private static final String[] ALL = {"王明", "李娜", "张伟", "刘洋", "陈静", "杨帆"};

    /**
     * Sets a field without pressing Enter, so no search starts here; the next pull or search reads
     * it.
     */
    static void set(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** scrolled to the last row, which asks for the next page, and its answer in */
    static void toEnd(ListView lv) throws Exception {
        // getCount includes any header and footer rows, so this selects the very last row,
        // whatever it is.
        lv.setSelection(lv.getCount() - 1);
        idle();
        // idle() runs the scroll, then settle() gives the next page's answer time to come in
        // before the caller compares rows.
        settle();
    }

    /** a pull from the top; the screen closes the indicator after its two seconds */
    static void pull(PullToRefreshListView plv) {
        // Selecting row 0 first puts the list at its top before the drag.
        plv.getRefreshableView().setSelection(0);
        idle();
        // A drag at x 100 from y 100 down to y 400, 300 pixels downward.
        drag(plv, 100, 100, 100, 400);
        idle();
        // Advances the main looper's clock by two seconds, which runs the screen's delayed close
        // of the indicator without any real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** the area filter opened and the area at the given place tapped */
    static void area(View tab, int index, String name) throws Exception {
        tap(tab, R.id.ll_right_1);
        final PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final GridView grid = pop.getContentView().findViewById(R.id.gv_area);
        waitFor("trade areas", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The popup counts as loaded once it shows seven areas; index 0 is 文三路 and index 3
                // is 江南 in the tests below.
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 7;   // those of 浙江省
            }
        });
        // The cell is built through the adapter at the given index, its label is checked against
        // the name, and the click on it must close the popup.
        CheckBox cell = grid.getAdapter().getView(index, null, grid).findViewById(R.id.cb_check);
        assertEquals(name, cell.getText().toString());
        click(cell);
        assertFalse(pop.isShowing());
    }

    /**
     * Starts at zero, so before any hold(), and after each release(), await returns at once.
     */
    private static CountDownLatch answers = new CountDownLatch(0);

    /** the app's requests from now on wait until release(), so the screen runs before their answers */
    static void hold() throws Exception {
        // A new latch each time, so the interceptor, which reads the static field on every
        // request, holds again after an earlier release.
        answers = new CountDownLatch(1);
        // OkHttpUtils keeps its client in a private static field, which is replaced through
        // reflection with a null target.
        Field client = OkHttpUtils.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        client.set(null, new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                try {
                    // await gives up after 20 seconds and the request then goes on, so a test that
                    // never releases is not stuck; its boolean result is ignored.
                    answers.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interruption becomes an IOException, so the call fails the way a network
                    // error would.
                    throw new IOException(e);
                }
                return chain.proceed(chain.request());
            }
        }).build());
    }

    @After
    public void release() {
        // Runs after every test, so a failure between hold() and release() leaves no request
        // waiting; counting down a latch already at zero does nothing.
        answers.countDown();
    }

    static float rating(ListView lv, int row) {
        // The star rating is read from a row built fresh by the adapter.
        return ((RatingBar) lv.getAdapter().getView(row, null, lv).findViewById(R.id.rb_adviser)).getRating();
    }

    @Test
    public void adviserSearchAndFilter() throws Exception {
        View tab = adviserTab();
        PullToRefreshListView plv = tab.findViewById(R.id.plv_advister);
        ListView lv = plv.getRefreshableView();
        waitRows(lv, R.id.tv_advister_name, ALL);
        // by store, then by name within that store
        search(tab, R.id.et_advister_by_shop, "武林");
        // 张伟 and 刘洋 are the advisers of 武林店; the name search below narrows within them.
        waitRows(lv, R.id.tv_advister_name, "张伟", "刘洋");
        search(tab, R.id.et_advister_by_name, "刘");
        waitRows(lv, R.id.tv_advister_name, "刘洋");
        // a pull searches by the typed name once, then clears the field
        set(tab, R.id.et_advister_by_shop, "");
        set(tab, R.id.et_advister_by_name, "张");
        // With the store box blank and "张" typed, the pull gives only 张伟 and then empties the name
        // field.
        pull(plv);
        waitRows(lv, R.id.tv_advister_name, "张伟");
        assertEquals("", textOf(tab, R.id.et_advister_by_name));
        // the trade-area filter
        area(tab, 3, "江南");
        // 江南 is the trade area of 滨江店 (s03), whose advisers are 陈静 and 杨帆.
        waitRows(lv, R.id.tv_advister_name, "陈静", "杨帆");
    }

    @Test
    public void adviserPaging() throws Exception {
        MainActivity main = open(MainActivity.class);
        tab(main, R.id.tv_adviser_text);
        // Same as adviserTab(), but the MainActivity is kept so the test can switch tabs.
        View tab = fragment(main, AdvisterFragment.class).getView();
        PullToRefreshListView plv = tab.findViewById(R.id.plv_advister);
        ListView lv = plv.getRefreshableView();
        waitRows(lv, R.id.tv_advister_name, ALL);
        // showing the tab again repeats no row, nor does the end (page 2 adds nothing)
        tab(main, R.id.tv_home_text);
        tab(main, R.id.tv_adviser_text);
        // settle() before comparing, so any repeated load would already have added its rows.
        settle();
        assertEquals(Arrays.asList(ALL), column(lv, R.id.tv_advister_name));
        toEnd(lv);
        // Unchanged after the scroll: page 2 has no rows and the first six are not fetched a
        // second time.
        assertEquals(Arrays.asList(ALL), column(lv, R.id.tv_advister_name));
        // a search and a filter after paging start again from the first page
        search(tab, R.id.et_advister_by_shop, "武林");
        waitRows(lv, R.id.tv_advister_name, "张伟", "刘洋");
        set(tab, R.id.et_advister_by_shop, "");
        pull(plv);
        // With both boxes empty, the pull brings all six back from the first page.
        waitRows(lv, R.id.tv_advister_name, ALL);
        toEnd(lv);
        // After paging, the area 文三路 gives just its two advisers, so the filter started again from
        // page 1.
        area(tab, 0, "文三路");
        waitRows(lv, R.id.tv_advister_name, "王明", "李娜");
    }

    @Test
    public void adviserSignedOut() throws Exception {
        AdvisterInfoActivity a = open(AdvisterInfoActivity.class, withId("a04"));
        View root = a.getWindow().getDecorView();
        waitText(root, R.id.tv_advister_name, "刘洋");
        assertEquals("三星经纪人", textOf(root, R.id.tv_advister_occupation));
        assertEquals(3f, ((RatingBar) a.findViewById(R.id.rb_adviser)).getRating(), 0);
        click(a, R.id.tv_chat);
        started(LoginActivity.class);
    }

    /**
     * Runs on a 320 by 240 dp screen, as the qualifiers set.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void storeLists() throws Exception {
        ShopListActivity a = open(ShopListActivity.class);
        View root = a.getWindow().getDecorView();
        PullToRefreshListView plv = root.findViewById(R.id.plv_shop_list);
        ListView lv = plv.getRefreshableView();
        waitRows(lv, R.id.tv_shop_name, "文三路店", "武林店", "滨江店");
        toEnd(lv);
        // Scrolling to the end of three stores adds none and repeats none.
        assertEquals(Arrays.asList("文三路店", "武林店", "滨江店"), column(lv, R.id.tv_shop_name));
        // a pull searches by the typed text once, then clears the box
        set(root, R.id.et_advister_by_shop, "HZ002");
        // "HZ002" matches the store number of 武林店; the pull shows only it and then empties the
        // box.
        pull(plv);
        waitRows(lv, R.id.tv_shop_name, "武林店");
        assertEquals("", textOf(root, R.id.et_advister_by_shop));

        // a store's advisers: its own, with their stars, not repeated when the tab shows again
        ShopNewInfoActivity shop = open(ShopNewInfoActivity.class, withId("s03"));
        ListView advisers = shop.findViewById(R.id.lv_shop_adviser);
        click(shop, R.id.rb_shop_adviser);
        waitRows(advisers, R.id.tv_advister_name, "陈静", "杨帆");
        // 陈静 shows five stars and 杨帆 three, in list order.
        assertEquals(5f, rating(advisers, 0), 0);
        assertEquals(3f, rating(advisers, 1), 0);
        ListView houses = shop.findViewById(R.id.lv_shop_house);
        click(shop, R.id.rb_shop_house);
        // settle() lets the house answer come in before the rows are recorded for comparison.
        settle();
        List<String> shown = column(houses, R.id.tv_house_name);
        // Switching away and back must not reload either list on top of its rows.
        click(shop, R.id.rb_shop_adviser);
        click(shop, R.id.rb_shop_house);
        settle();
        assertEquals(Arrays.asList("陈静", "杨帆"), column(advisers, R.id.tv_advister_name));
        assertEquals(shown, column(houses, R.id.tv_house_name));
        // No house name appears twice in the list.
        assertEquals(shown.size(), new HashSet<>(shown).size());
    }

    @Test
    public void rowsDroppedForANewLoadAreGoneFromTheList() throws Exception {
        // a redraw between a pull or a search and its answer asks for no row that was dropped
        View tab = adviserTab();
        PullToRefreshListView plv = tab.findViewById(R.id.plv_advister);
        ListView lv = plv.getRefreshableView();
        waitRows(lv, R.id.tv_advister_name, ALL);
        // Held before the pull, so its answer cannot arrive before the empty list is checked.
        hold();
        pull(plv);
        // Empty, not null: column met no IndexOutOfBoundsException, so the adapter's count dropped
        // together with its rows.
        assertEquals(Arrays.asList(), column(lv, R.id.tv_advister_name));
        release();
        waitRows(lv, R.id.tv_advister_name, ALL);
        hold();
        search(tab, R.id.et_advister_by_name, "李");
        assertEquals(Arrays.asList(), column(lv, R.id.tv_advister_name));
        release();
        waitRows(lv, R.id.tv_advister_name, "李娜");

        // The same steps for the store list: pull, then search, each checked while its answer is
        // held.
        View root = open(ShopListActivity.class).getWindow().getDecorView();
        plv = root.findViewById(R.id.plv_shop_list);
        lv = plv.getRefreshableView();
        waitRows(lv, R.id.tv_shop_name, "文三路店", "武林店", "滨江店");
        hold();
        pull(plv);
        assertEquals(Arrays.asList(), column(lv, R.id.tv_shop_name));
        release();
        waitRows(lv, R.id.tv_shop_name, "文三路店", "武林店", "滨江店");
        hold();
        search(root, R.id.et_advister_by_shop, "武林");
        assertEquals(Arrays.asList(), column(lv, R.id.tv_shop_name));
        release();
        waitRows(lv, R.id.tv_shop_name, "武林店");
    }

    @Test
    public void adviserAndStoreScreensBeforeTheirAnswers() throws Exception {
        // the rent tab tapped before the listings arrive; the sale rows come as they arrive
        hold();
        // Held before opening, so the screen's first requests wait and the rent tap comes before
        // any listing.
        AdvisterInfoActivity a = open(AdvisterInfoActivity.class, withId("a05"));
        click(a, R.id.iv_infotenement);
        release();
        final ListView lv = a.findViewById(R.id.lv_advister_my);
        waitFor("sale rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return column(lv, R.id.tv_house_name).contains("江南名府 5室2厅 跃层");
            }
        });
        // a call needs the phone permission alone
        waitText(a.getWindow().getDecorView(), R.id.tv_advister_name, "陈静");
        // Only CALL_PHONE is granted here, unlike adviserDetail, which grants three permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, R.id.tv_tel);
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent is compared as null, so the assertion fails with a message instead of
        // throwing.
        assertEquals(Intent.ACTION_CALL, call == null ? null : call.getAction());
        assertEquals("tel:13800000005", call.getDataString());

        // a store opens on its about tab alone
        ActivityController<ShopNewInfoActivity> shop = Robolectric.buildActivity(ShopNewInfoActivity.class,
                withId("s03").setClass(app(), ShopNewInfoActivity.class)).setup();
        // Built through Robolectric rather than open(), keeping the controller so the screen can
        // be paused, stopped and destroyed below.
        ShopNewInfoActivity s = shop.get();
        // On opening only the about tab's views are shown, the adviser and house lists hidden.
        assertTrue(s.findViewById(R.id.tv_about_no).isShown());
        assertFalse(s.findViewById(R.id.lv_shop_adviser).isShown());
        assertFalse(s.findViewById(R.id.lv_shop_house).isShown());
        // its advisers and listings asked for, and the screen closed before they arrive
        hold();
        click(s, R.id.rb_shop_adviser);
        click(s, R.id.rb_shop_house);
        shop.pause().stop().destroy();
        release();
        // No assertion follows: the test checks only that answers reaching a destroyed screen
        // throw nothing.
        settle();
    }

    @Test
    public void chatIsWithWhomItWasOpenedFor() throws Exception {
        // signedInUser() returns the phone number, which becomes the appointment's mobile below.
        String phone = signedInUser();
        // The signed-in token from the "dayingjia" preferences authorises the appointment posted
        // below.
        String token = app().getSharedPreferences("dayingjia", 0).getString("token", "");
        // a house detail: the service account the home tab fetched
        open(MainActivity.class);
        waitFor("the service account", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !app().getSharedPreferences("dayingjia", 0).getString("advister", "").equals("");
            }
        });
        // Clearing the queue makes started() after the chat tap see this tap's intent and not one
        // started earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        HouseInfoActivity house = open(HouseInfoActivity.class, withId("h1005"));
        click(house, R.id.tv_info_chat);
        // The chat from a house detail goes to the service account kefu01.
        assertEquals("kefu01", started(ChatActivity.class).getStringExtra("userId"));
        // the schedule: the adviser of the appointment
        post("addappointment", "token", token, "AgentID", "a03", "HouseSubID", "h1005", "CallName", "张先生",
                "Mobile", phone, "Requirement", "", "ApptTime", "随时看房  全天");
        // The "type" extra set to "schedule" opens the schedule screen.
        ScheduleActivity schedule = open(ScheduleActivity.class, new Intent().putExtra("type", "schedule"));
        final ListView rows = list(fragment(schedule, SchuduleFragment.class).getView(), R.id.lv_schedule);
        // The appointment posted with adviser a03 shows 张伟 as its adviser.
        waitRows(rows, R.id.tv_sche_adviser_name, "张伟");
        click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.iv_advister_chat));
        ChatActivity chat = next(ChatActivity.class);
        // The chat is with "agent_a03", and its title shows the adviser's name.
        assertEquals("agent_a03", chat.getIntent().getStringExtra("userId"));
        waitText(chat.getWindow().getDecorView(), R.id.tv_title, "张伟");
        // nothing typed: nothing sent
        ListView messages = chat.findViewById(R.id.lv_chat);
        // The message count before the send, to show that an empty send adds no row.
        int before = messages.getAdapter().getCount();
        click(chat, R.id.btn_chat_send);
        // An empty send shows the toast "请输入内容" instead of sending anything.
        assertEquals("请输入内容", toast());
        assertEquals(before, messages.getAdapter().getCount());
    }
}
