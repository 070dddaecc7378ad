/*
 * Shows a paged, pull-to-refresh list of house listings fetched from the getbuildinglist endpoint,
 * and opens HouseNewInfoActivity with the tapped row's ID. Every load goes through initData, which
 * stores the keyword and filter map, sends a GET with the current page, and appends the parsed
 * rows to bean, the list the adapter reads by position. Pull-to-refresh, the Enter key in the
 * search box and a filter result from SearchActivity each clear bean and reset page to 1 before
 * calling initData. Scrolling to the last row raises page and repeats the stored query.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HouseListBean;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseNewListActivity extends BaseActivity {


    @BindView(R.id.et_home)
    EditText etHome;
    @BindView(R.id.tv_home_more)
    TextView tvHomeMore;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.plv_house_list)
    PullToRefreshListView plvHouseList;
    /**
     * Page numbers start at 1. Pull-to-refresh, the Enter-key search and a filter set this back to
     * 1, and reaching the last row adds one before the next request.
     */
    private int page = 1;
    /**
     * Created on the first successful response with the row count at that time and attached to the
     * list. Later responses only pass it the new count, since its onHolder reads bean directly.
     */
    private MyBaseAdapter<ViewHolder> adapter;
    /**
     * Holds rows in the order their pages arrived. Refresh, the Enter-key search and a filter
     * clear it; every successful response appends to it.
     */
    private List<HouseListBean.ResultBean.RowsBean> bean = new ArrayList<>();
    /**
     * The address (keyword) and filters of the first page shown; the next page is asked for with
     * them again.
     */
    private String address = "";
    /**
     * Filter map from SearchActivity, or null when none applies; initData copies it into the query
     * before adding Address. Refresh and the Enter-key search pass null, so they drop any earlier
     * filters.
     */
    private HashMap<String, String> search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_new_list);
        ButterKnife.bind(this);
        initView();
        addListener();
        // The first load asks for page 1 with an empty address and no filters.
        initData("", null);
    }

    /**
     * Keys from search are copied first, then "Address" is put, so it always replaces any
     * "Address" key inside search. An empty address is still sent. On page 2 the URL is built as
     * getbuildinglist + "?page=2&" + transMapToString(map). address and search are kept for the next page.
     */
    private void initData(String address, HashMap<String, String> search) {
        this.address = address;
        this.search = search;
        HashMap<String,String> map = new HashMap<>();
        if (search != null) {
            map.putAll(search);
        }
        map.put("Address", address);
        // The request runs asynchronously and nothing here waits for it, so callers that reset
        // bean and page do so before the response arrives.
        OkHttpUtils
                .get()
                .url(URL.getbuildinglist + "?page=" + page + "&" + transMapToString(map))
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {

                        // The body is parsed once as BaseBean only to read status, and parsed
                        // again as HouseListBean only when status equals "success".
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            HouseListBean houselist = new Gson().fromJson(response, HouseListBean.class);
                            // Rows are appended, never replaced, so a caller that wants a fresh
                            // list has to clear bean (and tell the adapter) before calling initData.
                            bean.addAll(houselist.getResult().getRows());
                            if (adapter == null) {
                                adapter = new MyBaseAdapter<ViewHolder>(bean.size()) {
                                    @Override
                                    public void onHolder(ViewHolder holder, int position) {

                                        // Positions at or beyond bean.size() are left unbound, so
                                        // a count larger than bean cannot index past its end.
                                        if (position < bean.size()) {
                                            holder.tv_house_name.setText(bean.get(position).getKeywords());
                                            holder.tv_house_area.setText(bean.get(position).getTradeAreaName());
                                            holder.tv_house_time.setText(bean.get(position).getPublishedTime());
                                            // The description line joins area in m², house type,
                                            // orientation and property rate, separated by " | ".
                                            holder.tv_house_desc.setText(bean.get(position).getHouseArea() + "m² | " + bean.get(position).getHouseType() + " | " + bean.get(position).getOrientation() + " | " + bean.get(position).getPropertyRate());
                                            // A price ending in 元 has its last character removed
                                            // and is shown in units of 10,000. For example
                                            // "1500000元" becomes 1500000 / 10000, which shows as
                                            // "150.0万元". Prices without 元 are shown unchanged.
                                            String price = bean.get(position).getTotalPrice();
                                            if (price.contains("元")) {
                                                double priceValue = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                                holder.tv_house_price.setText(priceValue / 10000 + "万元");
                                            } else {
                                                holder.tv_house_price.setText(price);
                                            }
                                            // Glide loads the photo into the row image and shows
                                            // tp_dkqd if the load fails.
                                            Glide.with(context)
                                                    .load(bean.get(position).getPhoto())
                                                    .error(R.mipmap.tp_dkqd)
                                                    .into(holder.iv_house_img);
                                            // resultFlag values 0 to 5 each pick one state
                                            // drawable as the background of tv_house_state; any
                                            // other value sets no background in this call.
                                            if (bean.get(position).getResultFlag() == 0) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.house_wqd);
                                            } else if (bean.get(position).getResultFlag() == 1) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.house_kz);
                                            } else if (bean.get(position).getResultFlag() == 2) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.house_yz);
                                            } else if (bean.get(position).getResultFlag() == 3) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.house_ks);
                                            } else if (bean.get(position).getResultFlag() == 4) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.house_ys);
                                            } else if (bean.get(position).getResultFlag() == 5) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.house_bl);
                                            }
                                        }
                                    }

                                    @Override
                                    public ViewHolder onCreateViewHolder() {
                                        // Each row is inflated from item_house_list and wrapped in
                                        // a ViewHolder.
                                        return new ViewHolder(getViewByRes(R.layout.item_house_list));
                                    }
                                };
                                plvHouseList.setAdapter(adapter);
                            } else {
                                // Passes the new row count: for example, 10 rows already shown
                                // plus a second page of 10 gives 20, so the list can show the
                                // appended rows.
                                adapter.notifyDataSetChanged(bean.size());
                            }
                        } else {
                            // Any status other than "success" shows the server's message and
                            // leaves bean and the adapter unchanged.
                            showtoast(baseBean.getMessage().toString());
                        }
                    }
                });
    }

    private void addListener() {
        plvHouseList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Rows are cleared and the page is set back to 1 before the request, so the
                // refreshed first page replaces the list instead of being added to it. The
                // adapter is told of the empty list.
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                page = 1;
                initData("", null);
                // The refresh indicator is closed after a fixed 1000 ms, whether or not the
                // response has arrived by then.
                plvHouseList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvHouseList.onRefreshComplete();
                    }
                }, 1000);

            }
        });
        plvHouseList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Moves to the next page and repeats the last address and filters. For example,
                // after page 1 with filters F, this requests page 2 with F, and its rows are
                // appended.
                page++;
                initData(address, search);
                plvHouseList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvHouseList.onRefreshComplete();
                    }
                }, 1000);

            }
        });
        plvHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, HouseNewInfoActivity.class);
                // The list position is lowered by one before indexing bean, so tapping position 1
                // opens bean.get(0); the row's ID is passed as the "id" extra.
                intent.putExtra("id", bean.get(position - 1).getID());
                startActivity(intent);
            }
        });
        etHome.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so one press does not load twice
                // when its key-up arrives.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    bean.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged(bean.size());
                    }
                    page = 1;
                    // The typed text becomes the address, and filters are dropped because search
                    // is passed as null.
                    initData(getTV(etHome),null);

                }
                // Returning false leaves every key, Enter included, to the EditText's normal
                // handling.
                return false;
            }
        });
    }

    private void initView() {

    }

    @OnClick({R.id.ll_back, R.id.tv_home_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_home_more:
                Intent intent1 = new Intent();
                intent1.setClass(context,SearchActivity.class);
                // The filters chosen there come back through onActivityResult as a HashMap in the
                // "data" extra.
                startActivityForResult(intent1,100);
                // SearchActivity enters with down_in and this screen leaves with up_out.
                overridePendingTransition(R.anim.down_in, R.anim.up_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null){
            // The extra is cast straight to HashMap<String, String>. A null map, or a result other
            // than RESULT_OK, leaves the list as it is.
            HashMap<String, String> params = (HashMap<String, String>) data.getSerializableExtra("data");
            if(params != null){
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                page = 1;
                // Filters replace the keyword: address is sent empty, and params become the stored
                // search for later pages.
                initData("", params);
            }
        }
    }

    /**
     * Holds the views of one item_house_list row, looked up once in the constructor so that
     * onHolder only sets text and images.
     */
    public static class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_house_img;
        public ImageView tv_house_state, tv_house_order;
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

        @Override
        public View createView() {
            return rootView;
        }
    }
}
