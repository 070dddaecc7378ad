/*
 * Shows a paged, pull-to-refresh list of advisers fetched from the agent-list endpoint and returns
 * the one that is tapped to the caller. initData requests one page and appends its rows to the
 * shared bean list. The adapter is created on the first successful response; after that it is only
 * told the new row count. Reaching the last visible row advances page and appends the next page,
 * while pull-to-refresh resets page to 1 and clears the list before fetching again. Tapping a row
 * puts its ID and name into the result Intent with RESULT_OK and finishes.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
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
import com.raldetix.dayingjia.ui.adviser.bean.AdvisterBean;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectAdviserActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.plv_advister)
    PullToRefreshListView plvAdvister;

    /**
     * 1-based page number sent with each request; the load-more listener increments it and
     * pull-to-refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Every row loaded so far across pages, in arrival order; adapter positions index straight
     * into this list.
     */
    private ArrayList<AdvisterBean.ResultBean.RowsBean> bean = new ArrayList<>();
    /**
     * Stays null until the first successful response, which is how initData decides whether to
     * build the adapter or only refresh it.
     */
    private MyBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_adviser);
        ButterKnife.bind(this);
        initView();
        // The first page is requested before the listeners are added; every call in this class
        // passes an empty keyword, so AgentName is always sent empty.
        initData("");
        addListener();
    }

    private void initData(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("AgentName", keyword);
        params.put("page", page + "");
        params.put("StoreName", "");
        OkHttpUtils.get().url(URL.getagentlist).params(params).build().execute(new BaseCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                // The body is parsed twice: first as BaseBean only to read status, then, on
                // "success", as the full AdvisterBean; any other status leaves the list and
                // adapter untouched.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    AdvisterBean advisers = new Gson().fromJson(response, AdvisterBean.class);
                    // Rows are appended rather than replaced, so page 2 follows page 1;
                    // pull-to-refresh clears the list first so rows are not repeated.
                    bean.addAll(advisers.getResult().getRows());
                    if (adapter == null) {
                        // The row count is handed to MyBaseAdapter explicitly instead of being
                        // read from the list, so each change to bean must be followed by
                        // notifyDataSetChanged with the new size.
                        adapter = new MyBaseAdapter<ViewHolder>(bean.size()) {
                            @Override
                            public ViewHolder onCreateViewHolder() {
                                return new ViewHolder(getViewByRes(R.layout.item_advister));
                            }

                            @Override
                            public void onHolder(ViewHolder holder, int position) {
                                holder.tv_advister_name.setText(bean.get(position).getRealName());
                                holder.tv_advister_tel.setText(bean.get(position).getMobile());
                                holder.tv_advister_shop.setText(bean.get(position).getOrgName());
                                holder.tv_advister_star.setText(bean.get(position).getStarLevel());
                                // The address is the province, city, county and store address
                                // joined with no separator.
                                holder.tv_advister_addresss.setText(bean.get(position).getProvinceName() + bean.get
                                        (position).getCityName() + bean.get(position).getCountyName() + bean.get
                                        (position).getStoreAddress());
                                Glide.with(context).load(bean.get(position).getPhoto()).error(R.mipmap
                                        .person_xx).into(holder.iv_advister_img);
                                // StarLevel arrives as a string; it is shown as text above and
                                // converted with ParseUtil.parseInt for the five-step rating bar,
                                // so "4" gives four stars.
                                holder.ratingBar.setMax(5);
                                holder.ratingBar.setRating(ParseUtil.parseInt(bean.get(position).getStarLevel()));
                            }

                        };
                        plvAdvister.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged(bean.size());
                    }
                }
            }
        });
    }

    private void addListener() {
        plvAdvister.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The index is position - 1 because the pull-to-refresh list counts its own header
                // row as position 0; tapping the first adviser gives position 1 and reads
                // bean.get(0).
                intent.putExtra("id", bean.get(position - 1).getID());
                intent.putExtra("name", bean.get(position - 1).getRealName());
                // The screen that started this one for a result receives the adviser's ID and
                // display name under the "id" and "name" keys.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        plvAdvister.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // page is incremented before the request so that initData sends the next page
                // number.
                page++;
                initData("");
                // The refresh indicator is closed after a fixed 2000 ms delay, whether or not the
                // response has arrived by then.
                plvAdvister.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvAdvister.onRefreshComplete();
                    }
                }, 2000);
            }
        });

        plvAdvister.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Clearing the list and notifying with a count of 0 before the request empties the
                // screen at once, so old rows are not drawn while page 1 reloads.
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                initData("");
                plvAdvister.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvAdvister.onRefreshComplete();
                    }
                }, 2000);
            }
        });
    }

    private void initView() {
        tvTitle.setText("选择置业顾问");
    }

    @OnClick({R.id.ll_back, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Inner holder built once per row view; it looks up the item_advister child views a single
     * time so that onHolder only has to set values.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_advister_img;
        public TextView tv_advister_name;
        public TextView tv_advister_star;
        public TextView tv_advister_tel;
        public TextView tv_advister_shop;
        public TextView tv_advister_addresss;
        public RatingBar ratingBar;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            iv_advister_img = rootView.findViewById(R.id.iv_advister_img);
            tv_advister_name = rootView.findViewById(R.id.tv_advister_name);
            tv_advister_star = rootView.findViewById(R.id.tv_advister_star);
            tv_advister_tel = rootView.findViewById(R.id.tv_advister_tel);
            tv_advister_shop = rootView.findViewById(R.id.tv_advister_shop);
            tv_advister_addresss = rootView.findViewById(R.id.tv_advister_addresss);
            ratingBar = rootView.findViewById(R.id.rb_adviser);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }

}
