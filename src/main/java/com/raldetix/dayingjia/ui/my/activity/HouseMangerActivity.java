/*
 * Shows the signed-in user's own house listings in a pull-to-refresh list, fetched from the server
 * one page at a time with the stored token. onResume, pull-down and a successful delete set page
 * to 1 and call initData, while reaching the last item raises page first. The reply either
 * replaces or extends the shared houseBean rows; the first successful reply builds the adapter and
 * later ones only pass it the new row count. Each row's edit button opens PushSellActivity with
 * that row and the type read in initView, its delete button removes it on the server, and tapping
 * an approved row opens HouseInfoActivity with its ID.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.activity.PushSellActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.MyHouseBean;
import com.zhy.http.okhttp.OkHttpUtils;

public class HouseMangerActivity extends BaseActivity {

    @BindView(R.id.tv_push_house)
    TextView tvPushHouse;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.plv_myhouse)
    PullToRefreshListView plvMyhouse;
    /**
     * Built once, on the first successful load; later loads only pass it the new row count, and
     * its binding reads houseBean by position each time, so appended rows show without a new
     * adapter.
     */
    private MyBaseAdapter adapter;
    /**
     * One-based page number sent with each list request. Refresh resets it to 1 and reaching the
     * last item increments it when every page so far has come full.
     */
    private int page = 1;
    /**
     * Rows of every page loaded since the last page-1 load. The adapter, the click handlers and
     * the paging check all read it, and it stays null until the first successful reply.
     */
    private MyHouseBean houseBean;
    /**
     * Integer extra "type" from the launching intent, 0 when absent, passed unchanged to
     * PushSellActivity for both new and edited listings.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_manger);
        ButterKnife.bind(this);
        initView();
        addListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this covers the first load as well as returning
        // from editing or publishing; the list starts again from its first page.
        page = 1;
        initData();
    }

    private void initData() {
        OkHttpUtils
                .get()
                .url(URL.getmyhouselist + "?token=" + getValueByKey("token") + "&page=" + page + "&status=&type=&keyword=&rows=&isapprove=")
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed once to read its status and parsed again as
                        // MyHouseBean only on "success"; any other status leaves the list as it
                        // was and shows nothing.
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getStatus().equals("success")) {
                            MyHouseBean b = new Gson().fromJson(response, MyHouseBean.class);
                            // A later page is added below the rows shown; page 1 replaces them.
                            if (page > 1 && houseBean != null) {
                                houseBean.getResult().getRows().addAll(b.getResult().getRows());
                            } else {
                                houseBean = b;
                            }
                            if (adapter == null) {
                                // The adapter is sized by the rows held at this moment, e.g. 10
                                // after a first full page.
                                adapter = new MyBaseAdapter<ViewHolder>(houseBean.getResult().getRows().size()) {

                                    @Override
                                    public ViewHolder onCreateViewHolder() {
                                        return new ViewHolder(getViewByRes(R.layout.item_manger));
                                    }

                                    @Override
                                    public void onHolder(ViewHolder holder, int position) {
                                        // Every row gets the same bundled image rather than one
                                        // taken from the row's data.
                                        Glide
                                                .with(context)
                                                .load(R.mipmap.tp_grzx)
                                                .into(holder.iv_house_img);
                                        holder.tv_house_name.setText(houseBean.getResult().getRows().get(position).getName());
                                        holder.tv_house_area.setText(houseBean.getResult().getRows().get(position).getAddress());
                                        holder.tv_house_desc.setText(houseBean.getResult().getRows().get(position).getHouseArea() + "m²");
                                        // A non-null rentalSaleType other than "0" shows the total
                                        // price, e.g. totalPrice 80 gives "￥：80元"; a null or "0"
                                        // type shows the rental price followed by a space and the
                                        // rental price type.
                                        if (houseBean.getResult().getRows().get(position).getRentalSaleType() != null && !houseBean.getResult().getRows().get(position).getRentalSaleType().equals("0")) {
                                            holder.tv_house_price.setText("￥：" + houseBean.getResult().getRows().get(position).getTotalPrice() + "元");
                                        } else {
                                            holder.tv_house_price.setText(houseBean.getResult().getRows().get(position).getRentalPrice() + " " + houseBean.getResult().getRows().get(position).getRentalPriceType());
                                        }
                                        holder.tv_house_time.setText(houseBean.getResult().getRows().get(position).getCreateTime());

                                        // 未审核时显示审核中图片，已审核时按结果状态显示
                                        if (houseBean.getResult().getRows().get(position).getIsApprove() != null && !houseBean.getResult().getRows().get(position).getIsApprove().equals("")) {
                                            if (houseBean.getResult().getRows().get(position).getIsApprove().equals("1")) {
                                                if (houseBean.getResult().getRows().get(position).getResultFlag().equals("0")) {
                                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_wqd);
                                                } else if (houseBean.getResult().getRows().get(position).getResultFlag().equals("1")) {
                                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_kz);
                                                } else if (houseBean.getResult().getRows().get(position).getResultFlag().equals("2")) {
                                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_yz);
                                                } else if (houseBean.getResult().getRows().get(position).getResultFlag().equals("3")) {
                                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ks);
                                                } else if (houseBean.getResult().getRows().get(position).getResultFlag().equals("4")) {
                                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ys);
                                                } else if (houseBean.getResult().getRows().get(position).getResultFlag().equals("5")) {
                                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_bl);
                                                }
                                            } else if (houseBean.getResult().getRows().get(position).getIsApprove().equals("0")) {
                                                holder.tv_house_state.setBackgroundResource(R.mipmap.house_shz);
                                            }
                                        } else {
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.house_shz);

                                        }

                                        // Listeners are set again on each bind, replacing the
                                        // previous ones, so a reused row view acts on the position
                                        // it now shows.
                                        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(context, PushSellActivity.class);
                                                // The row object travels as an extra, which Intent
                                                // accepts only for Serializable or Parcelable
                                                // values.
                                                intent.putExtra("info", houseBean.getResult().getRows().get(position));
                                                intent.putExtra("type", type);
                                                startActivity(intent);
                                            }
                                        });
                                        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The delete request goes out at once with the row's
                                                // ID; there is no confirmation step.
                                                deletehouse(houseBean.getResult().getRows().get(position).getID());
                                            }
                                        });

                                    }
                                };
                                plvMyhouse.setAdapter(adapter);
                            } else {
                                // Passes the new total, e.g. 10 rows plus a second page of 10
                                // gives 20.
                                adapter.notifyDataSetChanged(houseBean.getResult().getRows().size());
                            }
                        }
                    }
                });
    }

    /**
     * The token and id travel in the query string. On success the list is reloaded. The
     * server message is shown whether or not the delete succeeded.
     */
    private void deletehouse(String id) {
        OkHttpUtils
                .post()
                .url(URL.delhouse + "?token=" + getValueByKey("token") + "&id=" + id)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getStatus().equals("success")) {
                            // Resetting page makes the reload replace the list instead of
                            // appending to it.
                            page = 1;
                            initData();
                        }
                        showtoast(bean.getMessage().toString());
                    }
                });
    }

    private void addListener() {
        // 下拉刷新
        plvMyhouse.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                initData();
                // The refresh indicator is closed after a fixed 1000 ms, whether or not the reply
                // has arrived.
                plvMyhouse.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvMyhouse.onRefreshComplete();
                    }
                }, 1000);
            }
        });


        plvMyhouse.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Loads the next page once the pages asked so far have all come full (the server's
                // pages hold 10 rows): not while one is pending, nor past the last. The indicator
                // is closed after 1000 ms.
                if (houseBean != null && houseBean.getResult().getRows().size() >= page * 10) {
                    page = page + 1;
                    initData();
                }
                plvMyhouse.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvMyhouse.onRefreshComplete();
                    }
                }, 1000);
            }
        });

        plvMyhouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The pull-to-refresh list puts its header at position 0, so position - 1 indexes
                // the rows. Taps on rows whose isApprove is not "1" do nothing.
                if (houseBean.getResult().getRows().get(position - 1).getIsApprove() == null || !houseBean.getResult().getRows().get(position - 1).getIsApprove().equals("1")) {
                    return;
                }
                Intent intent = new Intent(context, HouseInfoActivity.class);
                intent.putExtra("id", houseBean.getResult().getRows().get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    private void initView() {
        tvTitle.setText("房源管理");
        // Read before the first load in onResume, so every later edit or publish intent carries
        // it.
        type = getIntent().getIntExtra("type", 0);

    }

    @OnClick({R.id.ll_back, R.id.tv_push_house})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_push_house:
                // A new listing is opened with only the type extra; unlike editing, no "info" row
                // is passed.
                Intent intent = new Intent(context, PushSellActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    /**
     * Finds the item_manger views once per row view so onHolder can set them without further
     * lookups; createView hands back the inflated root.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_house_img;
        public ImageView tv_house_state;
        public ImageView tv_house_order;
        public ImageView iv_edit;
        public ImageView iv_delete;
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
            this.iv_edit = rootView.findViewById(R.id.iv_edit);
            this.iv_delete = rootView.findViewById(R.id.iv_delete);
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
