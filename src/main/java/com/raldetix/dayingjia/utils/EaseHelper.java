package com.raldetix.dayingjia.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.raldetix.dayingjia.MainActivity;

/**
 * Watches the connection to the chat server (set up in MyApplication). When the server drops the
 * user, MainActivity is brought up with the reason as a boolean extra, which its onNewIntent turns
 * into a dialog: "conflict" (signed in on another device), "account_removed", "onconnectionerror"
 * (the connection was lost) or "neterror" (the device has no network).
 */
public class EaseHelper {
    private static EaseHelper instance;
    private Context appContext;
    private EMConnectionListener connectionListener;

    public static synchronized EaseHelper getInstance() {
        if (instance == null) {
            instance = new EaseHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        if (connectionListener != null) {
            return;
        }
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected(int error) {
                if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    showMain("conflict");
                } else if (error == EMError.USER_REMOVED) {
                    showMain("account_removed");
                } else if (hasNetwork()) {
                    showMain("onconnectionerror");
                } else {
                    showMain("neterror");
                }
            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /** stops watching the connection (the app exits) */
    public void remove() {
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
            connectionListener = null;
        }
    }

    private void showMain(String reason) {
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(reason, true);
        appContext.startActivity(intent);
    }

    private boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
