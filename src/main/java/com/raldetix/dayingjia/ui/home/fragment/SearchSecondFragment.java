/*
 * Builds a property search filter panel and reads its current choices back as a string map through
 * getData. Wheel pickers supply house type, a price range and an area range. Tapping a summary
 * TextView shows or hides the matching picker or pickers, and each wheel selection stores its
 * index and rewrites that summary text. A bedroom radio group and rows of checkboxes add the
 * remaining filters. The views must be bound and the lists filled in onCreateView before any
 * listener fires or getData runs, because both index the lists with the stored positions.
 */
package com.raldetix.dayingjia.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the user's choices as indexes into label lists rather than as text, so the summary views
 * and getData always read the same entry for a given wheel position.
 */
public class SearchSecondFragment extends BaseFragment {



    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_search_accurate)
    TextView tvSearchAccurate;
    @BindView(R.id.tv_search_price)
    TextView tvSearchPrice;
    @BindView(R.id.ll_search_accurate)
    LinearLayout llSearchAccurate;
    @BindView(R.id.tv_search_acreage)
    TextView tvSearchAcreage;
    @BindView(R.id.wp_acreage)
    WheelPicker wpAcreage;
    @BindView(R.id.wp_acreage_height)
    WheelPicker wpAcreageHeight;
    @BindView(R.id.wp_type)
    WheelPicker wpType;
    @BindView(R.id.wp_price_low)
    WheelPicker wpPriceLow;
    @BindView(R.id.wp_price_height)
    WheelPicker wpPriceHeight;


    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay
     * even though it is empty.
     */
    public SearchSecondFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the framework adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_search_second, null);
        // Binding must happen before initView and addListener, because both dereference the bound
        // picker and radio group fields, which are null until this call.
        ButterKnife.bind(this, view);

        // Fills the lists the listeners later index, so it runs before the listeners are
        // registered.
        initView();
        addListener();


        return view;
    }


    /**
     * Each pair of range lists holds identical labels, so an index means the same label on the low
     * wheel and the high wheel. Index 0 of every list is "不限".
     */
    private List<String> listtype;
    private List<String> listpricelow;
    private List<String> listpriceheight;
    private List<String> listacreage;
    private List<String> listacreagehight;
    /**
     * All positions start at 0, so until a wheel is moved its half of a range reads "不限". Example:
     * moving only the price low wheel to index 3 shows "2万-不限".
     */
    private int positionPriceheight = 0;
    private int positionPricelow = 0;
    private int positionAcreage = 0;
    private int positionAcreageHeight = 0;
    private int positionType = 0;

    /**
     * Every wheel listener saves the picked index and then rebuilds its summary from the saved
     * indexes, not from the data argument.
     */
    private void addListener() {
        wpType.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positionType = position;
                // The type summary shows only the picked label.
                tvSearchType.setText(listtype.get(positionType));
            }
        });
        wpPriceHeight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positionPriceheight = position;


                // Both price halves are read from the saved indexes, so moving either wheel
                // redraws the whole "low-high" text. The two indexes are joined as given: low
                // index 8 with high index 3 shows "5万-2万".
                tvSearchPrice.setText(listpricelow.get(positionPricelow) + "-" + listpriceheight.get(positionPriceheight));
            }
        });
        wpPriceLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positionPricelow = position;


                // Same rebuild as the high wheel, so the two price listeners must stay in step if
                // the label format changes.
                tvSearchPrice.setText(listpricelow.get(positionPricelow) + "-" + listpriceheight.get(positionPriceheight));
            }
        });

        wpAcreage.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positionAcreage = position;

                // Area uses the same pattern. Moving only the low wheel to index 4 shows "50㎡-不限".
                tvSearchAcreage.setText(listacreage.get(positionAcreage) + "-" + listacreagehight.get(positionAcreageHeight));
            }
        });
        wpAcreageHeight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                positionAcreageHeight = position;

                // Kept identical to the low-wheel listener so the summary reads the same whichever
                // wheel moved last.
                tvSearchAcreage.setText(listacreage.get(positionAcreage) + "-" + listacreagehight.get(positionAcreageHeight));
            }
        });

        // Stays 0 until a button in this group is checked, and rb_second_0 (不限) sets it back to 0.
        // Any other id outside rb_second_1..5 leaves the last value unchanged.
        rpSearchBedroom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_second_0) {
                    BedRoomType = 0;
                } else if (checkedId == R.id.rb_second_1) {
                    BedRoomType = 1;
                } else if (checkedId == R.id.rb_second_2) {
                    BedRoomType = 2;
                } else if (checkedId == R.id.rb_second_3) {
                    BedRoomType = 3;
                } else if (checkedId == R.id.rb_second_4) {
                    BedRoomType = 4;
                } else if (checkedId == R.id.rb_second_5) {
                    BedRoomType = 5;
                }

            }
        });
    }

    /**
     * These buttons belong to the bedroom group. Its listener matches on their ids rather than on
     * these fields.
     */
    @BindView(R.id.rb_second_1)
    RadioButton rbSecond1;

    @BindView(R.id.rb_second_2)
    RadioButton rbSecond2;
    @BindView(R.id.rb_second_3)
    RadioButton rbSecond3;
    @BindView(R.id.rb_second_4)
    RadioButton rbSecond4;
    @BindView(R.id.rb_second_5)
    RadioButton rbSecond5;

    @BindView(R.id.rp_search_parlour)
    RadioGroup rpSearchParlour;
    @BindView(R.id.rp_search_bedroom)
    RadioGroup rpSearchBedroom;



    @BindView(R.id.rb_second_0)
    RadioButton rbSecond0;
    @BindView(R.id.rb_second_00)
    RadioButton rbSecond00;
    @BindView(R.id.rb_second_11)
    RadioButton rbSecond11;
    @BindView(R.id.rb_second_22)
    RadioButton rbSecond22;
    @BindView(R.id.rb_second_33)
    RadioButton rbSecond33;
    @BindView(R.id.rb_second_44)
    RadioButton rbSecond44;
    @BindView(R.id.rb_second_55)
    RadioButton rbSecond55;


    /**
     * Only cb15 in this row is read by getData, where it sets the Lift flag.
     */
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

    /**
     * cb21 to cb24 each give an Orientation value in getData.
     */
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

    /**
     * cb31 to cb35 become the Hospital, Garden, SchoolDistrict, Market and Garage flags in
     * getData.
     */
    @BindView(R.id.cb_31)
    CheckBox cb31;
    @BindView(R.id.cb_32)
    CheckBox cb32;
    @BindView(R.id.cb_33)
    CheckBox cb33;
    @BindView(R.id.cb_34)
    CheckBox cb34;
    @BindView(R.id.cb_35)
    CheckBox cb35;

    /**
     * cb41 to cb44 each give a Renovation value in getData.
     */
    @BindView(R.id.cb_41)
    CheckBox cb41;
    @BindView(R.id.cb_42)
    CheckBox cb42;
    @BindView(R.id.cb_43)
    CheckBox cb43;
    @BindView(R.id.cb_44)
    CheckBox cb44;

    /**
     * cb51 and cb52 give the Tag value in getData.
     */
    @BindView(R.id.cb_51)
    CheckBox cb51;
    @BindView(R.id.cb_52)
    CheckBox cb52;
    @BindView(R.id.cb_53)
    CheckBox cb53;
    @BindView(R.id.cb_54)
    CheckBox cb54;


    @BindView(R.id.cb_61)
    CheckBox cb61;
    @BindView(R.id.cb_62)
    CheckBox cb62;
    @BindView(R.id.cb_63)
    CheckBox cb63;

    @BindView(R.id.cb_71)
    CheckBox cb71;
    @BindView(R.id.cb_72)
    CheckBox cb72;
    @BindView(R.id.cb_73)
    CheckBox cb73;
    @BindView(R.id.cb_74)
    CheckBox cb74;


    private int Parlour;//厅
    /**
     * Holds 0 to 5 from the bedroom group. getData sends it only when it is not 0.
     */
    private int BedRoomType;//卧

    /**
     * Fills each picker from a list that is kept in a field, so the listeners and getData can turn
     * a wheel position back into the same label. Each wheel is set non-cyclic, so it stops at its
     * first and last entries, and all of them share the application typeface.
     */
    private void initView() {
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
        // The picker is given this same list object, so a position reported by the wheel indexes
        // directly into listacreage.
        wpAcreage.setData(listacreage);
        wpAcreage.setCyclic(false);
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
        listpriceheight.add("1万");
        listpriceheight.add("1.5万");
        listpriceheight.add("2万");
        listpriceheight.add("2.5万");
        listpriceheight.add("3万");
        listpriceheight.add("3.5万");
        listpriceheight.add("4万");
        listpriceheight.add("5万");
        listpriceheight.add("6万");
        listpriceheight.add("7万");
        listpriceheight.add("8万以上");
        wpPriceHeight.setData(listpriceheight);
        wpPriceHeight.setCyclic(false);
        wpPriceHeight.setTypeface(MyApplication.typeFace);

        listpricelow = new ArrayList<>();
        listpricelow.add("不限");
        listpricelow.add("1万");
        listpricelow.add("1.5万");
        listpricelow.add("2万");
        listpricelow.add("2.5万");
        listpricelow.add("3万");
        listpricelow.add("3.5万");
        listpricelow.add("4万");
        listpricelow.add("5万");
        listpricelow.add("6万");
        listpricelow.add("7万");
        listpricelow.add("8万以上");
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
    }

    /**
     * Each tap flips visibility between VISIBLE and GONE, and the range summaries show or hide
     * both of their wheels together.
     */
    @OnClick({R.id.tv_search_type, R.id.tv_search_accurate, R.id.tv_search_price, R.id.tv_search_acreage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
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
            case R.id.tv_search_acreage:
                // Only wpAcreage's state decides the branch, and the height wheel is set to match
                // it.
                if (wpAcreage.getVisibility() == View.VISIBLE) {
                    wpAcreage.setVisibility(View.GONE);
                    wpAcreageHeight.setVisibility(View.GONE);
                } else {
                    wpAcreage.setVisibility(View.VISIBLE);
                    wpAcreageHeight.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_search_price:
                // Both price wheels must be visible to hide them; if only one is visible, a tap
                // shows both.
                if (wpPriceLow.getVisibility() == View.VISIBLE && wpPriceHeight.getVisibility() == View.VISIBLE) {
                    wpPriceLow.setVisibility(View.GONE);
                    wpPriceHeight.setVisibility(View.GONE);
                } else {
                    wpPriceLow.setVisibility(View.VISIBLE);
                    wpPriceHeight.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Returns a new map on each call, filled from the saved indexes and the checkbox states at
     * that moment. It needs initView to have run, since it indexes all five lists.
     */
    public HashMap<String, String> getData() {
        HashMap<String, String> params = new HashMap<>();
        // The values are the label text itself, such as "不限" or "1.5万", not numeric amounts.
        params.put("HouseType", listtype.get(positionType));

        params.put("minArea", listacreage.get(positionAcreage));
        params.put("maxArea", listacreagehight.get(positionAcreageHeight));
        params.put("minPrice", listpricelow.get(positionPricelow));
        params.put("maxPrice", listpriceheight.get(positionPriceheight));

        // When BedRoomType is 0 the key is left out entirely rather than sent as "0".
        if (BedRoomType != 0) {
            params.put("BedRoomType", "" + BedRoomType);
        }
        // Later checks overwrite earlier ones under the same key. With cb21 and cb24 both checked,
        // Orientation ends as "正北偏西". With none checked, the key is absent.
        if (cb21.isChecked()) {
            params.put("Orientation", "正南偏东");
        }
        if (cb22.isChecked()) {
            params.put("Orientation", "正南偏西");
        }
        if (cb23.isChecked()) {
            params.put("Orientation", "正北偏东");
        }
        if (cb24.isChecked()) {
            params.put("Orientation", "正北偏西");
        }
        // Hospital, Garden, Market and Garage are always present, as "1" when checked or an empty
        // string when not.
        if (cb31.isChecked()) {
            params.put("Hospital", "1");
        } else {
            params.put("Hospital", "");
        }
        if (cb32.isChecked()) {
            params.put("Garden", "1");
        } else {
            params.put("Garden", "");
        }
        // SchoolDistrict is added only when checked; otherwise the key is absent.
        if (cb33.isChecked()) {
            params.put("SchoolDistrict", "1");
        }
        if (cb34.isChecked()) {
            params.put("Market", "1");
        } else {
            params.put("Market", "");
        }
        if (cb35.isChecked()) {
            params.put("Garage", "1");
        } else {
            params.put("Garage", "");
        }

        // The same overwrite order applies: if several are checked, the last checked one in this
        // order, cb44, wins with "精装修".
        if (cb41.isChecked()) {
            params.put("Renovation", "普通装修");
        }
        if (cb42.isChecked()) {
            params.put("Renovation", "豪华装修");
        }
        if (cb43.isChecked()) {
            params.put("Renovation", "毛坯房");
        }
        if (cb44.isChecked()) {
            params.put("Renovation", "精装修");
        }
        // If both are checked, cb52's "房本满五年" replaces cb51's value.
        if (cb51.isChecked()) {
            params.put("Tag", "房本满两年");
        }
        if (cb52.isChecked()) {
            params.put("Tag", "房本满五年");
        }

        // Lift is always present, as "1" or an empty string, like the amenity flags.
        if (cb15.isChecked()) {
            params.put("Lift", "1");
        } else {
            params.put("Lift", "");
        }


        return params;
    }

}
