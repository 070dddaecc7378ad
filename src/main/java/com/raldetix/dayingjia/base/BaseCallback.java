package com.raldetix.dayingjia.base;

import android.content.Context;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/** The callback of every request: a failed request (no answer from the server) is toasted. */
public abstract class BaseCallback extends StringCallback {
    private final Context context;

    public BaseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
