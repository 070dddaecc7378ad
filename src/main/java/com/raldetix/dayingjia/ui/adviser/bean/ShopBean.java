/*
 * Holds a page of stores from getstorelist: result wraps the rows list, and each row keeps one
 * store's fields as strings.
 */
package com.raldetix.dayingjia.ui.adviser.bean;

import java.util.List;

/**
 * Answer of getstorelist: a page of stores.
 */
public class ShopBean {

    /**
     * Null when the answer has no result object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Null or empty when the page has no stores.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String ID;
            private String OrgName;
            private String StoreNo;
            private String Telephone;
            private String StoreAddress;

            public String getID() {
                return ID;
            }

            public String getOrgName() {
                return OrgName;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public String getTelephone() {
                return Telephone;
            }

            public String getStoreAddress() {
                return StoreAddress;
            }
        }
    }
}
