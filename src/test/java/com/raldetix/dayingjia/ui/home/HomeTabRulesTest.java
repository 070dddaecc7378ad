/*
 * Robolectric tests of the rules behind the home tab: the key under which each search choice is
 * sent, the new-building list restarting at page 1 after a keyword or a filter, the list showing
 * no old rows while a search loads, and which listings each set of matching criteria selects.
 * searched drives one SearchActivity tab and returns the filters it hands to SearchResultActivity.
 * matched builds MachResultActivity from a recorded intent and reads the names it lists. Both rest
 * on AppHarness and the static helpers of HomeTabJobsTest.
 */
package com.raldetix.dayingjia.ui.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.home.activity.HouseNewListActivity;
import com.raldetix.dayingjia.ui.home.activity.MachActivity;
import com.raldetix.dayingjia.ui.home.activity.MachResultActivity;
import com.raldetix.dayingjia.ui.home.activity.SearchActivity;
import com.raldetix.dayingjia.ui.home.activity.SearchResultActivity;
import com.raldetix.dayingjia.ui.home.fragment.SearchNewFragment;
import com.raldetix.dayingjia.ui.home.fragment.SearchSecondFragment;
import com.raldetix.dayingjia.ui.home.fragment.SearchTenementFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static com.raldetix.dayingjia.ui.home.HomeTabJobsTest.fragment;
import static com.raldetix.dayingjia.ui.home.HomeTabJobsTest.names;
import static com.raldetix.dayingjia.ui.home.HomeTabJobsTest.pick;
import static com.raldetix.dayingjia.ui.home.HomeTabJobsTest.rows;
import static com.raldetix.dayingjia.ui.home.HomeTabJobsTest.touchMode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The paging, filter and matching rules that the home tab rests on. */
public class HomeTabRulesTest extends AppHarness {

    /** the filters SearchActivity hands on after the given choices on one of its tabs */
    private static HashMap<?, ?> searched(int tab, Class<? extends android.support.v4.app.Fragment> panel, int... ids) {
        // Opens a new SearchActivity on each call. The ids are clicked in order, so a later choice
        // can undo an earlier one, such as 不限 clicked after a bedroom count.
        SearchActivity search = open(SearchActivity.class);
        click(search, tab);
        View v = fragment(search, panel);
        click(v.findViewById(R.id.tv_search_accurate));
        for (int id : ids) {
            click(v.findViewById(id));
        }
        click(search, R.id.tv_search);
        // Returns the "data" extra of the started SearchResultActivity. It is null if that extra
        // is absent, and the callers' get then throws.
        return (HashMap<?, ?>) next(SearchResultActivity.class).getIntent().getSerializableExtra("data");
    }

    @Test
    public void searchTabsSendEachChoiceUnderItsOwnKey() throws Exception {
        // New-building tab with bedroom 3, school district and duplex chosen. No orientation is
        // chosen, so the map has no Orientation key at all.
        HashMap<?, ?> data = searched(R.id.rb_search_new, SearchNewFragment.class, R.id.rb_new_3, R.id.cb_33, R.id.cb_14);
        assertEquals("3", data.get("BedRoomType"));
        assertEquals("1", data.get("SchoolDistrict"));
        assertEquals("复式户型", data.get("BuildingForm"));
        assertFalse(data.containsKey("Orientation"));
        // 不限 after a bedroom count sends no bedroom filter
        assertFalse(searched(R.id.rb_search_new, SearchNewFragment.class, R.id.rb_new_2, R.id.rb_new_0).containsKey("BedRoomType"));
        assertFalse(searched(R.id.rb_search_second, SearchSecondFragment.class, R.id.rb_second_2, R.id.rb_second_0).containsKey("BedRoomType"));

        // On the rental tab, each of the four checkboxes sets its own key.
        data = searched(R.id.rb_search_tenement, SearchTenementFragment.class, R.id.cb_21, R.id.cb_31, R.id.cb_33, R.id.cb_35);
        assertEquals("正南偏东", data.get("Orientation"));
        assertEquals("1", data.get("Hospital"));
        assertEquals("1", data.get("SchoolDistrict"));
        assertEquals("1", data.get("Garage"));
    }

