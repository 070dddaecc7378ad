/*
 * Shows one agent's profile and that agent's house listings. onCreate binds the views, then
 * initView reads the "id" extra and requests the profile, addListener wires row clicks, and
 * initData requests the listings. The two requests run independently. The profile reply fills the
 * header and stores the phone, shop id and chat id for the click handlers. The listings reply
 * caches both the selling and the renting lists, and the sell and rent tabs swap the rows of one
 * shared adapter from that cache without a new request.
 */
package com.raldetix.dayingjia.ui.adviser.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.LoginActivity;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.adviser.bean.AdvisterInfoBean;
import com.raldetix.dayingjia.ui.chat.ChatActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.bean.AdvisterHouseBean;
import com.raldetix.dayingjia.utils.ListViewUtils;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Both HTTP callbacks write to the fields below and the click handlers read them, so the header
 * and list only fill in once their responses arrive.
 */
public class AdvisterInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_advister_my)
    ListView lvAdvisterMy;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_advister_img)
    ImageView ivAdvisterImg;
    @BindView(R.id.tv_advister_name)
    TextView tvAdvisterName;
    @BindView(R.id.tv_advister_star)
    TextView tvAdvisterStar;
    @BindView(R.id.rb_adviser)
    RatingBar rbAdviser;
    @BindView(R.id.tv_advister_occupation)
    TextView tvAdvisterOccupation;
    @BindView(R.id.tv_advister_tel)
    TextView tvAdvisterTel;
    @BindView(R.id.tv_advister_shop)
    TextView tvAdvisterShop;
    @BindView(R.id.tv_advister_addresss)
    TextView tvAdvisterAddresss;
    @BindView(R.id.tv_advister_content)
    TextView tvAdvisterContent;
    @BindView(R.id.iv_info_sell)
    ImageView ivInfoSell;
    @BindView(R.id.iv_infotenement)
    ImageView ivInfotenement;
    @BindView(R.id.tv_sell_count)
    TextView tvSellCount;
    @BindView(R.id.tv_tenement_count)
    TextView tvTenementCount;
    @BindView(R.id.tv_tel)
    ImageView tvTel;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    private MyBaseAdapter adapter;
    /**
     * This is the single list behind the adapter. It holds the selling rows or the renting rows,
     * whichever tab was chosen last, and is cleared and refilled in place so that the adapter
     * keeps reading the same object.
     */
    private List<AdvisterHouseBean.ResultBean.SellingListBean.RowsBeanX> sellrows = new ArrayList<>();
    /**
     * Caches the whole listings response, so the tabs can switch between its selling and renting
     * rows without another request.
     */
    private AdvisterHouseBean houseBean;
    /**
     * This is the agent id from the launching intent. It is sent as the "id" parameter of the
     * profile request and as "empid" in the listings URL.
     */
    private String id;
    private String tel = "";
    private String OrgId;
    private String PADUser;
    private int typesell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advister_info);
        ButterKnife.bind(this);
        // initView has to run before initData, because it is the step that sets id, and initData
        // builds its URL from id.
        initView();
        addListener();
        // Passes an empty type, so the query ends in "type=". Only page 1 is ever requested.
        initData("");

    }

    /**
     * Fetches the agent's listings, shows both counts and binds the selling rows to the list. The
     * first success creates the adapter. A later call appends to sellrows and passes the new count
     * to the existing adapter.
     */
    private void initData(String type) {
        OkHttpUtils.get().url(URL.gethouselistbyagent + "?empid=" + id + "&page=1&type=" + type)
                .build().execute(new BaseCallback(context) {

            // Inside this callback the int parameter id hides the String field id. The field is
            // only used in the URL, which is built before the callback.
            @Override
            public void onResponse(String response, int id) {
                // The reply is first parsed as BaseBean just to check status. Only a "success"
                // reply is parsed again as the full AdvisterHouseBean. Any other status leaves the
                // screen unchanged.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    houseBean = new Gson().fromJson(response, AdvisterHouseBean.class);
                    sellrows.addAll(houseBean.getResult().getSellingList().getRows());
                    // Both counts come from each list's records value, not from the number of rows
                    // received. For example, 12 records shows "12（套）".
                    tvSellCount.setText(houseBean.getResult().getSellingList().getRecords() + "（套）");
                    tvTenementCount.setText(houseBean.getResult().getRentingList().getRecords() + "（套）");
                    if (adapter == null) {
                        // MyBaseAdapter gets a fixed row count here. It only learns a new count
                        // through notifyDataSetChanged(int), so every change to sellrows must be
                        // followed by that call.
                        adapter = new MyBaseAdapter<ViewHolder1>(sellrows.size()) {
                            @Override
                            public ViewHolder1 onCreateViewHolder() {
                                return new ViewHolder1(getViewByRes(R.layout.item_advister_info));
                            }

                            @Override
                            public void onHolder(ViewHolder1 holder, final int position) {
                                holder.tv_house_name.setText(sellrows.get(position).getKeywords());
                                holder.tv_house_area.setText(sellrows.get(position).getTradeAreaName());
                                holder.tv_house_time.setText(sellrows.get(position).getPublishedTime());
                                holder.tv_house_desc.setText(sellrows.get(position).getHouseArea() + "m\u00b2" + " | " + sellrows.get(position).getHouseType() + " | " + sellrows.get(position).getOrientation() + " | " + sellrows.get(position).getPropertyRate());
                                String price = sellrows.get(position).getTotalPrice();
                                // A price ending in 元 is shown in units of ten thousand. For
                                // "1500000元", the digits before 元 are parsed and divided by 10000,
                                // giving "150.0万元" if the parse yields 1500000. Any other price
                                // text is shown unchanged.
                                if (price.endsWith("元")) {
                                    double p = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                    holder.tv_house_price.setText((p / 10000) + "万元");
                                } else {
                                    holder.tv_house_price.setText(price);
                                }
                                Glide.with(context).load(sellrows.get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);
                                // Result flags 0 to 5 each select a different state image. Any
                                // other value leaves the background untouched by this call.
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
                        lvAdvisterMy.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged(sellrows.size());
                    }
                    // Called after each change to the rows, here and in both tabs, once the
                    // adapter has its new count.
                    ListViewUtils.getTotalHeightofListView(lvAdvisterMy);
                }
            }
        });
    }

    private void addListener() {
        // The clicked position indexes sellrows, so the opened house belongs to whichever tab is
        // shown. Its ID is passed to HouseInfoActivity under "id".
        lvAdvisterMy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, HouseInfoActivity.class);
                intent.putExtra("id", sellrows.get(position).getID());
                startActivity(intent);
            }
        });
    }

    /**
     * Sets the title, takes the agent id from the intent and requests the profile. A "success"
     * reply fills the header views and stores the values that the phone, chat and shop clicks
     * need.
     */
    private void initView() {
        tvTitle.setText("详情");
        id = getIntent().getStringExtra("id");
        OkHttpUtils.get().url(URL.getagentinfo)
                .addParams("id", id)
                .build()
                .execute(new BaseCallback(context) {

                    @Override
                    public void onResponse(String response, int id) {
                        // Same two-step parse as the listings reply: check status through
                        // BaseBean, then parse the full AdvisterInfoBean.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            AdvisterInfoBean infoBean = new Gson().fromJson(response, AdvisterInfoBean.class);
                            // tel, OrgId and PADUser are set only on a successful response. Until
                            // then tel is "" and the others are null.
                            tel = infoBean.getResult().getMobile();
                            OrgId = infoBean.getResult().getOrgId();
                            PADUser = infoBean.getResult().getPADUser();
                            tvAdvisterName.setText(infoBean.getResult().getRealName());
                            tvAdvisterTel.setText(infoBean.getResult().getMobile());
                            tvAdvisterShop.setText(infoBean.getResult().getOrgName());
                            tvAdvisterStar.setText(infoBean.getResult().getStarLevel());
                            // The province, city, county and store address are joined with no
                            // separator between them.
                            tvAdvisterAddresss.setText(infoBean.getResult().getProvinceName() + infoBean.getResult().getCityName() + infoBean.getResult().getCountyName() + infoBean.getResult().getStoreAddress());
                            Glide.with(context).load(infoBean.getResult().getPhoto()).error(R.mipmap.person_xx).into(ivAdvisterImg);
                            // The bar is capped at 5. The star level string is turned into an int
                            // through ParseUtil.parseInt, so "3" shows three stars.
                            rbAdviser.setMax(5);
                            rbAdviser.setRating(ParseUtil.parseInt(infoBean.getResult().getStarLevel()));
                            // The star value is read back from tvAdvisterStar and compared with
                            // "1" to "4". Any other text, including "5" or an empty value, selects
                            // the five-star title.
                            if (getTV(tvAdvisterStar).equals("1")) {
                                tvAdvisterOccupation.setText("一星经纪人");
                            } else if (getTV(tvAdvisterStar).equals("2")) {
                                tvAdvisterOccupation.setText("二星经纪人");
                            } else if (getTV(tvAdvisterStar).equals("3")) {
                                tvAdvisterOccupation.setText("三星经纪人");
                            } else if (getTV(tvAdvisterStar).equals("4")) {
                                tvAdvisterOccupation.setText("四星经纪人");
                            } else {
                                tvAdvisterOccupation.setText("五星经纪人");
                            }
                        }
                    }
                });
    }


    /**
     * Handles the six bound click targets. The phone, chat and shop branches read tel, PADUser and
     * OrgId at click time, so they use whatever the profile reply has stored by then.
     */
    @OnClick({R.id.ll_back, R.id.tv_tel, R.id.tv_chat, R.id.tv_advister_shop, R.id.iv_info_sell, R.id.iv_infotenement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_tel:
                // The user confirms the call in a dialog that can't be cancelled. The message
                // shows the tel value at the moment of the click.
                AlertDialog.build(context)
                        .setCancelable(false)
                        .setTitle("温馨提示")
                        .setMessage("您确定要拨打 " + tel)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Call() runs at once only if the phone permission is
                                        // held. Otherwise request code 100 is sent, and the
                                        // listener places the call after the permission is
                                        // granted.
                                        if (!AndPermission.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                                            AndPermission.with(AdvisterInfoActivity.this)
                                                    .requestCode(100)
                                                    .permission(Manifest.permission.CALL_PHONE)
                                                    .callback(listener).send();
                                        } else {
                                            Call();
                                        }
                                    }
                                }
                        )
                        .setNegativeButton("取消", null)
                        .show();

                break;
            case R.id.tv_chat:
                // Without a stored user id or token, the user is sent to LoginActivity instead of
                // the chat screen.
                if (getUserId_2().equals("") || getValueByKey("token").equals("")) {
                    startA(LoginActivity.class);
                } else {
                    Intent chatIntent = new Intent(context, ChatActivity.class);
                    chatIntent.putExtra("userId", PADUser);
                    startActivity(chatIntent);
                }
                break;
            case R.id.tv_advister_shop:
                // Opens the agent's shop, passing the stored OrgId under "id".
                Intent intent = new Intent(context, ShopNewInfoActivity.class);
                intent.putExtra("id", OrgId);
                startActivity(intent);
                break;
            // This tab and the next one do nothing until the first house-list response has
            // arrived, because houseBean and adapter are null until then. Each one swaps the shown
            // rows for the cached list and passes the new count to the adapter.
            case R.id.iv_info_sell:
                if (houseBean == null) {
                    break;
                }
                sellrows.clear();
                // The selling rows are copied back from the cached response, so switching tabs
                // never reloads from the server.
                sellrows.addAll(houseBean.getResult().getSellingList().getRows());
                adapter.notifyDataSetChanged(sellrows.size());
                ListViewUtils.getTotalHeightofListView(lvAdvisterMy);
                break;
            case R.id.iv_infotenement:
                if (houseBean == null) {
                    break;
                }
                sellrows.clear();
                // Same swap as the sell tab, using the renting rows.
                sellrows.addAll(houseBean.getResult().getRentingList().getRows());
                adapter.notifyDataSetChanged(sellrows.size());
                ListViewUtils.getTotalHeightofListView(lvAdvisterMy);
                break;
        }
    }

    /**
     * Builds a "tel:" URI from tel and starts ACTION_CALL, which dials at once with no dialer
     * confirmation, so the CALL_PHONE permission is needed. It is reached from the confirm dialog
     * or from the permission listener after a grant.
     */
    public void Call() {
        Uri uri = Uri.parse("tel:" + tel);
        Intent it = new Intent(Intent.ACTION_CALL, uri);
        startActivity(it);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // AndPermission把权限结果交给callback()设置的监听器。
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * This listener handles the result of the request that the phone dialog sends. On success,
     * only request code 100 leads to a call.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            if (requestCode == 100) {
                Call();
            }
        }

        // When the denial is not permanent, nothing is shown. A later tap on the phone icon finds
        // the permission still missing and asks again.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(AdvisterInfoActivity.this, deniedPermissions)) {
                // 如果用户勾选了不再询问的话，提示一下，并弹窗询问用户是否去设置权限中心。
                AndPermission.defaultSettingDialog(AdvisterInfoActivity.this, 300).show();
            }
        }
    };

    /**
     * A holder for a view with tv_info_type and tv_info_count. It looks both up once from the
     * given root view, and createView returns that same root.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public TextView tv_info_type;
        public TextView tv_info_count;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_info_type = rootView.findViewById(R.id.tv_info_type);
            this.tv_info_count = rootView.findViewById(R.id.tv_info_count);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }

    /**
     * Row holder for item_advister_info. It looks up each child view once, and createView returns
     * the root it was built with. tv_house_state and tv_house_order are ImageViews, and onHolder
     * sets the state image as a background.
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
