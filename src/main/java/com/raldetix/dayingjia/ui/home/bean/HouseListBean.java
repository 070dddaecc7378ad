/*
 * Carries one page of listing rows, under result.rows, as Gson reads it. Each row's fields are
 * named exactly as their JSON keys, capital first letter included, because Gson matches fields by
 * name. MyFragment takes the list size as the 房源动态 count and fills its summary from the first
 * row's Keywords, PublishedTime, TradeAreaName and Photo.
 */
package com.raldetix.dayingjia.ui.home.bean;

import java.util.List;

/**
 * A page of listing rows (houses or buildings) as the list screens read it.
 */
public class HouseListBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Kept in the order received; MyFragment shows the row at index 0.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String ID;
            /**
             * 1 for a building row, anything else for a house row.
             */
            private int Type;
            /**
             * Shown as the title line of the MyFragment trend summary.
             */
            private String Keywords;
            private String TradeAreaName;
            /**
             * Kept as text and shown as is; nothing here parses it as a date.
             */
            private String PublishedTime;
            private String HouseArea;
            private String HouseType;
            private String Orientation;
            private String PropertyRate;
            /**
             * Text such as "1500000元"; the screens test it for 元.
             */
            private String TotalPrice;
            /**
             * An image address handed straight to Glide, which shows a placeholder instead when
             * loading fails.
             */
            private String Photo;
            private int ResultFlag;
            private int Exclusive;

            public String getID() {
                return ID;
            }

            public int getType() {
                return Type;
            }

            public String getKeywords() {
                return Keywords;
            }

            public String getTradeAreaName() {
                return TradeAreaName;
            }

            public String getPublishedTime() {
                return PublishedTime;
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

            public String getPhoto() {
                return Photo;
            }

            public int getResultFlag() {
                return ResultFlag;
            }

            public int getExclusive() {
                return Exclusive;
            }
        }
    }
}
