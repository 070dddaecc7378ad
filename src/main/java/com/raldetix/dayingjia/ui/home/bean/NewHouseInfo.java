/*
 * Holds one new-house listing response as a plain data tree: a status string plus a result
 * carrying a single building-detail record and six lists of image entries. Nothing is computed or
 * checked, and each accessor only reads or replaces one field, so values leave exactly as they
 * arrived, including null. The outer class, ResultBean, BuildingDetailBean and XgImageBean
 * implement Serializable, so the tree can pass through Java serialization as one graph, provided
 * every runtime value reachable from it, such as the list objects and each AttachmentType, is
 * serializable too. No call order is required: any field can be set or read at any time, and unset
 * fields stay null, or 0 for the two int fields.
 */
package com.raldetix.dayingjia.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * description:新房信息
 **/
public class NewHouseInfo implements Serializable{

    /**
     * Response status kept as raw text and never compared here. No serialVersionUID is declared in
     * any of these classes, so the JVM derives one from each class's shape; adding, removing or
     * retyping a field changes it, and copies serialized earlier then fail to read back with
     * InvalidClassException.
     */
    private String status;
    /**
     * The whole payload hangs off this reference, which stays null until setResult is called, so a
     * reader must check it before reaching buildingDetail or any image list.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored ResultBean instance itself, so changes made through it show up in this
     * object.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces the reference wholesale; passing null drops the building record and all six image
     * lists at once.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Every one of its six lists uses XgImageBean as the element type. A list that was never set
     * is null rather than empty, so code iterating one must guard for null first.
     */
    public static class ResultBean implements Serializable{

        /**
         * The single detail record for the project; null until set.
         */
        private BuildingDetailBean buildingDetail;
        /**
         * hxImage, ptImage and wzImage are typed with XgImageBean, not the like-named nested
         * classes further down, so entries in every list share one shape and one serialization
         * rule.
         */
        private List<XgImageBean> hxImage;
        private List<XgImageBean> ptImage;
        private List<XgImageBean> wzImage;
        //    效果
        private List<XgImageBean> xgImage;
        //    样板
        private List<XgImageBean> ybImage;
        //     实景
        private List<XgImageBean> sjImage;

        public BuildingDetailBean getBuildingDetail() {
            return buildingDetail;
        }

        public void setBuildingDetail(BuildingDetailBean buildingDetail) {
            this.buildingDetail = buildingDetail;
        }

        /**
         * Returns the stored list itself, with no copy and no null-to-empty conversion, so adding
         * to or removing from the result changes this bean.
         */
        public List<XgImageBean> getSjImage() {
            return sjImage;
        }

        /**
         * Keeps the caller's list by reference, so later edits the caller makes to that list are
         * seen here; for serialization the list's own class must be serializable.
         */
        public void setSjImage(List<XgImageBean> sjImage) {
            this.sjImage = sjImage;
        }

        /**
         * This and the other list accessors below follow the same by-reference rule as sjImage.
         */
        public List<XgImageBean> getHxImage() {
            return hxImage;
        }

        public void setHxImage(List<XgImageBean> hxImage) {
            this.hxImage = hxImage;
        }

        public List<XgImageBean> getPtImage() {
            return ptImage;
        }

        public void setPtImage(List<XgImageBean> ptImage) {
            this.ptImage = ptImage;
        }

        public List<XgImageBean> getWzImage() {
            return wzImage;
        }

        public void setWzImage(List<XgImageBean> wzImage) {
            this.wzImage = wzImage;
        }

        public List<XgImageBean> getXgImage() {
            return xgImage;
        }

        public void setXgImage(List<XgImageBean> xgImage) {
            this.xgImage = xgImage;
        }

        public List<XgImageBean> getYbImage() {
            return ybImage;
        }

        public void setYbImage(List<XgImageBean> ybImage) {
            this.ybImage = ybImage;
        }

        /**
         * Flat record of project attributes, nearly all held as String, so figures such as areas,
         * prices, counts and rates arrive unparsed. A caller needing a number must parse it and
         * handle null, empty or non-numeric text itself. Only OnSaling and IsFavor are int, and
         * they read 0 when never set, with no way to tell an absent value from an explicit 0.
         */
        public static class BuildingDetailBean implements Serializable{

