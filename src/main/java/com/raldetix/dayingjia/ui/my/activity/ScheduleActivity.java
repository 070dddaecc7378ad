/*
 * Hosts two tabs, a schedule fragment and a record fragment, inside the ll_sch container. Both
 * fragments are added once and then switched with show and hide, so each keeps its view and state
 * while hidden. The "type" intent extra picks the first tab: "schedule" opens the schedule tab,
 * and any other value, or no extra at all, opens the record tab. The active tab label is shown in
 * white at 16, the inactive one in grey at 12, and the same styling is written out both in
 * initView and in onClick.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.my.fragment.RecordFragment;
import com.raldetix.dayingjia.ui.my.fragment.SchuduleFragment;

public class ScheduleActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_sch)
    LinearLayout llSch;
    /**
     * The manager and both fragments are created in initView and reused by onClick, so the click
     * handler depends on initView having run in onCreate.
     */
    private FragmentManager manager;
    private SchuduleFragment schuduleFragment;
    private RecordFragment recordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //隐藏式跳转
        manager = getSupportFragmentManager();
        schuduleFragment = new SchuduleFragment();
        recordFragment = new RecordFragment();
        // Both fragments are added to the same container in one transaction and would overlap. The
        // show/hide transaction that follows decides which one is visible.
        manager.beginTransaction()
                .add(R.id.ll_sch, schuduleFragment)
                .add(R.id.ll_sch,recordFragment)
                .commit();
        // The null check comes before equals, so a missing extra falls to the else branch instead
        // of throwing. For example, "record", "", or no extra at all each select the record tab.
        String type = getIntent().getStringExtra("type");
        if (type != null && type.equals("schedule")) {
            manager.beginTransaction()
                    .show(schuduleFragment)
                    .hide(recordFragment)
                    .commit();
            // TextView.setTextSize(float) uses sp units, so 16 and 12 are scaled sizes, not
            // pixels.
            tvSchedule.setTextColor(Color.parseColor("#ffffff"));
            tvSchedule.setTextSize(16);

            tvRecord.setTextColor(Color.parseColor("#bbbbbb"));
            tvRecord.setTextSize(12);
        } else {
            manager.beginTransaction()
                    .show(recordFragment)
                    .hide(schuduleFragment)
                    .commit();
            tvRecord.setTextColor(Color.parseColor("#ffffff"));
            tvRecord.setTextSize(16);
            tvSchedule.setTextColor(Color.parseColor("#bbbbbb"));
            tvSchedule.setTextSize(12);
        }
    }



    @OnClick({R.id.ll_back, R.id.tv_schedule, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_schedule:
                // Same show/hide pairing and label styling as the schedule branch in initView; if
                // one is changed, the other has to match.
                manager.beginTransaction()
                        .show(schuduleFragment)
                        .hide(recordFragment)
                        .commit();
                tvSchedule.setTextColor(Color.parseColor("#ffffff"));
                tvSchedule.setTextSize(16);

                tvRecord.setTextColor(Color.parseColor("#bbbbbb"));
                tvRecord.setTextSize(12);
                break;
            case R.id.tv_record:
                manager.beginTransaction()
                        .show(recordFragment)
                        .hide(schuduleFragment)
                        .commit();
                tvRecord.setTextColor(Color.parseColor("#ffffff"));
                tvRecord.setTextSize(16);
                tvSchedule.setTextColor(Color.parseColor("#bbbbbb"));
                tvSchedule.setTextSize(12);
                break;
        }
    }
}
