/*
 * Robolectric tests of the my tab's rules: profile edits, the address wheels, the camera avatar,
 * the identity form that gates selling, the paged schedule and search records, and taps made
 * before data arrives. Each test signs in through the shared harness where it needs a user, opens
 * or builds the screen, drives its views and waits on conditions through waitFor. The nested Media
 * provider is registered under the media store authority in the avatar test, so the path the app
 * passes to it can be read back and filled with image bytes. The static helpers second, pull and
 * count support the paged-list tests.
 */
package com.raldetix.dayingjia.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.MainActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.home.activity.PushSellActivity;
import com.raldetix.dayingjia.ui.my.activity.*;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static com.raldetix.dayingjia.ui.my.MyJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the my tab and the user's own records. */
public class MyRulesTest extends AppHarness {

    /** the media store's scan of the camera's file: keeps its path */
    public static class Media extends SearchRecentSuggestionsProvider {
        /**
         * Static, so the test can read the last arg given to call without a handle on the
         * provider; nothing here clears it between tests.
         */
        static String scanned;

        /**
         * SearchRecentSuggestionsProvider needs an authority and a nonzero mode set before
         * onCreate, which otherwise throws; the media store's authority lets
         * buildContentProvider(...).create(MediaStore.AUTHORITY) register it there.
         */
        public Media() {
            setupSuggestions(MediaStore.AUTHORITY, DATABASE_MODE_QUERIES);
        }

        /**
         * Any method name is accepted: the arg is kept as the file path, and the answer always
         * carries the same content URI under the key "out", whatever was asked.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable("out", Uri.parse("content://media/external/images/media/9"));
            return out;
        }
    }

    /** a second passes on the main looper (the lists' delayed work) */
    static void second() {
        // idleFor moves the main looper's clock on by one second and runs every task due by then,
        // so work posted with a delay of up to 1s has run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** a pull down from the top of the list (a first drag may only set the list going) */
    static void pull(View plv) {
        // Each drag runs at x 100 from y 100 to y 400, 300 pixels down; the idle between lets the
        // first gesture's posted work run before the second one starts.
        drag(plv, 100, 100, 100, 400);
        idle();
        drag(plv, 100, 100, 100, 400);
    }

    /**
     * A condition for waitFor, true once the ListView's count, which includes the pull header,
     * equals the number; a first page of 10 rows is count(lv, 1 + 10).
     */
    static Callable<Boolean> count(ListView lv, int count) {
        return () -> lv.getCount() == count;
    }

    @Test
    public void profileFieldRules() throws Exception {
        // Two accounts: the signed-in one, whose phone the profile shows, and another whose phone
        // is later offered as the new number.
        String phone = signedInUser();
        String other = newUser();
        ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity info = c.get();
        waitFor("the profile", shows(info, R.id.tv_info_sj, phone));
        // Before a real name is set its icon is invisible; it turns visible once 李四 is saved.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.iv_info_zsxm).getVisibility());

        // a new user name is saved only when confirmed
        EditInfoActivity name = edit(info, R.id.rl_info_yhm, EditInfoActivity.class, "小李");
        click(popup().findViewById(R.id.tv_continue));
        settle();
        // The edit screen stays open after the popup's continue and settle, unlike the real name
        // and job edits below, which finish.
        assertFalse(name.isFinishing());

        // the real name is given once; the job shows under the user name
        EditInfoActivity real = edit(info, R.id.rl_info_zsxm, EditInfoActivity.class, "李四");
        waitFor("the real name saved", real::isFinishing);
        EditInfoActivity job = edit(info, R.id.rl_info_zyzl, EditInfoActivity.class, "教师");
        waitFor("the job saved", job::isFinishing);
        // Pause and resume lead the profile to show the saved real name and job, in both job
        // fields.
        c.pause().resume();
        waitFor("the profile again", shows(info, R.id.tv_info_zsxm, "李四"));
        assertEquals("教师", text(info, R.id.tv_info_job));
        assertEquals("教师", text(info, R.id.tv_info_zyzl));
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_info_zsxm).getVisibility());
        // Once the real name is set, tapping its row starts nothing, so it can be given only once.
        click(info, R.id.rl_info_zsxm);
        assertNull(nextName());

        // the phone is checked; the phone of another account is refused
        EditTelActivity tel = edit(info, R.id.rl_info_sj, EditTelActivity.class, "1234");
        // Four digits fail the format check with a toast.
        assertEquals("请输入正确的手机号", toast());
        type(tel, R.id.et_edit_tel, other);
        click(tel, R.id.tv_msg_next);
        // The other account's phone passes the format check but is refused, and the edit screen
        // stays open.
        waitFor("the refusal", () -> "该手机号不可用".equals(toast()));
        assertFalse(tel.isFinishing());
    }

