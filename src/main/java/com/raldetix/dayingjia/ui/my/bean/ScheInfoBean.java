/*
 * Holds a status string and a single ResultBean (not a list) describing one record. That record
 * has an int ID, an int State and String fields for times, names, mobiles and identifiers. Fields
 * start as null or 0 and keep whatever was last set; nothing is checked or converted.
 */
package com.raldetix.dayingjia.ui.my.bean;

public class ScheInfoBean {

    private String status;
    /**
     * Null until setResult is called, so getResult needs a null check before any field is read.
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

    public static class ResultBean {

        /**
         * ID is an int while AgentID, AgentStoreID and HouseSubID are Strings, so comparing
         * identifiers across these fields needs a conversion. An unset ID reads as 0.
         */
        private int ID;
        private String Type;
        /**
         * ApptTime is stored as an unparsed String, and ordering or formatting is left to the
         * caller.
         */
        private String ApptTime;
        private String CallName;
        private String Mobile;
        private String Requirement;
        private String AgentID;
        private String AgentName;
        private String AgentMobile;
        private String PADUser;
        private String StarLevel;
        private String AgentStoreID;
        private String StoreName;
        private String HouseSubID;
        private String Keywords;
        /**
         * State defaults to 0, so a record whose State was never set reads the same as one set to
         * 0.
         */
        private int State;
        private String Photo;

        public String getType() {
            return Type;
        }

        /**
         * The parameter is lower-case type while the field is Type, so the plain assignment
         * reaches the field without this. The other setters use this. because their parameters
         * share the field's name.
         */
        public void setType(String type) {
            Type = type;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getApptTime() {
            return ApptTime;
        }

        public void setApptTime(String ApptTime) {
            this.ApptTime = ApptTime;
        }

        public String getCallName() {
            return CallName;
        }

        public void setCallName(String CallName) {
            this.CallName = CallName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getRequirement() {
            return Requirement;
        }

        public void setRequirement(String Requirement) {
            this.Requirement = Requirement;
        }

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getAgentMobile() {
            return AgentMobile;
        }

        public void setAgentMobile(String AgentMobile) {
            this.AgentMobile = AgentMobile;
        }

        public String getPADUser() {
            return PADUser;
        }

        public void setPADUser(String PADUser) {
            this.PADUser = PADUser;
        }

        public String getStarLevel() {
            return StarLevel;
        }

        public void setStarLevel(String StarLevel) {
            this.StarLevel = StarLevel;
        }

        public String getAgentStoreID() {
            return AgentStoreID;
        }

        public void setAgentStoreID(String AgentStoreID) {
            this.AgentStoreID = AgentStoreID;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getHouseSubID() {
            return HouseSubID;
        }

        public void setHouseSubID(String HouseSubID) {
            this.HouseSubID = HouseSubID;
        }

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String Keywords) {
            this.Keywords = Keywords;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }
    }
}
