/*
 * Holds one store's full record from getstoreinfo, every field a string under one result object.
 * ShopAboutFragment copies each getter into its own text view.
 */
package com.raldetix.dayingjia.ui.adviser.bean;

/**
 * Answer of getstoreinfo: one store.
 */
public class ShopInfoBean {

    /**
     * When this is null, ShopAboutFragment skips the whole update.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * A field missing from the answer stays null. TextView.setText(null) shows empty text, so
         * that row is left blank.
         */
        private String OrgName;
        private String StoreNo;
        private String StoreAddress;
        private String TradeAreaName;
        private String Telephone;
        private String OpenTime;
        private String Shopkeeper;
        private String Mobile;
        private String Email;
        private String QQ;
        private String Weixin;
        private String StoreIntrod;

        public String getOrgName() {
            return OrgName;
        }

        public String getStoreNo() {
            return StoreNo;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public String getTradeAreaName() {
            return TradeAreaName;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getOpenTime() {
            return OpenTime;
        }

        public String getShopkeeper() {
            return Shopkeeper;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getEmail() {
            return Email;
        }

        public String getQQ() {
            return QQ;
        }

        public String getWeixin() {
            return Weixin;
        }

        public String getStoreIntrod() {
            return StoreIntrod;
        }
    }
}
