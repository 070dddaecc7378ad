/*
 * Lists rental houses filtered by one of three two-way choices, picked by the "title" extra, above
 * an embedded web page. initView reads the title, labels the two radio buttons from it, sets up
 * row taps and loads the web page. initData then builds the query from title and tag, appends the
 * returned rows to the shared bean list, and creates or refreshes the adapter. Each radio button
 * sets tag, empties the list and calls initData again, so the list follows the latest choice.
 * Tapping a row opens HouseInfoActivity with that house's ID.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hejunlin.superindicatorlibray.CircleIndicator;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.HouseListBean;
import com.raldetix.dayingjia.utils.ListViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TenementListActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_list_1)
    RadioButton rbList1;
    @BindView(R.id.rb_list_2)
    RadioButton rbList2;
    @BindView(R.id.viewpager)
    LoopViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.wv_house_list)
    WebView wvHouseList;

    /**
     * Read from the Intent in initView; initData compares it with exact strings, so initView must
     * run before initData.
     */
    private String title;
    private List<HouseListBean.ResultBean.RowsBean> bean = new ArrayList<>();
    private MyBaseAdapter adapter;
    /**
     * 0 selects the first option of the pair and 1 the second; it starts at 0, so the first load
     * uses the first option.
     */
    private int tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenement_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // RentalSaleType is always "0"; at most one of the three filters below is added, chosen by
        // the exact title, and a title that matches none of them sends only this field.
        params.put("RentalSaleType", "0");
        // For example, title "长/短租" with tag 1 adds RentalLength=2.
        if (title.equals("长/短租")) {
            if (tag == 0) {
                params.put("RentalLength", "1");
            } else {
                params.put("RentalLength", "2");
            }
        }
        if (title.equals("简/精装")) {
            if (tag == 0) {
                params.put("Renovation", "普通");
            } else {
                params.put("Renovation", "精装");
            }
        }
        if (title.equals("合/整租")) {
            if (tag == 0) {
                params.put("RentalFlag", "合租");
            } else {
                params.put("RentalFlag", "整租");
            }
        }
        // The query is appended to the URL by hand after "keyword=&" instead of being passed as
        // params; no page parameter is sent, so each call appends the rows of one response.
        OkHttpUtils.get().url(URL.gethouselist + "?keyword=&" + transMapToString(params)).build().execute(new
                BaseCallback(context) {

                    @Override
                    public void onResponse(String response, int id) {
                        // status is read from a light BaseBean parse first; only "success"
                        // triggers the full HouseListBean parse, and any other response changes
                        // nothing.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            HouseListBean houseList = new Gson().fromJson(response, HouseListBean.class);
                            bean.addAll(houseList.getResult().getRows());
                            if (adapter == null) {
                                // Built on the first successful response with the current row
                                // count; later responses reuse it and pass the new count through
                                // notifyDataSetChanged.
                                adapter = new MyBaseAdapter<ViewHolder>(bean.size()) {
                                    @Override
                                    public void onHolder(ViewHolder holder, int position) {
                                        holder.tv_house_name.setText(bean.get(position).getKeywords());
                                        holder.tv_house_area.setText(bean.get(position).getTradeAreaName());
                                        holder.tv_house_time.setText(bean.get(position).getPublishedTime());
                                        // The house area gets an "m²" suffix and is joined with
                                        // the type, orientation and property rate, separated by "
                                        // | ".
                                        holder.tv_house_desc.setText(bean.get(position).getHouseArea() + "m² | " +
                                                bean.get(position).getHouseType() + " | " + bean.get(position)
                                                .getOrientation() + " | " + bean.get(position).getPropertyRate());
                                        holder.tv_house_price.setText(bean.get(position).getTotalPrice());
                                        Glide.with(context).load(bean.get(position).getPhoto()).error(R.mipmap
                                                .tp_dkqd).into(holder.iv_house_img);
                                        // ResultFlag values 0 to 5 each pick a status badge image
                                        // for the state view's background; any other value leaves
                                        // the background as it was before.
                                        if (bean.get(position).getResultFlag() == 0) {
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.daizu);
                                        } else if (bean.get(position).getResultFlag() == 1) {
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.zaishou);
                                        } else if (bean.get(position).getResultFlag() == 2) {
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.shouwan);
                                        } else if (bean.get(position).getResultFlag() == 3) {
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.weipan);
                                        } else if (bean.get(position).getResultFlag() == 4) {
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.jibenshouwan);
                                        } else if (bean.get(position).getResultFlag() == 5) {
                                            holder.tv_house_state.setBackgroundResource(R.mipmap.house_bl);
                                        }
                                    }

                                    @Override
                                    public ViewHolder onCreateViewHolder() {
                                        return new ViewHolder(getViewByRes(R.layout.item_house_list));
                                    }
                                };
                                lvList.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged(bean.size());
                            }
                            // Runs after each successful load, once the adapter has the new row
                            // count, so the list is measured against the rows it now holds.
                            ListViewUtils.getTotalHeightofListView(lvList);
                        }
                    }
                });
    }

    private void initView() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.home1);
        list.add(R.mipmap.home2);
        list.add(R.mipmap.banner_mff);
        title = getIntent().getStringExtra("title");
        // The labels come from splitting the title at "/": "长/短租" gives "长租" and "短租", "合/整租"
        // gives "合租" and "整租", and "简/精装" is special-cased to append "装", giving "简装" and "精装". A
        // title without "/" leaves the title and buttons as the layout set them.
        if (title != null && title.contains("/")) {
            tvTitle.setText(title);
            String[] s = title.split("/");
            if (title.equals("简/精装")) {
                rbList1.setText(s[0] + "装");
            } else {
                rbList1.setText(s[0] + "租");
            }
            rbList2.setText(s[1]);
        }
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, HouseInfoActivity.class);
                // position is used directly as the index because no header view is added to lvList
                // in this class.
                intent.putExtra("id", bean.get(position).getID());
                startActivity(intent);
            }
        });
        WebSettings webSettings = wvHouseList.getSettings();
        // 使能JS
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 定义要加载的远程url
        wvHouseList.loadUrl(URL.WEB_URL + "dyj/app/indexapp.html");
        // 链接在当前WebView中打开
        wvHouseList.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 定位: locationBuilding is the page's own function, so it is called once the page has loaded.
                view.loadUrl("javascript:locationBuilding({\"userId\":\"00000000-0000-0000-0000-000000000000\",\"lat\":39.913607,\"lon\":116.419791})");
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rb_list_1, R.id.rb_list_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rb_list_1:
                // Both radio buttons follow the same steps: set tag, clear bean, tell the adapter
                // the count is now 0 so old rows vanish at once, then fetch again with the new
                // filter. The null check covers a tap that comes before the first response has
                // created the adapter.
                tag = 0;
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                initData();
                break;
            case R.id.rb_list_2:
                tag = 1;
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                initData();
                break;
        }
    }

    /**
     * Static holder for item_house_list rows; the state view is an ImageView whose background
     * shows the status badge.
     */
    public static class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_house_img;
        public ImageView tv_house_state;
        public ImageView tv_house_order;
        public TextView tv_house_name;
        public TextView tv_house_area;
        public TextView tv_house_time;
        public TextView tv_house_desc;
        public TextView tv_house_price;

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

        @Override
        public View createView() {
            return rootView;
        }
    }

}
