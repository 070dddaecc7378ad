/*
 * Holds one detail response as a tree of plain mutable holders: a status string plus a ResultBean
 * that groups one HouseDetailBean, BuildingDetailBean, AgentBean and HouseBasicDetailBean with
 * three lists of media entries. No method computes anything. Each getter returns the stored value
 * and each setter replaces it, so a caller fills the tree field by field and readers see exactly
 * what was set, with null (or false for IsFavor) for anything never set. Every class in the tree
 * implements Serializable, so a filled instance can go through Java serialization as one object
 * graph, provided the List objects placed in it are serializable too.
 */
package com.raldetix.dayingjia.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java derives this class's serial version from its structure because none is declared. Adding,
 * removing or renaming a field or non-private method here changes that value, and bytes written
 * before the change then fail to read back with an InvalidClassException; the same holds
 * separately for each nested class.
 */
public class HouseInfoBean implements Serializable {

    /**
     * Kept as raw text and never interpreted by any method in this file, so any success check on
     * it belongs to the code that reads it; it is null until setStatus runs.
     */
    private String status;
    /**
     * Single holder for all detail sections; while it is null, a chained read such as
     * getResult().getAgent() throws NullPointerException, so readers need to check it first.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same ResultBean object held here, not a copy, so setters called on it change
     * this bean's state too.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the given reference as-is, so later changes made through that same ResultBean object
     * are visible through getResult; passing null clears the whole section.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Groups four single-object sections and three lists; the sections are independent objects and
     * nothing here links or cross-checks them, so values repeated across sections, such as Address
     * or TradeAreaId, can differ.
     */
    public static class ResultBean implements Serializable {

        /**
         * HouseDetail and the three list fields start with a capital while the other fields start
         * lowercase; by JavaBeans rules the property derived from getHouseDetail is houseDetail,
         * not the field name HouseDetail, so a mapping that works by field name and one that works
         * by accessor see different keys for these four fields.
         */
        private HouseDetailBean HouseDetail;
        private BuildingDetailBean buildingDetail;
        private AgentBean agent;
        private HouseBasicDetailBean houseBasicDetail;
        /**
         * The three lists have distinct element types even though those classes carry the same
         * four fields, so a list of one kind cannot be assigned to another without copying each
         * entry; each list is null until set and may also be empty.
         */
        private List<HouseTypeImageBean> HouseTypeImage;
        private List<SceneImageBean> SceneImage;
        private List<HouseTypeVideoBean> HouseTypeVideo;

        public HouseDetailBean getHouseDetail() {
            return HouseDetail;
        }

        public void setHouseDetail(HouseDetailBean HouseDetail) {
            this.HouseDetail = HouseDetail;
        }

        public HouseBasicDetailBean getHouseBasicDetail() {
            return houseBasicDetail;
        }

        public void setHouseBasicDetail(HouseBasicDetailBean houseBasicDetail) {
            this.houseBasicDetail = houseBasicDetail;
        }

        public BuildingDetailBean getBuildingDetail() {
            return buildingDetail;
        }

        public void setBuildingDetail(BuildingDetailBean buildingDetail) {
            this.buildingDetail = buildingDetail;
        }


        public AgentBean getAgent() {
            return agent;
        }

