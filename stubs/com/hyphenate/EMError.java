/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate): the error codes the stand-in gives.
 */
package com.hyphenate;

public class EMError {
    /** the connection to the chat server was lost */
    public static final int NETWORK_ERROR = 2;
    /** login with an empty user name */
    public static final int INVALID_USER_NAME = 101;
    /** the same user signed in on another device */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    /** the account was removed on the server */
    public static final int USER_REMOVED = 207;
}
