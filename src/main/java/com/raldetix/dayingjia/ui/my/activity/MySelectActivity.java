/*
 * Shows a fixed-size list of house rows that all show one bundled image, with pull to refresh and
 * list-end loading that only change the row count. The adapter is built once in initView with five
 * rows. The refresh and list-end handlers each pass it a new fixed count after a one-second delay,
 * and a row tap opens the house detail screen. No network request is made here.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;

/**
 * 我的精准搜房
 */
public class MySelectActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_order_head)
    TextView tvMyOrderHead;
    @BindView(R.id.tv_my_order_count)
    TextView tvMyOrderCount;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.plv_myorder)
    PullToRefreshListView plvMyorder;
    /**
     * Built in initView before the listeners are attached, so the handlers can use it directly.
     */
    private MyBaseAdapter<ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_select);
        ButterKnife.bind(this);
        initView();
        addListener();

    }

    private void initView() {
        tvTitle.setText("精准搜房");
        // Starts with five rows; onHolder sets only the image, so the texts keep whatever
        // item_myorder supplies.
        adapter = new MyBaseAdapter<ViewHolder>(5) {
            @Override
            public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_myorder));
            }

            @Override
            public void onHolder(ViewHolder holder, int position) {
                // Position is not read: each row loads the same local mipmap through Glide.
                Glide.with(context).load(R.mipmap.tp_grzx).into(holder.iv_house_img);
            }
        };
        plvMyorder.setAdapter(adapter);
    }

    private void addListener() {
        plvMyorder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The spinner stops together with the count change, one second after the pull.
                plvMyorder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh sets the row count to 10, whatever it was before.
                        adapter.notifyDataSetChanged(10);
                        plvMyorder.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        plvMyorder.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                plvMyorder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reaching the list end sets the count to 20, so repeated ends keep it at
                        // 20 rather than adding rows.
                        adapter.notifyDataSetChanged(20);
                        plvMyorder.onRefreshComplete();
                    }
                }, 1000);
            }
        });

        // The tapped position is not used: every row opens HouseInfoActivity with no extras.
        plvMyorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, HouseInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    /**
     * Looks up the item_myorder views once per inflated row; only iv_house_img is filled by this
     * screen's adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        public ImageView iv_house_img;
        public ImageView tv_house_state;
        public ImageView tv_house_order;
        public TextView tv_house_name;
        public TextView tv_house_area;
        public TextView tv_house_price;
        public TextView tv_house_desc;
        public TextView tv_house_time;
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_house_img = rootView.findViewById(R.id.iv_house_img);
            this.tv_house_state = rootView.findViewById(R.id.tv_house_state);
            this.tv_house_order = rootView.findViewById(R.id.tv_house_order);
            this.tv_house_name = rootView.findViewById(R.id.tv_house_name);
            this.tv_house_area = rootView.findViewById(R.id.tv_house_area);
            this.tv_house_price = rootView.findViewById(R.id.tv_house_price);
            this.tv_house_desc = rootView.findViewById(R.id.tv_house_desc);
            this.tv_house_time = rootView.findViewById(R.id.tv_house_time);
        }

        /**
         * Returns the row view the holder was built from.
         */
        @Override
        public View createView() {
            return rootView;
        }
    }
}
