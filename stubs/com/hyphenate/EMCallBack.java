/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate): the callback of an operation of
 * the chat service, called from a background thread.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