    @Test
    public void newBuildingListStartsAgainAtPageOneForKeywordAndFilter() throws Exception {
        touchMode();
        HouseNewListActivity list = open(HouseNewListActivity.class);
        PullToRefreshListView plv = list.findViewById(R.id.plv_house_list);
        final ListView lv = plv.getRefreshableView();
        // Pages past the first 5 projects by scrolling to the bottom and settling, before the
        // keyword is entered.
        waitFor("the projects", () -> rows(lv) == 5);
        lv.setSelection(lv.getCount() - 1);
        settle();

        // a keyword after paging: page 1 of the projects that match it; scrolling back up before
        // the answer binds no row of the emptied list
        EditText et = list.findViewById(R.id.et_home);
        et.setText("江南");
        // Only an ACTION_DOWN Enter event is dispatched to start the keyword search.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        lv.setSelection(0);
        HomeTabJobsTest.relayout(lv);
        waitFor("the keyword's projects", () -> rows(lv) == 1);
        lv.setSelection(0);
        idle();
        // names(lv, 1) skips the pull header, so this is the only project row left.
        assertEquals(Collections.singletonList("江南府"), names(lv, 1));

        // filters chosen on the search screen replace the rows
        click(list, R.id.tv_home_more);
        // The search screen is started for a result. The test builds it from the recorded request
        // and passes its result back to the list.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, request.intent).setup().get();
        View panel = fragment(search, SearchNewFragment.class);
        click(panel.findViewById(R.id.rb_new_5));
        click(search, R.id.tv_search);
        shadowOf(list).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The filter must replace the rows with exactly these two projects, in this order.
        waitFor("the filtered projects", () -> names(lv, 1).equals(Arrays.asList("钱江壹号", "西溪云庐")));
    }

    @Test
    public void matchingCriteriaSelectTheListings() throws Exception {
        MachActivity mach = open(MachActivity.class);
        pick(mach, R.id.rl_sou, R.id.wp_sou, R.id.tv_sou_ok, 0);
        // Choosing index 0 on the search-type wheel hides the ll_ershou section, and the started
        // intent carries "新房" as its "type".
        assertEquals(View.GONE, mach.findViewById(R.id.ll_ershou).getVisibility());
        pick(mach, R.id.rl_hu, R.id.wp_hu, R.id.tv_hu_ok, 3);
        pick(mach, R.id.rl_wu, R.id.wp_wu, R.id.tv_wu_ok, 0);
        click(mach, R.id.tv_next);
        Intent intent = shadowOf(mach).getNextStartedActivity();
        assertEquals("新房", intent.getStringExtra("type"));
        assertEquals(Collections.singletonList("钱江壹号"), matched(intent));

        mach = open(MachActivity.class);   // 有无物业 = 无: only the project without a property company
        pick(mach, R.id.rl_sou, R.id.wp_sou, R.id.tv_sou_ok, 0);
        pick(mach, R.id.rl_wu, R.id.wp_wu, R.id.tv_wu_ok, 1);
        click(mach, R.id.tv_next);
        assertEquals(Collections.singletonList("未来城"), matched(shadowOf(mach).getNextStartedActivity()));

        mach = open(MachActivity.class);
        // Index 1 on the search-type wheel, with the wo and zhuang wheels set, selects only this
        // one listing.
        pick(mach, R.id.rl_sou, R.id.wp_sou, R.id.tv_sou_ok, 1);
        pick(mach, R.id.rl_wo, R.id.wp_wo, R.id.tv_wo_ok, 4);
        pick(mach, R.id.rl_zhuang, R.id.wp_zhuang, R.id.tv_zhuang_ok, 2);
        click(mach, R.id.tv_next);
        assertEquals(Arrays.asList("江南名府 5室2厅 跃层"), matched(shadowOf(mach).getNextStartedActivity()));
    }

    /** the names MachResultActivity lists once its first answer is in */
    private static List<String> matched(Intent intent) throws Exception {
        // Robolectric does not launch the started activity, so it is built from the intent here.
        MachResultActivity result = Robolectric.buildActivity(MachResultActivity.class, intent).setup().get();
        final ListView lv = result.findViewById(R.id.lv_mach);
        waitFor("the matching entries", () -> rows(lv) > 0);
        // The idle after the wait lets any work still posted run before the names are read from
        // child 0 on.
        idle();
        return names(lv, 0);
    }

    @Test
    public void newBuildingListShowsNoOldRowWhileASearchLoads() throws Exception {
        touchMode();
        HouseNewListActivity list = open(HouseNewListActivity.class);
        PullToRefreshListView plv = list.findViewById(R.id.plv_house_list);
        final ListView lv = plv.getRefreshableView();
        waitFor("the projects", () -> rows(lv) == 5);
        EditText et = list.findViewById(R.id.et_home);
        et.setText("江南");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Relayout right after the keyword, before any idle, must show no project rows while the
        // answer is pending.
        HomeTabJobsTest.relayout(lv);
        assertEquals(Collections.emptyList(), names(lv, 1));
        waitFor("the keyword's projects", () -> names(lv, 1).equals(Collections.singletonList("江南府")));
        // A pull to refresh empties the list in the same way. No old row is drawn until the new
        // first page arrives.
        drag(plv, 100, 100, 100, 400);
        HomeTabJobsTest.relayout(lv);
        assertEquals(Collections.emptyList(), names(lv, 1));
    }
}
