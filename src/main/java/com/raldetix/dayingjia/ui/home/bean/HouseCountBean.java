/*
 * Holds the per-state counts of the user's listings, under result, as Gson reads them from the
 * answer. MyFragment joins the six state counts into its 我的房源 header and shows total beside it.
 */
package com.raldetix.dayingjia.ui.home.bean;

/**
 * Answer of gethousecount: how many of the user's listings are in each state.
 */
public class HouseCountBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int pending;
        private int renting;
        private int rentout;
        private int selling;
        private int sold;
        private int kept;
        /**
         * Taken as sent; nothing here derives it from the six counts above.
         */
        private int total;

        public int getPending() {
            return pending;
        }

        public int getRenting() {
            return renting;
        }

        public int getRentout() {
            return rentout;
        }

        public int getSelling() {
            return selling;
        }

        public int getSold() {
            return sold;
        }

        public int getKept() {
            return kept;
        }

        public int getTotal() {
            return total;
        }
    }
}
