/*
 * Shows the user's finished appointment records as a list. When the view is created, it fetches
 * page `page` of the appointment list with the stored token, keeps only the completeList rows, and
 * appends them to `rows`. The first successful response builds an adapter over `rows` and attaches
 * it to the ListView; later responses only pass the new row count to that adapter. Tapping an item
 * opens HouseInfoActivity for that row's house sub ID. A response whose status is not "success"
 * leaves the list as it was.
 */
package com.raldetix.dayingjia.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.bean.SchuduleBean;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment {
    @BindView(R.id.lv_record)
    ListView lvRecord;
    /**
     * Sent as the page query parameter; it starts at 1 and nothing in this class changes it, so
     * only the first page is requested.
     */
    private int page = 1;
    private MyBaseAdapter adapter;
    /**
     * Collects rows from every successful response in arrival order; the adapter's onHolder and
     * the item click listener both index into it by list position.
     */
    private List<SchuduleBean.ResultBean.CompleteListBean.RowsBeanX> rows = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        // Binding has to come before the next steps, because addListener and the response handler
        // both use lvRecord.
        ButterKnife.bind(this, view);
        initView();
        addListener();
        initData();
        return view;
    }

    private void initData() {
        // The state parameter is sent empty; with page 1 the query ends in "&state=&page=1" after
        // the token read from getValueByKey.
        OkHttpUtils.get()
                .url(URL.getappointmentlist + "?token=" + getValueByKey("token") + "&state=&page=" + page)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed once as BaseBean only to read its status, and
                        // again as SchuduleBean for the payload.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            SchuduleBean b = new Gson().fromJson(response, SchuduleBean.class);
                            // Appends rather than replaces, so each successful load adds its rows
                            // to those already held.
                            rows.addAll(b.getResult().getCompleteList().getRows());
                            // MyBaseAdapter is given the row count explicitly when it is built, so
                            // later growth of rows must be reported through
                            // notifyDataSetChanged(int).
                            if (adapter == null) {
                                adapter = new MyBaseAdapter<RecordFragment.ViewHolder>(rows.size()) {
                                    @Override
                                    public void onHolder(RecordFragment.ViewHolder holder, int position) {
                                        // Binds one row: the photo through Glide, the keywords
                                        // into both title and description, then house type and
                                        // trade area.
                                        Glide.with(context).load(rows.get(position).getPhoto()).into(holder.iv_item_wait);
                                        holder.tv_item_title.setText(rows.get(position).getKeywords());
                                        holder.tv_item_des.setText(rows.get(position).getKeywords());
                                        holder.tv_item_mj.setText(rows.get(position).getHouseType());
                                        holder.tv_item_km.setText(rows.get(position).getTradeAreaName());
                                        String price = rows.get(position).getTotalPrice();
                                        // Prices ending in 元 are shown in units of ten thousand.
                                        // Example: "1500000元" drops its last character, and
                                        // 1500000 / 10000 shows "150.0万元". Other prices, such as
                                        // a rent "3000元/月", are shown as they come.
                                        if (price.endsWith("元")) {
                                            double p = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                            holder.tv_item_price.setText((p / 10000) + "万元");
                                        } else {
                                            holder.tv_item_price.setText(price);
                                        }
                                    }

                                    @Override
                                    public RecordFragment.ViewHolder onCreateViewHolder() {
                                        return new ViewHolder(getViewByRes(R.layout.item_record));
                                    }
                                };
                                lvRecord.setAdapter(adapter);
                            } else {
                                // Passes the new size so the adapter covers the appended rows as
                                // well.
                                adapter.notifyDataSetChanged(rows.size());
                            }
                        }
                    }
                });
    }

    private void addListener() {
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail of the tapped row's house.
                Intent intent = new Intent(context, HouseInfoActivity.class);
                // The list position indexes rows directly, with no offset.
                intent.putExtra("id", rows.get(position).getHouseSubID());
                startActivity(intent);
            }
        });
    }

    private void initView() {

    }

    /**
     * Holds the views of one item_record row, each looked up once by ID when the holder is built;
     * createView returns that row's root view.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public CheckBox cb_item_wait;
        public ImageView iv_item_wait;
        public TextView tv_item_title;
        public TextView tv_item_des;
        public TextView tv_item_mj;
        public TextView tv_item_km;
        public TextView tv_item_price;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.cb_item_wait = rootView.findViewById(R.id.cb_item_wait);
            this.iv_item_wait = rootView.findViewById(R.id.iv_item_wait);
            this.tv_item_title = rootView.findViewById(R.id.tv_item_title);
            this.tv_item_des = rootView.findViewById(R.id.tv_item_des);
            this.tv_item_mj = rootView.findViewById(R.id.tv_item_mj);
            this.tv_item_km = rootView.findViewById(R.id.tv_item_km);
            this.tv_item_price = rootView.findViewById(R.id.tv_item_price);
        }

        @Override
        public View createView() {
            return rootView;
        }

    }
}
