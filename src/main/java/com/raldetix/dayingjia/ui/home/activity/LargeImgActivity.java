/*
 * Shows a house's images full screen in a ViewPager paired with a Gallery of thumbnails. initView
 * picks the image list from the "img" extra: when the "type" extra is 1 it reads a NewHouseInfo
 * and its getSjImage list, otherwise a HouseInfoBean and its getSceneImage list. Both adapters are
 * filled from that one list by index, so Gallery position i and pager page i show the same URL. A
 * Gallery click moves the pager and a page change moves the Gallery, while the before and next
 * buttons move both together, wrapping at the ends.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.adapter.MyPageAdapter;
import com.raldetix.dayingjia.ui.home.bean.HouseInfoBean;
import com.raldetix.dayingjia.ui.home.bean.NewHouseInfo;

import java.util.ArrayList;
import java.util.List;

public class LargeImgActivity extends BaseActivity {
    @BindView(R.id.iv_large_img)
    ImageView ivLargeImg;
    @BindView(R.id.gy_large_img)
    Gallery gyLargeImg;
    @BindView(R.id.iv_large_before)
    ImageView ivLargeBefore;
    @BindView(R.id.iv_large_next)
    ImageView ivLargeNext;
    @BindView(R.id.iv_large_close)
    ImageView ivLargeClose;
    @BindView(R.id.vp_large)
    ViewPager vpLarge;
    /**
     * Filled from getSceneImage when type is not 1; the thumbnail adapter and the page loop read
     * it by index.
     */
    private List<HouseInfoBean.ResultBean.SceneImageBean> list;
    /**
     * Filled from getSjImage when type is 1, and used the same way as list.
     */
    private List<NewHouseInfo.ResultBean.XgImageBean> list1;
    /**
     * One full-size ImageView per image, in list order, handed to MyPageAdapter as the pager's
     * pages.
     */
    private List<View> listview = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is shown without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_large_img);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void addListener() {
        gyLargeImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping thumbnail i shows page i.
                vpLarge.setCurrentItem(position);
            }
        });
        vpLarge.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page i, by swipe or by setCurrentItem, highlights thumbnail i, which
                // keeps the strip in step with the pager.
                gyLargeImg.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        // type defaults to 0 when absent, so only an explicit 1 takes the NewHouseInfo branch.
        if (getIntent().getIntExtra("type", 0) == 1) {
            NewHouseInfo houseInfoBean = (NewHouseInfo) getIntent().getSerializableExtra("img");
            // A missing extra or a null image list leaves both adapters unset and the screen
            // empty.
            if (houseInfoBean != null) {
                list1 = houseInfoBean.getResult().getSjImage();
                if (list1 != null) {
                    MyBaseAdapter<ViewHolder> adapter = new MyBaseAdapter<ViewHolder>(list1.size()) {
                        @Override
                        public void onHolder(final ViewHolder holder, int position) {
                            Glide.with(context)
                                    .load(list1.get(position).getURL())
                                    .into(holder.iv_img);
                        }

                        @Override
                        public ViewHolder onCreateViewHolder() {
                            return new ViewHolder(getViewByRes(R.layout.item_large_img));
                        }
                    };
                    gyLargeImg.setAdapter(adapter);
                    // The thumbnails and the pages are built from the same list in the same order,
                    // which the index matching between Gallery and pager relies on.
                    for (int i = 0; i < list1.size(); i++) {
                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        imageView.setLayoutParams(layoutParams);
                        // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(context).load(list1.get(i).getURL()).into(imageView);

                        listview.add(imageView);
                    }
                    vpLarge.setAdapter(new MyPageAdapter(listview));
                }
            }
        } else {
            // Any type other than 1 is read as a HouseInfoBean with scene images; this branch
            // mirrors the one above.
            HouseInfoBean houseInfoBean = (HouseInfoBean) getIntent().getSerializableExtra("img");
            if (houseInfoBean != null) {
                list = houseInfoBean.getResult().getSceneImage();
                if (list != null) {
                    MyBaseAdapter<ViewHolder> adapter = new MyBaseAdapter<ViewHolder>(list.size()) {
                        @Override
                        public void onHolder(final ViewHolder holder, int position) {
                            Glide.with(context)
                                    .load(list.get(position).getURL())
                                    .into(holder.iv_img);
                        }

                        @Override
                        public ViewHolder onCreateViewHolder() {
                            return new ViewHolder(getViewByRes(R.layout.item_large_img));
                        }
                    };
                    gyLargeImg.setAdapter(adapter);
                    for (int i = 0; i < list.size(); i++) {
                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(context).load(list.get(i).getURL()).into(imageView);

                        listview.add(imageView);
                    }
                    vpLarge.setAdapter(new MyPageAdapter(listview));
                }
            }
        }
    }

    @OnClick({R.id.iv_large_before, R.id.iv_large_next, R.id.iv_large_close})
    public void onViewClicked(View view) {
        // The Gallery's selection is taken as the current index, and the pager is moved to match
        // it after each button press.
        int currentPosition = gyLargeImg.getSelectedItemPosition();
        // only one of the two image lists is filled, depending on the "type" extra
        int size = list != null ? list.size() : (list1 != null ? list1.size() : 0);
        switch (view.getId()) {
            case R.id.iv_large_before:
                if(currentPosition == 0){
                    // Before on the first image wraps to the last: with 5 images, position 0 goes
                    // to 4.
                    currentPosition = size-1;
                }else{
                    currentPosition--;
                }
                // Both views are set here; the pager's page change listener then sets the same
                // Gallery selection again.
                gyLargeImg.setSelection(currentPosition);
                vpLarge.setCurrentItem(currentPosition);
                break;
            case R.id.iv_large_next:
                // Next on the last image wraps to the first: with 5 images, position 4 goes to 0.
                if(currentPosition == size-1){
                    currentPosition = 0;
                }else{
                    currentPosition++;
                }
                gyLargeImg.setSelection(currentPosition);
                vpLarge.setCurrentItem(currentPosition);

                break;
            case R.id.iv_large_close:
                finish();
                break;
        }
    }

    /**
     * Holds the thumbnail ImageView of one item_large_img view for the Gallery adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iv_img;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_img = rootView.findViewById(R.id.iv_img);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }
}
