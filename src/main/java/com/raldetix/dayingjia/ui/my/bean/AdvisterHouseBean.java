/*
 * Holds an agent's or a store's listings as parsed from JSON, with the sale and rental pages side
 * by side under result. The fields are private, named exactly as the server's keys with the same
 * capitals, and have only getters. They are therefore filled by a reflective parser such as Gson,
 * and renaming a field stops its key from being read. Any part the answer lacks stays null.
 */
package com.raldetix.dayingjia.ui.my.bean;

import java.util.List;

/**
 * Answer of gethouselistbyagent: the listings of an agent or a store, for sale and for rent. Both
 * lists hold rows of the same type, because the screens show either of them in one list.
 */
public class AdvisterHouseBean {

    /**
     * Null when the answer has no result object; callers must check before they reach the lists.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private SellingListBean sellingList;
        private RentingListBean rentingList;

        public SellingListBean getSellingList() {
            return sellingList;
        }

        public RentingListBean getRentingList() {
            return rentingList;
        }

        public static class SellingListBean {

            /**
             * The number of listings in all pages.
             */
            private int records;
            /**
             * Only the listings of this answer, so rows.size() can be smaller than records.
             */
            private List<RowsBeanX> rows;

            public int getRecords() {
                return records;
            }

            public List<RowsBeanX> getRows() {
                return rows;
            }

            /**
             * Both lists reuse this row type; a key the server sends that has no field here is
             * dropped.
             */
            public static class RowsBeanX {

                private String ID;
                private String Keywords;
                private String TradeAreaName;
                private String PublishedTime;
                /**
                 * Area and price are kept as the server's text, so screens show them as given and
                 * do no arithmetic on them.
                 */
                private String HouseArea;
                private String HouseType;
                private String Orientation;
                private String PropertyRate;
                private String TotalPrice;
                private String Photo;
                /**
                 * The only int in the row; a non-numeric value under this key makes parsing fail.
                 */
                private int ResultFlag;

                public String getID() {
                    return ID;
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
            }
        }

        public static class RentingListBean {

            private int records;
            /**
             * Typed as the sale row, so rental rows are read with the same keys and carry
             * TotalPrice like a sale listing.
             */
            private List<SellingListBean.RowsBeanX> rows;

            public int getRecords() {
                return records;
            }

            public List<SellingListBean.RowsBeanX> getRows() {
                return rows;
            }
        }
    }
}
