package com.raldetix.dayingjia.ui.my.bean;

/**
 * One step of a trade's timeline as the trade detail screen shows it; built on the client.
 */
public class MyHouseStateBean {

    private String time;
    private String title;
    private String dec;
    private String remark;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
