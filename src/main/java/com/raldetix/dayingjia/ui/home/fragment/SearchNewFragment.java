/*
 * Collects new-house search filters from a wheel of property types, a bedroom radio group and two
 * sets of checkboxes, and turns them into request parameters. onCreateView binds the views and
 * fills the wheel in initView. It then registers listeners that record the chosen wheel position
 * in positionType and the bedroom count in BedRoomType. getData reads those two fields, plus the
 * checkbox states at call time, into a fresh map. Clicking the type label or the accurate label
 * shows or hides the wheel or the checkbox panel.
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

public class SearchNewFragment extends BaseFragment {

    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.wp_type)
    WheelPicker wpType;
    @BindView(R.id.rp_search_bedroom)
    RadioGroup rpSearchBedroom;
    @BindView(R.id.tv_search_accurate)
    TextView tvSearchAccurate;
    @BindView(R.id.ll_search_accurate)
    LinearLayout llSearchAccurate;
    @BindView(R.id.rb_new_0)
    RadioButton rbNew0;
    @BindView(R.id.rb_new_1)
    RadioButton rbNew1;
    @BindView(R.id.rb_new_2)
    RadioButton rbNew2;
    @BindView(R.id.rb_new_3)
    RadioButton rbNew3;
    @BindView(R.id.rb_new_4)
    RadioButton rbNew4;
    @BindView(R.id.rb_new_5)
    RadioButton rbNew5;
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
     * Type labels shown on the wheel; getData sends the selected label itself as HouseType, not
     * its index.
     */
    private List<String> listtype;
    /**
     * Wheel position, 0 until the user scrolls, so HouseType defaults to "不限".
     */
    private int positionType;
    /**
     * Bedroom count from the radio group; 0 means unrestricted and is left out of getData.
     */
    private int BedRoomType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_new, null);
        ButterKnife.bind(this, view);
        initView();
        addListener();
        return view;
    }

    private void addListener() {
        wpType.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The position indexes listtype directly, since the wheel was given that same
                // list.
                positionType = position;
                tvSearchType.setText(listtype.get(positionType));
            }
        });
        rpSearchBedroom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The rb_new_1..5 ids set BedRoomType and rb_new_0 (不限) sets it back to 0. Any
                // other checked id leaves the previous value unchanged.
                if (checkedId == R.id.rb_new_0) {
                    BedRoomType = 0;
                } else if (checkedId == R.id.rb_new_1) {
                    BedRoomType = 1;
                } else if (checkedId == R.id.rb_new_2) {
                    BedRoomType = 2;
                } else if (checkedId == R.id.rb_new_3) {
                    BedRoomType = 3;
                } else if (checkedId == R.id.rb_new_4) {
                    BedRoomType = 4;
                } else if (checkedId == R.id.rb_new_5) {
                    BedRoomType = 5;
                }
            }
        });
    }

    private void initView() {
        listtype = new ArrayList<>();
        listtype.add("不限");
        listtype.add("住宅");
        listtype.add("商住两用");
        listtype.add("办公楼");
        listtype.add("商业");

        wpType.setData(listtype);
        // Non-cyclic, so the wheel stops at the first and last type instead of wrapping around.
        wpType.setCyclic(false);
        wpType.setTypeface(MyApplication.typeFace);
    }

    /**
     * Builds a new map on each call from the current widget state. Example: wheel at 商住两用,
     * rb_new_3 checked, and only cb32 and cb15 checked gives HouseType=商住两用, BedRoomType=3,
     * BusLine=1 and Lift=1, with Hospital, Market and Metro as empty strings.
     */
    public HashMap<String, String> getData() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("HouseType", listtype.get(positionType));
        // Only a nonzero count is sent, e.g. a BedRoomType of 2 becomes the string "2".
        if (BedRoomType!=0) {
            params.put("BedRoomType", "" + BedRoomType);
        }
        // Unchecked boxes are encoded differently per key. Hospital, BusLine, Market and Metro get
        // "", SchoolDistrict and BuildingForm are left out, and Lift gets "0".
        if (cb31.isChecked()) {
            params.put("Hospital", "1");
        } else
            params.put("Hospital", "");
        if (cb32.isChecked()) {
            params.put("BusLine", "1");
        } else
            params.put("BusLine", "");
        if (cb33.isChecked())
            params.put("SchoolDistrict", "1");
        if (cb34.isChecked()) {
            params.put("Market", "1");
        } else
            params.put("Market", "");
        if (cb35.isChecked()) {
            params.put("Metro", "1");
        } else
            params.put("Metro", "");
        // The four BuildingForm boxes share one key, so when several are checked the last one in
        // this order wins: with cb11 and cb13 both checked, "错层户型" is sent.
        if (cb11.isChecked())
            params.put("BuildingForm", "平层户型");
        if (cb12.isChecked())
            params.put("BuildingForm", "跃层户型");
        if (cb13.isChecked())
            params.put("BuildingForm", "错层户型");
        if (cb14.isChecked())
            params.put("BuildingForm", "复式户型");
        if (cb15.isChecked()) {
            params.put("Lift", "1");
        } else
            params.put("Lift", "0");

        return params;
    }

    @OnClick({R.id.tv_search_type, R.id.tv_search_accurate})
    public void onClick(View view) {
        // Each label toggles its own panel between VISIBLE and GONE, and GONE also frees its
        // layout space; any other state, such as INVISIBLE, counts as hidden and is made visible.
        switch (view.getId()) {
            case R.id.tv_search_type:
                if (wpType.getVisibility()==View.VISIBLE){
                    wpType.setVisibility(View.GONE);
                }else
                    wpType.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search_accurate:
                if (llSearchAccurate.getVisibility()==View.VISIBLE){
                    llSearchAccurate.setVisibility(View.GONE);
                }else
                    llSearchAccurate.setVisibility(View.VISIBLE);
                break;
        }
    }
}
