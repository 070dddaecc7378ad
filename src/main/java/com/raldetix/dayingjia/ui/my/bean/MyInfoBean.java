/*
 * Holds the user's profile parsed from JSON: a status plus one result object of string fields.
 * Each field is named as its JSON key, capitals and spelling included, so renaming one stops it
 * from being filled. A screen reads it, and the profile editors receive it whole through an Intent
 * extra.
 */
package com.raldetix.dayingjia.ui.my.bean;

import java.io.Serializable;

/**
 * Answer of getmyinfo: the user's profile. The profile editors get it as the Intent extra "info",
 * so it is Serializable. A field the user never set is null.
 */
public class MyInfoBean implements Serializable {

    /**
     * The server's status text; EditTelActivity treats only "success" as success for its own
     * update answer.
     */
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Must be Serializable as well: serializing the outer bean also writes result, and a
     * non-serializable result would throw NotSerializableException when the Intent extra is
     * written.
     */
    public static class ResultBean implements Serializable {

        private String Photo;
        private String Job;
        private String UserName;
        private String Name;
        private String Identity;
        /**
         * EditTelActivity shows this as the starting text when "type" is not "dzyj".
         */
        private String Phone;
        /**
         * EditTelActivity shows this as the starting text when "type" is "dzyj".
         */
        private String Email;
        private String WorkingCity;
        private String WorkingAddress;
        private String Profile;
        private String QQ;
        private String Wechat;
        private String Weibo;
        private String Skype;
        private String Facebook;
        private String LinkenIn;
        private String Twitter;
        private String Instagram;

        public String getPhoto() {
            return Photo;
        }

        public String getJob() {
            return Job;
        }

        public String getUserName() {
            return UserName;
        }

        public String getName() {
            return Name;
        }

        public String getIdentity() {
            return Identity;
        }

        public String getPhone() {
            return Phone;
        }

        public String getEmail() {
            return Email;
        }

        public String getWorkingCity() {
            return WorkingCity;
        }

        public String getWorkingAddress() {
            return WorkingAddress;
        }

        public String getProfile() {
            return Profile;
        }

        public String getQQ() {
            return QQ;
        }

        public String getWechat() {
            return Wechat;
        }

        public String getWeibo() {
            return Weibo;
        }

        public String getSkype() {
            return Skype;
        }

        public String getFacebook() {
            return Facebook;
        }

        public String getLinkenIn() {
            return LinkenIn;
        }

        public String getTwitter() {
            return Twitter;
        }

        public String getInstagram() {
            return Instagram;
        }
    }
}
