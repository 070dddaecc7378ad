/*
 * Lists the houses on sale for one store, with the store id read from the host activity's intent.
 * Each time the fragment becomes visible, it requests page 1 and keeps only the selling list from
 * the answer. It refills one shared row list, then builds the adapter on the first answer or
 * updates its row count afterwards. Each row shows a name, area, publish time, a joined
 * description, a formatted price, a photo and a state badge chosen from the row's result flag.
 */
package com.raldetix.dayingjia.ui.adviser.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.bean.AdvisterHouseBean;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopHouseFragment extends BaseFragment {

    @BindView(R.id.lv_shop_house)
    ListView lvShopHouse;
    Unbinder unbinder;
    /**
     * Last parsed response, replaced on every successful load.
     */
    private AdvisterHouseBean houseBean;
    private MyBaseAdapter adapter;
    /**
     * Backing rows for the adapter, cleared and refilled in place because onHolder reads this list
     * by position.
     */
    private List<AdvisterHouseBean.ResultBean.SellingListBean.RowsBeanX> sellrows = new ArrayList<>();
    /**
     * Re-read from the activity's intent on each load.
     */
    private String orgid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_house, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initData();
    }

    private void initData() {
        orgid = getActivity().getIntent().getStringExtra("id");
        // The query string is built by hand from orgid, page fixed at 1 and an empty type. A
        // missing id extra is concatenated as the text null.
        OkHttpUtils.get().url(URL.gethouselistbyagent + "?" + "orgid=" + orgid + "&page=1&type=").build().execute(new BaseCallback(context) {

            @Override
            public void onResponse(String response, int id) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // lvShopHouse is null once the view is destroyed (the screen closed before the answer).
                if (baseBean.getStatus().equals("success") && lvShopHouse != null) {
                    houseBean = new Gson().fromJson(response, AdvisterHouseBean.class);
                    sellrows.clear();
                    // Only the rows of the selling list are taken from the answer; clearing first
                    // keeps reloads from appending duplicates.
                    sellrows.addAll(houseBean.getResult().getSellingList().getRows());
                    // The first successful answer creates the adapter; later ones pass the new row
                    // count to the existing adapter.
                    if (adapter == null) {
                        adapter = new MyBaseAdapter<ViewHolder1>(sellrows.size()) {
                            @Override
                            public ViewHolder1 onCreateViewHolder() {
                                return new ViewHolder1(getViewByRes(R.layout.item_advister_info));
                            }

                            @Override
                            public void onHolder(ViewHolder1 holder, int position) {
                                holder.tv_house_name.setText(sellrows.get(position).getKeywords());
                                holder.tv_house_area.setText(sellrows.get(position).getTradeAreaName());
                                holder.tv_house_time.setText(sellrows.get(position).getPublishedTime());
                                // Joins area, type, orientation and property rate with " | "; for
                                // example, an area of 89 starts the line with "89m² | ".
                                holder.tv_house_desc.setText(sellrows.get(position).getHouseArea() + "m² | " + sellrows.get(position).getHouseType() + " | " + sellrows.get(position).getOrientation() + " | " + sellrows.get(position).getPropertyRate());
                                String price = sellrows.get(position).getTotalPrice();
                                // Prices containing 元 are converted to units of 万: the last
                                // character is cut off, the rest is parsed as a double and divided
                                // by 10000. For example, "1500000元" becomes 1500000.0 / 10000 =
                                // 150.0, shown as "150.0万元".
                                if (price.contains("元")) {
                                    double p = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                    holder.tv_house_price.setText(p / 10000 + "万元");
                                } else {
                                    // Any other price text is shown as received.
                                    holder.tv_house_price.setText(price);
                                }
                                Glide.with(context).load(sellrows.get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);
                                // Result flags 0 to 5 each pick one badge image; any other value
                                // sets no background here.
                                if (sellrows.get(position).getResultFlag() == 0) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_wqd);
                                } else if (sellrows.get(position).getResultFlag() == 1) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_kz);
                                } else if (sellrows.get(position).getResultFlag() == 2) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_yz);
                                } else if (sellrows.get(position).getResultFlag() == 3) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ks);
                                } else if (sellrows.get(position).getResultFlag() == 4) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_ys);
                                } else if (sellrows.get(position).getResultFlag() == 5) {
                                    holder.tv_house_state.setBackgroundResource(R.mipmap.house_bl);
                                }
                            }
                        };
                        lvShopHouse.setAdapter(adapter);
                    } else
                        adapter.notifyDataSetChanged(sellrows.size());
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; lvShopHouse then reads null, which the response check above
        // relies on.
        unbinder.unbind();
    }

    /**
     * Row holder for item_advister_info: looks up the row's views once, and createView returns the
     * same root.
     */
    public class ViewHolder1 extends BaseViewHolder {
        public View rootView;
        public ImageView iv_house_img;
        public ImageView tv_house_state;
        public ImageView tv_house_order;
        public TextView tv_house_name;
        public TextView tv_house_area;
        public TextView tv_house_price;
        public TextView tv_house_desc;
        public TextView tv_house_time;

        public ViewHolder1(View rootView) {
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