        public void setAgent(AgentBean agent) {
            this.agent = agent;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding to or removing from the
         * result changes this bean's contents directly.
         */
        public List<HouseTypeImageBean> getHouseTypeImage() {
            return HouseTypeImage;
        }

        /**
         * Keeps the caller's list reference, so changes the caller later makes to that list show
         * up here; serializing the whole tree also needs that list's own class to be serializable.
         */
        public void setHouseTypeImage(List<HouseTypeImageBean> HouseTypeImage) {
            this.HouseTypeImage = HouseTypeImage;
        }

        /**
         * Same sharing as getHouseTypeImage: the stored list is handed out directly and edits to
         * it affect this bean.
         */
        public List<SceneImageBean> getSceneImage() {
            return SceneImage;
        }

        public void setSceneImage(List<SceneImageBean> SceneImage) {
            this.SceneImage = SceneImage;
        }

        /**
         * The video list is handed out the same way; null here means setHouseTypeVideo was never
         * called or was given null.
         */
        public List<HouseTypeVideoBean> getHouseTypeVideo() {
            return HouseTypeVideo;
        }

        public void setHouseTypeVideo(List<HouseTypeVideoBean> HouseTypeVideo) {
            this.HouseTypeVideo = HouseTypeVideo;
        }

        /**
         * Flat record in which every field but IsFavor is a String; numeric-looking values such as
         * floors, prices and counts are not parsed here, so callers converting them must handle
         * null, empty and non-numeric text themselves.
         */
        public static class HouseDetailBean implements Serializable {

            /**
             * ID and HouseID are two independent fields; no method here keeps them equal or
             * derives one from the other.
             */
            private String ID;
            private String Keywords;
            /**
             * TotalFloors and Floor are separate strings, so nothing guarantees Floor lies within
             * TotalFloors; a caller comparing them has to parse both first, and either parse can
             * fail.
             */
            private String TotalFloors;
            private String Unit;
            private String Floor;
            private String BuildingForm;
            private String BedRoomType;
            /**
             * Bedroom, Hall and Toilet are stored beside BedroomStructure, HallStructure and
             * ToiletStructure below, and nothing relates a field to its Structure counterpart, so
             * each pair can be set and changed independently.
             */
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
            /**
             * BuildingYear is arbitrary text here, so any year arithmetic needs a parse step that
             * can fail on null or malformed values.
             */
            private String BuildingYear;
            private String HouseOwn;
            private String Garage;
            private String Lift;
            private String Matching;
            private String Memo;
            private String Evaluate;
            private String HasKey;
            private String Exclusive;
            private String Tag;
            private String HouseID;
            /**
             * JavaBeans naming gives this field the property name sellingPoString through its
             * getter and setter, so accessor-based mappings use that spelling while field-based
             * ones use SellingPoString.
             */
            private String SellingPoString;
            private String RentalSaleType;
            private String ResultFlag;
            /**
             * UnitPrice and TotalPrice are stored separately as text; no method computes one from
             * the other or checks that they agree.
             */
            private String UnitPrice;
            private String TotalPrice;
            /**
             * The rental fields from RentalFlag to RentalEndTime are independent strings; setting
             * RentalFlag does not clear, fill or require any of the others.
             */
            private String RentalFlag;
            private String RentalLength;
            private String RentalPrice;
            private String RentalPriceType;
            private String RentalSubscription;
            /**
             * Start and end times are unparsed text, so no ordering between them is enforced;
             * comparing them as strings only gives a correct order when both use the same
             * fixed-width layout.
             */
            private String RentalStartTime;
            private String RentalEndTime;
            private String HouseMatchType;
            private String SpecialOffer;
            /**
             * PublishedTime is also stored as free text, with no parsing or format check in this
             * class.
             */
            private String PublishedTime;
            private String ExclusiveSignedID;
            private String LeadCount;
            /**
             * The only primitive field in this class: where the String fields start as null,
             * IsFavor starts as false, so an unset value and an explicit false cannot be told
             * apart.
             */
            private boolean IsFavor;
            /**
             * Shares its name with HouseBasicDetailBean's HouseType, but the two are set and read
             * independently and may hold different values.
             */
            private String HouseType;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getKeywords() {
                return Keywords;
            }

            public void setKeywords(String Keywords) {
                this.Keywords = Keywords;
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

            public String getHasKey() {
                return HasKey;
            }

            public void setHasKey(String HasKey) {
                this.HasKey = HasKey;
            }

            public String getExclusive() {
                return Exclusive;
            }

            public void setExclusive(String Exclusive) {
                this.Exclusive = Exclusive;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }

            public String getHouseID() {
                return HouseID;
            }

            public void setHouseID(String HouseID) {
                this.HouseID = HouseID;
            }

            public String getSellingPoString() {
                return SellingPoString;
            }

            public void setSellingPoString(String SellingPoString) {
                this.SellingPoString = SellingPoString;
            }

            public String getRentalSaleType() {
                return RentalSaleType;
            }

            public void setRentalSaleType(String RentalSaleType) {
                this.RentalSaleType = RentalSaleType;
            }

            public String getResultFlag() {
                return ResultFlag;
            }

            public void setResultFlag(String ResultFlag) {
                this.ResultFlag = ResultFlag;
            }

            public String getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(String UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public String getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(String TotalPrice) {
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

            public String getRentalSubscription() {
                return RentalSubscription;
            }

            public void setRentalSubscription(String RentalSubscription) {
                this.RentalSubscription = RentalSubscription;
            }

            public String getRentalStartTime() {
                return RentalStartTime;
            }

            public void setRentalStartTime(String RentalStartTime) {
                this.RentalStartTime = RentalStartTime;
            }

            public String getRentalEndTime() {
                return RentalEndTime;
            }

            public void setRentalEndTime(String RentalEndTime) {
                this.RentalEndTime = RentalEndTime;
            }

            public String getHouseMatchType() {
                return HouseMatchType;
            }

            public void setHouseMatchType(String HouseMatchType) {
                this.HouseMatchType = HouseMatchType;
            }

            public String getSpecialOffer() {
                return SpecialOffer;
            }

            public void setSpecialOffer(String SpecialOffer) {
                this.SpecialOffer = SpecialOffer;
            }

            public String getPublishedTime() {
                return PublishedTime;
            }

            public void setPublishedTime(String PublishedTime) {
                this.PublishedTime = PublishedTime;
            }

            public String getExclusiveSignedID() {
                return ExclusiveSignedID;
            }

            public void setExclusiveSignedID(String ExclusiveSignedID) {
                this.ExclusiveSignedID = ExclusiveSignedID;
            }

            public String getLeadCount() {
                return LeadCount;
            }

            public void setLeadCount(String LeadCount) {
                this.LeadCount = LeadCount;
            }

            /**
             * JavaBeans naming makes the property for isIsFavor and setIsFavor isFavor, which
             * differs from the field name IsFavor, so accessor-based and field-based mappings see
             * different keys.
             */
            public boolean isIsFavor() {
                return IsFavor;
            }

            public void setIsFavor(boolean IsFavor) {
                this.IsFavor = IsFavor;
            }

            public String getHouseType() {
                return HouseType;
            }

            public void setHouseType(String HouseType) {
                this.HouseType = HouseType;
            }
        }

        /**
         * One media entry made of four strings; URL and ThumbnailURL are stored without any format
         * check, so code loading them must cope with null or malformed values.
         */
        public static class HouseTypeImageBean implements Serializable {

            private String AttachmentType;
            private String ClassName;
            private String URL;
            private String ThumbnailURL;

            public String getAttachmentType() {
                return AttachmentType;
            }

            public void setAttachmentType(String AttachmentType) {
                this.AttachmentType = AttachmentType;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getThumbnailURL() {
                return ThumbnailURL;
            }

            public void setThumbnailURL(String ThumbnailURL) {
                this.ThumbnailURL = ThumbnailURL;
            }
        }

        /**
         * Same four fields as HouseTypeImageBean but a distinct class, so entries cannot move
         * between the two lists in ResultBean without copying.
         */
        public static class SceneImageBean implements Serializable {

            private String AttachmentType;
            private String ClassName;
            private String URL;
            private String ThumbnailURL;

            public String getAttachmentType() {
                return AttachmentType;
            }

            public void setAttachmentType(String AttachmentType) {
                this.AttachmentType = AttachmentType;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getThumbnailURL() {
                return ThumbnailURL;
            }

            public void setThumbnailURL(String ThumbnailURL) {
                this.ThumbnailURL = ThumbnailURL;
            }
        }

        /**
         * Third class with the identical four-string layout; a change made to one of these media
         * classes is not carried over to the other two.
         */
        public static class HouseTypeVideoBean implements Serializable {

            private String AttachmentType;
            private String ClassName;
            private String URL;
            private String ThumbnailURL;

            public String getAttachmentType() {
                return AttachmentType;
            }

            public void setAttachmentType(String AttachmentType) {
                this.AttachmentType = AttachmentType;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getThumbnailURL() {
                return ThumbnailURL;
            }

            public void setThumbnailURL(String ThumbnailURL) {
                this.ThumbnailURL = ThumbnailURL;
            }
        }

        /**
         * Building-level data with every field a String; ratios, rates, expenses and times here
         * are kept as text, so any numeric or date use requires parsing by the caller.
         */
        public static class BuildingDetailBean implements Serializable {

            private String ExtensionName;
            /**
             * Address also exists in AgentBean and HouseBasicDetailBean; the three are unrelated
             * fields, so a value set here appears in neither of the others.
             */
            private String Address;
            private String VolumeRatio;
            private String GreeningRate;
            private String BuildDeliverTime;
            private String PropertyCompany;
            private String PropertyManageExpense;
            private String ResidentialConfig;
            private String Hospital;
            private String SchoolDistrict;
            private String BusLine;
            private String Advantage;
            private String ShortComing;
            private String Metro;
            /**
             * TradeAreaId appears here and in HouseBasicDetailBean, and nothing keeps the two
             * equal.
             */
            private String TradeAreaId;
            private String Recreation;
            private String Label;
            private String PropertyType;
            private String Developers;

            public String getExtensionName() {
                return ExtensionName;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getVolumeRatio() {
                return VolumeRatio;
            }

            public void setVolumeRatio(String VolumeRatio) {
                this.VolumeRatio = VolumeRatio;
            }

            public String getGreeningRate() {
                return GreeningRate;
            }

            public void setGreeningRate(String GreeningRate) {
                this.GreeningRate = GreeningRate;
            }

            public String getBuildDeliverTime() {
                return BuildDeliverTime;
            }

            public void setBuildDeliverTime(String BuildDeliverTime) {
                this.BuildDeliverTime = BuildDeliverTime;
            }

            public String getPropertyCompany() {
                return PropertyCompany;
            }

            public void setPropertyCompany(String PropertyCompany) {
                this.PropertyCompany = PropertyCompany;
            }

            public String getPropertyManageExpense() {
                return PropertyManageExpense;
            }

            public void setPropertyManageExpense(String PropertyManageExpense) {
                this.PropertyManageExpense = PropertyManageExpense;
            }

            public String getResidentialConfig() {
                return ResidentialConfig;
            }

            public void setResidentialConfig(String ResidentialConfig) {
                this.ResidentialConfig = ResidentialConfig;
            }

            public String getHospital() {
                return Hospital;
            }

            public void setHospital(String Hospital) {
                this.Hospital = Hospital;
            }

            public String getSchoolDistrict() {
                return SchoolDistrict;
            }

            public void setSchoolDistrict(String SchoolDistrict) {
                this.SchoolDistrict = SchoolDistrict;
            }

            public String getBusLine() {
                return BusLine;
            }

            public void setBusLine(String BusLine) {
                this.BusLine = BusLine;
            }

            public String getAdvantage() {
                return Advantage;
            }

            public void setAdvantage(String Advantage) {
                this.Advantage = Advantage;
            }

            public String getShortComing() {
                return ShortComing;
            }

            public void setShortComing(String ShortComing) {
                this.ShortComing = ShortComing;
            }

            public String getMetro() {
                return Metro;
            }

            public void setMetro(String Metro) {
                this.Metro = Metro;
            }

            public String getTradeAreaId() {
                return TradeAreaId;
            }

            public void setTradeAreaId(String TradeAreaId) {
                this.TradeAreaId = TradeAreaId;
            }

            public String getRecreation() {
                return Recreation;
            }

            public void setRecreation(String Recreation) {
                this.Recreation = Recreation;
            }

            public String getLabel() {
                return Label;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }

            public String getPropertyType() {
                return PropertyType;
            }

            public void setPropertyType(String PropertyType) {
                this.PropertyType = PropertyType;
            }

            public String getDevelopers() {
                return Developers;
            }

            public void setDevelopers(String Developers) {
                this.Developers = Developers;
            }
        }

        /**
         * Record of fifteen strings with no validation on any of them, so Mobile, Tel, Email and
         * Photo may be null or arbitrary text when read.
         */
        public static class AgentBean implements Serializable {

            private String RealName;
            /**
             * This ID is independent of the ID fields in HouseDetailBean and HouseBasicDetailBean;
             * the shared name carries no link between the classes.
             */
            private String ID;
            private String OrgId;
            private String StoreName;
            private String JobNumber;
            private String Sex;
            private String Mobile;
            private String Address;
            private String Email;
            private String QQ;
            /**
             * StarLevel is text, so ranking or comparing by it needs a parse that can fail on null
             * or non-numeric input.
             */
            private String StarLevel;
            private String Tel;
            private String PADUser;
            private String EmployIntrod;
            private String Photo;

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getOrgId() {
                return OrgId;
            }

            public void setOrgId(String OrgId) {
                this.OrgId = OrgId;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getJobNumber() {
                return JobNumber;
            }

            public void setJobNumber(String JobNumber) {
                this.JobNumber = JobNumber;
            }

            public String getSex() {
                return Sex;
            }

            public void setSex(String Sex) {
                this.Sex = Sex;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public String getStarLevel() {
                return StarLevel;
            }

            public void setStarLevel(String StarLevel) {
                this.StarLevel = StarLevel;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getPADUser() {
                return PADUser;
            }

            public void setPADUser(String PADUser) {
                this.PADUser = PADUser;
            }

            public String getEmployIntrod() {
                return EmployIntrod;
            }

            public void setEmployIntrod(String EmployIntrod) {
                this.EmployIntrod = EmployIntrod;
            }

            public String getPhoto() {
                return Photo;
            }

            public void setPhoto(String Photo) {
                this.Photo = Photo;
            }
        }

        /**
         * Another all-string record; it shares field names with HouseDetailBean (ID, HouseType)
         * and BuildingDetailBean (Address, TradeAreaId), with no syncing between any of them.
         */
        public static class HouseBasicDetailBean implements Serializable {

            private String ID;
            private String Address;
            /**
             * BuildingID and BuildingNO are distinct fields, with neither derived from the other.
             */
            private String BuildingID;
            private String BuildingNO;
            private String RoomNO;
            /**
             * X and Y are stored as plain strings and returned unchanged; no conversion happens in
             * this class.
             */
            private String X;
            private String Y;
            private String HouseType;
            /**
             * HouseArea, RoomArea and PoolArea are separate text values; nothing checks how they
             * relate, and callers must parse them before any arithmetic.
             */
            private String HouseArea;
            private String RoomArea;
            private String PoolArea;
            private String Height;
            private String HouseStructure;
            private String TradeAreaId;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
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

            public String getPoolArea() {
                return PoolArea;
            }

            public void setPoolArea(String PoolArea) {
                this.PoolArea = PoolArea;
            }

            public String getHeight() {
                return Height;
            }

            public void setHeight(String Height) {
                this.Height = Height;
            }

            public String getHouseStructure() {
                return HouseStructure;
            }

            public void setHouseStructure(String HouseStructure) {
                this.HouseStructure = HouseStructure;
            }

            public String getTradeAreaId() {
                return TradeAreaId;
            }

            public void setTradeAreaId(String TradeAreaId) {
                this.TradeAreaId = TradeAreaId;
            }
        }
    }
}