            /**
             * Identifier kept as text; no format or uniqueness rule is enforced here.
             */
            private String ID;
            /**
             * Primitive int, so it can never be null and starts at 0.
             */
            private int OnSaling;
            private String ExtensionName;
            private String Developers;
            private String Area;
            private String Address;
            private String SaleArea;
            private String SaleAddress;
            private String SaleTel;
            private String CoverArea;
            private String TotalBuildingArea;
            private String VolumeRatio;
            private String GreeningRate;
            private String PropertyType;
            private String TotalBuildingNumber;
            /**
             * Counts such as TotalHouseNumber and CarNumber are strings, so comparing two of them
             * as text orders "9" after "10"; parse before comparing.
             */
            private String TotalHouseNumber;
            private String CarNumber;
            private String CarRate;
            private String BuildDeliverTime;
            private String PropertyCompany;
            private String PropertyManageExpense;
            private String ParkingRate;
            private String ResidentialConfig;
            private String Distribution;
            private String Market;
            private String Hospital;
            private String SchoolDistrict;
            private String Traffic;
            private String BusLine;
            private String ProjFeature;
            private String Advantage;
            private String ShortComing;
            /**
             * X and Y are independent strings with no pairing check, so one can be set while the
             * other stays null.
             */
            private String X;
            private String Y;
            private String ProjectIntroduction;
            private String ColligateSituation;
            private String GreeningLandRate;
            private String MainArea;
            /**
             * MainPrice, MainTotal and SalePrice are stored separately; nothing here keeps them
             * consistent with one another.
             */
            private String MainPrice;
            private String MainTotal;
            private String Decoration;
            private String Metro;
            private String PropertyRate;
            private String OpenDate;
            private String Apartment;
            private String SalePrice;
            private String HeatingWay;
            /**
             * Code that binds by field name sees this exact spelling, so renaming the field
             * changes the key it matches even though the accessors still compile after being
             * renamed with it.
             */
            private String WaterelEctricityGas;
            private String BuildingForm;
            private String TradeAreaName;
            private String DecorationStandard;
            private String Recreation;
            private String Label;
            /**
             * Second int field; like OnSaling it defaults to 0, and setIsFavor is the only way it
             * changes.
             */
            private int IsFavor;

            /**
             * Under JavaBeans naming getID exposes property ID with both capitals kept, because
             * its first two letters are upper case, while getSaleTel exposes saleTel; the fields
             * themselves keep a leading capital, so tools reading fields and tools reading getters
             * see different keys.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Returns the raw int; this class gives no meaning to particular values.
             */
            public int getOnSaling() {
                return OnSaling;
            }

            /**
             * Any int is accepted, including negatives; no range is checked.
             */
            public void setOnSaling(int OnSaling) {
                this.OnSaling = OnSaling;
            }

