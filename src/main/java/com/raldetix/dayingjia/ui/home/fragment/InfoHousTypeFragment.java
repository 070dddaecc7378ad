/*
 * Shows the house-type section of a detail screen in one of two modes, chosen by which event
 * arrives. A HouseInfoBean posted with tag "initData" hides the image grid and shows the llTypeDec
 * block with room counts, structure texts, area and the first house-type image. A NewHouseInfo
 * posted with tag "initData1" does the reverse and fills the grid from its HxImage list. Both
 * handlers first match the intent extra "id" against the item's ID. The grid's adapter reads its
 * images from the shared bean field.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.ui.home.bean.NewHouseInfo;
import com.raldetix.dayingjia.utils.ListViewUtils;
import com.raldetix.dayingjia.utils.ParseUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InfoHousTypeFragment extends BaseFragment {
    @BindView(R.id.tv_dec_shop)
    TextView tvDecShop;
    @BindView(R.id.tv_dec_title)
    TextView tvDecTitle;
    @BindView(R.id.tv_dec_time)
    TextView tvDecTime;
    @BindView(R.id.iv_house_type)
    ImageView ivHouseType;
    @BindView(R.id.tv_house_mj)
    TextView tvHouseMj;
    @BindView(R.id.tv_house_mj_des)
    TextView tvHouseMjDes;
    @BindView(R.id.tv_house_zw)
    TextView tvHouseZw;
    @BindView(R.id.tv_house_zw_dec)
    TextView tvHouseZwDec;
    @BindView(R.id.tv_house_kt)
    TextView tvHouseKt;
    @BindView(R.id.tv_house_kt_dec)
    TextView tvHouseKtDec;
    @BindView(R.id.tv_house_wsj)
    TextView tvHouseWsj;
    @BindView(R.id.tv_house_wsj_dec)
    TextView tvHouseWsjDec;
    @BindView(R.id.tv_house_ys)
    TextView tvHouseYs;
    @BindView(R.id.tv_house_ys_dec)
    TextView tvHouseYsDec;
    @BindView(R.id.tv_house_cx)
    TextView tvHouseCx;
    @BindView(R.id.tv_house_yt)
    TextView tvHouseYt;
    @BindView(R.id.tv_house_hy)
    TextView tvHouseHy;
    @BindView(R.id.tv_house_cw)
    TextView tvHouseCw;
    @BindView(R.id.tv_house_text)
    TextView tvHouseText;
    @BindView(R.id.lv_house_type)
    GridView lvHouseType;
    @BindView(R.id.ll_type_dec)
    LinearLayout llTypeDec;
    /**
     * Null until the first accepted initData1 event builds it; later events only update its count.
     */
    private MyBaseAdapter adapter;
    /**
     * Holds the latest accepted NewHouseInfo; the adapter's onHolder reads image URLs from it each
     * time a cell is bound.
     */
    private NewHouseInfo bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_housetype, null, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscriber(tag = "initData")
    private void initData(HouseInfoBean houseInfo) {
        // every open detail screen hears the post: take only the house this screen opened
        if (houseInfo == null || houseInfo.getResult().getHouseDetail() == null || !getActivity().getIntent().getStringExtra("id").equals(houseInfo.getResult().getHouseDetail().getID())) {
            return;
        }
        // The text block and the grid are never shown together; initData1 switches them the other
        // way.
        lvHouseType.setVisibility(View.GONE);
        llTypeDec.setVisibility(View.VISIBLE);
        if (houseInfo != null) {
            if (houseInfo.getResult().getAgent() != null) {
                tvDecShop.setText(houseInfo.getResult().getAgent().getStoreName());
            }
            if (houseInfo.getResult().getHouseDetail() != null) {
                tvDecTitle.setText(houseInfo.getResult().getHouseDetail().getKeywords());
                // The total price is divided by 10000 and shown with 万元: a total of 1250000 shows
                // as "125.0万元".
                tvDecTime.setText(ParseUtil.parseDouble(houseInfo.getResult().getHouseDetail().getTotalPrice()) / 10000.0 + "万元");
                tvHouseMjDes.setText(houseInfo.getResult().getHouseDetail().getBuildingForm() + " | " + houseInfo.getResult().getHouseDetail().getBedRoomType());
                // Appending "" turns the value into text; if the getter returns an int,
                // setText(int) would otherwise treat it as a string resource id.
                tvHouseZw.setText(houseInfo.getResult().getHouseDetail().getBedroom() + "");
                tvHouseZwDec.setText(houseInfo.getResult().getHouseDetail().getBedroomStructure());
                tvHouseKt.setText(houseInfo.getResult().getHouseDetail().getHall() + "");
                tvHouseKtDec.setText(houseInfo.getResult().getHouseDetail().getHallStructure() + "");
                tvHouseWsj.setText(houseInfo.getResult().getHouseDetail().getToilet() + "");
                tvHouseWsjDec.setText(houseInfo.getResult().getHouseDetail().getToiletStructure() + "");
                tvHouseCx.setText(houseInfo.getResult().getHouseDetail().getOrientation() + "");
                tvHouseYt.setText(houseInfo.getResult().getHouseDetail().getBalcony() + "");
                tvHouseHy.setText(houseInfo.getResult().getHouseDetail().getGarden() + "");
                tvHouseCw.setText(houseInfo.getResult().getHouseDetail().getGarage() + "");
            }
            if (houseInfo.getResult().getHouseBasicDetail() != null) {
                // The area comes from the basic detail section, so it stays unset when only the
                // house detail is present.
                tvHouseMj.setText(houseInfo.getResult().getHouseBasicDetail().getHouseArea() + "");
            }
            // Only the first house-type image is shown; a null or empty list leaves the ImageView
            // unchanged.
            if (houseInfo.getResult().getHouseTypeImage() != null && houseInfo.getResult().getHouseTypeImage().size() != 0) {
                Glide.with(context).load(houseInfo.getResult().getHouseTypeImage().get(0).getURL()).into(ivHouseType);
            }
        }

    }

    @Subscriber(tag = "initData1")
    private void initData1(NewHouseInfo newHouseInfo) {
        // The same screen filter as in initData, here matched on the building detail ID.
        if (newHouseInfo == null || !getActivity().getIntent().getStringExtra("id").equals(newHouseInfo.getResult().getBuildingDetail().getID())) {
            return;
        }
        lvHouseType.setVisibility(View.VISIBLE);
        llTypeDec.setVisibility(View.GONE);
        if (newHouseInfo != null) {
            if (newHouseInfo.getResult().getBuildingDetail() != null) {
                tvDecTitle.setText(newHouseInfo.getResult().getBuildingDetail().getExtensionName());
                // SalePrice is shown as it arrives, followed by a per-square-metre unit.
                tvDecTime.setText(newHouseInfo.getResult().getBuildingDetail().getSalePrice() + "元/m²");
            }
            // The adapter is built on the first event only. Later events pass just the new image
            // count through notifyDataSetChanged; the cells read the latest event's images from bean.
            bean = newHouseInfo;
            if (adapter == null) {
                // The adapter gets the item count up front. onCreateViewHolder inflates
                // item_house_img for a cell, and onHolder loads that position's URL, falling back
                // to the launcher icon if loading fails.
                adapter = new MyBaseAdapter<ViewHolder>(newHouseInfo.getResult().getHxImage().size()) {
                    @Override
                    public void onHolder(ViewHolder holder, int position) {
                        Glide.with(context).load(bean.getResult().getHxImage().get(position).getURL()).error(R.mipmap.ic_launcher).into(holder.iv_img);
                    }

                    @Override
                    public ViewHolder onCreateViewHolder() {
                        return new ViewHolder(getViewByRes(R.layout.item_house_img));
                    }
                };
                lvHouseType.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged(newHouseInfo.getResult().getHxImage().size());
            }
            // Called on both the create and the update branch, after the adapter holds the current
            // count, with 2 as its first argument.
            ListViewUtils.calGridViewWidthAndHeigh(2, lvHouseType);

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Holds one grid cell: the root view from item_house_img and its iv_img, which is looked up
     * once here so onHolder can load into it directly. createView returns that root.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_img;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_img=rootView.findViewById(R.id.iv_img);
        }
        @Override
        public View createView() {
            return rootView;
        }
    }


}
