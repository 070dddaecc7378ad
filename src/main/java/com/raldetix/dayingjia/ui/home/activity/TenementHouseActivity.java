/*
 * Form for publishing a rental listing with name, price, phone and address fields under the "出租房源"
 * title. Only the back view and the estate selector act in onClick: back finishes, and the
 * selector opens SelectXqActivity. Clicks on the address and submit views reach the switch but
 * match no case.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;

public class TenementHouseActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_push_xq)
    TextView tvPushXq;
    @BindView(R.id.et_push_name)
    EditText etPushName;
    @BindView(R.id.et_push_price)
    EditText etPushPrice;
    @BindView(R.id.et_push_tel)
    EditText etPushTel;
    @BindView(R.id.tv_push_address)
    TextView tvPushAddress;
    @BindView(R.id.tv_push)
    TextView tvPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenement_house);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("出租房源");
    }

    @OnClick({R.id.ll_back, R.id.tv_push_xq, R.id.tv_push_address, R.id.tv_push})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_push_xq:
                // Launched with a plain startActivity, not for a result, so tvPushXq is not
                // updated when that screen closes.
                intent = new Intent(context, SelectXqActivity.class);
                startActivity(intent);
                break;
        }
    }

}
