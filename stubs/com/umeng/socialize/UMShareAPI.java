/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the entry that hands activity results
 * back to a platform's share screen. The stand-in opens no platform screens, so no result is ever
 * waited for.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no share screen of a platform was started: nothing to finish
    }
}
