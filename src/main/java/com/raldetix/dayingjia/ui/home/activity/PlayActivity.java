/*
 * A video screen. onCreate titles the page, hands the "path" extra to a VideoView with a
 * MediaController, and starts playback at once. With no path it shows a toast and leaves the view
 * empty.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;

/**
 * Plays the video at the "path" extra (a file path or a URL) with the standard playback controls.
 */
public class PlayActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vv_play)
    VideoView vvPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("视频");
        String path = getIntent().getStringExtra("path");
        // The null check covers a missing extra. In both cases the method returns before the
        // VideoView is touched.
        if (path == null || path.equals("")) {
            showtoast("暂无视频");
            return;
        }
        // The controller gives the user play, pause and seek controls over the video.
        vvPlay.setMediaController(new MediaController(context));
        vvPlay.setVideoPath(path);
        vvPlay.start();
    }

    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        finish();
    }
}
