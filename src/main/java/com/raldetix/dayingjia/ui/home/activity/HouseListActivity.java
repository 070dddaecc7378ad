/*
 * Shows a paged list of house listings from one of two endpoints, chosen by type
 * (URL.getbuildinglist for 0, URL.gethouselist for 1), with a web page in a WebView. onCreate
 * binds the views, initView sets up the web page and reads type from the launching Intent,
 * addListener wires the list callbacks, and initData asks for page 1. Each successful response is
 * parsed and appended to bean, which the adapter reads by position. Refresh, a type switch and
 * returned filters clear bean and reset page to 1 before asking again; reaching the last item asks
 * for the next page with the kept filters.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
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

public class HouseListActivity extends BaseActivity {

    @BindView(R.id.rb_list_new)
    RadioButton rbListNew;
    @BindView(R.id.rb_home_gis)
    RadioButton rbHomeGis;
    @BindView(R.id.rb_home_25)
    RadioButton rbHome25;
    @BindView(R.id.rb_home_gc)
    RadioButton rbHomeGc;
    @BindView(R.id.rb_home_sell)
    RadioButton rbHomeSell;
    @BindView(R.id.rb_home_tenement)
    RadioButton rbHomeTenement;
    @BindView(R.id.rb_home_zp)
    RadioButton rbHomeZp;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.plv_house_list)
    PullToRefreshListView plvHouseList;
    @BindView(R.id.wv_house_list)
    WebView wvHouseList;
    /**
     * Selects the request URL, the set of status images in each row and the detail screen opened
     * on a click.
     */
    private int type; //0 新房   1 二手房
    /**
     * One-based page number sent to the server. Pull-to-refresh and a switch of type reset it to
     * 1, and reaching the last item increments it.
     */
    private int page = 1;
    /**
     * Null until the first successful response of the current type builds it; a switch of type
     * sets it back to null so the next response builds one with that type's status images.
     */
    private MyBaseAdapter<ViewHolder> adapter;
    /**
     * Rows of every page loaded so far, in arrival order; the adapter's onHolder and the item
     * click handler both index into it by position.
     */
    private List<HouseListBean.ResultBean.RowsBean> bean = new ArrayList<>();
    /**
     * The filters of the first page shown (null for none); the next page is asked for with them
     * again.
     */
    private HashMap<String, String> filter;

    /**
     * The order matters: views must be bound before initView and addListener use them, and
     * initView sets type from the Intent before initData picks an endpoint by it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        ButterKnife.bind(this);
        initView();
        addListener();
        // An empty Address and null filters ask for the unfiltered first page.
        initData("", null);
    }

    /**
     * Requests page `page` and appends its rows to bean. mps is copied into a new map, so the
     * caller's map is unchanged. "Address" is put after the copy, so it overrides any "Address"
     * key in mps. mps is kept as filter for the next page.
     */
    private void initData(final String Address, HashMap<String, String> mps) {
        // filter is overwritten even when mps is null, so a call with null drops any filters kept
        // for paging.
        filter = mps;
        HashMap<String, String> params = new HashMap<>();
        if (mps != null) {
            params.putAll(mps);
        }
        params.put("Address", Address);
        // Type 0 asks the buildings endpoint; any other type asks the house endpoint with
        // RentalSaleType=1 added. In both, page comes first and the converted params follow.
        if (type == 0) {
            OkHttpUtils
                    .get()
                    .url(URL.getbuildinglist+"?page="+page+"&keyword=&&"+transMapToString(params))
                    .build()
                    .execute(new BaseCallback(context) {
                        @Override
                        public void onResponse(String response, int id) {
                            // The response is parsed twice: first as BaseBean to read only the
                            // status, then, on success, as HouseListBean for the rows.
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getStatus().equals("success")) {
                                HouseListBean houseList = new Gson().fromJson(response, HouseListBean.class);
                                // Rows are appended, not replaced, so each page adds to the list
                                // shown; callers that want a fresh list clear bean first.
                                bean.addAll(houseList.getResult().getRows());
                                // The adapter is built once per type, from the first response's
                                // row count (a switch of type drops it).
                                // Later responses only pass the new size of bean to
                                // notifyDataSetChanged.
                                if (adapter == null) {
                                    adapter = new MyBaseAdapter<ViewHolder>(bean.size()) {
                                        @Override
                                        public void onHolder(ViewHolder holder, int position) {
                                            // Each row reads its data from bean at the given
                                            // position, so bean must hold at least as many rows as
                                            // the count the adapter was last given.
                                            holder.tv_house_name.setText(bean.get(position).getKeywords());
                                            holder.tv_house_area.setText(bean.get(position).getTradeAreaName());
                                            holder.tv_house_time.setText(bean.get(position).getPublishedTime());
                                            holder.tv_house_desc.setText(bean.get(position).getHouseArea() + "m² | " + bean.get(position).getHouseType() + " | " + bean.get(position).getOrientation() + " | " + bean.get(position).getPropertyRate());
                                            // A price containing 元 has its last character cut off,
                                            // is parsed as a number and shown in units of 10000
                                            // with 万元; for example "1500000元" gives 1500000 /
                                            // 10000 = 150.0 and shows "150.0万元". Any other price
                                            // text is shown unchanged.
                                            String price = bean.get(position).getTotalPrice();
                                            if (price.contains("元")) {
                                                double p = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                                holder.tv_house_price.setText((p / 10000) + "万元");
                                            } else {
                                                holder.tv_house_price.setText(price);
                                            }
                                            // Glide loads the listing photo into the row and shows
                                            // the tp_dkqd image if loading fails.
                                            Glide.with(context).load(bean.get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);
                                            // resultFlag values 0 to 5 each pick one status image;
                                            // any other value sets no image in this method.
                                            if (bean.get(position).getResultFlag() == 0) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.daishou);
                                            } else if (bean.get(position).getResultFlag() == 1) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.zaishou);
                                            } else if (bean.get(position).getResultFlag() == 2) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.shouwan);
                                            } else if (bean.get(position).getResultFlag() == 3) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.weipan);
                                            } else if (bean.get(position).getResultFlag() == 4) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.jibenshouwan);
                                            } else if (bean.get(position).getResultFlag() == 5) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.house_bl);
                                            }
                                            // An exclusive flag of 1 shows tv_house_order with the
                                            // dujia image; any other value hides it with GONE, so
                                            // it takes no space in the row.
                                            if (bean.get(position).getExclusive() == 1) {
                                                holder.tv_house_order.setBackgroundResource(R.mipmap.dujia);
                                                holder.tv_house_order.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.tv_house_order.setVisibility(View.GONE);
                                            }

                                        }

                                        @Override
                                        public ViewHolder onCreateViewHolder() {
                                            // Each row is inflated from item_house_list, and
                                            // ViewHolder looks up its child views once.
                                            return new ViewHolder(getViewByRes(R.layout.item_house_list));
                                        }
                                    };
                                    // The adapter is attached to the list only when first built;
                                    // later pages reuse the same adapter.
                                    plvHouseList.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged(bean.size());
                                }
                            }else {
                                // On a status other than success, bean, page and the adapter are
                                // left as they are and the server's result is shown as a toast.
                                showtoast(baseBean.getResult().toString());
                            }
                        }
                    });
        } else {
            // Same flow as the type 0 branch: parse the status, append rows on success, then build
            // or notify the adapter.
            OkHttpUtils
                    .get()
                    .url(URL.gethouselist + "?page="+page+"&RentalSaleType=1&keyword=&" + transMapToString(params))
                    .build()
                    .execute(new BaseCallback(context) {
                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getStatus().equals("success")) {
                                HouseListBean houseList = new Gson().fromJson(response, HouseListBean.class);
                                bean.addAll(houseList.getResult().getRows());
                                if (adapter == null) {
                                    adapter = new MyBaseAdapter<ViewHolder>(bean.size()) {
                                        @Override
                                        public void onHolder(ViewHolder holder, int position) {
                                            holder.tv_house_name.setText(bean.get(position).getKeywords());
                                            holder.tv_house_area.setText(bean.get(position).getTradeAreaName());
                                            holder.tv_house_time.setText(bean.get(position).getPublishedTime());
                                            holder.tv_house_desc.setText(bean.get(position).getHouseArea() + "m² | " + bean.get(position).getHouseType() + " | " + bean.get(position).getOrientation() + " | " + bean.get(position).getPropertyRate());
                                            String price = bean.get(position).getTotalPrice();
                                            if (price.contains("元")) {
                                                double p = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                                holder.tv_house_price.setText((p / 10000) + "万元");
                                            } else {
                                                holder.tv_house_price.setText(price);
                                            }
                                            Glide.with(context).load(bean.get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);
                                            // Type 1 maps the same flags 0 to 5 to its own status
                                            // images; only flag 5 shares house_bl with type 0.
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
                                            if (bean.get(position).getExclusive() == 1) {
                                                holder.tv_house_order.setBackgroundResource(R.mipmap.dujia);
                                                holder.tv_house_order.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.tv_house_order.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public ViewHolder onCreateViewHolder() {
                                            return new ViewHolder(getViewByRes(R.layout.item_house_list));
                                        }
                                    };
                                    plvHouseList.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged(bean.size());
                                }
                            }else {
                                // Unlike the type 0 branch, the toast here shows the message field
                                // rather than the result.
                                showtoast(baseBean.getMessage().toString());
                            }
                        }
                    });
        }
    }

    /**
     * Registers the three list callbacks; each shares page, bean, adapter and filter with
     * initData.
     */
    private void addListener() {
        plvHouseList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The rows are cleared and the page reset before the request, so the reloaded
                // first page is not appended to older rows. The adapter is told of the empty list.
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                page = 1;
                initData("", null);
                // The refresh indicator is closed after a fixed 1000 ms, whether or not the
                // request has answered by then.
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
                // page is raised before the request, and the kept filter is passed back so the
                // next page uses the same filters; for example, starting from page 1, the third
                // time the last item shows asks for page 4.
                page ++;
                initData("", filter);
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
                // type picks the detail screen; the row's ID is passed as the "id" extra.
                if (type==0){
                    Intent intent = new Intent(context, HouseNewInfoActivity.class);
                    // The list places one row before the data, so position is shifted down by one:
                    // position 1 reads bean index 0.
                    intent.putExtra("id", bean.get(position-1).getID());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, HouseInfoActivity.class);
                    intent.putExtra("id", bean.get(position-1).getID());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Sets the title, loads the web page with JavaScript and zoom controls on, and chooses type
     * from the launching Intent.
     */
    private void initView() {
        tvTitle.setText("买房");
        WebSettings webSettings = wvHouseList.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        wvHouseList.loadUrl(URL.WEB_URL + "dyj/app/indexapp.html");
        // The client keeps each link the page opens inside this WebView by loading it itself and
        // returning true.
        wvHouseList.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl("javascript:locationBuilding({\"userId\":\"00000000-0000-0000-0000-000000000000\",\"lat\":39.913607,\"lon\":116.419791})");
            }
        });
        // The Intent must carry a "title" extra, since equals is called on it; only 二手房 switches
        // to type 1 and checks the sell button, and any other title keeps type 0.
        if (getIntent().getStringExtra("title").equals("二手房")) {
            type = 1;
            rbHomeSell.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for RESULT_OK with a non-null "data" map. The map's entries are
        // merged into the query alongside an empty Address, from page 1.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The "data" extra is cast to a String map; initData then stores it as filter, so
            // later pages keep these filters.
            HashMap<String, String> params = (HashMap<String, String>) data.getSerializableExtra("data");
            if (params != null) {
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                page = 1;
                initData("", params);
            }
        }
    }

    /**
     * Handles the back row, the two type buttons and the tenement button; the other listed buttons
     * have no case and do nothing here.
     */
    @OnClick({R.id.rb_list_new, R.id.rb_home_gis, R.id.rb_home_25, R.id.rb_home_gc, R.id.rb_home_sell, R.id.rb_home_tenement, R.id.rb_home_zp, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rb_list_new:
                // Switching type clears the loaded rows before fetching, so rows of the two kinds
                // never mix. The shown adapter is told, and the answer builds one with this type's
                // status icons.
                type = 0;
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                adapter = null;
                page = 1;
                initData("", null);
                break;
            // Same reset as rb_list_new, with type 1, so the house endpoint and its status images
            // are used.
            case R.id.rb_home_sell:
                type = 1;
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                adapter = null;
                page = 1;
                initData("", null);
                break;
            case R.id.rb_home_tenement:
                // Opens MachActivity through startA without changing the list or its state.
                startA(MachActivity.class);
                break;

        }
    }

    /**
     * Holds the child views of one item_house_list row, found once when the row is built;
     * createView hands back that same root view.
     */
    public static class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_house_img;
        /**
         * tv_house_state and tv_house_order are ImageViews; the adapter sets their background
         * image rather than text.
         */
        public ImageView tv_house_state;
        public ImageView tv_house_order;
        public TextView tv_house_name;
        public TextView tv_house_area;
        public TextView tv_house_price;
        public TextView tv_house_desc;
        public TextView tv_house_time;

        /**
         * Each lookup runs once per row view, so onHolder only has to set values on the stored
         * views.
         */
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
