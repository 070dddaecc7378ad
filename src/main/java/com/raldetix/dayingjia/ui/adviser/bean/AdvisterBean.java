/*
 * Holds a page of agents from the getagentlist answer: result wraps the rows list, and each row
 * keeps one agent's fields. No code here sets the fields, so they are filled from outside by
 * reflection and only read through the getters.
 */
package com.raldetix.dayingjia.ui.adviser.bean;

import java.util.List;

/**
 * Answer of getagentlist: a page of agents.
 */
public class AdvisterBean {

    /**
     * Null when the answer has no result object, so callers must check it before calling getRows.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Null or empty when the page has no agents.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            /**
             * Every field is a string, numbers included, so StarLevel must be parsed before it is
             * used as a number.
             */
            private String ID;
            private String RealName;
            private String Mobile;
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

            public String getID() {
                return ID;
            }

            public String getRealName() {
                return RealName;
            }

            public String getMobile() {
                return Mobile;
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
        }
    }
}
