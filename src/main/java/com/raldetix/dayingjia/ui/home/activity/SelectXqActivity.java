/*
 * Shows a fixed list of ten rows, each inflated from item_select_xq with nothing bound to it,
 * under the "选择小区" title. Tapping any row or the back view closes the screen without setting a
 * result. The search field and search icon are bound, but the icon's click matches no case in
 * onClick.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;

public class SelectXqActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_selcexq)
    ListView lvSelcexq;
    @BindView(R.id.et_select_xq)
    EditText etSelectXq;
    @BindView(R.id.iv_select_xq)
    ImageView ivSelectXq;
    private MyBaseAdapter<ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_xq);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void addListener() {
        lvSelcexq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Finishes without calling setResult, so a caller waiting for a result gets the
                // default cancelled result with no data.
                finish();
            }
        });
    }

    private void initView() {
        tvTitle.setText("选择小区");
        // The adapter is given a fixed count of 10, so ten copies of the row layout appear without
        // any data behind them.
        adapter = new MyBaseAdapter<ViewHolder>(10) {
            @Override
            public void onHolder(ViewHolder holder, int position) {

            }

            @Override
            public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_select_xq));
            }
        };
        lvSelcexq.setAdapter(adapter);
    }

    @OnClick({R.id.ll_back, R.id.iv_select_xq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Holds the row's root view and its tv_name view; createView hands the root back to the
     * adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public TextView tv_name;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_name = rootView.findViewById(R.id.tv_name);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }
}
