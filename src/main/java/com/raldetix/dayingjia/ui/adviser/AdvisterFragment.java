/*
 * Shows a paged, searchable list of advisers with a banner carousel and a trade-area filter popup.
 * initView builds the list header (name and shop search fields plus the carousel) and the popup.
 * addListener wires search, paging and refresh to initData, which fetches one page of advisers
 * into the shared bean list and also reloads the carousel images. Each new search, refresh or area
 * pick first sets page back to 1 and empties bean; scrolling to the end raises page and appends.
 * initpop loads the area choices into the popup grid, and picking one stores TradeAreaId for every
 * later request.
 */
package com.raldetix.dayingjia.ui.adviser;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hejunlin.superindicatorlibray.CircleIndicator;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.adviser.activity.AdvisterInfoActivity;
import com.raldetix.dayingjia.ui.adviser.activity.AdvisterMapActivity;
import com.raldetix.dayingjia.ui.adviser.bean.AdImgBean;
import com.raldetix.dayingjia.ui.adviser.bean.AdvisterBean;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.adapter.PicStringAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.TenAreaBean;
import com.raldetix.dayingjia.utils.ParseUtil;
import com.raldetix.dayingjia.utils.PopUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdvisterFragment extends BaseFragment {

    @BindView(R.id.ll_adviser)
    LinearLayout llAdviser;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.ll_right_1)
    LinearLayout llRight1;
    @BindView(R.id.plv_advister)
    PullToRefreshListView plvAdvister;


    /**
     * Page number sent with each adviser request; paging adds one per load, and every new search
     * resets it to 1.
     */
    private int page = 1;

    /**
     * Created on the first successful response and then reused; onUserVisible treats null as
     * "nothing loaded yet".
     */
    private MyBaseAdapter adapter;
    /**
     * All rows loaded so far, across pages, in display order; the list adapter reads rows from
     * here by position, so its count must be kept equal to bean.size().
     */
    private ArrayList<AdvisterBean.ResultBean.RowsBean> bean = new ArrayList<>();
    private EditText etAdvisterByName;
    private EditText etAdvisterByShop;
    private CircleIndicator indicator;
    private LoopViewPager viewpager;

    private PopUtils pop;

    private MyBaseAdapter areaadapter;
    /**
     * Latest trade-area response; the grid's click handlers read it when tapped, so it must stay
     * in step with the grid's count.
     */
    private TenAreaBean tradeAreaBean;
    private GridView gv_area;
    /**
     * Holds only the grid position of the most recently picked area; it is cleared before each
     * pick.
     */
    private List<Integer> index = new ArrayList<>();
    /**
     * Area id sent with every adviser request; it is set when an area is picked and kept across
     * searches and refreshes.
     */
    private String TradeAreaId = "";
    private View areaview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advister, container, false);
        ButterKnife.bind(this, view);
        initView();
        addListener();
        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The first time the fragment becomes visible it loads with an empty name keyword; later
        // shows keep the rows loaded (loading again would append the same page once more).
        if (adapter == null) {
            initData("");
        }
    }

    /**
     * keyword goes out as AgentName, while StoreName is read from the shop field here, so every
     * call sends both fields' current text. A status other than "success" leaves the list
     * untouched.
     */
    private void initData(final String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("AgentName", keyword);
        params.put("page", page + "");
        params.put("StoreName", getTV(etAdvisterByShop));
        params.put("TradeAreaId", TradeAreaId);
        OkHttpUtils.get()
                .url(URL.getagentlist)
                .params(params)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed twice: first as BaseBean to check the status,
                        // then as the full type only on success.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            final AdvisterBean advisterBean = new Gson().fromJson(response, AdvisterBean.class);
                            // Rows are appended, not replaced; callers that want a fresh list must
                            // clear bean before calling. For example, page 1 with 10 rows then
                            // page 2 with 10 rows leaves 20 in bean.
                            bean.addAll(advisterBean.getResult().getRows());

                            if (adapter == null) {
                                // The count given here fixes the first size; later loads pass the
                                // new size through notifyDataSetChanged.
                                adapter = new MyBaseAdapter<ViewHolder>(bean.size()) {
                                    @Override
                                    public ViewHolder onCreateViewHolder() {
                                        return new ViewHolder(getViewByRes(R.layout.item_advister));
                                    }

                                    @Override
                                    public void onHolder(ViewHolder holder, int position) {
                                        // position indexes bean directly, so it counts rows only,
                                        // not the list's header views.
                                        holder.tv_advister_name.setText(bean.get(position).getRealName());
                                        holder.tv_advister_tel.setText(bean.get(position).getMobile());
                                        holder.tv_advister_shop.setText(bean.get(position).getOrgName());
                                        holder.tv_advister_star.setText(bean.get(position).getStarLevel());
                                        // Province, city, county and street address are joined
                                        // with no separator between them.
                                        holder.tv_advister_addresss.setText(bean.get(position).getProvinceName() + bean.get(position).getCityName() + bean.get(position).getCountyName() + bean.get(position).getStoreAddress());
                                        Glide.with(context)
                                                .load(bean.get(position).getPhoto())
                                                .error(R.mipmap.person_xx)
                                                .into(holder.iv_advister_img);
                                        holder.ratingBar.setMax(5);
                                        // The same star level shown as text is parsed to an int
                                        // for the bar, whose maximum is 5.
                                        holder.ratingBar.setRating(ParseUtil.parseInt(bean.get(position).getStarLevel()));
                                    }
                                };
                                plvAdvister.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged(bean.size());
                            }


                        }


                    }


                });

        // The carousel is fetched on every initData call, including page loads, and gets a new
        // adapter each time.
        OkHttpUtils.get()
                .url(URL.getlist)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {

                            AdImgBean adImgBean = new Gson().fromJson(response, AdImgBean.class);
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < adImgBean.getResult().size(); i++) {
                                // Each cover path from the response is turned into a full image
                                // address by prefixing URL.BASE_URL.
                                list.add(URL.BASE_URL + adImgBean.getResult().get(i).getCover_url());
                            }
                            viewpager.setAdapter(new PicStringAdapter(context, list));
                            viewpager.setLooperPic(true);
                            // The indicator is attached after the pager has its adapter so it can
                            // take the page count from it.
                            indicator.setViewPager(viewpager);
                        }


                    }


                });
    }


    /**
     * Called each time the filter button is pressed. It requests the trade areas for a fixed
     * province and fills the popup grid, creating the adapter once and then resizing it on later
     * calls.
     */
    private void initpop() {
        //省市区
        OkHttpUtils.get()
                .url(URL.gettradearealistforapp + "?province=浙江省&city=&county")
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            tradeAreaBean = new Gson().fromJson(response, TenAreaBean.class);

                            if (areaadapter == null) {
                                // Rows are read from tradeAreaBean by position in both the label
                                // and the click handler, so a later response replaces the data
                                // that existing cells read.
                                areaadapter = new MyBaseAdapter<ViewHolderP>(tradeAreaBean.getResult().getRows().size()) {
                                    @Override
                                    public void onHolder(ViewHolderP holder, final int position) {
                                        holder.cb_check.setText(tradeAreaBean.getResult().getRows().get(position).getName());
                                        holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                            @Override
                                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                            }
                                        });
                                        // Picking an area applies the filter immediately: it
                                        // stores the area id, closes the popup and reloads the
                                        // list from page 1 with an empty name keyword.
                                        holder.cb_check.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                TradeAreaId = tradeAreaBean.getResult().getRows().get(position).getID();

                                                if (pop != null && pop.isShowing()) {
                                                    pop.dismiss();
                                                }
                                                index.clear();
                                                index.add(position);
                                                // bean is cleared and the page reset before
                                                // reloading so the filtered rows replace the old
                                                // ones rather than follow them.
                                                page = 1;
                                                bean.clear();
                                                if (adapter != null) {
                                                    adapter.notifyDataSetChanged(bean.size());
                                                }
                                                initData("");

                                            }
                                        });

                                    }

                                    @Override
                                    public ViewHolderP onCreateViewHolder() {
                                        return new ViewHolderP(getViewByRes(R.layout.item_area_check));
                                    }
                                };
                                gv_area.setAdapter(areaadapter);
                            } else {
                                areaadapter.notifyDataSetChanged(tradeAreaBean.getResult().getRows().size());
                            }
                        }


                    }


                });
    }

    /**
     * Item taps open the detail screen, Enter in either search field starts a new search, reaching
     * the last item loads the next page, and pull-down refreshes from page 1.
     */
    private void addListener() {
        plvAdvister.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, AdvisterInfoActivity.class);
                // ListView positions count header views ahead of the rows, and the offset of 2
                // assumes two headers, one being the search/banner head added in initView. For
                // example, tapping the first adviser gives position 2, which reads bean.get(0).
                intent.putExtra("id", bean.get(position - 2).getID());
                startActivity(intent);

            }
        });

        etAdvisterByName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers the search, so one press sends one
                // request. Returning false lets the field handle the key as it normally would.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    bean.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged(bean.size());
                    }
                    initData(getTV(etAdvisterByName));
                }

                return false;
            }
        });
        etAdvisterByShop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The shop field's Enter also passes the name field's text as the keyword; the
                // shop text reaches the request because initData reads it itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    bean.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged(bean.size());
                    }
                    initData(getTV(etAdvisterByName));
                }

                return false;
            }
        });

        //刷新加载更多
        plvAdvister.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // page is raised before the request is sent and is not lowered if the request
                // fails, so the next scroll asks for the page after it.
                page++;
                initData(getTV(etAdvisterByName));
                //刷新完成
                plvAdvister.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvAdvister.onRefreshComplete();
                    }
                }, 2000);
            }
        });
        //刷新头部
        plvAdvister.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                bean.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged(bean.size());
                }
                // The keyword is read and put into the request before the name field is cleared,
                // so this refresh still filters by the old name while the field shows empty.
                initData(getTV(etAdvisterByName));
                etAdvisterByName.setText("");

                //刷新完成
                plvAdvister.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        plvAdvister.onRefreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views. It also creates the header
     * fields and carousel that addListener and initData rely on.
     */
    private void initView() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.banner_mff);
        list.add(R.mipmap.home2);
        list.add(R.mipmap.home3);
        llBack.setVisibility(View.GONE);
        tvTitle.setText("置业顾问");
        View head = getViewByRes(R.layout.head_fragment_advister);
        etAdvisterByName = head.findViewById(R.id.et_advister_by_name);
        etAdvisterByShop = head.findViewById(R.id.et_advister_by_shop);
        viewpager = head.findViewById(R.id.viewpager);
        indicator = head.findViewById(R.id.indicator);
        // Adding the head as a list header places it above the rows; this is why item clicks
        // subtract a header offset.
        plvAdvister.getRefreshableView().addHeaderView(head);

        areaview = getViewByRes(R.layout.pop_select_area);
        gv_area = areaview.findViewById(R.id.gv_area);


        // The popup wraps the area view made here, so the grid filled by initpop is the one the
        // user sees.
        pop = new PopUtils(context, areaview);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_right, R.id.ll_right_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                //地图
                startA(AdvisterMapActivity.class);
                break;
            case R.id.ll_right_1:
                //筛选
                initpop();
                // The popup is shown at once, while the grid is filled when initpop's response
                // arrives. On the first press it may briefly appear empty.
                pop.showAtLocation(llAdviser, Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
                break;
        }
    }


    /**
     * Cell holder for one checkbox in the area grid; createView hands back the inflated cell.
     */
    public class ViewHolderP extends BaseViewHolder {
        public CheckBox cb_check;
        public View rootView;

        public ViewHolderP(View rootView) {
            super();
            this.rootView = rootView;
            this.cb_check = rootView.findViewById(R.id.cb_check);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }

    /**
     * Row holder for one adviser item; the views are looked up once here and then filled by
     * onHolder for each position.
     */
    public class ViewHolder extends BaseViewHolder {
        public ImageView iv_advister_img;
        public TextView tv_advister_name;
        public TextView tv_advister_star;
        public TextView tv_advister_tel;
        public TextView tv_advister_shop;
        public TextView tv_advister_addresss;
        public RatingBar ratingBar;
        public View rootView;

        public ViewHolder(View rootView) {
            super();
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