    @Test
    public void addressWheelsFollowEachOther() throws Exception {
        signedInUser();
        EditAddressActivity address = open(EditAddressActivity.class);
        // Saving with nothing chosen is refused first with the province-city-district prompt.
        click(address, R.id.tv_msg_next);
        assertEquals("请选择省市区", toast());
        click(address, R.id.tv_info_s);
        View pop = popup();
        WheelPicker qu = pop.findViewById(R.id.wp_qu);
        // Waits for the default region 浙江省 杭州市 上城区 on the wheels.
        waitFor("the region wheels", region(address, pop, "浙江省 杭州市 上城区"));
        click(address, R.id.tv_info_s);
        for (int i = 0; i < 3; i++) {
            tapNext(qu);
        }
        // 滨江区 chosen, then another city: its first district is both shown and named
        tapNext(pop.findViewById(R.id.wp_shi));
        waitFor("the districts of 宁波市", region(address, pop, "浙江省 宁波市 海曙区"));
        // Changing the city resets the district wheel to its first item, position 0, instead of
        // keeping position 3 from before.
        assertEquals(0, qu.getCurrentItemPosition());
        // With a region chosen, the next missing field is the detailed address.
        click(address, R.id.tv_msg_next);
        assertEquals("请输入详细地址", toast());
    }

