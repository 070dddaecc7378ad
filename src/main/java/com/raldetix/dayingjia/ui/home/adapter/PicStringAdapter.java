/*
 * Shows one full-size picture per image address in a ViewPager. instantiateItem builds a fresh
 * ImageView, starts Glide loading the address at that position and adds the view to the container.
 * It returns the view as the page key, which isViewFromObject compares by identity and destroyItem
 * removes.
 */
package com.raldetix.dayingjia.ui.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A banner: one picture page per image address, loaded with Glide.
 */
public class PicStringAdapter extends PagerAdapter {

    private Context context;
    private List<String> urls;

    public PicStringAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made on every call, so a page that is left and revisited starts its load
        // again.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(urls.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
