/*
 * Shows the result list of a smart house match. The caller passes a "type" and a "key" in the
 * intent: key is a query fragment appended unchanged to the request URL, and type picks which of
 * two list endpoints is fetched. Each successful response is parsed twice with Gson, first into
 * BaseBean to read the status and then into HouseListBean for the rows. The rows are bound into
 * lvMach through one MyBaseAdapter that is built on the first success and only resized after that.
 * A status other than success shows the server's message as a toast.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HouseListBean;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 智能匹配结果页面
 */

public class MachResultActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_mach)
    ListView lvMach;
    /**
     * Page number put into the second-hand list query; it starts at 1.
     */
    private int page=1;
    /**
     * Latest parsed response. The row binders read it on every bind instead of holding their own
     * rows, so replacing it and then calling notifyDataSetChanged makes the list show the new
     * rows.
     */
    private HouseListBean houseListBean;
    /**
     * Shared by both load paths. It is null until the first successful response, and that null
     * check decides between creating the adapter and resizing it.
     */
    private MyBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mach_result);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        tvTitle.setText("智能匹配");
        // key is concatenated after a trailing & with no encoding, so it must already be in query
        // form, for example "a=1&b=2".
        String key = getIntent().getStringExtra("key");
        String type = getIntent().getStringExtra("type");
        // With no type extra nothing is requested and the list stays empty. "新房" selects the
        // building-list endpoint, and every other value selects the house-list endpoint.
        if (type!=null) {
            if (type.equals("新房")){
                initNew(key);
            }else {
                initSencend(key);
            }
        }
    }

    private void initSencend(String key) {
        // Second-hand query: page, an empty keyword, RentalSaleType=1, then the caller's key
        // parameters. No token is added here, unlike the new-house request.
        OkHttpUtils.get().url(URL.gethouselist+"?page="+page+"&keyword=&RentalSaleType=1&"+key).build().execute(new BaseCallback(context) {
            @Override
            public void onResponse(String response, int i) {
                // The response is first read as BaseBean only to check the status. The same string
                // is parsed again as HouseListBean once it is known to be a success.
                BaseBean baseBean=new Gson().fromJson(response,BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    houseListBean = new Gson().fromJson(response, HouseListBean.class);
                    if (adapter == null) {
                        // The adapter is sized from the current row count. Rows use
                        // HouseListActivity.ViewHolder, so they share the item_house_list layout
                        // with that screen.
                        adapter = new MyBaseAdapter<HouseListActivity.ViewHolder>(houseListBean.getResult().getRows().size()) {
                            @Override
                            public void onHolder(HouseListActivity.ViewHolder holder, int position) {
                                holder.tv_house_name.setText(houseListBean.getResult().getRows().get(position).getKeywords());
                                holder.tv_house_area.setText(houseListBean.getResult().getRows().get(position).getTradeAreaName());
                                holder.tv_house_time.setText(houseListBean.getResult().getRows().get(position).getPublishedTime());
                                holder.tv_house_desc.setText(houseListBean.getResult().getRows().get(position).getHouseArea() + "m² | " + houseListBean.getResult().getRows().get(position).getHouseType() + " | " + houseListBean.getResult().getRows().get(position).getOrientation() + " | " + houseListBean.getResult().getRows().get(position).getPropertyRate());
                                String price = houseListBean.getResult().getRows().get(position).getTotalPrice();
                                if (price.contains("元")) {
                                    // A price containing 元 is shown in units of ten thousand: the
                                    // last character is dropped, the rest is parsed and then
                                    // divided by 10000. For example, "1500000元" becomes 1500000.0
                                    // and then "150.0万元". A price without 元 is shown as returned.
                                    double priceValue = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                    holder.tv_house_price.setText(priceValue / 10000 + "万元");
                                } else {
                                    holder.tv_house_price.setText(price);
                                }
                                // Glide loads the row photo into the image view and shows tp_dkqd
                                // if loading fails.
                                Glide.with(context).load(houseListBean.getResult().getRows().get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);
                                //设置看房状态的背景
                                if (houseListBean.getResult().getRows().get(position).getResultFlag() == 0) {
                                    // ResultFlag values 0 to 5 each pick one status background;
                                    // any other value sets no background here.
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_wqd);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 1) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_kz);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 2) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_yz);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 3) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ks);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 4) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ys);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 5) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_bl);
                                }

                                // Exclusive == 1 shows the exclusive badge. Every other value
                                // hides it with GONE, which also clears a badge left on a reused
                                // row view.
                                if (houseListBean.getResult().getRows().get(position).getExclusive() == 1) {
                                    holder.tv_house_order.setBackgroundResource(R.mipmap.dujia);
                                    holder.tv_house_order.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tv_house_order.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public HouseListActivity.ViewHolder onCreateViewHolder() {
                                // Inflates item_house_list for each new row view; the holder looks
                                // up its child views once.
                                return new HouseListActivity.ViewHolder(getViewByRes(R.layout.item_house_list));
                            }
                        };
                        // The adapter is attached only on the first success; later responses take
                        // the else branch.
                        lvMach.setAdapter(adapter);
                    } else {
                        // Resizes the existing adapter to the new row count. The row contents
                        // themselves are read from houseListBean at bind time.
                        adapter.notifyDataSetChanged(houseListBean.getResult().getRows().size());
                    }
                }else {
                    // Any status other than success shows the server message and leaves the
                    // current list as it is.
                    showtoast(baseBean.getMessage().toString());
                }
            }
        });

    }

    private void initNew(String key) {

        // New-house query: the stored token, an empty keyword, then the caller's key parameters.
        // No page parameter is sent.
        OkHttpUtils.get().url(URL.getbuildinglist+"?token="+getValueByKey("token")+"&keyword=&"+key).build().execute(new BaseCallback(context) {
            @Override
            public void onResponse(String response, int i) {
                BaseBean baseBean=new Gson().fromJson(response,BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    houseListBean = new Gson().fromJson(response, HouseListBean.class);
                    if (adapter == null) {
                        // Uses this activity's own ViewHolder with the item_myorder layout. These
                        // rows get no exclusive-badge handling.
                        adapter = new MyBaseAdapter<ViewHolder>(houseListBean.getResult().getRows().size()) {
                            @Override
                            public ViewHolder onCreateViewHolder() {
                                return  new ViewHolder(getViewByRes(R.layout.item_myorder));
                            }

                            @Override
                            public void onHolder(ViewHolder holder, int position) {
                                holder.tv_house_name.setText(houseListBean.getResult().getRows().get(position).getKeywords());
                                holder.tv_house_area.setText(houseListBean.getResult().getRows().get(position).getTradeAreaName());
                                holder.tv_house_time.setText(houseListBean.getResult().getRows().get(position).getPublishedTime());
                                holder.tv_house_desc.setText(houseListBean.getResult().getRows().get(position).getHouseArea() + "m² | " + houseListBean.getResult().getRows().get(position).getHouseType() + " | " + houseListBean.getResult().getRows().get(position).getOrientation() + " | " + houseListBean.getResult().getRows().get(position).getPropertyRate());
                                // The total price is shown as returned with a ￥： prefix, without
                                // the 元 conversion used for second-hand rows.
                                holder.tv_house_price.setText("￥：" + houseListBean.getResult().getRows().get(position).getTotalPrice());
                                Glide.with(context).load(houseListBean.getResult().getRows().get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);

                                //设置看房状态的背景
                                if (houseListBean.getResult().getRows().get(position).getResultFlag() == 0) {
                                    // Same ResultFlag-to-background mapping as the second-hand
                                    // rows.
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_wqd);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 1) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_kz);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 2) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_yz);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 3) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ks);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 4) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ys);
                                } else if (houseListBean.getResult().getRows().get(position).getResultFlag() == 5) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_bl);
                                }
                            }
                        };
                        lvMach.setAdapter(adapter);
                    } else {
                        // Same resize path as the second-hand load: the count changes and the rows
                        // are read again from houseListBean.
                        adapter.notifyDataSetChanged(houseListBean.getResult().getRows().size());
                    }
                }else {
                    showtoast(baseBean.getMessage().toString());
                }
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Back ends this screen and returns to whatever opened it.
        this.finish();
    }
    /**
     * Row holder for new-house rows. It finds each child view of an item_myorder row once, so
     * binding does not search the view tree again. iv_house_img, tv_house_state and tv_house_order
     * are all ImageViews.
     */
    public class ViewHolder extends BaseViewHolder {
        public ImageView iv_house_img,tv_house_state,tv_house_order;
        public TextView tv_house_name,tv_house_area,tv_house_price,tv_house_desc,tv_house_time;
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
         * Returns the view given to the constructor, so the adapter reuses that inflated row.
         */
        @Override
        public View createView() {
            return rootView;
        }
    }
}
