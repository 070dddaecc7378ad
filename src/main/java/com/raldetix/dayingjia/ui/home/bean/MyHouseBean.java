/*
 * Holds one paged list of house records as plain mutable objects. The outer MyHouseBean carries a
 * status string and a ResultBean; the ResultBean carries three integer counters and a list of
 * RowsBean entries; each RowsBean carries the fields of one house. Every method only reads or
 * writes a single field, so no call order is required and no state is shared between instances. A
 * caller builds the tree top-down: create the outer object, set its ResultBean, then set the list
 * of rows. Any getter on a part that was never set returns null.
 */
package com.raldetix.dayingjia.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves status and result null
 * until they are set. This class does not implement Serializable, unlike the innermost row type.
 */
public class MyHouseBean  {

    /**
     * Nothing in this class checks or interprets the status text, so whatever value is set is
     * returned unchanged, including null or an empty string.
     */
    private String status;
    private ResultBean result;
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Returns the stored reference itself, so changes made through it show up in this object. It
     * returns null if setResult was never called, so callers must check before reaching into the
     * rows.
     */
    public ResultBean getResult() {
        return result;
    }
    /**
     * Stores the reference as given with no copy, so one ResultBean passed to two outer objects is
     * shared by both.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }
    /**
     * Declared static, so instances can be created on their own without an enclosing MyHouseBean;
     * the only link from the outer object to this one is setResult.
     */
    public static class ResultBean {

        /**
         * The three counters read 0 when never set. No code ties them to each other or to the size
         * of rows, so a total of 5 with a two-element list is stored exactly as given, and a 0
         * does not mean the list is empty or absent.
         */
        private int total;
        private int page;
        private int records;
        /**
         * Null until setRows is called. An empty list and a null list are different states, and
         * readers of getRows must handle both.
         */
        private List<RowsBean> rows;
        public int getTotal() {
            return total;
        }
        public void setTotal(int total) {
            this.total = total;
        }
        public int getPage() {
            return page;
        }
        public void setPage(int page) {
            this.page = page;
        }
        public int getRecords() {
            return records;
        }
        public void setRecords(int records) {
            this.records = records;
        }
        /**
         * Hands out the same List object it holds, so adding or removing entries through the
         * returned list changes this bean's contents.
         */
        public List<RowsBean> getRows() {
            return rows;
        }
        /**
         * Keeps the caller's list by reference, so later edits to that list are seen here; passing
         * null clears the rows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }
        /**
         * Only this type implements Serializable, so a single row can go through Java
         * serialization on its own while the enclosing ResultBean and MyHouseBean cannot. Every
         * field is a String, int or double, and all of these serialize.
         */
        public static class RowsBean implements Serializable{

            /**
             * ID is text while AppID is an int. An unset ID reads as null, but an unset AppID
             * reads as 0, so a real 0 cannot be told apart from a value that was never set.
             */
            private String ID;
            private int AppID;

            /**
             * Province, city and town are each held as both an id string and a name string, and
             * each setter updates only its own field. Nothing keeps an id and its name in step, so
             * changing CityId leaves CityName as it was.
             */
            private String BuildingID;
            private String ProvinceId;
            private String ProvinceName;
            private String CityId;
            private String CityName;
            private String TownID;
            private String TownName;
            private String StreetId;
            private String TradeAreaId;
            private String Address;
            private String BuildingNO;
            private String RoomNO;
            /**
             * X and Y are strings, so any numeric use needs a parse by the caller, and that parse
             * must cope with null.
             */
            private String X;
            private String Y;
            private String HouseType;
            /**
             * HouseArea and RoomArea are strings, but PoolArea below is a double. Their defaults
             * therefore differ: null for the first two and 0.0 for the third.
             */
            private String HouseArea;
            private String RoomArea;
            private double PoolArea;
            private String Height;
            private String RentalFlag;//出租标志
            private String RentalStartTime;//出租开始时间
            private String RentalEndTime;//出租结束时间
            private String RentalLength;//缴纳时长
            private String RentalPrice;//出租价格
            private String RentalPriceType;//价格类型
            private String RentalSaleType;
            /**
             * UnitPrice is a string while TotalPrice is a double, and the two are independent
             * fields. Setting UnitPrice to "100" leaves TotalPrice at 0.0.
             */
            private String UnitPrice;
            private double TotalPrice;
            private String HouseStructure;
            /**
             * TotalFloors and Floor are both strings, so comparing them as text orders "10" before
             * "9"; a numeric comparison needs a parse first.
             */
            private String TotalFloors;
            private String Unit;
            private String Name;
            /**
             * The rental start and end times are kept as raw strings with no parsing or ordering
             * check, so an end earlier than the start is stored as given.
             */
            public String getRentalStartTime() {
                return RentalStartTime;
            }

