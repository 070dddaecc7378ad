/*
 * Lists the advisers of one store, whose id is read from the host activity's intent. Each time the
 * fragment becomes visible to the user, it requests page 1 of the adviser list and refills one
 * shared row list. It then either builds the adapter on the first answer or tells the existing
 * adapter the new row count. The view holder looks up each row's views once, and the adapter's
 * onHolder fills them from the shared list by position.
 */
package com.raldetix.dayingjia.ui.adviser.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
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
import com.raldetix.dayingjia.ui.adviser.bean.AdvisterBean;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.utils.ListViewUtils;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopAdvisterFragment extends BaseFragment {


    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.lv_shop_adviser)
    ListView lvShopAdviser;
    private MyBaseAdapter adapter;
    /**
     * Rows shown by the adapter; the list is cleared and refilled in place, never replaced,
     * because onHolder reads this same list by position.
     */
    private ArrayList<AdvisterBean.ResultBean.RowsBean> bean = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied against a container.
        View view = inflater.inflate(R.layout.fragment_shop_adviser, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Each time the tab becomes visible, the list is reloaded with an empty keyword, so
        // AgentName is sent as an empty value.
        initData("");
    }

    private void initData(String keyword) {
        // Query parameters: the keyword, page fixed at 1, an empty StoreName, and the store id
        // from the activity's intent as OrgId.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("AgentName", keyword);
        params.put("page", "1");
        params.put("StoreName", "");
        params.put("OrgId", getActivity().getIntent().getStringExtra("id"));

        OkHttpUtils.get().url(URL.getagentlist).params(params).build().execute(new

                BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // lvShopAdviser is null once the view is destroyed (the screen closed before the answer).
                        if (baseBean.getStatus().equals("success") && lvShopAdviser != null) {
                            AdvisterBean advisterBean = new Gson().fromJson(response, AdvisterBean.class);
                            // Clearing first means each reload replaces the rows rather than
                            // appending, so repeated visits do not duplicate advisers.
                            bean.clear();
                            bean.addAll(advisterBean.getResult().getRows());
                            // The adapter is built only on the first successful answer. Later
                            // answers pass the new row count to notifyDataSetChanged, just as the
                            // constructor takes the count here.
                            if (adapter == null) {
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
                                        // The address joins province, city, county and street
                                        // address with no separator between them.
                                        holder.tv_advister_addresss.setText(bean.get(position).getProvinceName() + bean.get(position).getCityName() + bean.get(position).getCountyName() + bean.get(position).getStoreAddress());
                                        Glide.with(context).load(bean.get(position).getPhoto()).error(R.mipmap.person_xx).into(holder.iv_advister_img);
                                        holder.ratingBar.setMax(5);
                                        // The star level string is parsed to an int and drawn out
                                        // of a maximum of 5; for example "4" gives four filled
                                        // stars.
                                        holder.ratingBar.setRating(ParseUtil.parseInt(bean.get(position).getStarLevel()));
                                    }
                                };
                                lvShopAdviser.setAdapter(adapter);
                            } else
                                adapter.notifyDataSetChanged(bean.size());
                            // Runs after both the first-load path and the refresh path, so it sees
                            // the current row count.
                            ListViewUtils.getTotalHeightofListView(lvShopAdviser);
                        }
                    }
                });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; after this the bound views are null, which the response check
        // above depends on.
        unbinder.unbind();
    }

    /**
     * Row holder for item_advister: finds the row's views once at creation, and createView hands
     * back the same inflated root.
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
            this.iv_advister_img = rootView.findViewById(R.id.iv_advister_img);
            this.tv_advister_name = rootView.findViewById(R.id.tv_advister_name);
            this.tv_advister_star = rootView.findViewById(R.id.tv_advister_star);
            this.tv_advister_tel = rootView.findViewById(R.id.tv_advister_tel);
            this.tv_advister_shop = rootView.findViewById(R.id.tv_advister_shop);
            this.tv_advister_addresss = rootView.findViewById(R.id.tv_advister_addresss);
            this.ratingBar = rootView.findViewById(R.id.rb_adviser);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }
}
