/*
 * Holds a two-level response: a status string and a ResultBean, which in turn carries an untyped
 * favorBuilding value and a list of FavorHouseBean records. The classes only store and return what
 * is put into them. No setter checks, converts or copies its argument, so every field starts as
 * null, 0 or 0.0 and keeps whatever was last set. Reading one house record means walking
 * getResult, then getFavorHouse, then an element. Each step needs a null check because nothing
 * here fills these in.
 */
package com.raldetix.dayingjia.ui.my.bean;

import java.util.List;

public class MyCeollectionBean {

    /**
     * status is a plain String that nothing in these classes compares or interprets, so any check
     * of its value happens in the caller.
     */
    private String status;
    /**
     * Stays null until setResult is called, so code calling getResult must handle null before it
     * reaches the house list.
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
     * Static nested, so it can be created on its own without an outer MyCeollectionBean instance.
     * Its simple name ResultBean is reused in the sibling bean classes, which are separate,
     * unrelated types.
     */
    public static class ResultBean {

        /**
         * Declared as Object, so it accepts any value, and no getter narrows it; code reading it
         * has to test the runtime type before casting.
         */
        private Object favorBuilding;
        /**
         * getFavorHouse returns the same list reference that was set, not a copy, so changes made
         * through it show up in this bean. The list may be null, empty or hold repeated entries,
         * since setFavorHouse checks nothing.
         */
        private List<FavorHouseBean> favorHouse;

        public Object getFavorBuilding() {
            return favorBuilding;
        }

        public void setFavorBuilding(Object favorBuilding) {
            this.favorBuilding = favorBuilding;
        }

        public List<FavorHouseBean> getFavorHouse() {
            return favorHouse;
        }

        public void setFavorHouse(List<FavorHouseBean> favorHouse) {
            this.favorHouse = favorHouse;
        }

        /**
         * One stored house record whose fields are all independent and none derived from another;
         * for instance, setting TotalPrice does not update UnitPrice or HouseArea.
         */
        public static class FavorHouseBean {

            private String ID;
            private String ProvinceId;
            private String CityId;
            private String TownID;
            private String StreetId;
            private String Address;
            private String TradeAreaId;
            private String TradeAreaName;
            /**
             * X and Y are kept as Strings and are null until set, so any numeric use requires the
             * caller to parse them.
             */
            private String X;
            private String Y;
            private String BuildingName;
            private String BuildingNO;
            private String Unit;
            private String Floor;
            private String RoomNO;
            private String Keywords;
            /**
             * HouseArea and TotalPrice are doubles that default to 0.0, so a record where they
             * were never set reads the same as one set to zero. For example, a freshly created
             * FavorHouseBean returns 0.0 from getTotalPrice.
             */
            private double HouseArea;
            private String HouseType;
            private String BuildingForm;
            private String BedRoomType;
            private String Orientation;
            /**
             * UnitPrice is a String while TotalPrice is a double, so comparing or computing with
             * the two means parsing UnitPrice first. A null or non-numeric value would fail at
             * that point, not when it is stored here.
             */
            private String UnitPrice;
            private double TotalPrice;
            private String RentalFlag;
            private String RentalLength;
            /**
             * RentalPrice, RentalLength and the rental type fields are Strings stored as given.
             * Nothing ties them to RentalFlag, so they may be filled or empty whatever that flag
             * holds.
             */
            private String RentalPrice;
            private String RentalPriceType;
            private String RentalSaleType;
            private String Tag;
            /**
             * LeadCount is an int that starts at 0 and accepts negative values, since setLeadCount
             * has no range check.
             */
            private int LeadCount;
            private String Photo;

            /**
             * Field names keep their capital first letters. Renaming a field changes the name seen
             * through reflection, even though accessor names such as getID would stay the same.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getProvinceId() {
                return ProvinceId;
            }

            public void setProvinceId(String ProvinceId) {
                this.ProvinceId = ProvinceId;
            }

            public String getCityId() {
                return CityId;
            }

            public void setCityId(String CityId) {
                this.CityId = CityId;
            }

            public String getTownID() {
                return TownID;
            }

            public void setTownID(String TownID) {
                this.TownID = TownID;
            }

            public String getStreetId() {
                return StreetId;
            }

            public void setStreetId(String StreetId) {
                this.StreetId = StreetId;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getTradeAreaId() {
                return TradeAreaId;
            }

            public void setTradeAreaId(String TradeAreaId) {
                this.TradeAreaId = TradeAreaId;
            }

            public String getTradeAreaName() {
                return TradeAreaName;
            }

            public void setTradeAreaName(String TradeAreaName) {
                this.TradeAreaName = TradeAreaName;
            }

            public String getX() {
                return X;
            }

            public void setX(String X) {
                this.X = X;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public String getBuildingNO() {
                return BuildingNO;
            }

            public void setBuildingNO(String BuildingNO) {
                this.BuildingNO = BuildingNO;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getFloor() {
                return Floor;
            }

            public void setFloor(String Floor) {
                this.Floor = Floor;
            }

            public String getRoomNO() {
                return RoomNO;
            }

            public void setRoomNO(String RoomNO) {
                this.RoomNO = RoomNO;
            }

            public String getKeywords() {
                return Keywords;
            }

            public void setKeywords(String Keywords) {
                this.Keywords = Keywords;
            }

            public double getHouseArea() {
                return HouseArea;
            }

            public void setHouseArea(double HouseArea) {
                this.HouseArea = HouseArea;
            }

            public String getHouseType() {
                return HouseType;
            }

            public void setHouseType(String HouseType) {
                this.HouseType = HouseType;
            }

            public String getBuildingForm() {
                return BuildingForm;
            }

            public void setBuildingForm(String BuildingForm) {
                this.BuildingForm = BuildingForm;
            }

            public String getBedRoomType() {
                return BedRoomType;
            }

            public void setBedRoomType(String BedRoomType) {
                this.BedRoomType = BedRoomType;
            }

            public String getOrientation() {
                return Orientation;
            }

            public void setOrientation(String Orientation) {
                this.Orientation = Orientation;
            }

            public String getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(String UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public String getRentalFlag() {
                return RentalFlag;
            }

            public void setRentalFlag(String RentalFlag) {
                this.RentalFlag = RentalFlag;
            }

            public String getRentalLength() {
                return RentalLength;
            }

            public void setRentalLength(String RentalLength) {
                this.RentalLength = RentalLength;
            }

            public String getRentalPrice() {
                return RentalPrice;
            }

            public void setRentalPrice(String RentalPrice) {
                this.RentalPrice = RentalPrice;
            }

            public String getRentalPriceType() {
                return RentalPriceType;
            }

            public void setRentalPriceType(String RentalPriceType) {
                this.RentalPriceType = RentalPriceType;
            }

            public String getRentalSaleType() {
                return RentalSaleType;
            }

            public void setRentalSaleType(String RentalSaleType) {
                this.RentalSaleType = RentalSaleType;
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

            public String getPhoto() {
                return Photo;
            }

            public void setPhoto(String Photo) {
                this.Photo = Photo;
            }
        }
    }
}
