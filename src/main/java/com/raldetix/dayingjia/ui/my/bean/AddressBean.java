package com.raldetix.dayingjia.ui.my.bean;

/**
 * One region of the province, city and district cascade; getarealist answers a bare array of them.
 */
public class AddressBean {

    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
