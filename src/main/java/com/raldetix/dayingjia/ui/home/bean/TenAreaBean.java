/*
 * Holds the trade-area rows under result.rows as Gson reads them. Each row keeps only its ID and
 * Name, and those field names match the capitalised JSON keys.
 */
package com.raldetix.dayingjia.ui.home.bean;

import java.util.List;

/**
 * Answer of gettradearealistforapp: the trade areas offered as filters.
 */
public class TenAreaBean {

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

            /**
             * The ID is read as text, not as a number.
             */
            private String ID;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
