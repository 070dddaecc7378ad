/*
 * Holds a status string and one nested ResultBean record of listing fields. Both classes are plain
 * mutable holders whose getters return exactly what the matching setter last stored, with no
 * validation or conversion. Unset String and Object fields read as null and unset int fields read
 * as 0, so callers cannot tell an explicit 0 from a value that was never set.
 */
package com.raldetix.dayingjia.ui.home.bean;

public class HomepubBean {

    /**
     * Kept as raw text; nothing here checks or interprets its value.
     */
    private String status;
    /**
     * Stays null until setResult is called, so callers of getResult must handle null before
     * reading any listing field.
     */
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
     * Being static, it can be created and passed around without an enclosing HomepubBean instance.
     */
    public static class ResultBean {

        /**
         * The capitalized field names match the setter parameter names, which is why each setter
         * must assign through this; dropping it would assign the parameter to itself.
         */
        private String ID;
        /**
         * Type, ResultFlag, LeadCount and Exclusive accept any int; no range is enforced here.
         */
        private int Type;
        private int ResultFlag;
        private String Photo;
        private String Keywords;
        private String TradeAreaName;
        private String TradeAreaId;
        /**
         * Unlike its neighbours this is typed Object, so it can hold a value of any type, and
         * callers must check its runtime type before casting what getHouseArea returns.
         */
        private Object HouseArea;
        private String PublishedTime;
        private String HouseType;
        private String Orientation;
        private String PropertyRate;
        /**
         * TotalPrice is stored as text, so any arithmetic needs parsing by the caller, and an
         * empty or non-numeric value fails there rather than here.
         */
        private String TotalPrice;
        private String OrgId;
        private String OrgName;
        private String Tag;
        private int LeadCount;
        private String BuildingID;
        /**
         * X and Y are whole numbers that read as 0 when never set.
         */
        private int X;
        private int Y;
        private int Exclusive;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getResultFlag() {
            return ResultFlag;
        }

        public void setResultFlag(int ResultFlag) {
            this.ResultFlag = ResultFlag;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String Keywords) {
            this.Keywords = Keywords;
        }

        public String getTradeAreaName() {
            return TradeAreaName;
        }

        public void setTradeAreaName(String TradeAreaName) {
            this.TradeAreaName = TradeAreaName;
        }

        public String getTradeAreaId() {
            return TradeAreaId;
        }

        public void setTradeAreaId(String TradeAreaId) {
            this.TradeAreaId = TradeAreaId;
        }

        public Object getHouseArea() {
            return HouseArea;
        }

        /**
         * The reference is stored directly, without a copy, so later changes to a mutable argument
         * show through getHouseArea; null is accepted.
         */
        public void setHouseArea(Object HouseArea) {
            this.HouseArea = HouseArea;
        }

        public String getPublishedTime() {
            return PublishedTime;
        }

        public void setPublishedTime(String PublishedTime) {
            this.PublishedTime = PublishedTime;
        }

        public String getHouseType() {
            return HouseType;
        }

        public void setHouseType(String HouseType) {
            this.HouseType = HouseType;
        }

        public String getOrientation() {
            return Orientation;
        }

        public void setOrientation(String Orientation) {
            this.Orientation = Orientation;
        }

        public String getPropertyRate() {
            return PropertyRate;
        }

        public void setPropertyRate(String PropertyRate) {
            this.PropertyRate = PropertyRate;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String OrgName) {
            this.OrgName = OrgName;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public int getLeadCount() {
            return LeadCount;
        }

        public void setLeadCount(int LeadCount) {
            this.LeadCount = LeadCount;
        }

        public String getBuildingID() {
            return BuildingID;
        }

        public void setBuildingID(String BuildingID) {
            this.BuildingID = BuildingID;
        }

        public int getX() {
            return X;
        }

        public void setX(int X) {
            this.X = X;
        }

        public int getY() {
            return Y;
        }

        public void setY(int Y) {
            this.Y = Y;
        }

        public int getExclusive() {
            return Exclusive;
        }

        /**
         * Any int is stored as given.
         */
        public void setExclusive(int Exclusive) {
            this.Exclusive = Exclusive;
        }
    }
}
