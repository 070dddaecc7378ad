/*
 * Shows the user's saved listings in a swipe-menu list and lets the user open or remove one.
 * onCreate binds the views, sets the title, attaches the click and swipe-menu listeners, then
 * calls initData. initData fetches the list with the stored token and keeps the parsed response in
 * houseList. The adapter, the item click handler and delete all index into houseList's rows by
 * position, so they depend on the latest successful load. On a successful delete the code calls
 * initData again, so the rows, the count and the empty view are rebuilt from the server.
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
import com.raldetix.dayingjia.ui.home.activity.HouseNewInfoActivity;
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

public class MyCollectionActivity extends BaseActivity {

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
    @BindView(R.id.slv_collection)
    SwipeMenuListView slvCollection;
    /**
     * Created on the first successful load only; later loads pass just the new row count, while
     * the rows themselves are read from houseList each time a view is bound.
     */
    private MyBaseAdapter<ViewHolder> adapter;
    /**
     * Null until the first successful load and replaced as a whole on each later one; the adapter,
     * item clicks and delete all read rows from it by list position.
     */
    private HouseListBean houseList;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initView();
        addListener();
        initData();
    }

    private void initData() {
        // Requests the list as a GET, with the token from getValueByKey and type=1 in the query
        // string; the reply is handled in BaseCallback's onResponse.
        OkHttpUtils.get().url(URL.getfavorlist + "?token=" + getValueByKey("token") + "&type=1").build().execute(new BaseCallback(this.context) {

            @Override
            public void onResponse(String response, int id) {
                // The body is parsed twice: first as BaseBean to read status and message, and only
                // on "success" again as HouseListBean to get the rows.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    houseList = new Gson().fromJson(response, HouseListBean.class);
                    // Appending "" turns the count into a String; passing the int alone would call
                    // the TextView setText overload that takes a resource id.
                    tvMyOrderCount.setText(houseList.getResult().getRows().size() + "");
                    // With zero rows the empty-state layout is shown and given its image,
                    // otherwise it is hidden, so a reload after the last delete switches to the
                    // empty view.
                    if (houseList.getResult().getRows().size() == 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        ivNodata.setBackgroundResource(R.mipmap.maifang);
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }
                    if (adapter == null) {
                        // The size given here is the item count; the anonymous class reads
                        // houseList through the field, so after a reload it binds the new rows.
                        adapter = new MyBaseAdapter<ViewHolder>(houseList.getResult().getRows().size()) {
                            @Override
                            public ViewHolder onCreateViewHolder() {
                                return new ViewHolder(getViewByRes(R.layout.item_myorder));
                            }

                            @Override
                            public void onHolder(ViewHolder holder, int position) {
                                holder.tv_house_name.setText(houseList.getResult().getRows().get(position).getKeywords());
                                holder.tv_house_area.setText(houseList.getResult().getRows().get(position).getTradeAreaName());
                                holder.tv_house_time.setText(houseList.getResult().getRows().get(position).getPublishedTime());
                                // Joins area, house type, orientation and rate with " | "; for an
                                // area of 89 the text starts "89m² | " and the other three values
                                // follow.
                                holder.tv_house_desc.setText(houseList.getResult().getRows().get(position).getHouseArea() + "m² | " + houseList.getResult().getRows().get(position).getHouseType() + " | " + houseList.getResult().getRows().get(position).getOrientation() + " | " + houseList.getResult().getRows().get(position).getPropertyRate());
                                holder.tv_house_price.setText("￥：" + houseList.getResult().getRows().get(position).getTotalPrice());
                                // Glide loads the photo into the row image and shows tp_dkqd
                                // instead when loading fails.
                                Glide.with(context).load(houseList.getResult().getRows().get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);
                                // Each resultFlag from 0 to 5 picks its own status image; any
                                // other value sets no background, so the view keeps whatever it
                                // had before.
                                if (houseList.getResult().getRows().get(position).getResultFlag() == 0) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_wqd);
                                } else if (houseList.getResult().getRows().get(position).getResultFlag() == 1) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_kz);
                                } else if (houseList.getResult().getRows().get(position).getResultFlag() == 2) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_yz);
                                } else if (houseList.getResult().getRows().get(position).getResultFlag() == 3) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ks);
                                } else if (houseList.getResult().getRows().get(position).getResultFlag() == 4) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ys);
                                } else if (houseList.getResult().getRows().get(position).getResultFlag() == 5) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_bl);
                                }
                            }
                        };
                        // Each row gets one swipe item: an rgb(19, 61, 104) background, a width of
                        // 60 converted by PixelUtil.dp2px, and the sc_xx icon. It is the only
                        // item, so the menu listener treats any press as a delete.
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
                        // The menu creator and the adapter are attached only in this first-load
                        // branch, so the list gets them once per activity.
                        slvCollection.setMenuCreator(creator);
                        slvCollection.setAdapter(adapter);
                    } else {
                        // Later loads pass only the new row count; the rows come from the replaced
                        // houseList.
                        adapter.notifyDataSetChanged(houseList.getResult().getRows().size());
                    }
                } else {
                    showtoast(baseBean.getMessage().toString());
                }
            }
        });
    }

    private void initView() {
        tvTitle.setText("我的收藏");
    }

    private void addListener() {
        slvCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The row's type chooses the screen: 1 opens HouseNewInfoActivity and any other
                // value opens HouseInfoActivity. Both screens get the row's ID under the "id"
                // extra.
                if (houseList.getResult().getRows().get(position).getType() == 1) {
                    intent.setClass(context, HouseNewInfoActivity.class);
                } else {
                    intent.setClass(context, HouseInfoActivity.class);
                }

                intent.putExtra("id", houseList.getResult().getRows().get(position).getID());
                startActivity(intent);
            }
        });
        slvCollection.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The menu index is not checked because the menu holds one item; the position maps
                // straight into houseList's rows.
                delete(position);
                return false;
            }
        });
    }

    private void delete(int position) {
        // Posts the removal with the token and the row's ID in the query string; the row is looked
        // up when delete runs, before any response arrives.
        OkHttpUtils.post().url(URL.delfavor + "?token=" + getValueByKey("token") + "&id=" + houseList.getResult().getRows().get(position).getID()).build().

                execute(new BaseCallback(MyCollectionActivity.this.context) {

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().

                                equals("success"))

                        {
                            // On success the list is fetched again instead of being edited in
                            // place, so the count, the empty view and the rows all come from the
                            // server.
                            initData();
                        }

                        // The server's message is shown whether or not the delete succeeded.
                        showtoast(baseBean.getMessage().

                                toString());

                    }
                });
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    /**
     * Holds the views of one item_myorder row, looked up once in the constructor so that onHolder
     * only sets their content; createView hands the same root view back to the adapter.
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
