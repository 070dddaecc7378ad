/*
 * Holds the user's house trades parsed from JSON under result.rows. The field names match the
 * server's capitalized keys and have only getters. Any part the answer lacks stays null.
 */
package com.raldetix.dayingjia.ui.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's houses in trade or on offer. A row goes to the trade detail screen as an Intent extra,
 * so RowsBean is Serializable.
 */
public class MyBuyHouseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Only the row is Serializable; the outer classes are not, so a single row can go into an
         * Intent, but the whole answer cannot.
         */
        public static class RowsBean implements Serializable {

            private String ID;
            private String Keywords;
            private String TradeAreaName;
            private String HouseArea;
            private String HouseType;
            private String Orientation;
            private String PropertyRate;
            /**
             * Kept as text, so the price is shown exactly as the server sends it.
             */
            private String TotalPrice;
            /**
             * The step of the trade, 0 to 6.
             */
            private int TradeState;
            private String Photo;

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

            public String getHouseType() {
                return HouseType;
            }

            public String getOrientation() {
                return Orientation;
            }

            public String getPropertyRate() {
                return PropertyRate;
            }

            public String getTotalPrice() {
                return TotalPrice;
            }

            /**
             * An int read straight from the answer; screens branch on it to pick the step shown.
             */
            public int getTradeState() {
                return TradeState;
            }

            public String getPhoto() {
                return Photo;
            }
        }
    }
}
