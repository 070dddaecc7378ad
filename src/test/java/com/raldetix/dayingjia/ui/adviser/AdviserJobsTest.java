/*
 * Drives the adviser tab, the adviser and store detail screens, the map pages and the chat through
 * their real activities, and checks what they show and which activity each tap starts. The static
 * helpers read list rows by view id, wait until rows or texts match, type and submit searches, and
 * check the next started intent; AdviserRulesTest imports them too. Rows are read through the
 * adapter's getView, so every row the adapter holds is seen, not only those laid out on screen.
 * ShadowLoadsWebView records WebView addresses in a static list that each test clears before the
 * loads it checks.
 */
package com.raldetix.dayingjia.ui.adviser;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.MainActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.adviser.activity.AdvisterInfoActivity;
import com.raldetix.dayingjia.ui.adviser.activity.AdvisterMapActivity;
import com.raldetix.dayingjia.ui.adviser.activity.ShopInfoActivity;
import com.raldetix.dayingjia.ui.adviser.activity.ShopListActivity;
import com.raldetix.dayingjia.ui.adviser.activity.ShopNewInfoActivity;
import com.raldetix.dayingjia.ui.chat.ChatActivity;
import com.raldetix.dayingjia.ui.home.HomeFragment;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the adviser tab, the stores and the chat do, one test each, as a user runs them. */
public class AdviserJobsTest extends AppHarness {

    /** the texts of the given view in each row of a list (headers have none) */
    static List<String> column(ListView lv, int id) {
        // Names are collected in adapter order, and rows whose view lacks the id add nothing, so
        // once a list has headers an index into the result is not the same as a list position.
        List<String> out = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        try {
            // A null adapter gives an empty list rather than an error, so a waiting caller keeps
            // polling until the screen sets one.
            for (int i = 0; a != null && i < a.getCount(); i++) {
                TextView t = a.getView(i, null, lv).findViewById(id);
                if (t != null) {
                    out.add(t.getText().toString());
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // A null never equals an expected list, so waitRows keeps polling instead of failing
            // while the adapter is half reset.
            return null;   // the screen has dropped its rows and waits for the new ones
        }
        return out;
    }

    /**
     * Polls until the column equals the expected names exactly, order included; expecting "李娜"
     * alone keeps failing while the six unfiltered advisers are still shown.
     */
    static void waitRows(final ListView lv, final int id, final String... expected) throws Exception {
        try {
            waitFor("rows", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return Arrays.asList(expected).equals(column(lv, id));
                }
            });
        } catch (AssertionError e) {
            // When waitFor gives up with an AssertionError, the column is read once more so the
            // message shows the rows actually present beside the expected ones.
            throw new AssertionError("rows " + column(lv, id) + " instead of " + Arrays.toString(expected));
        }
    }

