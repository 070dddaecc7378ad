package com.raldetix.dayingjia.ui.adviser.bean;

import java.util.List;

/**
 * Answer of getlist: the banner pictures of the adviser tab.
 */
public class AdImgBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Relative to URL.BASE_URL.
         */
        private String cover_url;

        public String getCover_url() {
            return cover_url;
        }
    }
}
