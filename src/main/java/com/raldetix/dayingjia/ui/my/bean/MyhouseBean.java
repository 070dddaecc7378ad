/*
 * Carries a status string and a ResultBean that groups one MyHouseBean, one DealHouseBean and a
 * HouseCountBean of three int counters. Each part is a single object rather than a list, and each
 * is null until its setter is called. A caller therefore walks getResult, then the wanted getter,
 * checking for null at each level. The two house types repeat most of the same String fields but
 * are separate classes with no shared base, so a change to one does not reach the other.
 */
package com.raldetix.dayingjia.ui.my.bean;

public class MyhouseBean {

    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested type whose name ResultBean is shared with the other bean classes. Each is a
     * distinct type, so imports or qualified names must pick the right one.
     */
    public static class ResultBean {

        /**
         * Holds a single record, not a list. setMyHouse replaces the whole object, and getMyHouse
         * returns that same reference.
         */
        private MyHouseBean myHouse;
        private DealHouseBean dealHouse;
        /**
         * While this is null the counts cannot be read at all. A HouseCountBean that has been set
         * reports 0 for any counter it was never given.
         */
        private HouseCountBean houseCount;

        public MyHouseBean getMyHouse() {
            return myHouse;
        }

        public void setMyHouse(MyHouseBean myHouse) {
            this.myHouse = myHouse;
        }

        public DealHouseBean getDealHouse() {
            return dealHouse;
        }

        public void setDealHouse(DealHouseBean dealHouse) {
            this.dealHouse = dealHouse;
        }

        public HouseCountBean getHouseCount() {
            return houseCount;
        }

        public void setHouseCount(HouseCountBean houseCount) {
            this.houseCount = houseCount;
        }

        /**
         * This nested class name differs from the outer MyhouseBean only in letter case, so the
         * two are easy to confuse when importing.
         */
        public static class MyHouseBean {

            private String HouseID;
            /**
             * Time is kept as an unparsed String, and any ordering or formatting is up to the
             * caller.
             */
            private String Time;
            private String Keywords;
            private String HouseType;
            /**
             * PropertyRate is a String like the other descriptive fields, so numeric use needs
             * parsing by the caller.
             */
            private String PropertyRate;
            private String RentalSaleType;
            private String Photo;
            private String AgentName;
            private String StoreName;

            public String getHouseID() {
                return HouseID;
            }

            public void setHouseID(String HouseID) {
                this.HouseID = HouseID;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getKeywords() {
                return Keywords;
            }

            public void setKeywords(String Keywords) {
                this.Keywords = Keywords;
            }

            public String getHouseType() {
                return HouseType;
            }

            public void setHouseType(String HouseType) {
                this.HouseType = HouseType;
            }

            public String getPropertyRate() {
                return PropertyRate;
            }

            public void setPropertyRate(String PropertyRate) {
                this.PropertyRate = PropertyRate;
            }

            public String getRentalSaleType() {
                return RentalSaleType;
            }

            public void setRentalSaleType(String RentalSaleType) {
                this.RentalSaleType = RentalSaleType;
            }

            public String getPhoto() {
                return Photo;
            }

            public void setPhoto(String Photo) {
                this.Photo = Photo;
            }

            public String getAgentName() {
                return AgentName;
            }

            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }
        }

        /**
         * Has the same fields as MyHouseBean except RentalSaleType, declared in a different order.
         * The declaration order has no effect on the getters and setters.
         */
        public static class DealHouseBean {

            private String HouseID;
            private String Keywords;
            private String HouseType;
            private String PropertyRate;
            private String Time;
            private String AgentName;
            private String StoreName;
            private String Photo;

            public String getHouseID() {
                return HouseID;
            }

            public void setHouseID(String HouseID) {
                this.HouseID = HouseID;
            }

            public String getKeywords() {
                return Keywords;
            }

            public void setKeywords(String Keywords) {
                this.Keywords = Keywords;
            }

            public String getHouseType() {
                return HouseType;
            }

            public void setHouseType(String HouseType) {
                this.HouseType = HouseType;
            }

            public String getPropertyRate() {
                return PropertyRate;
            }

            public void setPropertyRate(String PropertyRate) {
                this.PropertyRate = PropertyRate;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getAgentName() {
                return AgentName;
            }

            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getPhoto() {
                return Photo;
            }

            public void setPhoto(String Photo) {
                this.Photo = Photo;
            }
        }

        /**
         * Three independent int counters with no total field. For example, with apptCount 2,
         * tradingCount 1 and dealCount 3, a caller wanting a total adds them itself to get 6. No
         * setter rejects negative values.
         */
        public static class HouseCountBean {

            private int apptCount;
            private int tradingCount;
            private int dealCount;

            public int getApptCount() {
                return apptCount;
            }

            public void setApptCount(int apptCount) {
                this.apptCount = apptCount;
            }

            public int getTradingCount() {
                return tradingCount;
            }

            public void setTradingCount(int tradingCount) {
                this.tradingCount = tradingCount;
            }

            public int getDealCount() {
                return dealCount;
            }

            public void setDealCount(int dealCount) {
                this.dealCount = dealCount;
            }
        }
    }
}
