/*
 * Shows up to three saved houses side by side, each in its own ListView. initData reads the cache
 * keys compare1, compare2 and compare3 and wraps each stored HouseInfoBean in a list of at most
 * one element. Each list gets an anonymous MyBaseAdapter whose onHolder copies the house detail,
 * the basic detail and the first scene image into a ViewHolder inflated from item_compare_s. The
 * three adapters repeat the same binding code, each on its own list, so a change to what a column
 * shows has to be made in all three. The back row finishes the activity.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.utils.ACache;
import com.raldetix.dayingjia.utils.ParseUtil;

import java.util.ArrayList;

public class CompareActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_compare1)
    ListView lvCompare1;
    @BindView(R.id.lv_compare2)
    ListView lvCompare2;
    @BindView(R.id.lv_compare3)
    ListView lvCompare3;

    /**
     * Each list holds the object cached under one compare key, or nothing when that key yields
     * null, so its size is 0 or 1.
     */
    private ArrayList<HouseInfoBean> list1, list2, list3;
    /**
     * One adapter per column, paired by number with list1 to list3 and lvCompare1 to lvCompare3.
     */
    private MyBaseAdapter adapter1, adapter2, adapter3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare);
        ButterKnife.bind(this);
        // initView only sets the title. initData then loads the cache and attaches the adapters.
        // Both run after bind, so the ListViews are already set.
        initView();
        initData();

    }

    private void initData() {
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        // getAsObject is called once for the null check and again for the value, so each key is
        // read twice. The cast assumes the object stored under the key is a HouseInfoBean; any
        // other type throws ClassCastException.
        if (ACache.get(context).getAsObject("compare1") != null) {
            list1.add((HouseInfoBean) ACache.get(context).getAsObject("compare1"));
        }
        if (ACache.get(context).getAsObject("compare2") != null) {
            list2.add((HouseInfoBean) ACache.get(context).getAsObject("compare2"));
        }
        if (ACache.get(context).getAsObject("compare3") != null) {
            list3.add((HouseInfoBean) ACache.get(context).getAsObject("compare3"));
        }

        // The row count is read from list1.size() once, here, so this adapter is built for 0 or 1
        // rows, and onHolder then reads list1 at the given position.
        adapter1 = new MyBaseAdapter<ViewHolder>(list1.size()) {
            @Override
            public void onHolder(ViewHolder holder, int position) {
                // Each block runs only when its part of the result is non-null. Views in a skipped
                // block keep whatever the item layout shows by default.
                if (list1.get(position).getResult().getHouseDetail() != null) {
                    //标题
                    holder.tv_title.setText(list1.get(position).getResult().getHouseDetail().getKeywords());
                    //价格
                    String price = list1.get(position).getResult().getHouseDetail().getTotalPrice();
                    // The total price string is parsed to a double and divided by 10000 to show it
                    // in 万元. For example, "1250000" becomes 125.0 and is shown as ￥：125.0万元. The
                    // same text goes into tv_zj on the next line.
                    holder.tv_price.setText("￥：" + ParseUtil.parseDouble(price) / 10000 + "万元");
                    //总价
                    holder.tv_zj.setText("￥：" + ParseUtil.parseDouble(price) / 10000 + "万元");
                    //单价
                    String unitPrice = list1.get(position).getResult().getHouseDetail().getUnitPrice();
                    // The unit price uses the same /10000 scaling but has no ￥ prefix. For
                    // example, "35000" gives 3.5, shown as 3.5万元.
                    holder.tv_dj.setText(ParseUtil.parseDouble(unitPrice) / 10000 + "万元");
                    //房源类型
                    holder.tv_type.setText(list1.get(position).getResult().getHouseDetail().getBuildingForm());
                    // tv_type and tv_fylx both show the building form. The following lines copy
                    // the bedroom type, orientation, garden, garage and renovation one to one.
                    holder.tv_fylx.setText(list1.get(position).getResult().getHouseDetail().getBuildingForm());
                    holder.tv_hx.setText(list1.get(position).getResult().getHouseDetail().getBedRoomType());
                    holder.tv_cx.setText(list1.get(position).getResult().getHouseDetail().getOrientation());
                    holder.tv_hy.setText(list1.get(position).getResult().getHouseDetail().getGarden());
                    holder.tv_ck.setText(list1.get(position).getResult().getHouseDetail().getGarage());
                    holder.tv_yc.setText(list1.get(position).getResult().getHouseDetail().getRenovation());
                }
                if (list1.get(position).getResult().getHouseBasicDetail() != null) {
                    // tv_city and tv_area both receive the address. The house area gets m²
                    // appended, so a value of 89 shows as 89m².
                    holder.tv_city.setText(list1.get(position).getResult().getHouseBasicDetail().getAddress());//位置
                    holder.tv_area.setText(list1.get(position).getResult().getHouseBasicDetail().getAddress());///小区名称
                    holder.tv_mj.setText(list1.get(position).getResult().getHouseBasicDetail().getHouseArea() + "m\u00b2");//面积
                    holder.tv_yt.setText(list1.get(position).getResult().getHouseBasicDetail().getHouseType());//用途
                }
                // Only the first scene image is loaded, and only when the image list is present
                // and not empty. Otherwise iv_img keeps what the layout gives it.
                if (list1.get(position).getResult().getSceneImage() != null && list1.get(position).getResult().getSceneImage().size() != 0) {
                    Glide.with(context).load(list1.get(position).getResult().getSceneImage().get(0).getURL()).into(holder.iv_img);//头图
                }
            }

            @Override
            public ViewHolder onCreateViewHolder() {
                // Each row is inflated from item_compare_s through getViewByRes and wrapped in the
                // holder below, which finds its views once.
                return new ViewHolder(getViewByRes(R.layout.item_compare_s));
            }
        };

        // Same binding as adapter1, but reading list2 for the second column. Its count comes from
        // list2.size() at this point.
        adapter2 = new MyBaseAdapter<ViewHolder>(list2.size()) {
            @Override
            public void onHolder(ViewHolder holder, int position) {
                if (list2.get(position).getResult().getHouseDetail() != null) {
                    //标题
                    holder.tv_title.setText(list2.get(position).getResult().getHouseDetail().getKeywords());
                    //价格
                    String price = list2.get(position).getResult().getHouseDetail().getTotalPrice();
                    // Same price scaling as in the first column: the parsed total divided by
                    // 10000, shown in both tv_price and tv_zj.
                    holder.tv_price.setText("￥：" + ParseUtil.parseDouble(price) / 10000 + "万元");
                    //总价
                    holder.tv_zj.setText("￥：" + ParseUtil.parseDouble(price) / 10000 + "万元");
                    //单价
                    String unitPrice = list2.get(position).getResult().getHouseDetail().getUnitPrice();
                    holder.tv_dj.setText(ParseUtil.parseDouble(unitPrice) / 10000 + "万元");
                    //房源类型
                    holder.tv_type.setText(list2.get(position).getResult().getHouseDetail().getBuildingForm());
                    holder.tv_fylx.setText(list2.get(position).getResult().getHouseDetail().getBuildingForm());
                    holder.tv_hx.setText(list2.get(position).getResult().getHouseDetail().getBedRoomType());
                    holder.tv_cx.setText(list2.get(position).getResult().getHouseDetail().getOrientation());
                    holder.tv_hy.setText(list2.get(position).getResult().getHouseDetail().getGarden());
                    holder.tv_ck.setText(list2.get(position).getResult().getHouseDetail().getGarage());
                    holder.tv_yc.setText(list2.get(position).getResult().getHouseDetail().getRenovation());
                }
                if (list2.get(position).getResult().getHouseBasicDetail() != null) {
                    holder.tv_city.setText(list2.get(position).getResult().getHouseBasicDetail().getAddress());//位置
                    holder.tv_area.setText(list2.get(position).getResult().getHouseBasicDetail().getAddress());///小区名称
                    holder.tv_mj.setText(list2.get(position).getResult().getHouseBasicDetail().getHouseArea() + "m\u00b2");//面积
                    holder.tv_yt.setText(list2.get(position).getResult().getHouseBasicDetail().getHouseType());//用途
                }
                if (list2.get(position).getResult().getSceneImage() != null && list2.get(position).getResult().getSceneImage().size() != 0) {
                    Glide.with(context).load(list2.get(position).getResult().getSceneImage().get(0).getURL()).into(holder.iv_img);//头图
                }

            }

            @Override
            public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_compare_s));
            }
        };

        // Same binding again, reading list3 for the third column. A null key leaves this adapter
        // with a count of 0.
        adapter3 = new MyBaseAdapter<ViewHolder>(list3.size()) {
            @Override
            public void onHolder(ViewHolder holder, int position) {
                if (list3.get(position).getResult().getHouseDetail() != null) {
                    //标题
                    holder.tv_title.setText(list3.get(position).getResult().getHouseDetail().getKeywords());
                    //价格
                    String price = list3.get(position).getResult().getHouseDetail().getTotalPrice();
                    // Total price divided by 10000 as before. For example, "980000" becomes 98.0,
                    // shown as ￥：98.0万元.
                    holder.tv_price.setText("￥：" + ParseUtil.parseDouble(price) / 10000 + "万元");
                    //总价
                    holder.tv_zj.setText("￥：" + ParseUtil.parseDouble(price) / 10000 + "万元");
                    //单价
                    String unitPrice = list3.get(position).getResult().getHouseDetail().getUnitPrice();
                    holder.tv_dj.setText(ParseUtil.parseDouble(unitPrice) / 10000 + "万元");
                    //房源类型
                    holder.tv_type.setText(list3.get(position).getResult().getHouseDetail().getBuildingForm());
                    holder.tv_fylx.setText(list3.get(position).getResult().getHouseDetail().getBuildingForm());
                    holder.tv_hx.setText(list3.get(position).getResult().getHouseDetail().getBedRoomType());
                    holder.tv_cx.setText(list3.get(position).getResult().getHouseDetail().getOrientation());
                    holder.tv_hy.setText(list3.get(position).getResult().getHouseDetail().getGarden());
                    holder.tv_ck.setText(list3.get(position).getResult().getHouseDetail().getGarage());
                    holder.tv_yc.setText(list3.get(position).getResult().getHouseDetail().getRenovation());
                }
                if (list3.get(position).getResult().getHouseBasicDetail() != null) {
                    holder.tv_city.setText(list3.get(position).getResult().getHouseBasicDetail().getAddress());//位置
                    holder.tv_area.setText(list3.get(position).getResult().getHouseBasicDetail().getAddress());///小区名称
                    holder.tv_mj.setText(list3.get(position).getResult().getHouseBasicDetail().getHouseArea() + "m\u00b2");//面积
                    holder.tv_yt.setText(list3.get(position).getResult().getHouseBasicDetail().getHouseType());//用途
                }
                if (list3.get(position).getResult().getSceneImage() != null && list3.get(position).getResult().getSceneImage().size() != 0) {
                    Glide.with(context).load(list3.get(position).getResult().getSceneImage().get(0).getURL()).into(holder.iv_img);//头图
                }

            }

            @Override
            public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_compare_s));
            }
        };
        // Each ListView gets its own adapter, so an empty cache key shows an empty column while
        // the other columns still render.
        lvCompare1.setAdapter(adapter1);
        lvCompare2.setAdapter(adapter2);
        lvCompare3.setAdapter(adapter3);

    }

    private void initView() {
        tvTitle.setText("房源比较");
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holder for one comparison row. The constructor looks up the image, fifteen text views and
     * four rating bars from the root once, so onHolder can set them without repeated lookups.
     * createView returns that root.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_img;
        public TextView tv_title, tv_price, tv_type, tv_city, tv_area, tv_mj, tv_fylx, tv_zj, tv_dj, tv_hx, tv_yt, tv_cx, tv_hy, tv_ck, tv_yc;
        public RatingBar rb_gjpt, rb_sccs, rb_jypt, rb_csgg;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_img = rootView.findViewById(R.id.iv_img);
            this.tv_title = rootView.findViewById(R.id.tv_title);
            this.tv_price = rootView.findViewById(R.id.tv_price);
            this.tv_type = rootView.findViewById(R.id.tv_type);
            this.tv_city = rootView.findViewById(R.id.tv_city);
            this.tv_area = rootView.findViewById(R.id.tv_area);
            this.tv_mj = rootView.findViewById(R.id.tv_mj);
            this.tv_fylx = rootView.findViewById(R.id.tv_fylx);
            this.tv_zj = rootView.findViewById(R.id.tv_zj);
            this.tv_dj = rootView.findViewById(R.id.tv_dj);
            this.tv_hx = rootView.findViewById(R.id.tv_hx);
            this.tv_yt = rootView.findViewById(R.id.tv_yt);
            this.tv_cx = rootView.findViewById(R.id.tv_cx);
            this.tv_hy = rootView.findViewById(R.id.tv_hy);
            this.tv_ck = rootView.findViewById(R.id.tv_ck);
            this.tv_yc = rootView.findViewById(R.id.tv_yc);
            this.rb_gjpt = rootView.findViewById(R.id.rb_gjpt);
            this.rb_sccs = rootView.findViewById(R.id.rb_sccs);
            this.rb_jypt = rootView.findViewById(R.id.rb_jypt);
            this.rb_csgg = rootView.findViewById(R.id.rb_csgg);

        }

        @Override
        public View createView() {
            return rootView;
        }
    }
}
