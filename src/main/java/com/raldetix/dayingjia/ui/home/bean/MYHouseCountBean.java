/*
 * Holds a status string and a ResultBean of four integer tallies, filled and read through plain
 * getters and setters; unlike HouseInfoBean it does not implement Serializable, so Java
 * serialization of it throws NotSerializableException.
 */
package com.raldetix.dayingjia.ui.home.bean;

public class MYHouseCountBean {

    private String status;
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
         * Primitive ints start at 0, so an unset tally reads the same as a real zero; no method
         * checks that appointment, trading and complete add up to total.
         */
        private int total;
        private int appointment;
        private int trading;
        private int complete;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getAppointment() {
            return appointment;
        }

        public void setAppointment(int appointment) {
            this.appointment = appointment;
        }

        public int getTrading() {
            return trading;
        }

        public void setTrading(int trading) {
            this.trading = trading;
        }

        public int getComplete() {
            return complete;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }
    }
}
