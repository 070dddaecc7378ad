package com.raldetix.dayingjia.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.AppHarness;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.home.activity.InputAreaActivity;
import com.raldetix.dayingjia.ui.home.activity.PushSellActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.address;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.badge;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.book;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.choose;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.estate;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.house;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.list;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.names;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.pending;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.pop;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.refresh;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.rows;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.shown;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.state;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.tap;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.waitNames;
import static com.raldetix.dayingjia.ui.my.activity.MyHouseJobsTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the listing jobs rest on: the form's checks, the address cascade, badges, prices, paging. */
public class MyHouseRulesTest extends AppHarness {

    private static void refused(PushSellActivity a, String message) {
        click(a, R.id.tv_next);
        assertEquals(message, toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        signedInUser();
        InputAreaActivity input = open(InputAreaActivity.class);
        click(input, R.id.tv_my_loginout);
        assertEquals("请输入小区名称", toast());
        assertFalse(input.isFinishing());

        PushSellActivity a = open(PushSellActivity.class, new Intent().putExtra("type", 2));
        refused(a, "请选择房源状态");
        choose(a, R.id.tv_push_state, R.id.wp_state, 1, R.id.tv_state_ok);
        refused(a, "请选择小区");
        estate(a, "空项苑");
        refused(a, "请选择地址");
        click(address(a, 0).findViewById(R.id.tv_address_ok));
        refused(a, "请输入详细地址");
        type(a, R.id.et_push_address_dec, "1号");
        refused(a, "请输入建筑面积");
        type(a, R.id.et_push_acreage, "50");
        refused(a, "请选择开始日期");
        click(a, R.id.tv_push_time);
        click(pop().findViewById(R.id.tv_time_ok));
        refused(a, "请选择结束日期");
        click(a, R.id.tv_push_time_end);
        click(pop().findViewById(R.id.tv_time_ok));
        refused(a, "请输入真实姓名");
        type(a, R.id.et_push_name, "李");
        refused(a, "请输入手机号码");
        type(a, R.id.et_push_tel, "13900000000");
        refused(a, "请输入期望价格");
    }

    /** the names saved are the ones the wheels show, also after a province's lists reload */
    @Test
    public void addressSavedIsTheOneShown() throws Exception {
        signedInUser();
        PushSellActivity a = open(PushSellActivity.class);
        View p = address(a, 0);
        WheelPicker sheng = (WheelPicker) p.findViewById(R.id.wp_sheng);
        WheelPicker shi = (WheelPicker) p.findViewById(R.id.wp_shi);
        WheelPicker qu = (WheelPicker) p.findViewById(R.id.wp_qu);
        MyHouseJobsTest.turn(shi, 1);
        waitShown(qu, "海曙区");
        MyHouseJobsTest.turn(qu, 1);
        click(p.findViewById(R.id.tv_address_ok));
        assertEquals("浙江省 宁波市 鄞州区", text(a, R.id.tv_push_address));
        click(a, R.id.tv_push_address);
        MyHouseJobsTest.turn(sheng, 1);
        waitShown(shi, "南京市");
        waitShown(qu, "玄武区");
        click(p.findViewById(R.id.tv_address_ok));
        assertEquals("江苏省 南京市 " + shown(qu), text(a, R.id.tv_push_address));
        assertEquals(0, qu.getCurrentItemPosition());
        assertEquals("江苏省", shown(sheng));
    }

    private static List<Integer> badges(ListView lv, int marker, int badge) {
        List<Integer> l = new ArrayList<>();
        for (View r : rows(lv, marker)) {
            l.add(badge(r.findViewById(badge)));
        }
        return l;
    }

    /** approval and listing state: 房源管理 and 房源动态 badges, 我的房源 counts */
    @Test
    public void listingBadgesAndCounts() throws Exception {
        signedInUser();
        for (int flag = 0; flag <= 5; flag++) {
            state(house("状态" + flag + "苑", "1", "1000000"), "ResultFlag", "" + flag);
        }
        state(house("已租苑", "0", "3000"), "ResultFlag", "4");
        pending("待审苑");
        ListView lv = list(open(HouseMangerActivity.class), R.id.plv_myhouse);
        waitNames(lv, "待审苑", "已租苑", "状态5苑", "状态4苑", "状态3苑", "状态2苑", "状态1苑", "状态0苑");
        assertEquals(Arrays.asList(R.mipmap.house_shz, R.mipmap.house_ys, R.mipmap.house_bl, R.mipmap.house_ys,
                R.mipmap.house_ks, R.mipmap.house_yz, R.mipmap.house_kz, R.mipmap.house_wqd),
                badges(lv, R.id.tv_house_name, R.id.tv_house_state));

        lv = list(open(MyTrendsActivity.class), R.id.plv_mytrends);
        waitNames(lv, "已租苑 89㎡", "状态5苑 89㎡", "状态4苑 89㎡", "状态3苑 89㎡", "状态2苑 89㎡", "状态1苑 89㎡", "状态0苑 89㎡");
        assertEquals(Arrays.asList(R.mipmap.house_ys, R.mipmap.house_bl, R.mipmap.house_ys, R.mipmap.house_ks,
                R.mipmap.house_yz, R.mipmap.house_kz, R.mipmap.house_wqd), badges(lv, R.id.tv_house_name, R.id.tv_house_state));

        final MyHouseActivity m = open(MyHouseActivity.class);
        waitFor("the counts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(m, R.id.tv_my_house_count).equals("8");
            }
        });
        assertEquals(" 未审核 1 | 出租 0 | 已租 1 | 出售 4 | 已售 1 | 保留 1", text(m, R.id.tv_my_house_head));
    }

    /** trade states 0–6: the badges of the trading rows, then one row's header and timeline */
    @Test
    public void tradeBadgesAndTimeline() throws Exception {
        signedInUser();
        for (int k = 0; k <= 6; k++) {
            book("h100" + (k + 1));
            for (int s = 1; s <= k; s++) {
                state("h100" + (k + 1), "TradeState", "" + s);
            }
        }
        MyHouseActivity a = open(MyHouseActivity.class);
        ListView lv = list(a, R.id.plv_myhouse);
        waitNames(lv, "江南名府 5室2厅 跃层", "武林苑 沿街商铺", "武林苑 3室1厅 近地铁", "黄龙小区 1室1厅 总价低",
                "黄龙小区 4室2厅 学区房", "西湖花园 2室1厅 南北通透", "西湖花园 3室2厅 精装修");
        assertEquals(Arrays.asList(R.mipmap.hetongshangchuan6, R.mipmap.hetongqianyue5, R.mipmap.zongbujiedan4,
                R.mipmap.chanquan3, R.mipmap.querenyuyue2, R.mipmap.mendiantongyi1, R.mipmap.yuyue0),
                badges(lv, R.id.tv_house_name, R.id.tv_house_state));
        tap(lv, 0);
        MyHouseInfoActivity info = open(MyHouseInfoActivity.class,
                MyHouseJobsTest.started(MyHouseInfoActivity.class));
        assertEquals(R.mipmap.hetongshangchuan6, badge(info.findViewById(R.id.tv_house_state)));
        final ListView steps = (ListView) info.findViewById(R.id.lv_myhouse_info);
        waitFor("the steps", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(steps, R.id.tv_content).size() == 7;
            }
        });
        List<String> titles = new ArrayList<>();
        for (View r : rows(steps, R.id.tv_content)) {
            titles.add(MyHouseJobsTest.text(r, R.id.tv_title));
        }
        assertEquals(Arrays.asList("经纪人接受带看预约", "经纪人已带看", "签单预约", "门店同意", "预约确认", "产权审核同意", "总部接单"), titles);
        assertEquals(Arrays.asList(R.mipmap.lvse, R.mipmap.lvse, R.mipmap.lvse, R.mipmap.lvse, R.mipmap.lvse,
                R.mipmap.lvse, R.mipmap.hongse), badges(steps, R.id.tv_content, R.id.iv_state));
    }

    private static List<String> prices(ListView lv) {
        List<String> l = new ArrayList<>();
        for (View r : rows(lv, R.id.tv_house_name)) {
            l.add(MyHouseJobsTest.text(r, R.id.tv_house_price));
        }
        return l;
    }

    /** sale and rental prices on each screen that lists the user's houses */
    @Test
    public void priceFormats() throws Exception {
        signedInUser();
        house("价租苑", "0", "3000");
        house("价售苑", "1", "2000000");
        book("h1001");
        ListView lv = list(open(HouseMangerActivity.class), R.id.plv_myhouse);
        waitNames(lv, "价售苑", "价租苑");
        assertEquals(Arrays.asList("￥：2000000.0元", "3000 元/月"), prices(lv));
        lv = list(open(MyTrendsActivity.class), R.id.plv_mytrends);
        waitNames(lv, "价售苑 89㎡", "价租苑 89㎡");
        assertEquals(Arrays.asList("￥：2000000元", "￥：3000元/月"), prices(lv));
        MyHouseActivity m = open(MyHouseActivity.class);
        lv = list(m, R.id.plv_myhouse);
        waitNames(lv, "西湖花园 3室2厅 精装修");
        assertEquals(Arrays.asList("285.0万元"), prices(lv));
        click(m, R.id.rb_home_sell);
        waitNames(lv, "价售苑 89㎡");
        assertEquals(Arrays.asList("￥：2000000元"), prices(lv));
        click(m, R.id.rb_home_tenement);
        waitNames(lv, "价租苑 89㎡");
        assertEquals(Arrays.asList("￥：3000元/月"), prices(lv));
    }

    private static String[] named(String suffix, int from, int to) {
        String[] l = new String[from - to + 1];
        for (int i = from; i >= to; i--) {
            l[from - i] = "页" + i + "苑" + suffix;
        }
        return l;
    }

    /** the list end adds the next page below, past the last page nothing; refresh shows page 1 again */
    private static void pages(Activity a, int id, String suffix) throws Exception {
        ListView lv = list(a, id);
        waitNames(lv, named(suffix, 12, 3));
        lv.setSelection(lv.getCount() - 1);
        idle();
        waitNames(lv, named(suffix, 12, 1));
        lv.setSelection(lv.getCount() - 1);
        idle();
        settle();
        assertEquals(Arrays.asList(named(suffix, 12, 1)), names(lv));
        while (lv.getFirstVisiblePosition() > 0 || lv.getChildAt(0).getTop() < 0) {
            drag(a.findViewById(id), 100, 30, 100, 360);
            idle();
        }
        refresh(a, id);
        waitNames(lv, named(suffix, 12, 3));
    }

    @Test
    public void paging() throws Exception {
        signedInUser();
        for (int i = 1; i <= 12; i++) {
            house("页" + i + "苑", "1", "1000000");
        }
        pages(open(HouseMangerActivity.class), R.id.plv_myhouse, "");
        pages(open(MyTrendsActivity.class), R.id.plv_mytrends, " 89㎡");
        MyHouseActivity m = open(MyHouseActivity.class);
        click(m, R.id.rb_home_sell);
        pages(m, R.id.plv_myhouse, " 89㎡");
        ListView lv = list(m, R.id.plv_myhouse);
        lv.setSelection(lv.getCount() - 1);
        idle();
        waitNames(lv, named(" 89㎡", 12, 1));
        click(m, R.id.rb_home_tenement);
        waitNames(lv);
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_nodata).getVisibility());
        click(m, R.id.rb_home_sell);
        waitNames(lv, named(" 89㎡", 12, 3));
    }
}
