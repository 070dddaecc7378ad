/*
 * Builds a property search filter screen with wheel pickers for property type, price bounds and
 * area bounds, a panel of check boxes, and a pop-up grid of trade areas loaded from the server.
 * onCreateView binds the views and then calls initView, initData and addListener in that order.
 * initView must come first, because the other two use the lists, pickers and gv_area it prepares.
 * Each picker listener stores the chosen index in a position field and updates a header label.
 * getData later reads those indexes back against the same lists, along with the check boxes and
 * the one remembered area index, to build a parameter map for a caller.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.MyApplication;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.activity.AreaActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.home.bean.TenAreaBean;
import com.raldetix.dayingjia.utils.PopUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the filter state in the bound views and in the position fields, and exposes it only
 * through getData.
 */
public class SearchTenementFragment extends BaseFragment {

    @BindView(R.id.tv_search_village)
    TextView tvSearchVillage;
    @BindView(R.id.tv_search_accurate)
    TextView tvSearchAccurate;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_search_area)
    TextView tvSearchArea;
    @BindView(R.id.tv_search_acreage)
    TextView tvSearchAcreage;
    @BindView(R.id.tv_search_price)
    TextView tvSearchPrice;
    @BindView(R.id.wp_type)
    WheelPicker wpType;
    @BindView(R.id.wp_price_height)
    WheelPicker wpPriceHeight;
    @BindView(R.id.wp_price_low)
    WheelPicker wpPriceLow;
    @BindView(R.id.wp_acreage)
    WheelPicker wpAcreage;
    @BindView(R.id.wp_acreage_height)
    WheelPicker wpAcreageHeight;
    @BindView(R.id.ll_search_accurate)
    LinearLayout llSearchAccurate;
    @BindView(R.id.cb_11)
    CheckBox cb11;
    @BindView(R.id.cb_12)
    CheckBox cb12;
    @BindView(R.id.cb_13)
    CheckBox cb13;
    @BindView(R.id.cb_14)
    CheckBox cb14;
    @BindView(R.id.cb_15)
    CheckBox cb15;
    @BindView(R.id.cb_21)
    CheckBox cb21;
    @BindView(R.id.cb_22)
    CheckBox cb22;
    @BindView(R.id.cb_23)
    CheckBox cb23;
    @BindView(R.id.cb_24)
    CheckBox cb24;
    @BindView(R.id.cb_25)
    CheckBox cb25;
    @BindView(R.id.cb_31)
    CheckBox cb31;
    @BindView(R.id.cb_310)
    CheckBox cb310;
    @BindView(R.id.cb_32)
    CheckBox cb32;
    @BindView(R.id.cb_33)
    CheckBox cb33;
    @BindView(R.id.cb_34)
    CheckBox cb34;
    @BindView(R.id.cb_35)
    CheckBox cb35;
    @BindView(R.id.cb_36)
    CheckBox cb36;
    @BindView(R.id.cb_37)
    CheckBox cb37;
    @BindView(R.id.cb_38)
    CheckBox cb38;
    @BindView(R.id.cb_39)
    CheckBox cb39;
    @BindView(R.id.cb_41)
    CheckBox cb41;
    @BindView(R.id.cb_42)
    CheckBox cb42;
    @BindView(R.id.cb_43)
    CheckBox cb43;
    @BindView(R.id.cb_44)
    CheckBox cb44;
    @BindView(R.id.cb_51)
    CheckBox cb51;
    @BindView(R.id.cb_52)
    CheckBox cb52;
    @BindView(R.id.cb_53)
    CheckBox cb53;
    @BindView(R.id.ll_tenement)
    LinearLayout llTenement;
    /**
     * The pop-up layout is inflated once in initView and kept for every later tap on the area
     * header; gv_area is the grid inside it.
     */
    private View areaview;
    private GridView gv_area;
    private PopUtils pop;
    /**
     * Created on the first successful area response and then reused, so later responses only
     * change its row count.
     */
    private MyBaseAdapter<ViewHolder> areaadapter;
    private MyBaseAdapter<ViewHolder> adapter;
    /**
     * Each list is the data behind exactly one picker, so a picker's selected position is also an
     * index into its list; getData relies on this one-to-one match.
     */
    private ArrayList<String> listtype;
    private ArrayList<String> listpriceheight;
    private ArrayList<String> listpricelow;
    private ArrayList<String> listacreage;
    private ArrayList<String> listacreagehight;
    private TenAreaBean areaBean;
    /**
     * These indexes start at 0, the first entry of each list, so getData sends the first entries
     * until the user moves a picker.
     */
    private int positionType;
    private int positionPriceheight;
    private int positionPricelow;
    private int positionAcreage;
    private int positionAcreageHeight;
    /**
     * Holds at most one grid position: every check change clears it before adding, so it keeps
     * only the row touched last.
     */
    private List<Integer> index = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_tenement, null);
        // Binding has to happen before initView, which calls setData on the bound pickers; unbound
        // fields would still be null there.
        ButterKnife.bind(this, view);
        initView();
        // The request is asynchronous, so the view is returned before the area grid has any rows.
        initData();
        addListener();
        return view;
    }

    private void initData() {
        // Fetches the trade area list; the result is handled only in onResponse, which runs after
        // this method has returned.
        OkHttpUtils.get()
                .url(URL.gettradearealistforapp+"?province=浙江省&city=&county")
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed twice: first as BaseBean just to read the status,
                        // then as TenAreaBean for the rows. A status other than "success" leaves
                        // areaBean and the adapter as they were.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            areaBean = new Gson().fromJson(response, TenAreaBean.class);
                            // The adapter is created only on the first successful response. Later
                            // responses only pass the new row count, so the adapter must keep
                            // reading rows through the areaBean field rather than a captured list;
                            // a view made again since then has a new gv_area, which is given the adapter.
                            if (areaadapter == null) {
                                // The count passed here is the row count of this first response.
                                areaadapter = new MyBaseAdapter<ViewHolder>(areaBean.getResult().getRows().size()) {
                                    @Override
                                    public void onHolder(final ViewHolder holder, final int position) {
                                        // Each grid cell is labelled with the name of the row at
                                        // its own position, read through the areaBean field at
                                        // bind time.
                                        holder.cb_check.setText(areaBean.getResult().getRows().get(position).getName());
                                        // Checking or unchecking a cell both replace index with
                                        // this position. For example, checking row 2 and then row
                                        // 5 leaves index as [5], and unchecking row 5 afterwards
                                        // still leaves [5].
                                        holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                index.clear();
                                                index.add(position);
                                            }
                                        });
                                    }

                                    @Override
                                    public ViewHolder onCreateViewHolder() {
                                        // Each holder wraps a freshly inflated item_area_check
                                        // view.
                                        return new ViewHolder(getViewByRes(R.layout.item_area_check));
                                    }
                                };
                                gv_area.setAdapter(areaadapter);
                            } else {
                                areaadapter.notifyDataSetChanged(areaBean.getResult().getRows().size());
                                gv_area.setAdapter(areaadapter);
                            }
                        }
                    }
                });
    }

    private void addListener() {
        // Every listener below stores the wheel's position in a field, because getData reads
        // positions, not labels.
        wpType.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positionType = position;
                tvSearchType.setText(listtype.get(positionType));
            }
        });

        wpPriceHeight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positionPriceheight = position;
                // The label joins the entry at the stored high-picker index with the entry at the
                // stored low-picker index. With the low picker at 2 and the high picker moved to
                // 4, it reads "2000-1000".
                tvSearchPrice.setText(listpriceheight.get(positionPriceheight)+"-"+listpricelow.get(positionPricelow));
            }
        });
        // Same label as above, rebuilt with the new low index and whatever high index was last
        // stored.
        wpPriceLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positionPricelow = position;
                tvSearchPrice.setText(listpriceheight.get(positionPriceheight)+"-"+listpricelow.get(positionPricelow));
            }
        });
        wpAcreage.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positionAcreage = position;
                // Only the lower area entry is shown in the header label.
                tvSearchAcreage.setText(listacreage.get(positionAcreage));
            }
        });
        wpAcreageHeight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Records the upper area index that getData sends as maxArea; the label is
                // refreshed from the lower picker's stored entry.
                positionAcreageHeight = position;
                tvSearchAcreage.setText(listacreage.get(positionAcreage));
            }
        });
    }

    private void initView() {
        // Area lists hold 16 entries each, price lists 17 and the type list 5; the first entry of
        // every list is the same word, at index 0.
        listacreage = new ArrayList<>();
        listacreage.add("不限");
        listacreage.add("10㎡");
        listacreage.add("20㎡");
        listacreage.add("30㎡");
        listacreage.add("50㎡");
        listacreage.add("70㎡");
        listacreage.add("90㎡");
        listacreage.add("110㎡");
        listacreage.add("130㎡");
        listacreage.add("150㎡");
        listacreage.add("180㎡");
        listacreage.add("200㎡");
        listacreage.add("250㎡");
        listacreage.add("300㎡");
        listacreage.add("500㎡");
        listacreage.add("800㎡");
        wpAcreage.setData(listacreage);
        // With cycling off, the wheel stops at its ends, so positions stay within 0 to size minus
        // 1 of its list.
        wpAcreage.setCyclic(false);
        // All five pickers share the application-wide typeface.
        wpAcreage.setTypeface(MyApplication.typeFace);

        listacreagehight = new ArrayList<>();
        listacreagehight.add("不限");
        listacreagehight.add("10㎡");
        listacreagehight.add("20㎡");
        listacreagehight.add("30㎡");
        listacreagehight.add("50㎡");
        listacreagehight.add("70㎡");
        listacreagehight.add("90㎡");
        listacreagehight.add("110㎡");
        listacreagehight.add("130㎡");
        listacreagehight.add("150㎡");
        listacreagehight.add("180㎡");
        listacreagehight.add("200㎡");
        listacreagehight.add("250㎡");
        listacreagehight.add("300㎡");
        listacreagehight.add("500㎡");
        listacreagehight.add("800㎡");
        wpAcreageHeight.setData(listacreagehight);
        wpAcreageHeight.setCyclic(false);
        wpAcreageHeight.setTypeface(MyApplication.typeFace);

        listpriceheight = new ArrayList<>();
        listpriceheight.add("不限");
        listpriceheight.add("500");
        listpriceheight.add("1000");
        listpriceheight.add("1500");
        listpriceheight.add("2000");
        listpriceheight.add("2500");
        listpriceheight.add("3000");
        listpriceheight.add("3500");
        listpriceheight.add("4000");
        listpriceheight.add("4500");
        listpriceheight.add("5000");
        listpriceheight.add("5500");
        listpriceheight.add("6000");
        listpriceheight.add("8000");
        listpriceheight.add("10000");
        listpriceheight.add("12000");
        listpriceheight.add("15000");
        wpPriceHeight.setData(listpriceheight);
        wpPriceHeight.setCyclic(false);
        wpPriceHeight.setTypeface(MyApplication.typeFace);

        listpricelow = new ArrayList<>();
        listpricelow.add("不限");
        listpricelow.add("500");
        listpricelow.add("1000");
        listpricelow.add("1500");
        listpricelow.add("2000");
        listpricelow.add("2500");
        listpricelow.add("3000");
        listpricelow.add("3500");
        listpricelow.add("4000");
        listpricelow.add("4500");
        listpricelow.add("5000");
        listpricelow.add("5500");
        listpricelow.add("6000");
        listpricelow.add("8000");
        listpricelow.add("10000");
        listpricelow.add("12000");
        listpricelow.add("15000");
        wpPriceLow.setData(listpricelow);
        wpPriceLow.setCyclic(false);
        wpPriceLow.setTypeface(MyApplication.typeFace);

        listtype = new ArrayList<>();
        listtype.add("不限");
        listtype.add("住宅");
        listtype.add("商住两用");
        listtype.add("办公楼");
        listtype.add("商业");
        wpType.setData(listtype);
        wpType.setCyclic(false);
        wpType.setTypeface(MyApplication.typeFace);

        // gv_area must exist before initData's callback runs, since the callback sets its adapter
        // without a null check.
        areaview = getViewByRes(R.layout.pop_select_area);
        gv_area = areaview.findViewById(R.id.gv_area);
        pop = new PopUtils(context, areaview);
    }

    /**
     * Returns a new map on every call. Picker values are sent as their list labels, not numbers:
     * positionPricelow 3 gives minPrice "1500", and positionType 0 gives HouseType the first type
     * entry.
     */
    public HashMap<String, String> getData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("HouseType", listtype.get(positionType));
        params.put("minArea",listacreage.get(positionAcreage));
        params.put("maxArea", listacreagehight.get(positionAcreageHeight));
        // minPrice comes from the low picker's list and maxPrice from the high picker's list.
        params.put("minPrice", listpricelow.get(positionPricelow));
        params.put("maxPrice", listpriceheight.get(positionPriceheight));
        // The four orientation checks write to the same "Orientation" key. HashMap.put replaces
        // the previous value, so when several boxes are checked, the last checked one in this
        // sequence is what gets sent.
        if(cb21.isChecked()){
            params.put("Orientation","正南偏东");
        }
        if(cb22.isChecked()){
            params.put("Orientation", "正南偏西");
        }
        if(cb23.isChecked()){
            params.put("Orientation", "正北偏东");
        }
        if(cb24.isChecked()){
            params.put("Orientation", "正北偏西");
        }
        // Facility keys are added with "1" only when their box is checked; an unchecked box leaves
        // its key out entirely.
        if(cb31.isChecked()){
            params.put("Hospital", "1");
        }
        if(cb32.isChecked()){
            params.put("Garden", "1");
        }
        if(cb33.isChecked()){
            params.put("SchoolDistrict", "1");
        }
        if(cb34.isChecked()){
            params.put("Market", "1");
        }
        if(cb35.isChecked()){
            params.put("Garage", "1");
        }
        // Renovation works like Orientation: a later checked box in this order overwrites an
        // earlier one, so with cb41 and cb44 both checked, the cb44 value is sent.
        if(cb41.isChecked()){
            params.put("Renovation", "普通装修");
        }
        if(cb42.isChecked()){
            params.put("Renovation", "豪华装修");
        }
        if(cb43.isChecked()){
            params.put("Renovation", "毛坯房");
        }
        if(cb44.isChecked()){
            params.put("Renovation", "精装修");
        }
        // Tag follows the same last-checked-wins rule between cb51 and cb52.
        if(cb51.isChecked()){
            params.put("Tag","房本满两年");
        }
        if(cb52.isChecked()){
            params.put("Tag", "房本满五年");
        }
        // Unlike the facility keys, Lift is always present, as "1" or "0".
        if(cb15.isChecked()){
            params.put("Lift","1");
        }else{
            params.put("Lift","0");
        }
        // ExtensionName is added only after some area cell has been touched. Its name is looked up
        // by the remembered position in the current areaBean rows.
        if (index.size()!=0) {
            params.put("ExtensionName",areaBean.getResult().getRows().get(index.get(0)).getName());
        }


        return params;
    }

    /**
     * Every header except the area and village headers toggles its panel in place; the other two
     * open a pop-up or a new screen.
     */
    @OnClick({R.id.tv_search_accurate, R.id.tv_search_type, R.id.tv_search_village,
    R.id.tv_search_area,R.id.tv_search_acreage, R.id.tv_search_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
                // This toggles between VISIBLE and GONE.
                if (wpType.getVisibility() == View.VISIBLE) {
                    wpType.setVisibility(View.GONE);
                } else {
                    wpType.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_search_accurate:
                if (llSearchAccurate.getVisibility() == View.VISIBLE) {
                    llSearchAccurate.setVisibility(View.GONE);
                } else {
                    llSearchAccurate.setVisibility(View.VISIBLE);
                }
                break;
            // Only wpAcreage's visibility is tested, and both area pickers are always set
            // together, so they stay in step.
            case R.id.tv_search_acreage:
                if (wpAcreage.getVisibility() == View.VISIBLE) {
                    wpAcreage.setVisibility(View.GONE);
                    wpAcreageHeight.setVisibility(View.GONE);
                }else{
                    wpAcreage.setVisibility(View.VISIBLE);
                    wpAcreageHeight.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_search_price:
                // Both price pickers must be visible to be hidden; if only one is visible, this
                // shows both.
                if (wpPriceLow.getVisibility() == View.VISIBLE
                        &&wpPriceHeight.getVisibility() == View.VISIBLE) {
                    wpPriceLow.setVisibility(View.GONE);
                    wpPriceHeight.setVisibility(View.GONE);
                }else{
                    wpPriceLow.setVisibility(View.VISIBLE);
                    wpPriceHeight.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_search_area:
                // The pop-up is anchored to llTenement with bottom and right gravity and zero
                // offsets.
                pop.showAtLocation(llTenement, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
                break;
            case R.id.tv_search_village:
                // Starts AreaActivity with plain startActivity, so this fragment reads no result
                // back from it.
                Intent intent = new Intent(context, AreaActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps one area grid cell, looking up its check box once when the holder is built.
     */
    public class ViewHolder extends BaseViewHolder {


        public CheckBox cb_check;
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.cb_check = rootView.findViewById(R.id.cb_check);

        }

        @Override
        public View createView() {
            // Hands back the same root view that was passed to the constructor.
            return rootView;
        }
    }
}
