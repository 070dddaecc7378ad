package com.raldetix.dayingjia.ui.home.bean;

/**
 * The envelope of every answer. Callers read the status here first and parse the same text again
 * as the bean of that request. message and result may hold any JSON value, so both are Objects.
 */
public class BaseBean {

    private String status;
    private Object message;
    private Object result;

    public String getStatus() {
        return status;
    }

    public Object getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