            /**
             * The parameter differs from the field only in letter case. Java treats them as
             * separate names, so this plain assignment reaches the field without this.
             */
            public void setRentalStartTime(String rentalStartTime) {
                RentalStartTime = rentalStartTime;
            }

            public String getRentalEndTime() {
                return RentalEndTime;
            }

            public void setRentalEndTime(String rentalEndTime) {
                RentalEndTime = rentalEndTime;
            }

            /**
             * Field declarations may follow the methods that use them, because Java resolves
             * members across the whole class; placing these after the rental accessors changes
             * nothing.
             */
            private String Floor;
            private String BuildingForm;
            private String BedRoomType;
            private String Bedroom;
            private String Hall;
            private String Toilet;
            private String BedroomStructure;
            private String HallStructure;
            private String ToiletStructure;
            private String BathroomStructure;
            private String Balcony;
            private String Garden;
            private String Orientation;
            private String Angle;
            private String Renovation;
            private String PropertyRate;
            private String BuildingYear;
            private String HouseOwn;
            private String Garage;
            private String Lift;
            private String Tag;
            private String Matching;
            private String Memo;
            private String Evaluate;
            /**
             * IsApprove, IsPublished, IsOwner and IsDel are strings rather than booleans, so each
             * holds whatever text was set and defaults to null, not false.
             */
            private String IsApprove;
            private String ApproveMemo;
            private String ApproveTime;
            private String IsPublished;
            private String IsOwner;
            /**
             * The owner and contact fields are stored and returned unchanged with no format check,
             * so any code that displays or saves a row sees exactly the text that was set, null
             * included.
             */
            private String OwnerName;
            private String OwnerSex;
            private String OwnerIdentity;
            private String OwnerBirthday;
            private String OwnerMobile;
            private String OwnerCardNo;
            private String OwnerBankId;
            private String OwnerBankName;
            private String OwnerBranchId;
            private String OwnerBranchName;
            private String OwnerSubbranchId;
            private String OwnerSubbranchName;
            private String OwnerProcessingId;
            private String OwnerProcessingName;
            private String ContactPhone;
            private String ContactName;
            private String ContactRelationship;
            /**
             * Both times are kept as text. Sorting rows by these values compares strings, which
             * matches time order only if every value uses the same fixed-width layout.
             */
            private String CreateTime;
            private String LastModifyTime;
            private String IsDel;

            /**
             * Returns only the stored name. It is not looked up from ProvinceId, so a row with an
             * id but no name returns null here.
             */
            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String provinceName) {
                ProvinceName = provinceName;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String cityName) {
                CityName = cityName;
            }

            public String getTownName() {
                return TownName;
            }

            public void setTownName(String townName) {
                TownName = townName;
            }

            public String getID() {
                return ID;
            }

            /**
             * The parameter and the field share the name ID exactly, so this. is what makes the
             * assignment reach the field. Without it the parameter would be assigned to itself and
             * the field would stay null.
             */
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

            public String getTradeAreaId() {
                return TradeAreaId;
            }

