/*
 * Shows a screen with a fixed title over a list whose adapter is built with 10 and whose rows come
 * from the item_sche_list layout. Tapping a row opens HouseInfoActivity, and the back bar finishes
 * the screen. onCreate must set the layout and bind the views through ButterKnife before initView
 * and addListener run, because both use the bound title and list fields.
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

public class OriginalActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_ori)
    ListView lvOri;
    private MyBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original);
        // Binding has to come first: initView and addListener dereference tvTitle and lvOri, which
        // stay null until this call fills them.
        ButterKnife.bind(this);

        initView();
        addListener();
    }

    private void addListener() {
        lvOri.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row leads to the same destination. position and id are not read, and no
                // extras are added to the intent.
                Intent intent = new Intent(context, HouseInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        tvTitle.setText("原始房源");

        // Each holder wraps a freshly inflated item_sche_list row. onHolder is empty, so rows keep
        // whatever content the layout itself defines.
        adapter = new MyBaseAdapter<ViewHolder>(10) {
            public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_sche_list));
            }

            public void onHolder(ViewHolder holder, int position) {

            }
        };
        lvOri.setAdapter(adapter);
    }

    /**
     * Looks up the row's seven child views once, in the constructor, so they can be reused without
     * repeated findViewById calls. createView returns the same root view the holder was built
     * with.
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

        @Override
        public View createView() {
            return rootView;
        }
    }

    /**
     * Bound through ButterKnife to the back bar. It just closes this screen.
     */
    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }
}
