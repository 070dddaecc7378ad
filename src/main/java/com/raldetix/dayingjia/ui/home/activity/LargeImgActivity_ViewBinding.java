/*
 * Connects LargeImgActivity's annotated fields to the views of a source layout, and routes clicks
 * on the before, next and close images to onViewClicked. The constructor looks each view up by id
 * and stores the three clickable views in its own fields. unbind later uses those fields to detach
 * the listeners and null the activity's view fields, so unbind must come after construction and
 * may run only once.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetix.dayingjia.R;

public class LargeImgActivity_ViewBinding <T extends LargeImgActivity> implements Unbinder {
    protected T target;

    private View viewIvLargeBefore;
    private View viewIvLargeNext;
    private View viewIvLargeClose;

    @UiThread
    public LargeImgActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view is not of the given class.
        target.ivLargeImg = Utils.findRequiredViewAsType(source, R.id.iv_large_img, "field 'ivLargeImg'", ImageView.class);
        target.gyLargeImg = Utils.findRequiredViewAsType(source, R.id.gy_large_img, "field 'gyLargeImg'", Gallery.class);
        View view = Utils.findRequiredView(source, R.id.iv_large_before, "field 'ivLargeBefore' and method 'onViewClicked'");
        target.ivLargeBefore = Utils.castView(view, R.id.iv_large_before, "field 'ivLargeBefore'", ImageView.class);
        viewIvLargeBefore = view;
        // DebouncingOnClickListener drops taps that arrive before its re-enable has been posted
        // back to the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_large_next, "field 'ivLargeNext' and method 'onViewClicked'");
        target.ivLargeNext = Utils.castView(view, R.id.iv_large_next, "field 'ivLargeNext'", ImageView.class);
        viewIvLargeNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_large_close, "field 'ivLargeClose' and method 'onViewClicked'");
        target.ivLargeClose = Utils.castView(view, R.id.iv_large_close, "field 'ivLargeClose'", ImageView.class);
        viewIvLargeClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.vpLarge = Utils.findRequiredViewAsType(source, R.id.vp_large, "field 'vpLarge'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLargeImg = null;
        target.gyLargeImg = null;
        target.ivLargeBefore = null;
        target.ivLargeNext = null;
        target.ivLargeClose = null;
        target.vpLarge = null;

        // Listeners are detached so that these views no longer hold the activity through their
        // click callbacks.
        viewIvLargeBefore.setOnClickListener(null);
        viewIvLargeBefore = null;
        viewIvLargeNext.setOnClickListener(null);
        viewIvLargeNext = null;
        viewIvLargeClose.setOnClickListener(null);
        viewIvLargeClose = null;

        this.target = null;
    }
}
