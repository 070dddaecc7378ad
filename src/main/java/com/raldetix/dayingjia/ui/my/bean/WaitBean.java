/*
 * Holds the list of houses waiting to be viewed, parsed from JSON, with a status and result.rows.
 * Field names match the server's keys exactly, and a missing part stays null.
 */
package com.raldetix.dayingjia.ui.my.bean;

import java.util.List;

/**
 * Answer of getpendinglist: the houses and buildings the user means to view.
 */
public class WaitBean {

    /**
     * The server's status text, beside the rows, so a caller can check it before reading result.
     */
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String ID;
            private String Keywords;
            private String TradeAreaName;
            private String HouseArea;
            private String PublishedTime;
            /**
             * Price and area are kept as text and shown as sent.
             */
            private String TotalPrice;

            public String getID() {
                return ID;
            }

            public String getKeywords() {
                return Keywords;
            }

            public String getTradeAreaName() {
                return TradeAreaName;
            }

            public String getHouseArea() {
                return HouseArea;
            }

            public String getPublishedTime() {
                return PublishedTime;
            }

            public String getTotalPrice() {
                return TotalPrice;
            }
        }
    }
}
