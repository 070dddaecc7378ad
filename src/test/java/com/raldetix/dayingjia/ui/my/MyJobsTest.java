/*
 * Robolectric tests of the "my" tab and the screens it opens: profile editing, favourites,
 * history, search records, schedule and records, messages, feedback and the placeholder lists.
 * Each test signs in, creates its data by posting to the server with the stored token, then opens
 * a screen and polls with the Callable helpers through waitFor. The list helpers convert adapter
 * positions to on-screen children, which matters where a pull header takes position 0. The swipe
 * and wheel helpers send touch events at computed points to open a row's menu or turn a picker
 * wheel.
 */
package com.raldetix.dayingjia.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.handmark.pulltorefresh.library.*;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.MainActivity;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.chat.ChatActivity;
import com.raldetix.dayingjia.ui.home.activity.*;
import com.raldetix.dayingjia.ui.my.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** What the my tab and the user's own records do, one test each, as a signed-in user does them. */
public class MyJobsTest extends AppHarness {

    static ShadowApplication shadowApp() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    static String token() {
        // The signed-in user's token, or an empty string when no one is signed in.
        return app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).getString("token", "");
    }

    static void book(String house, String agent) throws Exception {
        // Books a viewing of the house with the agent at a fixed time, with fixed contact details
        // and requirement, so schedule rows can be predicted.
        post("addappointment", "token", token(), "AgentID", agent, "HouseSubID", house, "ApptTime", "2030-01-02 10:00",
                "CallName", "张三", "Mobile", "13911112222", "Requirement", "周末");
    }

    static void visit(String... ids) throws Exception {
        for (String id : ids) {
            // Requesting a house's details while signed in is what the history and search-record
            // tests rely on to create their entries.
            post("gethouseinfo", "token", token(), "id", id);
        }
    }

    static String tv(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Callable<Boolean> shows(View root, int id, String text) {
        // Compares the whole text on each call, so waitFor re-reads the view until it matches
        // exactly.
        return () -> text.equals(tv(root, id));
    }

    static Callable<Boolean> shows(Activity activity, int id, String text) {
        return shows(activity.getWindow().getDecorView(), id, text);
    }

    static View popup() {
        // Content view of the last popup shown; it throws NullPointerException if no popup has
        // been shown yet.
        return shadowApp().getLatestPopupWindow().getContentView();
    }

    static void tapNext(WheelPicker wp) {
        // Taps one fifth of the wheel's height below its centre, on the item after the selected
        // one; for a height of 300 this gives y = 150 + 60 = 210 (the integer division drops any
        // remainder).
        float y = wp.getHeight() / 2f + wp.getHeight() / 5;
        touch(wp, MotionEvent.ACTION_DOWN, 150, y);
        touch(wp, MotionEvent.ACTION_UP, 150, y);
        idle();
    }

    /** OK of the region popup writes the wheels' names; true once they read as expected */
    static Callable<Boolean> region(Activity address, View pop, String expected) {
        // Each poll taps OK again and rereads the field, so the wait passes once the wheels hold
        // the expected names, even if their data loads after the popup opens.
        return () -> {
            pop.findViewById(R.id.tv_address_ok).performClick();
            return expected.equals(text(address, R.id.tv_info_s));
        };
    }

    /** the row at the list position shown (a pull header is position 0) */
    public static View at(ListView lv, int position) {
        // Subtracts the first visible position to get a child index; a position off screen gives
        // null.
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    static String row(ListView lv, int position, int id) {
        return tv(at(lv, position), id);
    }

    static Callable<Boolean> rows(ListView lv, int count) {
        // Requires both the adapter count and the number of laid-out children, so the rows are
        // drawn as well as loaded.
        return () -> lv.getCount() == count && lv.getChildCount() == count;
    }

    static void assertOpened(Class<?> cls, String id) {
        // Consumes the next started intent and checks its target class and "id" extra.
        Intent intent = shadowApp().getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    /**
     * Drags 100 pixels left from 20 pixels inside the right edge at the row's vertical centre to
     * reveal the menu, then taps 30 pixels in from the edge on the revealed button; for a width of
     * 480 that is a drag from 460 to 360 and a tap at 450. The gestures view is passed separately
     * because some lists take touches on their wrapper.
     */
    static void swipeMenu(View gestures, ListView lv, int position) {
        View r = at(lv, position);
        float y = r.getTop() + r.getHeight() / 2f;
        int w = lv.getWidth();
        drag(gestures, w - 20, y, w - 120, y);
        idle();
        touch(gestures, MotionEvent.ACTION_DOWN, w - 30, y);
        touch(gestures, MotionEvent.ACTION_UP, w - 30, y);
        idle();
    }

    static <T extends Activity> T edit(Activity info, int row, Class<T> cls, String value) {
        click(info, row);
        T edit = next(cls);
        // EditTelActivity's input is et_edit_tel; every other edit screen passed here uses
        // et_msg_yzm.
        type(edit, cls == EditTelActivity.class ? R.id.et_edit_tel : R.id.et_msg_yzm, value);
        click(edit, R.id.tv_msg_next);
        return edit;
    }

    static void confirm() {
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static byte[] png() {
        // Encodes a blank 8 by 8 ARGB bitmap as PNG bytes, for the stubbed content resolver to
        // return as the picked image.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static Callable<Boolean> glided(Activity info) {
        // True once the avatar's drawable is a GlideDrawable, meaning Glide has set the new image.
        return () -> ((ImageView) info.findViewById(R.id.iv_my_photo)).getDrawable() instanceof GlideDrawable;
    }

    static View myTab(MainActivity main) {
        // Finds the my-tab fragment the same way DetailJobsTest.tab does and fails by name if it
        // is absent.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no my tab");
    }

    @Test
    public void myTabShowsTheUserAndOpensEachScreen() throws Exception {
        // signedInUser returns the phone number, which the tab shows as the user's name.
        String phone = signedInUser();
        book("h1001", "a01");
        post("addhouse", "token", token(), "Name", "滨江小屋", "HouseArea", "60", "TotalPrice", "1000000");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_my);
        View tab = myTab(main);
        waitFor("the name", shows(tab, R.id.tv_my_name, phone));
        waitFor("the appointments", shows(tab, R.id.tv_my_order_head, " 进行中 1 | 已完成 0"));
        // Signing up and the booking above each leave one message, so the count reads two.
        waitFor("the messages 注册成功, 预约成功", shows(tab, R.id.tv_my_msg_count, "2"));
        waitFor("the houses", shows(tab, R.id.tv_my_house_count, "1"));
        waitFor("the trends", shows(tab, R.id.tv_my_trends_title, "滨江小屋 60㎡"));
        // The house posted above counts under "for sale"; every other status reads zero.
        assertEquals(" 未审核 0 | 出租 0 | 已租 0 | 出售 1 | 已售 0 | 保留 0", tv(tab, R.id.tv_my_house_head));
        assertEquals("1", tv(tab, R.id.tv_my_trends_count));
        assertEquals("西湖花园 3室2厅 精装修", tv(tab, R.id.tv_my_order_title));
        assertEquals("王明", tv(tab, R.id.tv_my_order_name));

        Object[][] rows = {{R.id.rl_my_msg, SysMsgActivity.class}, {R.id.rl_my_house, MyHouseActivity.class},
                {R.id.rl_my_order, MyOrderActivity.class}, {R.id.rl_my_trends, MyTrendsActivity.class},
                {R.id.rl_my_collection, MyCollectionActivity.class}, {R.id.rl_my_search_history, MyHistoryActivity.class},
                {R.id.rl_my_find_house, MySearchActivity.class}, {R.id.rl_my_find_wait, WaitListActivity.class},
                {R.id.rl_my_info, MyInfoActivity.class}, {R.id.rl_my_info_1, MyInfoActivity.class},
                {R.id.rl_my_setting, SettingActivity.class}, {R.id.ll_right, SettingActivity.class},
                {R.id.rl_my_find_record, ScheduleActivity.class}};
        // Each row must start its screen; both info rows open MyInfoActivity, and both the
        // settings row and the right header button open SettingActivity.
        for (Object[] row : rows) {
            click(tab.findViewById((Integer) row[0]));
            assertEquals(((Class<?>) row[1]).getName(), nextName());
        }
        click(tab.findViewById(R.id.rl_my_find_schedule));
        // The schedule row is checked only by the "type" extra it passes.
        assertEquals("schedule", shadowApp().getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void profileFieldsAreEditedAndTheAvatarChanged() throws Exception {
        String phone = signedInUser();
        // The controller is kept so the screen can be paused and resumed at the end, which reloads
        // the profile.
        ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity info = c.get();
        waitFor("the profile", shows(info, R.id.tv_info_sj, phone));

        EditInfoActivity name = edit(info, R.id.rl_info_yhm, EditInfoActivity.class, "小王");
        // The user name edit saves only after the popup's finish button is tapped.
        click(popup().findViewById(R.id.tv_finish));
        waitFor("the user name saved", name::isFinishing);
        assertEquals("修改成功", toast());

        // The e-mail is edited through EditTelActivity, so it is typed into et_edit_tel.
        EditTelActivity mail = edit(info, R.id.rl_info_dzyj, EditTelActivity.class, "wang@example.com");
        waitFor("the e-mail saved", mail::isFinishing);

        click(info, R.id.rl_info_txdz_1);
        EditAddressActivity address = next(EditAddressActivity.class);
        click(address, R.id.tv_info_s);
        View pop = popup();
        // Opening the region popup first shows the first district of the default province and
        // city.
        waitFor("the region wheels", region(address, pop, "浙江省 杭州市 上城区"));
        click(address, R.id.tv_info_s);
        // Moving the city wheel one step resets the district wheel to that city's first district.
        tapNext(pop.findViewById(R.id.wp_shi));
        waitFor("the districts of 宁波市", region(address, pop, "浙江省 宁波市 海曙区"));
        click(address, R.id.tv_info_s);
        // Moving the district wheel one step and tapping OK writes the next district.
        tapNext(pop.findViewById(R.id.wp_qu));
        click(pop.findViewById(R.id.tv_address_ok));
        assertEquals("浙江省 宁波市 鄞州区", text(address, R.id.tv_info_s));
        type(address, R.id.tv_info_txdz_1, "中山路1号");
        click(address, R.id.tv_msg_next);
        waitFor("the address saved", address::isFinishing);

        // With storage permission granted, the album choice starts an ACTION_PICK activity for a
        // result.
        shadowApp().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.tv_photo);
        click(popup().findViewById(R.id.tv_pic_album));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers PNG bytes for the picked uri so the screen can read the image it receives.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("the new avatar", glided(info));

        // Pausing and resuming reloads the profile, and every edited field must come back from the
        // server.
        c.pause().resume();
        waitFor("the profile again", shows(info, R.id.tv_info_txdz_1, "中山路1号"));
        assertEquals("小王", text(info, R.id.tv_info_yhm));
        assertEquals("小王", text(info, R.id.tv_info_name));
        assertEquals("wang@example.com", text(info, R.id.tv_info_dzyj));
        assertEquals("浙江省 宁波市 鄞州区", text(info, R.id.tv_info_txdz));
    }

    @Test
    public void favouritesListOpensAndRemoves() throws Exception {
        signedInUser();
        post("addfavor", "token", token(), "id", "h1001");
        post("addfavor", "token", token(), "id", "b02");
        MyCollectionActivity fav = open(MyCollectionActivity.class);
        ListView lv = fav.findViewById(R.id.slv_collection);
        waitFor("the favourites", rows(lv, 2));
        assertEquals("2", text(fav, R.id.tv_my_order_count));
        // The favourite added last is listed first; row 0 is a project and opens the project
        // detail, row 1 opens the house detail.
        assertEquals("未来城", row(lv, 0, R.id.tv_house_name));
        assertEquals("西湖花园 3室2厅 精装修", row(lv, 1, R.id.tv_house_name));
        lv.performItemClick(at(lv, 0), 0, 0);
        assertOpened(HouseNewInfoActivity.class, "b02");
        lv.performItemClick(at(lv, 1), 1, 1);
        assertOpened(HouseInfoActivity.class, "h1001");

        // Swipe-deleting the first row removes the favourite, shows the removal toast and shifts
        // the house up to row 0.
        swipeMenu(lv, lv, 0);
        waitFor("one favourite left", rows(lv, 1));
        assertEquals("已取消收藏", toast());
        assertEquals("西湖花园 3室2厅 精装修", row(lv, 0, R.id.tv_house_name));
        swipeMenu(lv, lv, 0);
        waitFor("no favourite left", shows(fav, R.id.tv_my_order_count, "0"));
        // When the last favourite is removed, the count reads zero and the no-data view is shown.
        assertEquals(View.VISIBLE, fav.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void historyListOpensAndRemoves() throws Exception {
        signedInUser();
        visit("h1001", "h1003");
        MyHistoryActivity history = open(MyHistoryActivity.class);
        ListView lv = history.findViewById(R.id.plv_myorder);
        waitFor("the history", rows(lv, 2));
        // Newest first: the house visited last is at row 0, and h1001 is at row 1.
        assertEquals("黄龙小区 4室2厅 学区房", row(lv, 0, R.id.tv_house_name));
        lv.performItemClick(at(lv, 1), 1, 1);
        assertOpened(HouseInfoActivity.class, "h1001");
        swipeMenu(lv, lv, 0);
        waitFor("one entry left", rows(lv, 1));
        // Swipe-deleting a history row shows the delete toast and leaves the other entry at row 0.
        assertEquals("删除成功", toast());
        assertEquals("西湖花园 3室2厅 精装修", row(lv, 0, R.id.tv_house_name));
    }

    /**
     * Reads the checkboxes at positions 1 to count, since position 0 is the pull header; the
     * result is the list's string form, for example "[false, true, false]".
     */
    static String checks(ListView lv, int count) {
        List<Boolean> l = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            l.add(((CheckBox) at(lv, i).findViewById(R.id.cb_search)).isChecked());
        }
        return l.toString();
    }

    @Test
    public void searchRecordsAreSelectedAndDeleted() throws Exception {
        signedInUser();
        visit("h1001", "h1003", "h1005");
        MySearchActivity search = open(MySearchActivity.class);
        ListView lv = ((PullToRefreshListView) search.findViewById(R.id.plv_mysearch)).getRefreshableView();
        // Three records plus the pull header.
        waitFor("the records", rows(lv, 1 + 3));
        assertEquals("3", text(search, R.id.tv_search_count));
        assertTrue(row(lv, 2, R.id.tv_search_content).endsWith(" 黄龙小区 4室2厅 学区房"));
        // Tapping a record's row ticks only that row's checkbox.
        click(at(lv, 2));
        assertEquals("[false, true, false]", checks(lv, 3));
        // The right header button deletes the ticked records; the remaining ones come back
        // unticked.
        click(search, R.id.ll_right);
        waitFor("two records left", rows(lv, 1 + 2));
        assertEquals("删除成功", toast());
        assertEquals("[false, false]", checks(lv, 2));
        click(search, R.id.ll_right);
        // Deleting with nothing ticked shows the select-at-least-one prompt instead.
        assertEquals("请选择至少一项", toast());

        // The select-all box ticks every record, and tapping it again unticks them all.
        click(search, R.id.cb_all);
        assertEquals("[true, true]", checks(lv, 2));
        click(search, R.id.cb_all);
        assertEquals("[false, false]", checks(lv, 2));
    }

    @Test
    public void scheduleShowsAppointmentsWithTheirAdvisers() throws Exception {
        signedInUser();
        book("h1001", "a01");
        book("h1003", "a03");
        ScheduleActivity schedule = open(ScheduleActivity.class, new Intent().putExtra("type", "schedule"));
        ListView lv = ((PullToRefreshListView) schedule.findViewById(R.id.lv_schedule)).getRefreshableView();
        // Two appointments plus the pull header; row 1 is the later booking, h1003 with agent a03.
        waitFor("the appointments", rows(lv, 3));
        assertEquals("黄龙小区 4室2厅 学区房", row(lv, 1, R.id.tv_sche_content));
        assertEquals("待安排", row(lv, 1, R.id.tv_sche_state));
        assertEquals("张伟", row(lv, 1, R.id.tv_sche_adviser_name));

        click(at(lv, 1).findViewById(R.id.iv_advister_chat));
        Intent chat = shadowApp().getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat userId is the agent id with an "agent_" prefix.
        assertEquals("agent_a03", chat.getStringExtra("userId"));

        // The call button needs CALL_PHONE; it asks for confirmation with the number, and
        // confirming starts ACTION_CALL with a tel: uri.
        shadowApp().grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(at(lv, 1).findViewById(R.id.tv_sche_adviser_tel));
        assertEquals("您确定要拨打 13800000003", shadowOf((AlertDialog) dialog()).getMessage().toString());
        confirm();
        Intent call = shadowApp().getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());

        lv.performItemClick(at(lv, 1), 1, 1);
        ScheInfoActivity info = next(ScheInfoActivity.class);
        waitFor("the appointment", shows(info, R.id.tv_advister_name, "张伟"));
        assertEquals("黄龙小区 4室2厅 学区房", text(info, R.id.tv_sche_content));
        assertEquals("看房时间：2030-01-02 10:00", text(info, R.id.tv_state1_title));
        assertEquals("13800000003", text(info, R.id.tv_advister_tel));
        assertEquals("武林店", text(info, R.id.tv_advister_shop));
        assertEquals("4", text(info, R.id.tv_advister_star));
        // An adviser with no occupation shows an empty field.
        assertEquals("", text(info, R.id.tv_advister_occupation));
        click(info, R.id.ll_sche_info);
        assertOpened(HouseInfoActivity.class, "h1003");

        // the viewing of h1001 is done (the back office marks it): it shows on the record tab
        post("setstate", "token", token(), "id", "h1001", "State", "2");
        ScheduleActivity records = open(ScheduleActivity.class, new Intent().putExtra("type", "schedule"));
        click(records, R.id.tv_record);
        ListView record = records.findViewById(R.id.lv_record);
        // The record tab is a plain list without a header, so its single row is at position 0.
        waitFor("the record tab", rows(record, 1));
        assertEquals("西湖花园 3室2厅 精装修", row(record, 0, R.id.tv_item_title));
        assertEquals("285.0万元", row(record, 0, R.id.tv_item_price));
        record.performItemClick(at(record, 0), 0, 0);
        assertOpened(HouseInfoActivity.class, "h1001");
    }

    @Test
    public void messagesAreListedAndDeleted() throws Exception {
        signedInUser();
        book("h1001", "a01");
        SysMsgActivity msg = open(SysMsgActivity.class);
        PullToRefreshListView2 plv = msg.findViewById(R.id.plv_sys);
        ListView lv = plv.getRefreshableView();
        // Two messages plus the pull header, newest first: the booking message, then the sign-up
        // message.
        waitFor("the messages", rows(lv, 3));
        assertEquals("预约成功", row(lv, 1, R.id.tv_sys_title));
        assertEquals("注册成功", row(lv, 2, R.id.tv_sys_title));
        // The gestures go to the pull-to-refresh wrapper, while the row is located in its inner
        // list.
        swipeMenu(plv, lv, 1);
        waitFor("one message left", rows(lv, 2));
        assertEquals("删除成功", toast());
        assertEquals("注册成功", row(lv, 1, R.id.tv_sys_title));
    }

    @Test
    public void feedbackIsCheckedAndSent() throws Exception {
        signedInUser();
        click(open(SettingActivity.class), R.id.rl_setting_feedbacl);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        int[] fields = {R.id.et_content, R.id.et_name, R.id.et_tel};
        String[] refusals = {"请输入内容", "请输入您的姓名", "请输入您的联系方式"};
        String[] values = {"地图打不开", "张三", "13911112222"};
        // Each empty required field is refused in turn, content, then name, then contact; field i
        // is filled only after refusal i has been checked.
        for (int i = 0; i < fields.length; i++) {
            click(feedback, R.id.tv_next);
            assertEquals(refusals[i], toast());
            type(feedback, fields[i], values[i]);
        }
        click(feedback, R.id.tv_next);
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void placeholderScreensShowTheirRows() throws Exception {
        // The two placeholder lists each start with five rows after the header, reach 10 after a
        // pull and 20 after scrolling to the last row, and open a house detail on a row tap.
        for (Class<? extends Activity> cls : new Class[]{MyOrderActivity.class, MySelectActivity.class}) {
            PullToRefreshListView plv = open(cls).findViewById(R.id.plv_myorder);
            ListView lv = plv.getRefreshableView();
            idle();
            assertEquals(1 + 5, lv.getCount());
            drag(plv, 100, 100, 100, 400);
            MyRulesTest.second();
            assertEquals(1 + 10, lv.getCount());
            lv.setSelection(lv.getCount() - 1);
            MyRulesTest.second();
            assertEquals(1 + 20, lv.getCount());
            lv.performItemClick(at(lv, 1), 1, 1);
            assertEquals(HouseInfoActivity.class.getName(), nextName());
        }
        ScheListActivity list = open(ScheListActivity.class);
        ListView lv = list.findViewById(R.id.lv_sche_list);
        // The schedule list and the screen its edit button opens have no header and show ten rows
        // each.
        assertEquals(10, lv.getCount());
        lv.performItemClick(at(lv, 0), 0, 0);
        assertEquals(HouseInfoActivity.class.getName(), nextName());
        click(list, R.id.tv_edit);
        ListView ori = next(OriginalActivity.class).findViewById(R.id.lv_ori);
        assertEquals(10, ori.getCount());
        ori.performItemClick(at(ori, 0), 0, 0);
        assertEquals(HouseInfoActivity.class.getName(), nextName());
    }

    @Test
    public void recordRowShowsItsOwnPriceOnAReusedView() throws Exception {
        signedInUser();
        book("h1001", "a01");
        book("r2001", "a01");
        post("setstate", "token", token(), "id", "h1001", "State", "2");
        post("setstate", "token", token(), "id", "r2001", "State", "2");
        ScheduleActivity records = open(ScheduleActivity.class, new Intent().putExtra("type", "schedule"));
        click(records, R.id.tv_record);
        ListView record = records.findViewById(R.id.lv_record);
        waitFor("the record tab", rows(record, 2));
        assertEquals("3000元/月", row(record, 0, R.id.tv_item_price));
        View reused = record.getAdapter().getView(1, null, record);
        assertEquals("285.0万元", tv(reused, R.id.tv_item_price));
        // Rebinding the view built for h1001 to row 0 must overwrite the price with the rental's
        // monthly price, so a reused view keeps no stale text.
        record.getAdapter().getView(0, reused, record);
        assertEquals("3000元/月", tv(reused, R.id.tv_item_price));
    }
}
