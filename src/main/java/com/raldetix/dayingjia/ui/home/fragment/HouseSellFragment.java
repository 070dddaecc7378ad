/*
 * Shows the selling tab: four shortcut rows and a list of house entries. onCreateView inflates
 * fragment_house_sell, binds the fields and the click handler through ButterKnife, then sets up
 * the list and its row listener, which depend on that binding. Two shortcut rows open
 * HouseListActivity with a "title" extra. The upload row goes through the inherited startA, and
 * the trends row opens MyTrendsActivity. Each list row loads the same image with Glide.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseListActivity;
import com.raldetix.dayingjia.ui.home.activity.PushHouseActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.my.activity.MyTrendsActivity;
import com.raldetix.dayingjia.utils.ListViewUtils;

public class HouseSellFragment extends BaseFragment {
    @BindView(R.id.ll_house_sell_new)
    LinearLayout llHouseSellNew;
    @BindView(R.id.ll_house_sell_second)
    LinearLayout llHouseSellSecond;
    @BindView(R.id.ll_house_sell_upload)
    LinearLayout llHouseSellUpload;
    @BindView(R.id.ll_house_sell_trends)
    LinearLayout llHouseSellTrends;
    @BindView(R.id.lv_house_sell)
    ListView lvHouseSell;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_sell, container, false);
        // The bind must come before initView and addListener, since lvHouseSell stays null until
        // this call sets it.
        ButterKnife.bind(this, view);
        initView();
        addListener();
        return view;
    }

    /**
     * Desc: 添加监听
     */
    private void addListener() {
        lvHouseSell.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is not passed on, so every row opens the same
                // HouseInfoActivity screen.
                Intent intent = new Intent(context, HouseInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Desc: 初始化View
     */
    private void initView() {
        // Rows come from item_sell_house through the inner ViewHolder. onHolder fills only the
        // image and leaves the text views as the layout defines them.
        lvHouseSell.setAdapter(new MyBaseAdapter<ViewHolder>(10) {
            @Override
            public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_sell_house));
            }

            @Override
            public void onHolder(ViewHolder holder, int position) {
                // The URL is a literal built on each call, not a list lookup, so position has no
                // effect on which image loads.
                String url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1488427334655&di=ba49442f3e1e64273addccaedfb5f3da&imgtype=0&src=http%3A%2F%2Ff.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2Fe1fe9925bc315c60893482be8fb1cb134954773a.jpg";
                // If a row is reused, Glide cancels the earlier request on this ImageView before
                // starting the new one.
                Glide.with(context).load(url).into(holder.ivGetHouse);
            }
        });
        // This is called after setAdapter, so the ListView passed in already has its adapter.
        ListViewUtils.getTotalHeightofListView(lvHouseSell);
    }
    @OnClick({R.id.ll_house_sell_new, R.id.ll_house_sell_second, R.id.ll_house_sell_upload, R.id.ll_house_sell_trends})
    public void onClick(View view) {
        // The shared intent is used by three branches; the upload branch leaves it unused and
        // hands a class to startA instead.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_house_sell_new:
                intent.setClass(context, HouseListActivity.class);
                intent.putExtra("title", "新房");
                startActivity(intent);
                break;
            case R.id.ll_house_sell_second:
                intent.setClass(context, HouseListActivity.class);
                intent.putExtra("title", "二手房");
                startActivity(intent);
                break;
            case R.id.ll_house_sell_upload:
                startA(PushHouseActivity.class);
                break;
            case R.id.ll_house_sell_trends:
                // This is the only branch that starts an activity from the "my" section. It adds
                // no extras.
                intent.setClass(context, MyTrendsActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * An inner holder bound through HouseSellFragment$ViewHolder_ViewBinding. Its field names
     * match the get-house holder so that the same IDs bind.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_gethouse_type)
        TextView tvGethouseType;
        @BindView(R.id.tv_gethouse_trends)
        TextView tvGethouseTrends;
        @BindView(R.id.iv_get_house)
        ImageView ivGetHouse;
        @BindView(R.id.tv_gethouse_name)
        TextView tvGethouseName;
        @BindView(R.id.tv_gethouse_area)
        TextView tvGethouseArea;
        @BindView(R.id.tv_gethouse_acreage)
        TextView tvGethouseAcreage;
        @BindView(R.id.tv_gethouse_price)
        TextView tvGethousePrice;
        View view;

        ViewHolder(View view) {
            // The row root is kept so createView returns the view the fields were bound against.
            this.view = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public View createView() {
            return view;
        }
    }
}
