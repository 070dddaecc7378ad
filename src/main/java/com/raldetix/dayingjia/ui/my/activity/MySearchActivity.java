/*
 * Shows the user's saved search history as a list of time-and-keyword rows, lets the user tick
 * single rows or all of them, and deletes the ticked ones on the server. onCreate binds the views,
 * then initData fetches the history page by page and builds one adapter that binds rows straight
 * from the latest searchBean. Row taps, the select-all box and delete all work through the shared
 * index list of ticked IDs. A successful delete clears that list and fetches again.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.raldetix.dayingjia.ui.my.bean.SearchBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的搜索
 */
public class MySearchActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search_count)
    TextView tvSearchCount;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.plv_mysearch)
    PullToRefreshListView plvMysearch;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    /**
     * Created on the first successful response and reused after that; later responses only pass it
     * the new row count.
     */
    private MyBaseAdapter adapter;
    /**
     * Page sent with every history request; reaching the list end raises it by one before
     * fetching.
     */
    private int page = 1;
    /**
     * Latest parsed response, read by the adapter at bind time and by select all; null until the
     * first success.
     */
    private SearchBean searchBean;
    /**
     * IDs of the rows the user has ticked. They are kept across refreshes and pages until a
     * delete succeeds, and shared by the row taps, "select all" and delete.
     */
    private List<String> index=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_search);
        ButterKnife.bind(this);
        initView();
        addListener();
        initData();
    }

    private void addListener() {
        plvMysearch.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // After a one-second delay the same page is requested again and the refresh
                // spinner is stopped; the spinner stops at that moment, not when the response
                // arrives.
                plvMysearch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        plvMysearch.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        plvMysearch.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                plvMysearch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each time the list end shows, the page number rises by one and that page
                        // is fetched after a second.
                        page++;
                        initData();
                        plvMysearch.onRefreshComplete();
                    }
                }, 1000);
            }
        });
    }

    private void initView() {
        tvTitle.setText("我的搜索");

    }

    /**
     * Fetches the history page for the current token and page, with an empty type filter. The
     * response is parsed twice: first as BaseBean to read the status, then, only on "success", as
     * SearchBean; any other status is dropped without a message.
     */
    private void initData() {
        OkHttpUtils
                .get()
                .url(URL.gethistorylist + "?token=" + getValueByKey("token") + "&page=" + page+"&type=")
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            searchBean = new Gson().fromJson(response, SearchBean.class);
                            // The count label shows the rows in this response, e.g. 7 rows gives
                            // "7".
                            tvSearchCount.setText(searchBean.getResult().getRows().size() + "");
                            if (adapter == null) {
                                adapter = new MyBaseAdapter<ViewHolder>(searchBean.getResult().getRows().size()) {
                                    @Override
                                    public ViewHolder onCreateViewHolder() {
                                        return new ViewHolder(getViewByRes(R.layout.item_mysearch));
                                    }

                                    @Override
                                    public void onHolder(ViewHolder holder, final int position) {
                                        // Row text is the last browse time, a space, then the
                                        // keywords.
                                        holder.tv_search_content.setText(searchBean.getResult().getRows().get(position).getLastBrowseTime() + " " + searchBean.getResult().getRows().get(position).getKeywords());
                                        // Both branches are needed because row views are reused: a
                                        // checkbox left ticked from another row must be cleared.
                                        if (index.contains(searchBean.getResult().getRows().get(position).getID())){
                                            holder.cb_search.setChecked(true);
                                        }else {
                                            holder.cb_search.setChecked(false);
                                        }
                                        holder.rootView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // A tap toggles the row's ID in index, so tapping
                                                // twice leaves it unselected, then redraws all rows
                                                // so the checkbox follows.
                                                if (index.contains(searchBean.getResult().getRows().get(position).getID())){
                                                    index.remove(searchBean.getResult().getRows().get(position).getID());
                                                }else {
                                                    index.add(searchBean.getResult().getRows().get(position).getID());
                                                }
                                                adapter.notifyDataSetChanged(searchBean.getResult().getRows().size());
                                            }
                                        });
                                    }
                                };
                                plvMysearch.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged(searchBean.getResult().getRows().size());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ll_back,R.id.ll_right,R.id.cb_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                delete();
                break;
            // Checking the box selects every row of the current response, unchecking it clears
            // the selection. Before a list has come there is nothing to select.
            case R.id.cb_all:
                index.clear();
                if (searchBean == null) {
                    break;
                }
                for (SearchBean.ResultBean.RowsBean s:searchBean.getResult().getRows()){
                    if (cbAll.isChecked()) {
                        index.add(s.getID());
                    }
                }
                // The redraw makes every row's checkbox match index.
                adapter.notifyDataSetChanged(searchBean.getResult().getRows().size());
                break;
        }
    }

    /**
     * Sends every ticked ID in one request; with none ticked it only shows a prompt.
     */
    private void delete() {
        if (index.size()==0){
            showtoast("请选择至少一项");
        }else {
            StringBuffer ids=new StringBuffer();
            for (String i:index){
                // Each ID is followed by "|", the last one included: IDs 3 and 7 are sent as
                // "3|7|".
                ids.append(i).append("|");
            }
            // The token goes in the query string and the joined IDs go in the "id" form field.
            OkHttpUtils
                    .post()
                    .url(URL.delhistory + "?token=" + getValueByKey("token"))
                    .addParams("id",ids.toString())
                    .build()
                    .execute(new BaseCallback(context) {
                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            // On success the selection is cleared and the current page is reloaded.
                            // The server message is shown whatever the status.
                            if (baseBean.getStatus().equals("success")){
                                index.clear();
                                // Unticking select all keeps the box in step with the now empty
                                // index.
                                cbAll.setChecked(false);
                                initData();
                            }
                            showtoast(baseBean.getMessage().toString());
                        }
                    });
        }
    }

    /**
     * Holds the checkbox and text of one item_mysearch row; the whole row is the tap target, set
     * in onHolder.
     */
    public class ViewHolder extends BaseViewHolder {
        public CheckBox cb_search;
        public TextView tv_search_content;
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.cb_search = rootView.findViewById(R.id.cb_search);
            this.tv_search_content = rootView.findViewById(R.id.tv_search_content);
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
