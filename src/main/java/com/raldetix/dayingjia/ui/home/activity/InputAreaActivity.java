/*
 * Asks for a community name and returns it to the activity that started this one for a result. The
 * title is set to "小区名称". The confirm button returns the typed text as the "name" extra with
 * RESULT_OK, and back closes without setting a result.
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

public class InputAreaActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_loginout)
    TextView tvMyLoginout;
    @BindView(R.id.et_area)
    EditText etArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_area);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("小区名称");
    }

    @OnClick({R.id.ll_back, R.id.tv_my_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_my_loginout:
                // An empty entry shows a prompt toast and keeps the screen open; any other text is
                // returned and the activity finishes.
                if(getTV(etArea).equals("")){
                    showtoast("请输入小区名称");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("name",getTV(etArea));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
