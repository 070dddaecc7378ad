/*
 * At process start, before any activity runs, sets the shared wheel-picker typeface to the default
 * and initialises EaseHelper with the application context.
 */
package com.raldetix.dayingjia.base;

import android.app.Application;
import android.graphics.Typeface;

import com.raldetix.dayingjia.utils.EaseHelper;

public class MyApplication extends Application {
    /** the typeface of the wheel pickers */
    public static Typeface typeFace;

    @Override
    public void onCreate() {
        super.onCreate();
        typeFace = Typeface.DEFAULT;
        EaseHelper.getInstance().init(this);
    }
}
