package com.raldetix.dayingjia.view;

/**
 * Fills the swipe menu of a SwipeMenuListView row. It is called once for each row view the list
 * creates.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
