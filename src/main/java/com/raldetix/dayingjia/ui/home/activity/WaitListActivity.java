/*
 * Shows a list of listings awaiting a viewing, fetched from the server, and lets the user tick
 * rows to either send their IDs to a booking screen or post them for deletion. The state field
 * switches the bottom button between booking (0) and delete (1). The ticked row positions live in
 * index, which the row binder, the select-all box, booking and delete all read and change.
 * Positions refer to rows in be, the last parsed response, and a successful delete clears them
 * before initData reloads into the same adapter.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.bean.WaitBean;
import com.raldetix.dayingjia.utils.ListViewUtils;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitListActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.lv_wait)
    ListView lvWait;
    @BindView(R.id.tv_wait_count)
    TextView tvWaitCount;
    @BindView(R.id.tv_wait_order)
    TextView tvWaitOrder;
    @BindView(R.id.cb_wait_all)
    CheckBox cbWaitAll;

    /**
     * Sent as the page parameter of the list request; nothing here changes it, so each load asks
     * for page 1.
     */
    private int page = 1;
    /**
     * Last parsed list response; the adapter, select-all, booking and delete all read rows from it
     * by position.
     */
    private WaitBean be;
    /**
     * Built on the first successful load only; later loads just pass it the new row count.
     */
    private MyBaseAdapter adapter;
    /**
     * Positions of ticked rows, each held once because a tap removes a position that is already
     * present; the order of ticking is kept.
     */
    private List<Integer> index = new ArrayList<>();
    private int state;//0为列表 1为编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_list);
        // Must run before initView and initData, which both write to bound views.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    /**
     * Requests the list with the saved token and page, leaving type empty; on a "success" status
     * it builds the adapter or refreshes the existing one with the new row count, and other
     * statuses leave the list as shown.
     */
    private void initData() {
        OkHttpUtils
                .get()
                .url(URL.getpendinglist + "?token=" + getValueByKey("token") + "&page=" + page + "&type=")
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // Replaced before the status check, so every later reader of be sees this
                        // response.
                        be = new Gson().fromJson(response, WaitBean.class);
                        if (be.getStatus().equals("success")) {
                            if (adapter == null) {
                                // onHolder reads rows from be when each row is bound, so after a
                                // reload the rows come from the newest response.
                                adapter = new MyBaseAdapter<ItemViewHolder>(be.getResult().getRows().size()) {
                                    @Override
                                    public void onHolder(ItemViewHolder holder, final int position) {
                                        holder.tv_item_title.setText(be.getResult().getRows().get(position).getKeywords());
                                        holder.tv_item_des.setText("区域：" + be.getResult().getRows().get(position).getTradeAreaName());
                                        holder.tv_item_mj.setText("主力面积：" + be.getResult().getRows().get(position).getHouseArea() + "m\u00B2");
                                        holder.tv_item_km.setText(be.getResult().getRows().get(position).getPublishedTime());
                                        String price = be.getResult().getRows().get(position).getTotalPrice();
                                        // A sale price ends in 元: "1500000元" loses one character and
                                        // 1500000 / 10000 shows as "150.0万元". A rent ("3000元/月") is
                                        // shown as it comes.
                                        if (price.endsWith("元")) {
                                            double p = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                            holder.tv_item_price.setText((p / 10000) + "万元");
                                        } else {
                                            holder.tv_item_price.setText(price);
                                        }
                                        // Set on every bind because a recycled holder would
                                        // otherwise keep the tick of the row it showed before.
                                        if (index.contains(position)) {
                                            holder.cb_item_wait.setChecked(true);
                                        } else {
                                            holder.cb_item_wait.setChecked(false);
                                        }
                                        // Set again on each bind so the listener holds this row's
                                        // position.
                                        holder.cb_item_wait.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (index.contains(position)) {
                                                    // The Integer cast picks remove(Object): with index
                                                    // [0, 2], tapping row 2 leaves [0], where
                                                    // remove(int) would drop the item at slot 2 instead.
                                                    index.remove((Integer) position);
                                                } else {
                                                    index.add(position);
                                                }
                                                tvWaitCount.setText("已选" + index.size() + "套");
                                                // Rebinds all rows so the ticks match index.
                                                adapter.notifyDataSetChanged(be.getResult().getRows().size());
                                            }
                                        });
                                    }

                                    @Override
                                    public ItemViewHolder onCreateViewHolder() {
                                        return new ItemViewHolder(getViewByRes(R.layout.item_wait_item));
                                    }
                                };
                                lvWait.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged(be.getResult().getRows().size());
                            }

                            // Called after each successful load so ListViewUtils works on the
                            // current rows.
                            ListViewUtils.getTotalHeightofListView(lvWait);
                        }
                    }
                });
    }


    private void initView() {
        tvTitle.setText("待看清单");
    }


    /**
     * One handler for the back button, edit toggle, count label, select-all box and bottom button.
     */
    @OnClick({R.id.ll_back, R.id.tv_edit, R.id.tv_wait_order, R.id.tv_wait_count, R.id.cb_wait_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回
                finish();
                break;
            case R.id.tv_edit:
                //编辑 完成
                if (state == 0) {
                    state = 1;
                    tvEdit.setText("完成");
                    tvWaitOrder.setText("删除");
                    cbWaitAll.setVisibility(View.VISIBLE);
                    tvWaitCount.setVisibility(View.GONE);
                } else {
                    state = 0;
                    tvEdit.setText("编辑");
                    tvWaitOrder.setText("去预约");
                    cbWaitAll.setVisibility(View.GONE);
                    tvWaitCount.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_wait_count:
                //已选3套
                break;
            case R.id.cb_wait_all:
                // isChecked already holds the state after the tap: unchecking clears all ticks,
                // checking with 3 loaded rows gives [0, 1, 2] and shows 已选3套.
                if (!cbWaitAll.isChecked()) {
                    index.clear();
                } else {
                    // Until a page has loaded (or when it failed) there is no list to select.
                    if (adapter != null) {
                        index.clear();
                        for (int i = 0; i < be.getResult().getRows().size(); i++) {
                            index.add(i);
                        }
                    }
                }
                tvWaitCount.setText("已选" + index.size() + "套");
                if (adapter != null) {
                    adapter.notifyDataSetChanged(be.getResult().getRows().size());
                }
                break;
            case R.id.tv_wait_order:
                //去预约、删除
                if (state == 1) {
                    delete();
                } else {
                    // Booking needs isInfoFull to pass; otherwise showFullInfoDialog is shown and
                    // nothing is sent.
                    if (isInfoFull()) {
                        if (index.size() == 0) {
                            showtoast("请选择房源");
                        } else {
                            // IDs are joined with "|" in tick order: rows with IDs 12 and 7 give
                            // "12|7|", and the substring below trims it to "12|7"; index is
                            // non-empty here, so the trim always has a bar to cut.
                            String id = "";
                            for (int i = 0; i < index.size(); i++) {
                                id = id + be.getResult().getRows().get(index.get(i)).getID() + "|";
                            }
                            Intent intent = new Intent(context, OrderTimeActivity.class);
                            intent.putExtra("id", id.substring(0, id.length() - 1));
                            startActivity(intent);
                        }
                    } else {
                        showFullInfoDialog();
                    }
                }
                break;
        }
    }

    /**
     * Sends the ticked IDs, joined with "|" and with the trailing bar kept (for example "12|7|"),
     * as the id parameter; on success it resets the selection and reloads, and the server message
     * is toasted whatever the status.
     */
    private void delete() {
        if (index.size() == 0) {
            showtoast("请选择房源");
        } else {
            StringBuffer ids = new StringBuffer();
            for (int i = 0; i < index.size(); i++) {
                ids.append(be.getResult().getRows().get(index.get(i)).getID());
                ids.append("|");
            }
            OkHttpUtils
                    .post()
                    .url(URL.delpending + "?token=" + getValueByKey("token"))
                    .addParams("id", ids.toString())
                    .build()
                    .execute(new BaseCallback(context) {
                        @Override
                        public void onResponse(String response, int id) {
                            // This local be shadows the list field, which stays as it was until
                            // initData replaces it.
                            BaseBean be = new Gson().fromJson(response, BaseBean.class);
                            if (be.getStatus().equals("success")) {
                                // Cleared before the reload because the old positions would point
                                // at different rows once the list shrinks.
                                index.clear();
                                tvWaitCount.setText("已选0套");
                                cbWaitAll.setChecked(false);
                                initData();
                            }
                            showtoast(be.getMessage().toString());
                        }
                    });
        }
    }

    /**
     * Caches the views of one item row; createView hands back the root view given to the
     * constructor.
     */
    public class ItemViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_item_wait;
        public TextView tv_item_title;
        public TextView tv_item_des;
        public TextView tv_item_mj;
        public TextView tv_item_km;
        public TextView tv_item_price;
        public CheckBox cb_item_wait;

        public ItemViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_item_wait = rootView.findViewById(R.id.iv_item_wait);
            this.tv_item_title = rootView.findViewById(R.id.tv_item_title);
            this.tv_item_des = rootView.findViewById(R.id.tv_item_des);
            this.tv_item_mj = rootView.findViewById(R.id.tv_item_mj);
            this.tv_item_km = rootView.findViewById(R.id.tv_item_km);
            this.tv_item_price = rootView.findViewById(R.id.tv_item_price);
            this.cb_item_wait = rootView.findViewById(R.id.cb_item_wait);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }
}