            public String getExtensionName() {
                return ExtensionName;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public String getDevelopers() {
                return Developers;
            }

            public void setDevelopers(String Developers) {
                this.Developers = Developers;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getSaleArea() {
                return SaleArea;
            }

            public void setSaleArea(String SaleArea) {
                this.SaleArea = SaleArea;
            }

            public String getSaleAddress() {
                return SaleAddress;
            }

            public void setSaleAddress(String SaleAddress) {
                this.SaleAddress = SaleAddress;
            }

            public String getSaleTel() {
                return SaleTel;
            }

            public void setSaleTel(String SaleTel) {
                this.SaleTel = SaleTel;
            }

            public String getCoverArea() {
                return CoverArea;
            }

            public void setCoverArea(String CoverArea) {
                this.CoverArea = CoverArea;
            }

            public String getTotalBuildingArea() {
                return TotalBuildingArea;
            }

            public void setTotalBuildingArea(String TotalBuildingArea) {
                this.TotalBuildingArea = TotalBuildingArea;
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

            public String getPropertyType() {
                return PropertyType;
            }

            public void setPropertyType(String PropertyType) {
                this.PropertyType = PropertyType;
            }

            public String getTotalBuildingNumber() {
                return TotalBuildingNumber;
            }

            public void setTotalBuildingNumber(String TotalBuildingNumber) {
                this.TotalBuildingNumber = TotalBuildingNumber;
            }

            public String getTotalHouseNumber() {
                return TotalHouseNumber;
            }

            public void setTotalHouseNumber(String TotalHouseNumber) {
                this.TotalHouseNumber = TotalHouseNumber;
            }

            public String getCarNumber() {
                return CarNumber;
            }

            public void setCarNumber(String CarNumber) {
                this.CarNumber = CarNumber;
            }

            public String getCarRate() {
                return CarRate;
            }

            public void setCarRate(String CarRate) {
                this.CarRate = CarRate;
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

            public String getParkingRate() {
                return ParkingRate;
            }

            public void setParkingRate(String ParkingRate) {
                this.ParkingRate = ParkingRate;
            }

            public String getResidentialConfig() {
                return ResidentialConfig;
            }

            public void setResidentialConfig(String ResidentialConfig) {
                this.ResidentialConfig = ResidentialConfig;
            }

            public String getDistribution() {
                return Distribution;
            }

            public void setDistribution(String Distribution) {
                this.Distribution = Distribution;
            }

            public String getMarket() {
                return Market;
            }

            public void setMarket(String Market) {
                this.Market = Market;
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

            public String getTraffic() {
                return Traffic;
            }

            public void setTraffic(String Traffic) {
                this.Traffic = Traffic;
            }

            public String getBusLine() {
                return BusLine;
            }

            public void setBusLine(String BusLine) {
                this.BusLine = BusLine;
            }

            public String getProjFeature() {
                return ProjFeature;
            }

            public void setProjFeature(String ProjFeature) {
                this.ProjFeature = ProjFeature;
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

            /**
             * Under JavaBeans naming getX exposes property x in lower case, unlike getID, since
             * only a single leading capital is lowered.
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

            /**
             * Accepts null or any text; the value is not trimmed or checked.
             */
            public void setY(String Y) {
                this.Y = Y;
            }

            public String getProjectIntroduction() {
                return ProjectIntroduction;
            }

            public void setProjectIntroduction(String ProjectIntroduction) {
                this.ProjectIntroduction = ProjectIntroduction;
            }

            public String getColligateSituation() {
                return ColligateSituation;
            }

            public void setColligateSituation(String ColligateSituation) {
                this.ColligateSituation = ColligateSituation;
            }

            public String getGreeningLandRate() {
                return GreeningLandRate;
            }

            public void setGreeningLandRate(String GreeningLandRate) {
                this.GreeningLandRate = GreeningLandRate;
            }

            public String getMainArea() {
                return MainArea;
            }

            public void setMainArea(String MainArea) {
                this.MainArea = MainArea;
            }

            public String getMainPrice() {
                return MainPrice;
            }

            public void setMainPrice(String MainPrice) {
                this.MainPrice = MainPrice;
            }

            public String getMainTotal() {
                return MainTotal;
            }

            public void setMainTotal(String MainTotal) {
                this.MainTotal = MainTotal;
            }

            public String getDecoration() {
                return Decoration;
            }

            public void setDecoration(String Decoration) {
                this.Decoration = Decoration;
            }

            public String getMetro() {
                return Metro;
            }

            public void setMetro(String Metro) {
                this.Metro = Metro;
            }

            public String getPropertyRate() {
                return PropertyRate;
            }

            public void setPropertyRate(String PropertyRate) {
                this.PropertyRate = PropertyRate;
            }

            public String getOpenDate() {
                return OpenDate;
            }

            public void setOpenDate(String OpenDate) {
                this.OpenDate = OpenDate;
            }

            public String getApartment() {
                return Apartment;
            }

            public void setApartment(String Apartment) {
                this.Apartment = Apartment;
            }

            public String getSalePrice() {
                return SalePrice;
            }

            public void setSalePrice(String SalePrice) {
                this.SalePrice = SalePrice;
            }

            public String getHeatingWay() {
                return HeatingWay;
            }

            public void setHeatingWay(String HeatingWay) {
                this.HeatingWay = HeatingWay;
            }

            public String getWaterelEctricityGas() {
                return WaterelEctricityGas;
            }

            public void setWaterelEctricityGas(String WaterelEctricityGas) {
                this.WaterelEctricityGas = WaterelEctricityGas;
            }

            public String getBuildingForm() {
                return BuildingForm;
            }

            public void setBuildingForm(String BuildingForm) {
                this.BuildingForm = BuildingForm;
            }

            public String getTradeAreaName() {
                return TradeAreaName;
            }

            public void setTradeAreaName(String TradeAreaName) {
                this.TradeAreaName = TradeAreaName;
            }

            public String getDecorationStandard() {
                return DecorationStandard;
            }

            public void setDecorationStandard(String DecorationStandard) {
                this.DecorationStandard = DecorationStandard;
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

            /**
             * Returns the stored int, or 0 when setIsFavor was never called.
             */
            public int getIsFavor() {
                return IsFavor;
            }

            public void setIsFavor(int IsFavor) {
                this.IsFavor = IsFavor;
            }
        }

        /**
         * Single image entry made of a category string, a location string and an attachment type
         * typed as Object. Serializing an instance succeeds only if the object held in
         * AttachmentType is itself serializable; otherwise writeObject throws
         * NotSerializableException.
         */
        public static class XgImageBean implements Serializable{

            /**
             * Typed as Object, so any value can be stored and callers must check or cast its
             * runtime type before use.
             */
            private Object AttachmentType;
            private String ClassName;
            private String URL;

            public Object getAttachmentType() {
                return AttachmentType;
            }

            /**
             * Stores whatever object is passed, including null, by reference.
             */
            public void setAttachmentType(Object AttachmentType) {
                this.AttachmentType = AttachmentType;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            /**
             * Returns the text as stored; it is not parsed or validated, so it may be null, empty
             * or malformed.
             */
            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }
        }

        /**
         * Same three fields and accessors as XgImageBean but without Serializable, so an instance
         * placed inside the serialized tree makes writeObject fail with NotSerializableException.
         */
        public static class WzImageBean {

            private Object AttachmentType;
            private String ClassName;
            private String URL;

            public Object getAttachmentType() {
                return AttachmentType;
            }

            public void setAttachmentType(Object AttachmentType) {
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
        }

        /**
         * Also mirrors XgImageBean's fields without Serializable; since these classes share no
         * supertype beyond Object, moving data between them means copying the three fields by
         * hand.
         */
        public static class HxImageBean {

            private Object AttachmentType;
            private String ClassName;
            private String URL;

            public Object getAttachmentType() {
                return AttachmentType;
            }

            public void setAttachmentType(Object AttachmentType) {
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

            /**
             * Plain assignment, so the last value set wins and null clears it.
             */
            public void setURL(String URL) {
                this.URL = URL;
            }
        }
    }
}
