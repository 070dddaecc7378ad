/*
 * Holds the user's search history parsed from JSON under result.rows. Its field names match the
 * server's keys.
 */
package com.raldetix.dayingjia.ui.my.bean;

import java.util.List;

/**
 * Answer of gethistorylist as the search history screen reads it.
 */
public class SearchBean {

    private ResultBean result;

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
            /**
             * The browse time, kept as the server's text and not parsed.
             */
            private String LastBrowseTime;

            public String getID() {
                return ID;
            }

            public String getKeywords() {
                return Keywords;
            }

            public String getLastBrowseTime() {
                return LastBrowseTime;
            }
        }
    }
}
