/*
 * Shows the user's history list, opening a listing on tap and removing one through a swipe menu.
 * onCreate binds the views, sets the title, attaches the listeners and calls initData, which
 * fetches the rows with the stored token and appends them to the bean list. The adapter, the click
 * handler and delete all read bean by position, and the adapter is built once, on the first
 * successful load. On success, delete empties bean and then calls initData again, because initData
 * only appends.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HouseListBean;
import com.raldetix.dayingjia.utils.PixelUtil;
import com.raldetix.dayingjia.view.SwipeMenu;
import com.raldetix.dayingjia.view.SwipeMenuCreator;
import com.raldetix.dayingjia.view.SwipeMenuItem;
import com.raldetix.dayingjia.view.SwipeMenuListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_my_order_head)
    TextView tvMyOrderHead;
    @BindView(R.id.tv_my_order_count)
    TextView tvMyOrderCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.plv_myorder)
    SwipeMenuListView plvMyorder;
    private MyBaseAdapter<ViewHolder> adapter;
    /**
     * The one list instance the adapter reads from; it is never replaced, only appended to by
     * initData and cleared by delete, so its size is always the count the adapter is given.
     */
    private List<HouseListBean.ResultBean.RowsBean> bean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history);
        ButterKnife.bind(this);
        initView();
        addListener();
        initData();
    }

    private void initData() {
        // A GET with the token and type=1 in the query string; the reply is handled in
        // BaseCallback's onResponse.
        OkHttpUtils.get().url(URL.gethistorylist +"?token="+getValueByKey("token")+"&type=1")
                .build().execute(new BaseCallback(this.context) {

            @Override
            public void onResponse(String response, int id) {
                // The body is parsed as BaseBean for status and message; only on "success" is it
                // parsed again as HouseListBean for the rows.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    HouseListBean houseList = new Gson().fromJson(response, HouseListBean.class);
                    // Rows are appended, not swapped in: two loads without clearing would show
                    // each row twice, so 3 rows would become 6.
                    bean.addAll(houseList.getResult().getRows());
                    if (adapter == null) {
                        // Built on the first successful load with the current size; onHolder reads
                        // bean when each row is bound, so later loads only need to pass the new
                        // size.
                        adapter = new MyBaseAdapter<ViewHolder>(bean.size()) {
                            @Override
                            public void onHolder(ViewHolder holder, int position) {
                                holder.tv_house_name.setText(bean.get(position).getKeywords());
                                holder.tv_house_area.setText(bean.get(position).getTradeAreaName());
                                holder.tv_house_time.setText(bean.get(position).getPublishedTime());
                                // Joins area, house type, orientation and rate with " | "; an area
                                // of 89 gives text starting "89m² | ".
                                holder.tv_house_desc.setText(bean.get(position).getHouseArea() + "m² | " + bean.get(position).getHouseType() + " | " + bean.get(position).getOrientation() + " | " + bean.get(position).getPropertyRate());
                                holder.tv_house_price.setText("￥：" + bean.get(position).getTotalPrice());
                                // Glide loads the photo into the row image and shows tp_dkqd if
                                // loading fails.
                                Glide.with(context).load(bean.get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);
                                // Each resultFlag from 0 to 5 picks its own status image; any
                                // other value sets no background, so the view keeps its previous
                                // one.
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

                            @Override
                            public ViewHolder onCreateViewHolder() {
                                // Rows inflate item_house_list, and ViewHolder looks up that row's
                                // views by id.
                                return new ViewHolder(getViewByRes(R.layout.item_house_list));
                            }
                        };
                        // One swipe item per row, with an rgb(19, 61, 104) background, a width of
                        // 60 converted by PixelUtil.dp2px, and the sc_xx icon; any press on it
                        // deletes the row.
                        SwipeMenuCreator creator = new SwipeMenuCreator() {
                            @Override
                            public void create(SwipeMenu menu) {
                                SwipeMenuItem item = new SwipeMenuItem(context);
                                item.setBackground(new ColorDrawable(Color.rgb(19, 61, 104)));
                                item.setWidth(PixelUtil.dp2px(60, context));
                                item.setIcon(R.mipmap.sc_xx);
                                menu.addMenuItem(item);
                            }
                        };
                        // The menu creator and the adapter are attached only on the first
                        // successful load.
                        plvMyorder.setMenuCreator(creator);
                        plvMyorder.setAdapter(adapter);
                    } else {
                        // After the first load, only the new size of bean is passed on.
                        adapter.notifyDataSetChanged(bean.size());
                    }
                }else{
                    // On a non-success status, the server's message is shown and bean is left as
                    // it was.
                    showtoast(baseBean.getMessage().toString());
                }
            }
        });
    }

    private void initView() {
        tvTitle.setText("搜索历史");
    }

    private void addListener() {
        plvMyorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView< ? > parent, View view, int position, long id ) {
                // Every history row opens HouseInfoActivity with its ID under the "id" extra,
                // whatever the row's type.
                Intent intent = new Intent(context, HouseInfoActivity.class);
                intent.putExtra("id", bean.get(position).getID());
                startActivity(intent);
            }
        });
        plvMyorder.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick( int position, SwipeMenu menu, int index ) {
                // The menu holds one item, so the index is not checked; the position indexes
                // straight into bean.
                delete(position);
                return false;
            }
        });
    }

    private void delete( int position ) {
        // The row's ID is read from bean when delete runs, before the response arrives; the toast
        // below shows the server's message on success and failure alike.
        OkHttpUtils.post().url(URL.delhistory + "?token=" + getValueByKey("token") + "&id=" + bean.get(position).getID()).build().execute(new BaseCallback(this.context) {

            @Override
            public void onResponse(String response, int id) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    // Clearing before initData is required, because initData appends with addAll;
                    // the adapter is told at once, so a redraw before the reload reads no old row.
                    bean.clear();
                    adapter.notifyDataSetChanged(bean.size());
                    initData();
                }
                showtoast(baseBean.getMessage().toString());
            }
        });
    }


    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    /**
     * Holds the views of one item_house_list row, found once in the constructor so that onHolder
     * only fills them; createView returns that same root view to the adapter.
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

        public ViewHolder( View rootView ) {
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
