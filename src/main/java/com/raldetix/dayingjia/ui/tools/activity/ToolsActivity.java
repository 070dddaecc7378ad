package com.raldetix.dayingjia.ui.tools.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.tools.ToolsFragment;

public class ToolsActivity extends BaseActivity {
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    private FragmentManager fragmentManager;
    private ToolsFragment toolsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        ButterKnife.bind(this);
        // On a recreation the fragment manager restores the fragment added before.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        toolsFragment = new ToolsFragment();
        Bundle arguments = new Bundle();
        // The fragment receives an argument under the key "tools" with the value "tools".
        arguments.putString("tools", "tools");
        toolsFragment.setArguments(arguments);
        // The fragment is placed into the ll_tools container. It is created and added on the
        // first onCreate only.
        fragmentManager.beginTransaction().add(R.id.ll_tools, toolsFragment).commit();
    }

}
