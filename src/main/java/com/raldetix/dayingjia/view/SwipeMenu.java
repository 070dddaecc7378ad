package com.raldetix.dayingjia.view;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu items of one SwipeMenuListView row, shown left to right in the order added.
 */
public class SwipeMenu {
    private List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