            public void setTradeAreaId(String TradeAreaId) {
                this.TradeAreaId = TradeAreaId;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(String BuildingID) {
                this.BuildingID = BuildingID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getBuildingNO() {
                return BuildingNO;
            }

            public void setBuildingNO(String BuildingNO) {
                this.BuildingNO = BuildingNO;
            }

            public String getRoomNO() {
                return RoomNO;
            }

            public void setRoomNO(String RoomNO) {
                this.RoomNO = RoomNO;
            }

            /**
             * Returns the text exactly as set; "12.5" and "12.50" stay distinct strings even
             * though they parse to the same number.
             */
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

            public String getHouseType() {
                return HouseType;
            }

            public void setHouseType(String HouseType) {
                this.HouseType = HouseType;
            }

            public String getHouseArea() {
                return HouseArea;
            }

            public void setHouseArea(String HouseArea) {
                this.HouseArea = HouseArea;
            }

            public String getRoomArea() {
                return RoomArea;
            }

            public void setRoomArea(String RoomArea) {
                this.RoomArea = RoomArea;
            }

            /**
             * Returns a primitive, so a row whose PoolArea was never set reads 0.0 rather than
             * null.
             */
            public double getPoolArea() {
                return PoolArea;
            }

            /**
             * Accepts any double, including negative values and NaN, because nothing here checks
             * the range.
             */
            public void setPoolArea(double PoolArea) {
                this.PoolArea = PoolArea;
            }

            public String getHeight() {
                return Height;
            }

            public void setHeight(String Height) {
                this.Height = Height;
            }

            public String getRentalFlag() {
                return RentalFlag;
            }

            public void setRentalFlag(String RentalFlag) {
                this.RentalFlag = RentalFlag;
            }

            /**
             * Returned as text, so a value such as "12" must be parsed by the caller; this class
             * does not fix the unit of the value.
             */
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

            /**
             * Reads the ResultFlag field declared just below; like the other strings, it is null
             * until set.
             */
            public String getResultFlag() {
                return ResultFlag;
            }

            public void setResultFlag(String ResultFlag) {
                this.ResultFlag = ResultFlag;
            }

            private String ResultFlag;

            public String getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(String UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            /**
             * The primitive return means an unset price reads 0.0, so a caller cannot tell a free
             * listing from one whose price was never filled in.
             */
            public double getTotalPrice() {
                return TotalPrice;
            }

            /**
             * Nothing recomputes TotalPrice from UnitPrice or HouseArea, so the value passed here
             * is kept even if it disagrees with them.
             */
            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public String getHouseStructure() {
                return HouseStructure;
            }

            public void setHouseStructure(String HouseStructure) {
                this.HouseStructure = HouseStructure;
            }

            public String getTotalFloors() {
                return TotalFloors;
            }

            public void setTotalFloors(String TotalFloors) {
                this.TotalFloors = TotalFloors;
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

            public String getBedroom() {
                return Bedroom;
            }

            public void setBedroom(String Bedroom) {
                this.Bedroom = Bedroom;
            }

            public String getHall() {
                return Hall;
            }

            public void setHall(String Hall) {
                this.Hall = Hall;
            }

            public String getToilet() {
                return Toilet;
            }

            public void setToilet(String Toilet) {
                this.Toilet = Toilet;
            }

            public String getBedroomStructure() {
                return BedroomStructure;
            }

            public void setBedroomStructure(String BedroomStructure) {
                this.BedroomStructure = BedroomStructure;
            }

            public String getHallStructure() {
                return HallStructure;
            }

            public void setHallStructure(String HallStructure) {
                this.HallStructure = HallStructure;
            }

            public String getToiletStructure() {
                return ToiletStructure;
            }

            public void setToiletStructure(String ToiletStructure) {
                this.ToiletStructure = ToiletStructure;
            }

            public String getBathroomStructure() {
                return BathroomStructure;
            }

            public void setBathroomStructure(String BathroomStructure) {
                this.BathroomStructure = BathroomStructure;
            }

            public String getBalcony() {
                return Balcony;
            }

            public void setBalcony(String Balcony) {
                this.Balcony = Balcony;
            }

            public String getGarden() {
                return Garden;
            }

            public void setGarden(String Garden) {
                this.Garden = Garden;
            }

            public String getOrientation() {
                return Orientation;
            }

            public void setOrientation(String Orientation) {
                this.Orientation = Orientation;
            }

            public String getAngle() {
                return Angle;
            }

            public void setAngle(String Angle) {
                this.Angle = Angle;
            }

            public String getRenovation() {
                return Renovation;
            }

            public void setRenovation(String Renovation) {
                this.Renovation = Renovation;
            }

            public String getPropertyRate() {
                return PropertyRate;
            }

            public void setPropertyRate(String PropertyRate) {
                this.PropertyRate = PropertyRate;
            }

            public String getBuildingYear() {
                return BuildingYear;
            }

            public void setBuildingYear(String BuildingYear) {
                this.BuildingYear = BuildingYear;
            }

            public String getHouseOwn() {
                return HouseOwn;
            }

            public void setHouseOwn(String HouseOwn) {
                this.HouseOwn = HouseOwn;
            }

            public String getGarage() {
                return Garage;
            }

            public void setGarage(String Garage) {
                this.Garage = Garage;
            }

            public String getLift() {
                return Lift;
            }

            public void setLift(String Lift) {
                this.Lift = Lift;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }

            public String getMatching() {
                return Matching;
            }

            public void setMatching(String Matching) {
                this.Matching = Matching;
            }

            public String getMemo() {
                return Memo;
            }

            public void setMemo(String Memo) {
                this.Memo = Memo;
            }

            public String getEvaluate() {
                return Evaluate;
            }

            public void setEvaluate(String Evaluate) {
                this.Evaluate = Evaluate;
            }

            public String getIsApprove() {
                return IsApprove;
            }

            public void setIsApprove(String IsApprove) {
                this.IsApprove = IsApprove;
            }

            public String getApproveMemo() {
                return ApproveMemo;
            }

            public void setApproveMemo(String ApproveMemo) {
                this.ApproveMemo = ApproveMemo;
            }

            public String getApproveTime() {
                return ApproveTime;
            }

            public void setApproveTime(String ApproveTime) {
                this.ApproveTime = ApproveTime;
            }

            public String getIsPublished() {
                return IsPublished;
            }

            public void setIsPublished(String IsPublished) {
                this.IsPublished = IsPublished;
            }

            /**
             * Returns the primitive int, 0 when never set.
             */
            public int getAppID() {
                return AppID;
            }

            public void setAppID(int AppID) {
                this.AppID = AppID;
            }

            public String getIsOwner() {
                return IsOwner;
            }

            public void setIsOwner(String IsOwner) {
                this.IsOwner = IsOwner;
            }

            public String getOwnerName() {
                return OwnerName;
            }

            public void setOwnerName(String OwnerName) {
                this.OwnerName = OwnerName;
            }

            public String getOwnerSex() {
                return OwnerSex;
            }

            public void setOwnerSex(String OwnerSex) {
                this.OwnerSex = OwnerSex;
            }

            public String getOwnerIdentity() {
                return OwnerIdentity;
            }

            public void setOwnerIdentity(String OwnerIdentity) {
                this.OwnerIdentity = OwnerIdentity;
            }

            public String getOwnerBirthday() {
                return OwnerBirthday;
            }

            public void setOwnerBirthday(String OwnerBirthday) {
                this.OwnerBirthday = OwnerBirthday;
            }

            public String getOwnerMobile() {
                return OwnerMobile;
            }

            public void setOwnerMobile(String OwnerMobile) {
                this.OwnerMobile = OwnerMobile;
            }

            public String getOwnerCardNo() {
                return OwnerCardNo;
            }

            public void setOwnerCardNo(String OwnerCardNo) {
                this.OwnerCardNo = OwnerCardNo;
            }

            public String getOwnerBankId() {
                return OwnerBankId;
            }

            public void setOwnerBankId(String OwnerBankId) {
                this.OwnerBankId = OwnerBankId;
            }

            public String getOwnerBankName() {
                return OwnerBankName;
            }

            public void setOwnerBankName(String OwnerBankName) {
                this.OwnerBankName = OwnerBankName;
            }

            public String getOwnerBranchId() {
                return OwnerBranchId;
            }

            public void setOwnerBranchId(String OwnerBranchId) {
                this.OwnerBranchId = OwnerBranchId;
            }

            public String getOwnerBranchName() {
                return OwnerBranchName;
            }

            public void setOwnerBranchName(String OwnerBranchName) {
                this.OwnerBranchName = OwnerBranchName;
            }

            public String getOwnerSubbranchId() {
                return OwnerSubbranchId;
            }

            public void setOwnerSubbranchId(String OwnerSubbranchId) {
                this.OwnerSubbranchId = OwnerSubbranchId;
            }

            public String getOwnerSubbranchName() {
                return OwnerSubbranchName;
            }

            public void setOwnerSubbranchName(String OwnerSubbranchName) {
                this.OwnerSubbranchName = OwnerSubbranchName;
            }

            public String getOwnerProcessingId() {
                return OwnerProcessingId;
            }

            public void setOwnerProcessingId(String OwnerProcessingId) {
                this.OwnerProcessingId = OwnerProcessingId;
            }

            public String getOwnerProcessingName() {
                return OwnerProcessingName;
            }

            public void setOwnerProcessingName(String OwnerProcessingName) {
                this.OwnerProcessingName = OwnerProcessingName;
            }

            public String getContactPhone() {
                return ContactPhone;
            }

            public void setContactPhone(String ContactPhone) {
                this.ContactPhone = ContactPhone;
            }

            public String getContactName() {
                return ContactName;
            }

            public void setContactName(String ContactName) {
                this.ContactName = ContactName;
            }

            public String getContactRelationship() {
                return ContactRelationship;
            }

            public void setContactRelationship(String ContactRelationship) {
                this.ContactRelationship = ContactRelationship;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getLastModifyTime() {
                return LastModifyTime;
            }

            public void setLastModifyTime(String LastModifyTime) {
                this.LastModifyTime = LastModifyTime;
            }

            /**
             * IsDel is only stored. This class does not hide or skip rows based on it, so any
             * filtering must happen where the rows are read.
             */
            public String getIsDel() {
                return IsDel;
            }

            /**
             * Any string is accepted, so values other than the ones the reading code expects are
             * kept as they are.
             */
            public void setIsDel(String IsDel) {
                this.IsDel = IsDel;
            }
        }
    }
}
