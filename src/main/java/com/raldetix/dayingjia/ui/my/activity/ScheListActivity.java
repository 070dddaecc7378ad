/*
 * Shows a list of viewing-schedule rows whose items are inflated from item_sche_list but never
 * filled in, since the holder binding is empty. After the adapter is attached, ListViewUtils
 * recomputes the list's height. Tapping any row opens HouseInfoActivity with no extras, the back
 * button finishes the screen, and the edit button opens OriginalActivity.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.home.activity.HouseInfoActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.utils.ListViewUtils;

public class ScheListActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.lv_sche_list)
    ListView lvScheList;
    @BindView(R.id.ll_sche_info)
    LinearLayout llScheInfo;
    @BindView(R.id.tv_sche_title)
    TextView tvScheTitle;
    @BindView(R.id.tv_sche_name)
    TextView tvScheName;
    @BindView(R.id.tv_sche_tel)
    TextView tvScheTel;
    @BindView(R.id.tv_sche_content)
    TextView tvScheContent;
    @BindView(R.id.tv_sche_remark)
    TextView tvScheRemark;
    /**
     * Raw MyBaseAdapter type; it is assigned once in initView and set on the list view there.
     */
    private MyBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sche_list);
        // Binding has to happen before initView and addListener, because both read the @BindView
        // fields, which stay null until this call.
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void addListener() {
        lvScheList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position and id arguments are ignored, so every row opens the same screen
                // without saying which row was picked.
                Intent intent = new Intent(context,HouseInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        tvTitle.setText("看房日程");
        // The 10 goes to the MyBaseAdapter constructor in the same place where SysMsgActivity
        // passes its row count, so this list is built around a fixed ten rows rather than loaded
        // data.
        adapter = new MyBaseAdapter<ViewHolder>(10) {
            // Left empty, so each row keeps whatever its layout shows by default and the holder's
            // views are never written.
            @Override
            public void onHolder(ViewHolder holder, int position) {

            }

            @Override
            public ViewHolder onCreateViewHolder() {
                // Each new holder wraps a view inflated from item_sche_list through getViewByRes.
                return new ViewHolder(getViewByRes(R.layout.item_sche_list));
            }
        };
        lvScheList.setAdapter(adapter);
        // Called only after setAdapter, so the list it receives already has its adapter and rows
        // attached.
        ListViewUtils.getTotalHeightofListView(lvScheList);

    }

    /**
     * Both ids are routed through one handler and dispatched on the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_edit:
                startA(OriginalActivity.class);
                break;
        }
    }

    /**
     * Looks up the row's child views once, when the row view is created, so later binding could
     * reuse them without searching again.
     */
    public class ViewHolder extends BaseViewHolder {

        public View rootView;
        public CheckBox cb_item_wait;
        public ImageView iv_item_wait;
        public TextView tv_item_title;
        public TextView tv_item_des;
        public TextView tv_item_mj;
        public TextView tv_item_km;
        public TextView tv_item_price;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.cb_item_wait = rootView.findViewById(R.id.cb_item_wait);
            this.iv_item_wait = rootView.findViewById(R.id.iv_item_wait);
            this.tv_item_title = rootView.findViewById(R.id.tv_item_title);
            this.tv_item_des = rootView.findViewById(R.id.tv_item_des);
            this.tv_item_mj = rootView.findViewById(R.id.tv_item_mj);
            this.tv_item_km = rootView.findViewById(R.id.tv_item_km);
            this.tv_item_price = rootView.findViewById(R.id.tv_item_price);

        }

        /**
         * Hands the adapter the same root view the holder was built with.
         */
        @Override
        public View createView() {
            return rootView;
        }
    }
}
