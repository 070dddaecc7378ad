/*
 * Holds the system message list parsed from JSON under result.rows. The field names must match the
 * lower-case keys exactly.
 */
package com.raldetix.dayingjia.ui.my.bean;

import java.util.List;

/**
 * Answer of getmsglist: the user's system messages. Their keys are lower case.
 */
public class MsgBean {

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
             * An int, so a non-numeric id in the answer makes parsing fail.
             */
            private int id;
            private String title;
            private String content;
            /**
             * Kept as the server's text, not parsed into a time.
             */
            private String receive_time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getReceive_time() {
                return receive_time;
            }
        }
    }
}
