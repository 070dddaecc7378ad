/*
 * Shared plumbing for every screen. onCreate makes the activity its own context and registers it
 * with ActivityManager, and onDestroy unregisters it. The instance helpers forward to
 * package-private static forms that take a Context, so BaseFragment in the same package reuses the
 * same logic. Every stored value is a string in one private SharedPreferences file named
 * "dayingjia". isInfoFull reads three of those values, and the two dialogs send the user on to
 * LoginActivity or PerfectInfoActivity.
 */
package com.raldetix.dayingjia.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raldetix.dayingjia.LoginActivity;
import com.raldetix.dayingjia.ui.my.activity.PerfectInfoActivity;
import com.raldetix.dayingjia.utils.ActivityManager;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * What every screen extends: the context, the stored values (token, PADUser ...), toasts, and the
 * dialogs that send a signed-out user to sign in or a user without a full profile to fill it.
 * BaseFragment hands on to the static forms below.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Set to this activity in onCreate and used by all the helpers below, so it is null until
     * onCreate runs; helpers called earlier, for example from a field initializer, would fail.
     */
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that ActivityManager stops holding this activity
        // once it is destroyed.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void startA(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public String getTV(TextView view) {
        // Trimmed so that a field holding only spaces reads as "", which callers such as
        // ChatActivity test for empty input.
        return view.getText().toString().trim();
    }

    public void showtoast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** the stored value, "" when there is none */
    public String getValueByKey(String key) {
        return getValueByKey(context, key);
    }

    public void putValueByKey(String key, String value) {
        putValueByKey(context, key, value);
    }

    /** the id under which the signed-in user talks in the chat */
    public String getUserId_2() {
        return getValueByKey("PADUser");
    }

    public View getViewByRes(int layout) {
        // With a null parent, the layout's root layout parameters are ignored; the caller attaches
        // the returned view itself.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    /** k1=v1&k2=v2 */
    public String transMapToString(HashMap<String, String> map) {
        // Entries come out in HashMap iteration order, not insertion order, and keys and values
        // are appended without URL encoding. An empty map gives "". Example: {a=1, b=2} gives
        // "a=1&b=2" or "b=2&a=1".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // The separator goes before every entry but the first, so the result has no leading or
            // trailing '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** name, ID number and sex were given (PerfectInfoActivity stores them) */
    public boolean isInfoFull() {
        return isInfoFull(context);
    }

    public void showLoginDialog() {
        showLoginDialog(context);
    }

    public void showFullInfoDialog() {
        showFullInfoDialog(context);
    }

    static String getValueByKey(Context context, String key) {
        // A missing key returns the default "" rather than null, so callers can compare with
        // equals without a null check.
        return context.getSharedPreferences("dayingjia", Context.MODE_PRIVATE).getString(key, "");
    }

    static void putValueByKey(Context context, String key, String value) {
        // apply writes to disk asynchronously, but the in-memory preferences hold the value at
        // once, so a following getValueByKey in the same process reads it.
        context.getSharedPreferences("dayingjia", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static boolean isInfoFull(Context context) {
        // The profile counts as full only when all three keys hold non-empty strings; a key never
        // written reads as "" and counts as missing.
        return !getValueByKey(context, "Name").equals("") && !getValueByKey(context, "Identity").equals("")
                && !getValueByKey(context, "Sex").equals("");
    }

    static void showLoginDialog(final Context context) {
        AlertDialog.build(context).setTitle("提示").setMessage("请先登录")
                .setPositiveButton("去登录", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Starts the activity from the context the dialog was built with, so the
                        // screen opens on top of the caller.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    static void showFullInfoDialog(final Context context) {
        AlertDialog.build(context).setTitle("提示").setMessage("请先完善个人信息")
                .setPositiveButton("去完善", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, PerfectInfoActivity.class));
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
