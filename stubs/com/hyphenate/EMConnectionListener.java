/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate): hears the connection to the chat
 * server come and go. The error of a disconnection is one of the EMError codes.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
