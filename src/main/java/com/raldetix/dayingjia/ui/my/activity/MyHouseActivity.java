/*
 * Shows the user's own houses in a pull-to-refresh list with three tabs, above a header of counts
 * per state. The tab sets type, and initData sends it to initbuy (type 0, the trading list) or
 * initsell (the active house list, sent with request type 1 or 0). Each callback either replaces
 * houseBean and builds a new adapter when the response is for page 1, or appends rows for later
 * pages. The loaders, listeners and deletes share the page, type, houseBean and adapter fields,
 * and every path that starts a new list resets page to 1 before calling initData.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView2;
import com.raldetix.dayingjia.view.SwipeMenu;
import com.raldetix.dayingjia.view.SwipeMenuCreator;
import com.raldetix.dayingjia.view.SwipeMenuItem;
import com.raldetix.dayingjia.view.SwipeMenuListView;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HouseCountBean;
import com.raldetix.dayingjia.ui.my.bean.MyBuyHouseBean;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.raldetix.dayingjia.utils.PixelUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 我的房源
 */
public class MyHouseActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * The list whose refreshable view is a SwipeMenuListView; addListener sets its refresh,
     * load-more, item-click and swipe-menu listeners.
     */
    @BindView(R.id.plv_myhouse)
    PullToRefreshListView2 plvMyhouse;
    /**
     * Filled by initNumber with six labelled counts; tvMyHouseCount gets the total.
     */
    @BindView(R.id.tv_my_house_head)
    TextView tvMyHouseHead;
    /**
     * The three tabs: get selects type 0, sell type 1, tenement type 2, as set in onViewClicked.
     */
    @BindView(R.id.rb_home_get)
    RadioButton rbHomeGet;
    @BindView(R.id.rb_home_sell)
    RadioButton rbHomeSell;
    @BindView(R.id.rb_home_tenement)
    RadioButton rbHomeTenement;
    @BindView(R.id.tv_my_house_count)
    TextView tvMyHouseCount;
    @BindView(R.id.rl_my_house)
    RelativeLayout rlMyHouse;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    /**
     * Empty-state block, shown when a first page comes back with no rows; its image differs
     * between the trading list and the active list.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Rebuilt on each first page; later pages only pass the new row count to
     * notifyDataSetChanged(int).
     */
    private MyBaseAdapter<ViewHolder> adapter;
    /**
     * Rows of the current tab: replaced by a first page and grown by later pages. The adapter,
     * click, load-more and delete code all read it.
     */
    private MyBuyHouseBean houseBean;
    /**
     * Next page to request, starting at 1. It is set back to 1 on refresh, tab change and
     * successful delete, and only the load-more listener raises it.
     */
    private int page = 1;
    /**
     * Selected tab. It is 0 by default, so the first load is the trading list; 1 and 2 are the two
     * active-list tabs.
     */
    private int type;

    /**
     * ButterKnife.bind has to follow setContentView, because it looks up the annotated views in
     * that layout, and every later step uses those fields. The first list load uses type 0 and
     * page 1. The counts are fetched only here; no other path in this class requests them again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_house);
        ButterKnife.bind(this);
        initView();
        initData(type);
        addListener();
        initNumber();
    }

    /**
     * Requests the per-state house counts with the stored token. A response whose status is not
     * "success" leaves the header unchanged.
     */
    private void initNumber() {
        OkHttpUtils.get().url(URL.gethousecount + "?token=" + getValueByKey("token")).build().execute(new BaseCallback
                (context) {
            @Override
            public void onResponse(String response, int id) {
                // The response is parsed twice: first as BaseBean, only to check the status, then
                // as HouseCountBean for the counts.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    HouseCountBean b = new Gson().fromJson(response, HouseCountBean.class);
                    // The counts appear in the order pending, renting, rentout, selling, sold,
                    // kept, joined by " | ".
                    tvMyHouseHead.setText(" 未审核 " + b.getResult().getPending() + " | " +
                            "出租 " + b.getResult().getRenting() + " | " +
                            "已租 " + b.getResult().getRentout() + " | " +
                            "出售 " + b.getResult().getSelling() + " | " +
                            "已售 " + b.getResult().getSold() + " | " +
                            "保留 " + b.getResult().getKept());
                    // Concatenating with "" makes the total text, so setText gets a CharSequence
                    // whatever type getTotal returns.
                    tvMyHouseCount.setText("" + b.getResult().getTotal());

                }
            }
        });

    }

    /**
     * Dispatches on the tab: 0 loads the trading list, 1 loads the active list with request type
     * 1, and anything else (the tab value 2) loads the active list with request type 0. The
     * parameter shadows the field, but every caller passes the field.
     */
    private void initData(int type) {

        if (type == 0) {
            initbuy();
        } else if (type == 1) {
            initsell(1);
        } else {
            initsell(0);
        }
    }

    /**
     * Requests one page of the active house list for the given request type, sending keyword and
     * rows empty. The page sent is the field's value at call time, while the page > 1 test below
     * reads the field when the response arrives. Any status other than "success" changes nothing.
     */
    private void initsell(final int type) {
        OkHttpUtils.get().url(URL.getactivehouselist + "?token=" + getValueByKey("token") + "&page=" + page + "&keyword=&rows=&type=" + type).build().execute(new BaseCallback
                (context) {

            @Override
            public void onResponse(String response, int id) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    MyBuyHouseBean b = new Gson().fromJson(response, MyBuyHouseBean.class);
                    // A later page is added below the rows shown; page 1 replaces them.
                    if (page > 1 && houseBean != null) {
                        houseBean.getResult().getRows().addAll(b.getResult().getRows());
                        adapter.notifyDataSetChanged(houseBean.getResult().getRows().size());
                        return;
                    }
                    houseBean = b;
                    // The empty-state block is updated only here, on a first page; appended pages
                    // never show or hide it.
                    if (houseBean.getResult().getRows().size() == 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        ivNodata.setBackgroundResource(R.mipmap.zufang);
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }
                    // Each first page builds a new adapter and replaces houseBean, so item clicks
                    // and deletes always index into the rows shown. The adapter holds only the row
                    // count and reads rows from houseBean when binding.
                    adapter = new MyBaseAdapter<ViewHolder>(houseBean.getResult().getRows().size()) {
                        @Override
                        public ViewHolder onCreateViewHolder() {
                            return new ViewHolder(getViewByRes(R.layout.item_myhouse));
                        }

                        @Override
                        public void onHolder(ViewHolder holder, int position) {
                            // Fills one row from houseBean at the given position: name, trade
                            // area, a size/type/orientation/rate line, the price with a ￥ prefix,
                            // a state image and the photo.
                            holder.tv_house_name.setText(houseBean.getResult().getRows().get(position).getKeywords());
                            holder.tv_house_area.setText(houseBean.getResult().getRows().get(position).getTradeAreaName());
                            // For example, area 89, type "3B2L", orientation "S" and rate "70"
                            // give "89m² | 3B2L | S | 70".
                            holder.tv_house_desc.setText(houseBean.getResult().getRows().get(position).getHouseArea () + "m² | "
                                    + houseBean.getResult().getRows().get(position).getHouseType() + " | "
                                    + houseBean.getResult().getRows().get(position).getOrientation() + " | "
                                    + houseBean.getResult().getRows().get(position).getPropertyRate());
                            holder.tv_house_price.setText("￥：" + houseBean.getResult().getRows().get(position).getTotalPrice());
                            // States 0 to 6 each pick their own image. Any other state sets none
                            // and leaves the view's current background.
                            if (houseBean.getResult().getRows().get(position).getTradeState() == 0) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.yuyue0);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 1) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.mendiantongyi1);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 2) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.querenyuyue2);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 3) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.chanquan3);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 4) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.zongbujiedan4);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 5) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.hetongqianyue5);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 6) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.hetongshangchuan6);
                            }
                            // Glide loads the photo into the row image and shows tp_dkqd if
                            // loading fails.
                            Glide.with(context).load(houseBean.getResult().getRows().get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);
                        }
                    };
                    // One swipe action per row: a 60 dp wide item on an rgb(19, 61, 104)
                    // background with the sc_xx icon. Tapping it reaches onMenuItemClick, which
                    // calls delete.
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
                    // The menu creator is set before the adapter each time a first page is shown.
                    plvMyhouse.getRefreshableView().setMenuCreator(creator);
                    plvMyhouse.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Requests one page of the trading list with status, type, keyword and rows left empty. The
     * response is handled as in initsell, except for the empty-state image and the price format.
     */
    private void initbuy() {
        OkHttpUtils.get().url(URL.gettradinglist + "?token=" + getValueByKey("token") + "&page=" + page + "&status=&type=&keyword=&rows=").build().execute(new BaseCallback
                (context) {

            @Override
            public void onResponse(String response, int id) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    MyBuyHouseBean b = new Gson().fromJson(response, MyBuyHouseBean.class);
                    // A later page is added below the rows shown; page 1 replaces them.
                    if (page > 1 && houseBean != null) {
                        houseBean.getResult().getRows().addAll(b.getResult().getRows());
                        adapter.notifyDataSetChanged(houseBean.getResult().getRows().size());
                        return;
                    }
                    houseBean = b;
                    if (houseBean.getResult().getRows().size() == 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        ivNodata.setBackgroundResource(R.mipmap.maifang);
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }
                    // Same replacement as the other list load: a new adapter and a new houseBean
                    // on every first page.
                    adapter = new MyBaseAdapter<ViewHolder>(houseBean.getResult().getRows().size()) {
                        @Override
                        public ViewHolder onCreateViewHolder() {
                            return new ViewHolder(getViewByRes(R.layout.item_myhouse));
                        }

                        @Override
                        public void onHolder(ViewHolder holder, int position) {
                            holder.tv_house_name.setText(houseBean.getResult().getRows().get(position).getKeywords());
                            holder.tv_house_area.setText(houseBean.getResult().getRows().get(position).getTradeAreaName());
                            holder.tv_house_desc.setText(houseBean.getResult().getRows().get(position).getHouseArea() + "m² | "
                                    + houseBean.getResult().getRows().get(position).getHouseType() + " | "
                                    + houseBean.getResult().getRows().get(position).getOrientation() + " | "
                                    + houseBean.getResult().getRows().get(position).getPropertyRate());
                            // Only a price ending in 元 is rewritten. For example "1250000元" becomes
                            // 1250000, divided by 10000 gives "125.0万元". Any other price text, such
                            // as a rent "3000元/月", is shown as it comes.
                            String price = houseBean.getResult().getRows().get(position).getTotalPrice();

                            if (price.endsWith("元")) {
                                // Only the last character is cut off before parsing. The quotient
                                // is a double, so the text reads like 125.0 or 98.5 (for 985000).
                                double p = ParseUtil.parseDouble(price.substring(0, price.length() - 1));
                                holder.tv_house_price.setText((p / 10000) + "万元");
                            } else {
                                holder.tv_house_price.setText(price);
                            }
                            if (houseBean.getResult().getRows().get(position).getTradeState() == 0) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.yuyue0);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 1) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.mendiantongyi1);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 2) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.querenyuyue2);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 3) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.chanquan3);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 4) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.zongbujiedan4);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 5) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.hetongqianyue5);
                            } else if (houseBean.getResult().getRows().get(position).getTradeState() == 6) {
                                holder.tv_house_state.setBackgroundResource(R.mipmap.hetongshangchuan6);
                            }
                            Glide.with(context).load(houseBean.getResult().getRows().get(position).getPhoto()).error(R.mipmap.tp_dkqd).into(holder.iv_house_img);
                        }
                    };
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
                    plvMyhouse.getRefreshableView().setMenuCreator(creator);
                    plvMyhouse.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Wires the four list callbacks. Each reads the shared type, page and houseBean fields, so it
     * acts on whichever tab and rows are current when it fires.
     */
    private void addListener() {
        plvMyhouse.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<SwipeMenuListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
                // Pull-down reload: page goes back to 1 so the response replaces the rows rather
                // than appending them.
                page = 1;
                initData(type);
                // The spinner is closed after a fixed 1000 ms, whether or not the response has
                // arrived.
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
                // The next page number goes into the request, and its rows are added to the list.
                // It is asked for only once the pages asked so far have all come full (the server's
                // pages hold 10 rows): not while one is pending, nor past the last.
                if (houseBean != null && houseBean.getResult().getRows().size() >= page * 10) {
                    page++;
                    initData(type);
                }
                // The spinner is closed here too after 1000 ms, even when no page was requested.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 turns the click position into houseBean's index, with position 1
                // being the first house. The trading tab passes the whole row object as "info";
                // the other tabs pass only its ID as "id".
                if (type == 0) {
                    Intent intent = new Intent(context, MyHouseInfoActivity.class);
                    intent.putExtra("info", houseBean.getResult().getRows().get(position - 1));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, HouseInfoActivity.class);
                    intent.putExtra("id", houseBean.getResult().getRows().get(position - 1).getID());
                    startActivity(intent);
                }
            }
        });
        plvMyhouse.getRefreshableView().setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    // The swipe position goes to delete as it comes, without the minus-one offset
                    // that the item click applies.
                    delete(position);
                return false;
            }
        });
    }

    /**
     * Posts a delete for that row's ID with the token. On success page goes back to 1 and the
     * current tab reloads from the first page. The server's message is toasted whatever the
     * status.
     */
    private void delete(int position) {
        OkHttpUtils.post().url(URL.delhouse + "?token=" + getValueByKey("token") + "&id=" + houseBean.getResult().getRows().get(position).getID()).build().execute(new BaseCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                   page = 1;
                    initData(type);
                }
                showtoast(baseBean.getMessage().toString());
            }
        });
    }

    /**
     * Sets the title and hides the right button; the active-list tabs show it again.
     */
    private void initView() {
        tvTitle.setText("我的房源");
        llRight.setVisibility(View.GONE);
    }

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    /**
     * Handles the tab and right-button clicks. Each tab sets type and resets page to 1 so the load
     * replaces the rows, shows the right button only for types 1 and 2, then reloads. The right
     * button opens HouseMangerActivity with the current type, which is 1 or 2 whenever the button
     * is visible.
     */
    @OnClick({R.id.rb_home_sell, R.id.rb_home_tenement, R.id.ll_right, R.id.rb_home_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home_sell:
                type = 1;
                page = 1;
                llRight.setVisibility(View.VISIBLE);
                initData(type);
                break;
            case R.id.rb_home_tenement:
                type = 2;
                page = 1;
                llRight.setVisibility(View.VISIBLE);
                initData(type);
                break;
            case R.id.ll_right:
                Intent intent = new Intent(context, HouseMangerActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.rb_home_get:
                type = 0;
                page = 1;
                llRight.setVisibility(View.GONE);
                initData(type);
                break;
        }
    }

    /**
     * Holds one item_myhouse row's views, looked up once in the constructor. tv_house_state is an
     * ImageView whose background shows the trade state.
     */
    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View v) {
            this.rootView = v;
            iv_house_img = v.findViewById(R.id.iv_house_img);
            tv_house_state = v.findViewById(R.id.tv_house_state);
            tv_house_order = v.findViewById(R.id.tv_house_order);
            tv_house_name = v.findViewById(R.id.tv_house_name);
            tv_house_area = v.findViewById(R.id.tv_house_area);
            tv_house_price = v.findViewById(R.id.tv_house_price);
            tv_house_desc = v.findViewById(R.id.tv_house_desc);
            tv_house_time = v.findViewById(R.id.tv_house_time);

        }

        public View rootView;
        public ImageView iv_house_img;
        public ImageView tv_house_state;
        public ImageView tv_house_order;
        public TextView tv_house_name;
        public TextView tv_house_area;
        public TextView tv_house_price;
        public TextView tv_house_desc;
        public TextView tv_house_time;

        /**
         * Hands back the row view that was given to the constructor.
         */
        @Override
        public View createView() {
            return rootView;
        }

    }
}
