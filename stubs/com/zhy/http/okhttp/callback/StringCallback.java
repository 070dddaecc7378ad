/*
 * Stand-in for the okhttputils HTTP helper: the callback of a request whose answer is read as a
 * string. Both methods are called on the main thread; id is the request's id (always 0 here).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
