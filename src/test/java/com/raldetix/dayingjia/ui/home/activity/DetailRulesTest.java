/*
 * Tests the rules behind the detail screens, reusing DetailJobsTest's helpers and house titles
 * through a static import. The compare basket takes at most three houses and each house only once,
 * a new house fills an emptied slot in place, and the comparison leaves emptied columns blank. The
 * viewing list counts ticked rows, passes the selected ids joined with "|", and in edit mode
 * selects all and deletes the selection. Other tests check form refusals, sign-in prompts after
 * the preferences are cleared, and screens that act before their data has arrived.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.MainActivity;
import com.raldetix.dayingjia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.raldetix.dayingjia.ui.home.activity.DetailJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the detail screens rest on: the compare basket's limit and emptied slots, the viewing list's selection and deletion. */
public class DetailRulesTest extends AppHarness {
    /**
     * Title of h1004, the house the basket refuses while full.
     */
    static final String H1004 = "黄龙小区 1室1厅 总价低";

    /**
     * Opens a fresh detail for the id each time and expects the given toast after tapping compare.
     */
    static void compare(String id, String toast) throws Exception {
        clickFor(house(id).findViewById(R.id.iv_info_compare), toast);
    }

    @Test
    public void basketHoldsThreeHousesOnceEachAndRefillsEmptiedSlots() throws Exception {
        emptyBasket();
        MainActivity m = open(MainActivity.class);
        click(m, R.id.iv_compare);
        click(popup().getContentView().findViewById(R.id.tv_pop_start));
        // With an empty basket, starting a comparison only shows a toast, and nextName returning
        // null means no screen was started.
        assertEquals("请先添加房源", toast());
        assertEquals(null, nextName());

        compare("h1001", "加入成功");
        compare("h1002", "加入成功");
        // Adding h1002 again is refused as a duplicate, and the slot count stays at two.
        compare("h1002", "该房源已在比较列表！");
        compare("h1003", "加入成功");
        compare("h1004", "最多只能添加3个房源到房源比较");

        // emptying the first slot: the houses of the later slots are still refused, a new one takes the slot
        HouseInfoActivity a = house("h1004");
        click(a, R.id.iv_compare);
        ListView lv = popup().getContentView().findViewById(R.id.lv_compare);
        idle();
        // Deleting child 0 removes h1001 from slot 1.
        click(lv.getChildAt(0).findViewById(R.id.iv_delete));
        idle();
        assertEquals(List.of(H1002, H1003), rows(lv, R.id.tv_compare_title));
        compare("h1003", "该房源已在比较列表！");
        // The house refused while the basket was full is now accepted.
        clickFor(a.findViewById(R.id.iv_info_compare), "加入成功");
        click(a, R.id.iv_compare);
        idle();
        // h1004 is listed first, so it took the emptied first slot instead of going to the end;
        // the list read here belongs to the popup fetched before, which is refilled when the
        // basket is opened again.
        assertEquals(List.of(H1004, H1002, H1003), rows(lv, R.id.tv_compare_title));

        // two slots emptied from the home tab's basket: the comparison shows the one left
        click(m, R.id.iv_compare);
        ListView home = popup().getContentView().findViewById(R.id.lv_compare);
        idle();
        // After the first delete removes h1004, the list reads h1002 then h1003, so child 1 is now
        // h1003, which leaves h1002 alone.
        click(home.getChildAt(0).findViewById(R.id.iv_delete));
        idle();
        click(home.getChildAt(1).findViewById(R.id.iv_delete));
        idle();
        assertEquals(List.of(H1002), rows(home, R.id.tv_compare_title));
        click(popup().getContentView().findViewById(R.id.tv_pop_start));
        CompareActivity c = next(CompareActivity.class);
        // Columns 1 and 3 stay empty and h1002 keeps column 2, its slot, with its total price in
        // the row format shown.
        assertEquals(List.of(), rows(c.findViewById(R.id.lv_compare1), R.id.tv_title));
        assertEquals(List.of(H1002), rows(c.findViewById(R.id.lv_compare2), R.id.tv_title));
        assertEquals(List.of("￥：210.0万元"), rows(c.findViewById(R.id.lv_compare2), R.id.tv_zj));
        assertEquals(List.of(), rows(c.findViewById(R.id.lv_compare3), R.id.tv_title));
    }

    /**
     * Clicks the checkbox in the row's on-screen child, so the index is a visible child index and
     * only works while that row is laid out.
     */
    static void tick(WaitListActivity w, int row) {
        ListView lv = list(w.findViewById(R.id.lv_wait));
        click(lv.getChildAt(row).findViewById(R.id.cb_item_wait));
    }

    @Test
    public void viewingListSelectsOneSeveralOrAllAndDeletesTheSelected() throws Exception {
        signedInUser();
        String token = app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).getString("token", "");
        // b01 is posted with type "0" and the two other ids with type "1"; the list shows them
        // newest first.
        for (String[] p : new String[][]{{"h1001", "1"}, {"r2001", "1"}, {"b01", "0"}}) {
            post("addpending?token=" + token, "id", p[0], "type", p[1]);
        }
        WaitListActivity w = open(WaitListActivity.class);
        waitRow(w, R.id.lv_wait, R.id.tv_item_title, H1001);
        assertEquals(List.of("江南府", "西湖花园 2室1厅 整租", H1001), rows(w.findViewById(R.id.lv_wait), R.id.tv_item_title));
        // The rental shows a monthly price, while the house for sale shows its total.
        assertEquals("3000元/月", rows(w.findViewById(R.id.lv_wait), R.id.tv_item_price).get(1));
        assertEquals("285.0万元", rows(w.findViewById(R.id.lv_wait), R.id.tv_item_price).get(2));

