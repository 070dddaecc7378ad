package com.raldetix.dayingjia.ui.home.bean;

/**
 * Answer of login and register. userinfo stands beside status, not inside a result.
 */
public class LoginBean {

    private String status;
    private String message;
    private UserinfoBean userinfo;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {

        private String LoginToken;
        /**
         * The user's chat account.
         */
        private String PADUser;

        public String getLoginToken() {
            return LoginToken;
        }

        public String getPADUser() {
            return PADUser;
        }
    }
}