    @Test
    public void avatarFromTheCameraIsUploaded() throws Exception {
        signedInUser();
        // Registers Media under the media store authority, so the app's call there reaches it and
        // records the file path.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        // Both permissions are granted up front, so the camera choice starts the capture intent
        // with no permission screen.
        shadowApp().grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info, R.id.tv_photo);
        click(popup().findViewById(R.id.tv_pic_camera));
        ShadowActivity.IntentForResult shot = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // No picture is taken: the test writes PNG bytes to the path the app passed to the
        // provider, then reports RESULT_OK with no data intent.
        FileOutputStream out = new FileOutputStream(Media.scanned);
        out.write(png());
        out.close();
        shadowOf(info).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor("the new avatar", glided(info));
    }

    @Test
    public void incompleteProfileLeadsToPerfectInfo() throws Exception {
        signedInUser();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_house_sell_new);
        // Selling from the main screen is blocked by a dialog until the identity is complete;
        // confirming it leads to PerfectInfoActivity.
        assertEquals("请先完善个人信息", shadowOf((AlertDialog) dialog()).getMessage().toString());
        confirm();
        PerfectInfoActivity perfect = next(PerfectInfoActivity.class);
        type(perfect, R.id.et_msg_rename, "李四");
        type(perfect, R.id.et_msg_sfzh, "330106199001011234");
        click(perfect, R.id.tv_msg_sex);
        View pop = popup();
        // One step on the sex wheel, then OK, sets 女.
        tapNext(pop.findViewById(R.id.wp_login));
        click(pop.findViewById(R.id.tv_price_ok));
        assertEquals("女", text(perfect, R.id.tv_msg_sex));
        click(perfect, R.id.tv_msg_next);
        waitFor("the identity saved", perfect::isFinishing);
        // With the identity saved, the same tile now starts PushSellActivity.
        click(main, R.id.ll_house_sell_new);
        assertEquals(PushSellActivity.class.getName(), nextName());
    }

    @Test
    public void scheduleCallsAfterPermissionAndPages() throws Exception {
        signedInUser();
        // Eleven bookings: i from 1 to 10 gives r2001 to r2010 through %02d (i = 3 gives r2003),
        // and i = 11 gives h1001, one more than a 10-row page.
        for (int i = 1; i <= 11; i++) {
            book(i <= 10 ? String.format("r20%02d", i) : "h1001", "a02");
        }
        ScheduleActivity schedule = open(ScheduleActivity.class, new Intent().putExtra("type", "schedule"));
        PullToRefreshListView plv = schedule.findViewById(R.id.lv_schedule);
        ListView lv = plv.getRefreshableView();
        waitFor("the first page", count(lv, 1 + 10));
        // Selecting the last position scrolls to the end, which loads page two and appends its
        // single row: 12 = header + 11.
        lv.setSelection(lv.getCount() - 1);
        idle();
        waitFor("the second page appended", count(lv, 1 + 11));
        lv.setSelection(0);
        idle();
        // Back at the top, a pull reloads from page one, so the list drops to header + 10.
        pull(plv);
        waitFor("the first page again", count(lv, 1 + 10));
        // Runs tasks posted up to a second ahead before the row is tapped.
        second();

        // Position 1 is the first data row under the pull header; its adviser phone starts the
        // call flow after the confirm dialog.
        click(at(lv, 1).findViewById(R.id.tv_sche_adviser_tel));
        confirm();
        PermissionActivity ask = next(PermissionActivity.class);
        // the system asks; no call yet
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowApp().getNextStartedActivity().getAction());
        assertNull(nextName());
        // The grant is made in the shadow application first; then the permission screen gets the
        // result for request code 100, with 0 for each permission, which is
        // PackageManager.PERMISSION_GRANTED.
        shadowApp().grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        ask.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE},
                new int[]{0, 0});
        idle();
        // The call intent goes out only after both grants.
        assertEquals("tel:13800000002", shadowApp().getNextStartedActivity().getDataString());

    }

    @Test
    public void searchRecordsPageAndRefresh() throws Exception {
        signedInUser();
        // Twelve records: a page holds 10, so the count shows 10 and two remain for page two.
        visit("r2001", "r2002", "r2003", "r2004", "r2005", "r2006", "r2007", "r2008", "r2009", "r2010", "h1001", "h1002");
        MySearchActivity search = open(MySearchActivity.class);
        PullToRefreshListView plv = search.findViewById(R.id.plv_mysearch);
        ListView lv = plv.getRefreshableView();
        waitFor("the first page", shows(search, R.id.tv_search_count, "10"));
        idle();
        // Row 1 is the first record under the header; only the ending of its text is compared.
        assertTrue(row(lv, 1, R.id.tv_search_content).endsWith(" 西湖花园 2室1厅 南北通透"));
        // A thirteenth visit; after the pull it is the first row, so records come newest first.
        visit("h1003");
        pull(plv);
        second();
        waitFor("the refreshed page", () -> row(lv, 1, R.id.tv_search_content).endsWith(" 黄龙小区 4室2厅 学区房"));
        // Scrolling to the end loads page two, which replaces the first page instead of being
        // appended: the count shows 3, the 13 records less the 10 of page one.
        lv.setSelection(lv.getCount() - 1);
        second();
        waitFor("the second page in its place", shows(search, R.id.tv_search_count, "3"));
        lv.setSelection(0);
        idle();
        assertTrue(row(lv, 2, R.id.tv_search_content).endsWith(" 西湖花园 主卧 合租"));
        assertTrue(row(lv, 3, R.id.tv_search_content).endsWith(" 西湖花园 2室1厅 整租"));
        // select all takes the rows shown; after the delete the last page left is shown
        click(search, R.id.cb_all);
        click(search, R.id.ll_right);
        // After the three shown rows are deleted, 10 records remain and the count reads 10 again.
        waitFor("the last page left", shows(search, R.id.tv_search_count, "10"));
        assertEquals("删除成功", toast());
    }

    @Test
    public void regionWithoutCitiesNamesNoCity() throws Exception {
        // Runs without signing in.
        EditAddressActivity address = open(EditAddressActivity.class);
        click(address, R.id.tv_info_s);
        View pop = popup();
        waitFor("the region wheels", region(address, pop, "浙江省 杭州市 上城区"));
        // Each pass taps the field, steps the province wheel one on and waits for its first city
        // and district; the last province has no cities, so the text ends in two spaces, where the
        // empty city and district names are joined.
        for (String shown : new String[]{"江苏省 南京市 玄武区", "北京市 北京市 东城区", "澳门特别行政区  "}) {
            click(address, R.id.tv_info_s);
            tapNext(pop.findViewById(R.id.wp_sheng));
            waitFor(shown, region(address, pop, shown));
        }
    }

    @Test
    public void tapsBeforeTheListOrProfileCome() throws Exception {
        // signed out, the search records never come: select all has nothing to select
        MySearchActivity search = open(MySearchActivity.class);
        settle();
        click(search, R.id.cb_all);
        click(search, R.id.ll_right);
        assertEquals("请选择至少一项", toast());
        // the real name, ID number and user name rows, tapped before the profile comes, open nothing
        String phone = signedInUser();
        // Unlike setup(), this stops short of visible(), so the taps below come before the profile
        // is shown.
        ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).create().start().resume();
        MyInfoActivity info = c.get();
        info.findViewById(R.id.rl_info_zsxm).performClick();
        openClickGuard();
        info.findViewById(R.id.rl_info_sfzh).performClick();
        openClickGuard();
        info.findViewById(R.id.rl_info_yhm).performClick();
        // None of the three rows started an activity before the profile arrived.
        assertNull(nextName());
        // Only after visible() does the test wait for the profile; then the same real name row
        // opens EditInfoActivity.
        c.visible();
        waitFor("the profile", shows(info, R.id.tv_info_sj, phone));
        openClickGuard();
        click(info, R.id.rl_info_zsxm);
        assertEquals(EditInfoActivity.class.getName(), nextName());
    }

    @Test
    public void scheduleCallNeedsOnlyThePhonePermission() throws Exception {
        signedInUser();
        book("h1001", "a02");
        // Only CALL_PHONE is granted, not CAMERA as in the earlier schedule test; the call still
        // goes out straight after the confirm, with no permission screen.
        shadowApp().grantPermissions(Manifest.permission.CALL_PHONE);
        ScheduleActivity schedule = open(ScheduleActivity.class, new Intent().putExtra("type", "schedule"));
        ListView lv = ((PullToRefreshListView) schedule.findViewById(R.id.lv_schedule)).getRefreshableView();
        // One booking plus the pull header makes a count of 2.
        waitFor("the appointment", count(lv, 1 + 1));
        click(at(lv, 1).findViewById(R.id.tv_sche_adviser_tel));
        confirm();
        assertEquals("tel:13800000002", shadowApp().getNextStartedActivity().getDataString());
    }
}
