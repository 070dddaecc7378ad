package com.raldetix.dayingjia.ui.home.bean;

/**
 * Answer of geteasemobservice: result is the chat id of the customer service.
 */
public class AdviserBean {

    private String result;

    public String getResult() {
        return result;
    }
}
