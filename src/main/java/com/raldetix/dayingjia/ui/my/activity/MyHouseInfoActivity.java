/*
 * Shows the detail page for one house the user is trading. initView reads the serialized row
 * passed as the "info" extra and fills the header views, then initData asks the server for that
 * house's trading steps and lists them. The order in onCreate matters: initData reads the info
 * field that initView sets, and both need the views that ButterKnife.bind has just attached. On a
 * successful response, makeData turns each returned trade-state entry into a display bean. The
 * callback then builds an adapter over that list and passes the ListView to
 * ListViewUtils.getTotalHeightofListView.
 */
package com.raldetix.dayingjia.ui.my.activity;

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
import com.raldetix.dayingjia.ui.my.bean.MyBuyHouseBean;
import com.raldetix.dayingjia.ui.my.bean.MyHouseResultBean;
import com.raldetix.dayingjia.ui.my.bean.MyHouseStateBean;
import com.raldetix.dayingjia.utils.ListViewUtils;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class MyHouseInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_house_img)
    ImageView ivHouseImg;
    @BindView(R.id.tv_house_state)
    ImageView tvHouseState;
    @BindView(R.id.tv_house_order)
    ImageView tvHouseOrder;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_house_area)
    TextView tvHouseArea;
    @BindView(R.id.tv_house_price)
    TextView tvHousePrice;
    @BindView(R.id.tv_house_desc)
    TextView tvHouseDesc;
    @BindView(R.id.tv_house_time)
    TextView tvHouseTime;
    @BindView(R.id.lv_myhouse_info)
    ListView lvMyhouseInfo;

    /**
     * Row handed over by the previous screen. It is null when the intent carries no "info" extra;
     * then the header keeps its layout defaults and no request is sent.
     */
    private MyBuyHouseBean.ResultBean.RowsBean info;
    /**
     * Rebuilt on each successful response. The adapter reads it by position, so it must be fully
     * filled before the adapter is created with its size.
     */
    private ArrayList<MyHouseStateBean> list;
    /**
     * Scratch bean shared by every case in makeData; each case assigns a fresh instance before
     * filling and adding it, so no two rows share one object.
     */
    public MyHouseStateBean b;
    private MyBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_house_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Without the "info" extra there is no house to ask for, and the list stays empty.
        if (info == null) {
            return;
        }
        // The token comes from the stored value under "token" and the id from the passed row. The
        // callback runs only after the request returns, so the list is empty until then.
        OkHttpUtils.get().url(URL.gettradingstate + "?token=" + getValueByKey("token") + "&&id=" + info.getID())
                .build().execute(new BaseCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                // The body is parsed twice: first as BaseBean only to read the status, then as the
                // full result type. Any status other than "success" leaves the list and adapter as
                // they were.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")){
                    MyHouseResultBean houseResult = new Gson().fromJson(response, MyHouseResultBean.class);
                    // A new list on every success, so a repeated response replaces the rows
                    // instead of appending to old ones.
                    list = new ArrayList<>();
                    makeData(houseResult);
                    // The item count is taken from list.size() once, here, after makeData has
                    // filled the list.
                    adapter = new MyBaseAdapter<ViewHolder>(list.size()) {
                        @Override
                        public void onHolder(ViewHolder holder, int position) {
                            holder.tv_title.setText(list.get(position).getTitle());
                            holder.tv_content.setText(list.get(position).getDec());
                            holder.tv_dec.setText(list.get(position).getRemark());
                            holder.tv_info_time.setText(list.get(position).getTime());
                            // The last row gets the hongse marker and every earlier row gets lvse;
                            // with three steps, rows 0 and 1 show lvse and row 2 shows hongse.
                            if (position == list.size() - 1) {
                                holder.iv_state.setBackgroundResource(R.mipmap.hongse);
                            } else {
                                holder.iv_state.setBackgroundResource(R.mipmap.lvse);
                            }
                        }

                        @Override
                        public MyHouseInfoActivity.ViewHolder onCreateViewHolder() {
                            return new ViewHolder(getViewByRes(R.layout.item_myhouse_info));
                        }
                    };
                    lvMyhouseInfo.setAdapter(adapter);
                    ListViewUtils.getTotalHeightofListView(lvMyhouseInfo);
                }
            }
        });
    }

    /**
     * Maps each trade-state entry by its index to a step with fixed title and description text;
     * the entry itself supplies only the time. Index 0 is the first step and index 8 the last, so
     * a list of 12 entries yields nine rows, because indexes past 8 match no case. A null
     * trade-state list leaves list empty, and the adapter then shows no rows.
     */
    private void makeData(MyHouseResultBean houseResult) {
        if (houseResult.getResult().getTradeState() != null) {
            for (int i = 0; i < houseResult.getResult().getTradeState().size(); i++) {
                switch (i) {
                    case 0:
                        b = new MyHouseStateBean();
                        b.setTime(houseResult.getResult().getTradeState().get(i).getTime());
                        b.setTitle("经纪人接受带看预约");
                        // Steps 0 and 1 repeat the entry's time inside the description as well as
                        // in the time field.
                        b.setDec("接受时间：" + houseResult.getResult().getTradeState().get(i).getTime());
                        b.setRemark("经纪人：王明");
                        list.add(b);
                        break;
                    case 1:
                        b = new MyHouseStateBean();
                        b.setTime(houseResult.getResult().getTradeState().get(i).getTime());
                        b.setTitle("经纪人已带看");
                        b.setDec("接待时间：" + houseResult.getResult().getTradeState().get(i).getTime());
                        b.setRemark("经纪人：王明");
                        list.add(b);
                        break;
                    case 2:
                        b = new MyHouseStateBean();
                        b.setTime(houseResult.getResult().getTradeState().get(i).getTime());
                        b.setTitle("签单预约");
                        b.setDec("您已进行签单预约");
                        // From step 2 on, the remark is set to an empty string, so that row's
                        // third text line shows nothing.
                        b.setRemark("");
                        list.add(b);
                        break;
                    case 3:
                        b = new MyHouseStateBean();
                        b.setTime(houseResult.getResult().getTradeState().get(i).getTime());
                        b.setTitle("门店同意");
                        b.setDec("您的签单预约已经通过门店审核");
                        b.setRemark("");
                        list.add(b);
                        break;
                    case 4:
                        b = new MyHouseStateBean();
                        b.setTime(houseResult.getResult().getTradeState().get(i).getTime());
                        b.setTitle("预约确认");
                        b.setDec("申请后该房源将设置为特盘，有3天保护期");
                        b.setRemark("");
                        list.add(b);
                        break;
                    case 5:
                        b = new MyHouseStateBean();
                        b.setTime(houseResult.getResult().getTradeState().get(i).getTime());
                        b.setTitle("产权审核同意");
                        b.setDec("卖方产权证、身份证等，总部可对房屋产权可交易性进行审核，有无债务纠纷");
                        b.setRemark("");
                        list.add(b);
                        break;
                    case 6:
                        b = new MyHouseStateBean();
                        b.setTime(houseResult.getResult().getTradeState().get(i).getTime());
                        b.setTitle("总部接单");
                        b.setDec("法务人员和权证部门为签约做准备");
                        b.setRemark("");
                        list.add(b);
                        break;
                    case 7:
                        b = new MyHouseStateBean();
                        b.setTime(houseResult.getResult().getTradeState().get(i).getTime());
                        b.setTitle("合同签订");
                        b.setDec("法务人员和权证部门为签约做准备");
                        b.setRemark("");
                        list.add(b);
                        break;
                    case 8:
                        b = new MyHouseStateBean();
                        b.setTime(houseResult.getResult().getTradeState().get(i).getTime());
                        b.setTitle("合同上传");
                        b.setDec("合同已成功上传，后续手续权证专员正在加紧办理");
                        b.setRemark("");
                        list.add(b);
                        break;
                }
            }
        }

    }

    /**
     * Besides filling the header, this stores the passed row in info, which initData needs, so it
     * must run first.
     */
    private void initView() {
        tvTitle.setText("详情");
        info = (MyBuyHouseBean.ResultBean.RowsBean) getIntent().getSerializableExtra("info");
        if (info != null) {
            tvHouseName.setText(info.getKeywords());
            tvHouseArea.setText(info.getTradeAreaName());
            // Joins four attributes with " | ", the first being the house area followed by "m²".
            tvHouseDesc.setText(info.getHouseArea() + "m² | " + info.getHouseType() + " | " + info.getOrientation() + " | " + info.getPropertyRate());
            String price = info.getTotalPrice();
            // The price comes in yuan; it is shown in units of ten thousand yuan
            if (price.endsWith("元")) {
                // This drops only the last character, the unit, before parsing. For example,
                // "1500000元" gives 1500000.0, shown as "150.0万元"; the double division keeps the
                // ".0". Other prices, such as a rent "3000元/月", are shown as they come.
                double priceValue = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                tvHousePrice.setText(priceValue / 10000 + "万元");
            } else {
                tvHousePrice.setText(price);
            }
            // Trade states 0 to 6 each pick their own badge image; any other value leaves
            // tvHouseState with the background from the layout.
            if (info.getTradeState() == 0) {
                tvHouseState.setBackgroundResource(R.mipmap.yuyue0);
            } else if (info.getTradeState() == 1) {
                tvHouseState.setBackgroundResource(R.mipmap.mendiantongyi1);
            } else if (info.getTradeState() == 2) {
                tvHouseState.setBackgroundResource(R.mipmap.querenyuyue2);
            } else if (info.getTradeState() == 3) {
                tvHouseState.setBackgroundResource(R.mipmap.chanquan3);
            } else if (info.getTradeState() == 4) {
                tvHouseState.setBackgroundResource(R.mipmap.zongbujiedan4);
            } else if (info.getTradeState() == 5) {
                tvHouseState.setBackgroundResource(R.mipmap.hetongqianyue5);
            } else if (info.getTradeState() == 6) {
                tvHouseState.setBackgroundResource(R.mipmap.hetongshangchuan6);
            }
            // Glide loads the photo into ivHouseImg and shows tp_dkqd instead if loading fails.
            Glide.with(context).load(info.getPhoto()).
                    error(R.mipmap.tp_dkqd).into(ivHouseImg);
        }
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holds the views of one item_myhouse_info row, looked up once when the holder is built;
     * createView returns the root that was passed in.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public TextView tv_info_time;
        public ImageView iv_state;
        public TextView tv_title;
        public TextView tv_content;
        public TextView tv_dec;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_info_time = rootView.findViewById(R.id.tv_info_time);
            this.iv_state = rootView.findViewById(R.id.iv_state);
            this.tv_title = rootView.findViewById(R.id.tv_title);
            this.tv_content = rootView.findViewById(R.id.tv_content);
            this.tv_dec = rootView.findViewById(R.id.tv_dec);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }

}
