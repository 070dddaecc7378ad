/*
 * A two-level city picker backed by getarealist. onCreate wires one list and adapter over names,
 * then fetches the provinces with parent id 0. The isCity flag tells the click handler and the
 * back handling which level is shown. Tapping a province fetches its children, and an empty child
 * list returns the province itself. The chosen name goes back through setResult and the activity
 * finishes.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.my.bean.AddressBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * Picks a city: the provinces are listed, tapping one lists its cities, and tapping a city returns
 * its name as the "city" extra with RESULT_OK. Back from the cities shows the provinces again.
 */
public class LocationActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_location)
    ListView lvLocation;
    /**
     * Replaced wholesale by each response. The click listener reads these fields at click time, so
     * it indexes the list currently shown.
     */
    private ArrayList<AddressBean> provinces = new ArrayList<>();
    private ArrayList<AddressBean> cities = new ArrayList<>();
    /**
     * Owned by the ArrayAdapter, which keeps this same instance, so it is only cleared and
     * refilled in place.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /** the list shows the cities of a province */
    private boolean isCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        initView();
        getProvince();
    }

    private void initView() {
        tvTitle.setText("选择城市");
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        lvLocation.setAdapter(adapter);
        lvLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match because names was built from the same list in the same order.
                if (isCity) {
                    backCity(cities.get(position).getName());
                } else {
                    getCity(provinces.get(position));
                }
            }
        });
    }

    private void getProvince() {
        OkHttpUtils.get()
                .url(URL.getarealist + 0)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The body is a JSON array of regions. The TypeToken keeps the element
                        // type so that Gson builds AddressBean objects rather than maps.
                        provinces = new Gson().fromJson(response, new TypeToken<ArrayList<AddressBean>>() {}.getType());
                        showProvince();
                    }
                });
    }

    private void showProvince() {
        // Reset here so that after a back press from the city level, clicks are handled as
        // provinces again.
        isCity = false;
        tvTitle.setText("选择城市");
        names.clear();
        for (AddressBean bean : provinces) {
            names.add(bean.getName());
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the top so the new list does not open at the old scroll position.
        lvLocation.setSelection(0);
    }

    private void getCity(final AddressBean province) {
        OkHttpUtils.get()
                .url(URL.getarealist + province.getID())
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        cities = new Gson().fromJson(response, new TypeToken<ArrayList<AddressBean>>() {}.getType());
                        if (cities.isEmpty()) {
                            // a region without cities is itself the city
                            backCity(province.getName());
                            return;
                        }
                        // Set only after a non-empty answer; on a failed request BaseCallback
                        // toasts and onResponse never runs, so the province level stays active.
                        isCity = true;
                        tvTitle.setText(province.getName());
                        names.clear();
                        for (AddressBean bean : cities) {
                            names.add(bean.getName());
                        }
                        adapter.notifyDataSetChanged();
                        lvLocation.setSelection(0);
                    }
                });
    }

    private void backCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        // RESULT_OK carries the "city" extra; leaving by back gives the caller RESULT_CANCELED
        // with no data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        // Routed through onBackPressed so the title bar's back button follows the same two-level
        // rule as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // At the city level, back only swaps the list back to the stored provinces, without a new
        // request.
        if (isCity) {
            showProvince();
        } else {
            super.onBackPressed();
        }
    }
}
