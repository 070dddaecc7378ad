/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): a local, in-memory chat
 * service. Login succeeds for any non-empty user name (the password is not checked) and reports
 * from a background thread; the signed-in user's conversations (text messages by the other user's
 * id) live in memory until the user signs out or another user signs in. Connection listeners hear
 * onConnected() after a login, and notifyDisconnected(int) reports to them what the server would
 * when it drops the user (an EMError code).
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private String currentUser = "";
    private final Map<String, List<EMMessage>> conversations = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public static EMClient getInstance() {
        return instance;
    }

    public void login(final String userName, String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (userName == null || userName.equals("")) {
                    callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
                    return;
                }
                synchronized (EMClient.this) {
                    if (!userName.equals(currentUser)) {
                        conversations.clear();
                    }
                    currentUser = userName;
                }
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
            }
        }).start();
    }

    public synchronized void logout(boolean unbindToken) {
        currentUser = "";
        conversations.clear();
    }

    /** the signed-in user, "" when signed out */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** sends a text from the current user to the given user and keeps it in their conversation */
    public synchronized EMMessage sendTextMessage(String to, String text) {
        EMMessage message = new EMMessage(currentUser, to, text, System.currentTimeMillis());
        List<EMMessage> messages = conversations.get(to);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(to, messages);
        }
        messages.add(message);
        return message;
    }

    /** the messages of the conversation with the given user, oldest first */
    public synchronized List<EMMessage> getMessages(String userId) {
        List<EMMessage> messages = conversations.get(userId);
        return messages == null ? new ArrayList<EMMessage>() : new ArrayList<>(messages);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Reports to the connection listeners, on the calling thread, that the server dropped the
     * connection: error is EMError.USER_LOGIN_ANOTHER_DEVICE, EMError.USER_REMOVED or
     * EMError.NETWORK_ERROR.
     */
    public void notifyDisconnected(int error) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }
}