        click(w, R.id.tv_wait_order);
        // Without the profile fields, ordering shows a dialog asking the user to complete their
        // personal information, before any check of the selection.
        assertEquals("请先完善个人信息", shadowOf((AlertDialog) dialog()).getMessage().toString());
        fullProfile();
        click(w, R.id.tv_wait_order);
        assertEquals("请选择房源", toast());
        // Rows 0 and 2 are ticked and row 1 is ticked and unticked, which leaves two selected.
        tick(w, 0);
        tick(w, 2);
        tick(w, 1);
        tick(w, 1);
        assertEquals("已选2套", text(w, R.id.tv_wait_count));
        click(w, R.id.tv_wait_order);
        // The selected ids are joined with "|" in list order.
        assertEquals("b01|h1001", next(OrderTimeActivity.class).getIntent().getStringExtra("id"));

        // Edit mode turns the edit label into "done", turns the order button into delete, and
        // shows the select-all box.
        click(w, R.id.tv_edit);
        assertEquals("完成", text(w, R.id.tv_edit));
        assertEquals("删除", text(w, R.id.tv_wait_order));
        CheckBox all = w.findViewById(R.id.cb_wait_all);
        assertEquals(View.VISIBLE, all.getVisibility());
        click(all);
        assertTrue(((CheckBox) list(w.findViewById(R.id.lv_wait)).getChildAt(1).findViewById(R.id.cb_item_wait)).isChecked());
        click(w, R.id.tv_edit);
        // Rows selected in edit mode still count after leaving it, so the count reads three.
        assertEquals("已选3套", text(w, R.id.tv_wait_count));
        click(w, R.id.tv_edit);
        click(all);
        click(w, R.id.tv_wait_order);
        // After select-all is unticked, nothing is selected, so delete gives the choose-a-house
        // prompt.
        assertEquals("请选择房源", toast());

        tick(w, 0);
        tick(w, 1);
        clickFor(w.findViewById(R.id.tv_wait_order), "删除成功");
        waitFor("rows left", () -> rows(w.findViewById(R.id.lv_wait), R.id.tv_item_title).equals(List.of(H1001)));
        // After a deletion the select-all box is cleared again.
        assertFalse(all.isChecked());
        click(all);
        clickFor(w.findViewById(R.id.tv_wait_order), "删除成功");
        waitFor("no rows", () -> rows(w.findViewById(R.id.lv_wait), R.id.tv_item_title).isEmpty());
        click(w, R.id.tv_edit);
        assertEquals("已选0套", text(w, R.id.tv_wait_count));
    }

    @Test
    public void bookingAndMessagesAreRefusedWithoutTheirFields() throws Exception {
        signedInUser();
        OrderTimeActivity o = open(OrderTimeActivity.class, new Intent().putExtra("id", "h1001"));
        click(o, R.id.tv_order_time);
        assertEquals("请输入称呼", toast());
        // The time field is typed into directly, so its check passes without the time popup; the
        // adviser is still missing.
        fill(o, new int[]{R.id.et_time_name, R.id.et_time_tel, R.id.tv_select_time, R.id.et_time_mark}, "张先生", "13912345678", "随时看房  全天", "无");
        click(o, R.id.tv_order_time);
        assertEquals("请选择置业顾问", toast());

        // a detail whose house is gone still sends its message, to no agent in particular
        HouseInfoActivity a = open(HouseInfoActivity.class, new Intent().putExtra("id", "h9999"));
        // settle lets the detail finish its failed load before the form is filled.
        settle();
        fill(a, ABOUT, "张三", "1391234", "zs01", "还在售吗");
        click(a, R.id.btn_about);
        // A seven-digit phone number is refused as invalid even though every field is filled.
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.et_about_tel, "13912345678");
        clickFor(a.findViewById(R.id.btn_about), "留言成功");

        // signed out, the detail's own-account actions ask to sign in first
        app().getSharedPreferences("dayingjia", Context.MODE_PRIVATE).edit().clear().commit();
        HouseNewInfoActivity p = project("b01");
        for (int id : new int[]{R.id.iv_info_collect, R.id.iv_info_order, R.id.iv_chat}) {
            click(p, id);
            // Each of the three account actions shows the sign-in dialog, which is dismissed
            // before the next tap.
            assertEquals("请先登录", shadowOf((AlertDialog) dialog()).getMessage().toString());
            dialog().dismiss();
        }
        // None of the taps started a screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** before its first page, the viewing list's select-all selects nothing; a house not loaded adds nothing to the basket */
    @Test
    public void selectAllAndCompareWithoutTheirData() throws Exception {
        signedInUser();
        // The activity is only created, not started, so select-all is tapped before the first page
        // of data loads.
        ActivityController<WaitListActivity> w = Robolectric.buildActivity(WaitListActivity.class, new Intent(app(), WaitListActivity.class)).create();
        click(w.get(), R.id.cb_wait_all);
        w.start().resume().visible();
        // Select-all on an empty list selects nothing, even once the list is shown.
        assertEquals("已选0套", text(w.get(), R.id.tv_wait_count));

        emptyBasket();
        HouseInfoActivity gone = open(HouseInfoActivity.class, new Intent().putExtra("id", "h9999"));
        settle();
        ShadowToast.reset();
        click(gone, R.id.iv_info_compare);
        // A detail whose house failed to load adds nothing to the basket and shows no toast at
        // all, whether the basket is empty or holds one house.
        assertEquals(null, toast());
        compare("h1001", "加入成功");
        ShadowToast.reset();
        click(gone, R.id.iv_info_compare);
        assertEquals(null, toast());
    }
}
