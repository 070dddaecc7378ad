package com.raldetix.dayingjia.ui.home.bean;

import java.util.List;

/**
 * Answer of getimgs: one image address per tab icon category (homepage, homepagefocus ...).
 */
public class BtnBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String category;
        private String imageURL;

        public String getCategory() {
            return category;
        }

        public String getImageURL() {
            return imageURL;
        }
    }
}
