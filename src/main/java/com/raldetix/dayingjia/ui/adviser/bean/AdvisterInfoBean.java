/*
 * Holds one agent's details from getagentinfo in a single result object rather than a row list. It
 * adds the store id OrgId and the chat account PADUser to the fields an agent row has.
 */
package com.raldetix.dayingjia.ui.adviser.bean;

/**
 * Answer of getagentinfo: one agent.
 */
public class AdvisterInfoBean {

    /**
     * Null when the answer carries no result, so readers must check it before reading any field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String Mobile;
        /**
         * The agent's store.
         */
        private String OrgId;
        private String RealName;
        private String OrgName;
        /**
         * "1" to "5".
         */
        private String StarLevel;
        private String ProvinceName;
        private String CityName;
        private String CountyName;
        private String StoreAddress;
        private String Photo;
        /**
         * The agent's chat account.
         */
        private String PADUser;

        public String getMobile() {
            return Mobile;
        }

        public String getOrgId() {
            return OrgId;
        }

        public String getRealName() {
            return RealName;
        }

        public String getOrgName() {
            return OrgName;
        }

        public String getStarLevel() {
            return StarLevel;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public String getCountyName() {
            return CountyName;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public String getPhoto() {
            return Photo;
        }

        /**
         * Has the same name as the stored key that BaseActivity.getUserId_2 reads, but this one
         * belongs to the agent, not to the signed-in user.
         */
        public String getPADUser() {
            return PADUser;
        }
    }
}
