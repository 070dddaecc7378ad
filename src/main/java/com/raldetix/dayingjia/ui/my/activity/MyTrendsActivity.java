/*
 * Lists house listings from the server page by page. Each row shows the estate name, trade area,
 * time, features, price, photo and a state icon, and a tap opens that listing's detail screen.
 * initData fetches the page held in page and merges it into houseList, building the adapter on the
 * first success and otherwise passing it the new row count. Pull to refresh resets to page 1, and
 * reaching the list end asks for the next page only when the pages so far came full. Row binding
 * and item taps both read houseList.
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
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HouseListBean;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 房源动态
 */
public class MyTrendsActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_trends_head)
    TextView tvMyTrendsHead;
    @BindView(R.id.tv_my_trends_count)
    TextView tvMyTrendsCount;
    @BindView(R.id.rl_my_trends)
    RelativeLayout rlMyTrends;
    @BindView(R.id.plv_mytrends)
    PullToRefreshListView plvMytrends;
    /**
     * Created on the first successful response; null until then.
     */
    private MyBaseAdapter<ViewHolder> adapter;
    /**
     * The rows shown: page 1 replaces them, a later page is added to them.
     */
    private HouseListBean houseList;
    /**
     * One-based page number. Refresh sets it back to 1, and reaching the list end adds one when
     * every page so far has come full.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trends);
        ButterKnife.bind(this);
        initView();
        addListener();
        // The first fetch uses page 1.
        initData();
    }

    /**
     * Requests the current page with empty keyword and type filters. The status is read from a
     * BaseBean parse first. On "success" the body is parsed again as HouseListBean; otherwise the
     * server message is shown as a toast and nothing changes.
     */
    private void initData() {
        OkHttpUtils
                .get()
                .url(URL.getactivehouselist+"?token="+getValueByKey("token")+"&keyword=&type=&page="+page)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean=new Gson().fromJson(response,BaseBean.class);
                        if (baseBean.getStatus().equals("success")){
                            HouseListBean b=new Gson().fromJson(response,HouseListBean.class);
                            // Page 1, or a later page arriving before any list exists, replaces
                            // houseList; a later page is appended, e.g. 10 rows then 10 more gives
                            // 20.
                            if (page>1&&houseList!=null){
                                houseList.getResult().getRows().addAll(b.getResult().getRows());
                            }else{
                                houseList=b;
                            }
                            if (adapter==null){
                                // The adapter is built once. onHolder reads houseList at bind
                                // time, so later pages only pass the new row count.
                                adapter=new MyBaseAdapter<ViewHolder>(houseList.getResult().getRows().size()) {
                                    @Override
                                    public ViewHolder onCreateViewHolder() {
                                        return new ViewHolder(getViewByRes(R.layout.item_mytrends));
                                    }

                                    // Reads the row from houseList on every bind, so after a
                                    // refresh replaces the list the same positions show the new
                                    // rows.
                                    @Override
                                    public void onHolder(ViewHolder holder, int position) {
                                        holder.tv_house_name.setText(houseList.getResult().getRows().get(position).getKeywords());//设置小区
                                        holder.tv_house_area.setText(houseList.getResult().getRows().get(position).getTradeAreaName());//设置商圈
                                        holder.tv_house_time.setText(houseList.getResult().getRows().get(position).getPublishedTime());//设置时间
                                        // Features read as area with "m²", house type, orientation
                                        // and property rate, split by " | "; an area of 89 starts
                                        // the line with "89m² | ".
                                        holder.tv_house_desc.setText(houseList.getResult().getRows().get(position).getHouseArea() + "m² | "
                                                + houseList.getResult().getRows().get(position).getHouseType() + " | "
                                                + houseList.getResult().getRows().get(position).getOrientation() + " | "
                                                + houseList.getResult().getRows().get(position).getPropertyRate());//设置房源特点
                                        holder.tv_house_price.setText("￥：" + houseList.getResult().getRows().get(position).getTotalPrice());//设置价钱
                                        // If the photo fails to load, the bundled tp_dkqd image is
                                        // shown instead.
                                        Glide.with(context).load(houseList.getResult().getRows().get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);//设置图片
                                        // ResultFlag values 0 to 5 each pick their own state
                                        // image; any other value sets no background.
                                        if (houseList.getResult().getRows().get(position).getResultFlag()==0){
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.house_wqd);
                                        }else if (houseList.getResult().getRows().get(position).getResultFlag()==1){
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.house_kz);
                                        }else if (houseList.getResult().getRows().get(position).getResultFlag()==2){
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.house_yz);
                                        }else if (houseList.getResult().getRows().get(position).getResultFlag()==3){
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.house_ks);
                                        }else if (houseList.getResult().getRows().get(position).getResultFlag()==4){
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.house_ys);
                                        }else if (houseList.getResult().getRows().get(position).getResultFlag()==5){
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.house_bl);
                                        }
                                    }
                                };
                                plvMytrends.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged(houseList.getResult().getRows().size());
                            }
                        }else
                            showtoast(baseBean.getMessage().toString());
                    }
                });
    }

    private void initView() {
        tvTitle.setText("房源动态");

    }

    private void addListener() {
        plvMytrends.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Refresh always restarts at page 1, so its response replaces the list instead of
                // adding to it.
                page=1;
                initData();
                // The spinner is stopped one second after the pull, whether or not the response
                // has come.
                plvMytrends.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvMytrends.onRefreshComplete();
                    }
                }, 1000);
            }
        });

        plvMytrends.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The next page is asked for only once the pages asked so far have all come full
                // (the server's pages hold 10 rows): not while one is pending, nor past the last.
                if (houseList!=null&&houseList.getResult().getRows().size()>=page*10){
                    // E.g. page 1 came with 10 rows: 10 >= 10, so page 2 is asked. If it brings 4,
                    // the list holds 14 < 20 and no page 3 is asked; while page 2 is pending the
                    // list still holds 10 < 20, so repeated ends send nothing.
                    page++;
                    initData();
                }
                // The footer spinner is stopped after a second whether or not a page was asked.
                plvMytrends.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvMytrends.onRefreshComplete();
                    }
                }, 1000);

            }
        });

        plvMytrends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(context, HouseInfoActivity.class);
                // The click position counts one entry ahead of the rows, so the first row arrives
                // as 1 and reads row 0; its ID goes to the detail screen as "id".
                intent.putExtra("id",houseList.getResult().getRows().get(position-1).getID());
                startActivity(intent);
            }
        });

    }


    /**
     * Back only closes this screen; no result is returned.
     */
    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }


    /**
     * Looks up the item_mytrends views once per inflated row for onHolder to fill.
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
