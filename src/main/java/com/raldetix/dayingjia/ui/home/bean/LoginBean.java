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
        /**
         * The account's profile, as PerfectInfoActivity stores it ("" when not given).
         */
        private String Name;
        private String Identity;
        private String Sex;

        public String getLoginToken() {
            return LoginToken;
        }

        public String getPADUser() {
            return PADUser;
        }

        public String getName() {
            return Name;
        }

        public String getIdentity() {
            return Identity;
        }

        public String getSex() {
            return Sex;
        }
    }
}
