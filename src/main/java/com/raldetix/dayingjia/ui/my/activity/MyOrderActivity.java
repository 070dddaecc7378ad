/*
 * Shows a pull-to-refresh list of booking rows with a title and a back control, and tapping any
 * row opens HouseInfoActivity. onCreate sets the layout, binds the annotated views, builds the
 * adapter and then attaches listeners. That order matters because each step reads what the earlier
 * steps set up. A pull refresh and reaching the last row both wait one second on the list's
 * message queue before updating the adapter and ending the refresh indicator.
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

public class MyOrderActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_order_head)
    TextView tvMyOrderHead;
    @BindView(R.id.tv_my_order_count)
    TextView tvMyOrderCount;
    @BindView(R.id.plv_myorder)
    PullToRefreshListView plvMyorder;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    /**
     * Created in initView and used by the delayed tasks in addListener. Those tasks find it set
     * because onCreate attaches the listeners only after initView.
     */
    private MyBaseAdapter<ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Must follow setContentView so the bound IDs are found in this layout, and must come
        // before initView, which uses tvTitle and plvMyorder.
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void initView() {
        tvTitle.setText("我的预约");
        // The anonymous subclass supplies how a row is made, by inflating item_myorder into a
        // ViewHolder, and how a row is filled.
        adapter=new MyBaseAdapter<ViewHolder>(5) {
            @Override
            public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_myorder));
            }

            @Override
            public void onHolder(ViewHolder holder, int position) {
                // Every row gets the same bundled image, and none of the holder's text fields are
                // set, so rows do not differ by position.
                Glide.with(context).load(R.mipmap.tp_grzx).into(holder.iv_house_img);
            }
        };
        plvMyorder.setAdapter(adapter);
    }

    private void addListener() {
        plvMyorder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // postDelayed runs the task on the main thread after 1000 ms, so touching the
                // adapter and the list there needs no extra thread handling.
                plvMyorder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged(10);
                        plvMyorder.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        // Fires when the last row scrolls into view. It follows the same delayed path as a refresh
        // but passes 20 instead of 10 to the adapter call.
        plvMyorder.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                plvMyorder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged(20);
                        plvMyorder.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        plvMyorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                              @Override
                                              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                  // The tapped position and id are ignored, so every
                                                  // row opens the same screen with no extras.
                                                  Intent intent = new Intent(context, HouseInfoActivity.class);
                                                  startActivity(intent);
                                              }
                                          }


        );
    }

    /**
     * Bound only to ll_back; finishing the activity is the whole back action.
     */
    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to this activity. It looks up its
     * child views once per inflated row, so onHolder can reach them without searching the row
     * again.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_house_img;
        public ImageView tv_house_state;
        public ImageView tv_house_order;
        public TextView tv_house_name;
        public TextView tv_house_area;
        public TextView tv_house_price;
        public TextView tv_house_desc;
        public TextView tv_house_time;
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
         * Returns the same row view passed to the constructor, keeping holder and view paired.
         */
        @Override
        public View createView() {
            return rootView;
        }
    }
}