    static void waitText(final View root, final int id, final String expected) throws Exception {
        waitFor(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The whole text is compared, so a partial match keeps waiting; the id must name a
                // TextView under root.
                return ((TextView) root.findViewById(id)).getText().toString().equals(expected);
            }
        });
    }

    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View root, int id) {
        click(root.findViewById(id));
    }

    static void enter(View v) {
        // A full press is sent, down and then up, followed by idle() before returning.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    static void search(View root, int id, String text) {
        EditText et = root.findViewById(id);
        // The text is set before the Enter so the screen's key handling reads the new query.
        et.setText(text);
        enter(et);
    }

    /** the next started activity's intent, which must open the given class */
    static Intent started(Class<?> cls) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so successive calls
        // check successive starts in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent is compared as a null class name, so the assertion fails naming the
        // expected class instead of throwing a NullPointerException.
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> cls) {
        // Returns the first fragment of the class in the support manager's list; if there is none
        // an AssertionError names the class.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void tab(MainActivity main, int textId) {
        // The click goes to the parent of the tab's label, not to the label itself.
        click((View) main.findViewById(textId).getParent());
    }

    /** the adviser tab of a new MainActivity, shown as the user taps it */
    static View adviserTab() {
        // Each call opens a new MainActivity, so the tab starts from its first load.
        MainActivity main = open(MainActivity.class);
        tab(main, R.id.tv_adviser_text);
        return fragment(main, AdvisterFragment.class).getView();
    }

    static ListView list(View root, int id) {
        View v = root.findViewById(id);
        // A PullToRefreshListView wraps the ListView whose rows and item clicks the tests use; any
        // other id must name a plain ListView.
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    static Intent withId(String id) {
        // The detail screens here are opened with this "id" extra, the same extra the started
        // intents below are checked for.
        return new Intent().putExtra("id", id);
    }

    /** WebViews that keep every address they are given, in order */
    @Implements(WebView.class)
    public static class ShadowLoadsWebView extends ShadowWebView {
        /**
         * Static, so it outlives a single test; each test clears it before the loads it asserts
         * on.
         */
        static final List<String> LOADS = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            LOADS.add(url);
            // The call is passed on to ShadowWebView so its own record of loads stays as it was.
            super.loadUrl(url, headers);
        }
    }

    @Test
    public void advisers() throws Exception {
        View tab = adviserTab();
        ListView lv = list(tab, R.id.plv_advister);
        // The six seeded advisers, in the order the unfiltered list shows them.
        waitRows(lv, R.id.tv_advister_name, "王明", "李娜", "张伟", "刘洋", "陈静", "杨帆");
        assertEquals("13800000001", column(lv, R.id.tv_advister_tel).get(0));
        assertEquals("浙江省杭州市西湖区文三路100号", column(lv, R.id.tv_advister_addresss).get(0));
        final LoopViewPager banner = tab.findViewById(R.id.viewpager);
        waitFor("banner", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The banner counts as loaded once its adapter holds three pages.
                return banner.getAdapter() != null && banner.getAdapter().getCount() == 3;
            }
        });
        search(tab, R.id.et_advister_by_name, "李");
        waitRows(lv, R.id.tv_advister_name, "李娜");
        // Positions 0 and 1 are not advisers, so position 2 is the first search result, 李娜, whose
        // id a02 the intent must carry.
        lv.performItemClick(null, 2, 0);   // under the pull header and the search head
        assertEquals("a02", started(AdvisterInfoActivity.class).getStringExtra("id"));
    }

    // 陈静 (a05) and 滨江店 (s03): listings that other tests publish go to the agents of the other
    // stores, so these keep just their seeded rows
    @Test
    public void adviserDetail() throws Exception {
        signedInUser();
        // Camera, phone and storage permissions are granted up front so none of the screen's
        // actions stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdvisterInfoActivity a = open(AdvisterInfoActivity.class, withId("a05"));
        View root = a.getWindow().getDecorView();
        waitText(root, R.id.tv_advister_name, "陈静");
        assertEquals("五星经纪人", textOf(root, R.id.tv_advister_occupation));
        assertEquals(5f, ((android.widget.RatingBar) a.findViewById(R.id.rb_adviser)).getRating(), 0);
        assertEquals("滨江店", textOf(root, R.id.tv_advister_shop));

        final ListView lv = a.findViewById(R.id.lv_advister_my);
        waitFor("sale rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows arrive asynchronously, so the test waits for one known listing before
                // reading the whole column.
                return column(lv, R.id.tv_house_name).contains("江南名府 5室2厅 跃层");
            }
        });
        List<String> sale = column(lv, R.id.tv_house_name);
        assertTrue(column(lv, R.id.tv_house_price).contains("720.0万元"));
        // The count label is the number of sale rows followed by "（套）", for example 3 rows give
        // "3（套）".
        assertEquals(sale.size() + "（套）", textOf(root, R.id.tv_sell_count));
        // The rent icon swaps the same list to rent rows, so the sale listing must be gone from
        // it.
        click(a, R.id.iv_infotenement);
        List<String> rent = column(lv, R.id.tv_house_name);
        assertTrue(rent.contains("江南名府 4室2厅 整租"));
        assertFalse(rent.contains("江南名府 5室2厅 跃层"));
        // The index from column is used as the list position, which holds only while every row up
        // to it has a house name and the list has no header.
        lv.performItemClick(null, rent.indexOf("江南名府 4室2厅 整租"), 0);
        assertEquals("r2007", started(HouseInfoActivity.class).getStringExtra("id"));

        click(a, R.id.tv_tel);
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // started() is not used because a call intent has no component; its action and tel: data
        // are checked instead.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000005", call.getDataString());

        click(a, R.id.tv_chat);
        // The chat's user id is "agent_" followed by the adviser's id.
        assertEquals("agent_a05", started(ChatActivity.class).getStringExtra("userId"));
        click(a, R.id.tv_advister_shop);
        assertEquals("s03", started(ShopNewInfoActivity.class).getStringExtra("id"));
    }

    @Test
    @Config(shadows = ShadowLoadsWebView.class)
    public void maps() throws Exception {
        tap(adviserTab(), R.id.ll_right);
        // Cleared after the tap but before next() builds the map screen, so LOADS.get(0) is that
        // screen's first load.
        ShadowLoadsWebView.LOADS.clear();
        AdvisterMapActivity map = next(AdvisterMapActivity.class);
        WebView wv = map.findViewById(R.id.wb_advister);
        // The map screen and the store's location tab load the same page.
        String url = URL.WEB_URL + "dyj/app/indexapp.html";
        assertEquals(url, ShadowLoadsWebView.LOADS.get(0));
        locatesOnceLoaded(wv);
        assertTrue(wv.getSettings().getJavaScriptEnabled());

        ShopNewInfoActivity shop = open(ShopNewInfoActivity.class, withId("s02"));
        // Cleared after opening the store, so only the load caused by the location tab is counted.
        ShadowLoadsWebView.LOADS.clear();
        click(shop, R.id.rb_shop_location);
        WebView swv = shop.findViewById(R.id.wv_shop_info);
        assertEquals(url, ShadowLoadsWebView.LOADS.get(0));
        assertTrue(swv.isShown());
        locatesOnceLoaded(swv);
        // the page is the backend's, with the function the screens call
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(body.contains("function locationBuilding"));
    }

    @Test
    public void stores() throws Exception {
        ShopListActivity a = open(ShopListActivity.class);
        ListView lv = list(a.getWindow().getDecorView(), R.id.plv_shop_list);
        waitRows(lv, R.id.tv_shop_name, "文三路店", "武林店", "滨江店");
        // Store numbers line up with the names above, HZ001 to HZ003.
        assertEquals(Arrays.asList("HZ001", "HZ002", "HZ003"), column(lv, R.id.tv_shop_number));
        search(a.getWindow().getDecorView(), R.id.et_advister_by_shop, "滨江");
        waitRows(lv, R.id.tv_shop_name, "滨江店");
        assertEquals("0571-88000003", column(lv, R.id.tv_shop_tel).get(0));
        // With only 滨江店 left, position 1 opens it (s03); position 0 is not a shop row.
        lv.performItemClick(null, 1, 0);
        assertEquals("s03", started(ShopNewInfoActivity.class).getStringExtra("id"));
    }

    @Test
    public void storeDetail() throws Exception {
        ShopNewInfoActivity a = open(ShopNewInfoActivity.class, withId("s03"));
        View root = a.getWindow().getDecorView();
        waitText(root, R.id.tv_shop_name, "滨江店");
        assertEquals("江南", textOf(root, R.id.tv_shop_shop));
        assertEquals("0571-88000003", textOf(root, R.id.tv_shop_tel));
        assertEquals("HZ003", textOf(root, R.id.tv_about_no));
        assertEquals("江南大道300号", textOf(root, R.id.tv_about_address));

        click(a, R.id.rb_shop_adviser);
        // Only the two advisers of s03 are listed.
        waitRows(a.findViewById(R.id.lv_shop_adviser), R.id.tv_advister_name, "陈静", "杨帆");
        click(a, R.id.rb_shop_house);
        final ListView houses = a.findViewById(R.id.lv_shop_house);
        waitFor("store houses", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test waits for one of the store's own listings, then checks another is there
                // and that 武林苑, another store's listing, is not.
                return column(houses, R.id.tv_house_name).contains("江南名府 2室2厅 商住");
            }
        });
        assertTrue(column(houses, R.id.tv_house_name).contains("江南名府 5室2厅 跃层"));
        assertFalse(column(houses, R.id.tv_house_name).contains("武林苑 3室1厅 近地铁"));

        // A second store screen, for s02, with its own field ids.
        ShopInfoActivity b = open(ShopInfoActivity.class, withId("s02"));
        View broot = b.getWindow().getDecorView();
        waitText(broot, R.id.tv_shop_info_name, "武林店");
        assertEquals("HZ002", textOf(broot, R.id.tv_shop_info_number));
        assertEquals("武林", textOf(broot, R.id.tv_shop_info_shangquan));
        assertEquals("wulin@example.com", textOf(broot, R.id.tv_shop_info_email));
    }

    @Test
    public void chat() throws Exception {
        signedInUser();
        MainActivity main = open(MainActivity.class);
        waitFor("the service account", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The home tab stores the service account under "advister" in the "dayingjia"
                // preferences; the wait ends once it is non-empty.
                return !app().getSharedPreferences("dayingjia", 0).getString("advister", "").equals("");
            }
        });
        tap(fragment(main, HomeFragment.class).getView(), R.id.iv_serice);
        ChatActivity chat = next(ChatActivity.class);
        // The home tab's service icon opens a chat with the service account kefu01.
        assertEquals("kefu01", chat.getIntent().getStringExtra("userId"));
        View root = chat.getWindow().getDecorView();
        waitText(root, R.id.tv_title, "在线客服");
        // nanoTime makes the text unique, so the last row can only be this send and not an earlier
        // run's.
        String words = "请问西湖花园还有房吗 " + System.nanoTime();
        type(chat, R.id.et_chat, words);
        click(chat, R.id.btn_chat_send);
        // Read straight after the click, with no wait: the sent message must already be the last
        // row.
        List<String> shown = column(chat.findViewById(R.id.lv_chat), R.id.tv_chat_content);
        assertEquals(words, shown.get(shown.size() - 1));
        // The input box is emptied after sending.
        assertEquals("", text(chat, R.id.et_chat));
    }
}
