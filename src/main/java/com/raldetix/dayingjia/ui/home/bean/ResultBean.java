package com.raldetix.dayingjia.ui.home.bean;

/**
 * One line of a calculator result: its text and the colour of its legend mark.
 */
public class ResultBean {

    private String text;
    private int color;

    public ResultBean(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
