package com.raldetix.dayingjia.utils;

import android.content.Context;

public class PixelUtil {

    /**
     * dp to whole pixels at the screen's density, rounded.
     */
    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
