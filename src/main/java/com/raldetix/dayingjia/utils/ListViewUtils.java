package com.raldetix.dayingjia.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a list or grid that sits inside a scrolling page to the full height of its rows, so it
 * shows every row instead of scrolling on its own.
 */
public class ListViewUtils {

    /**
     * Sets the list's height to the sum of its rows, dividers and padding.
     */
    public static void getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = widthSpec(listView);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        if (adapter.getCount() > 1) {
            totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
        }
        setHeight(listView, totalHeight + listView.getPaddingTop() + listView.getPaddingBottom());
    }

    /**
     * Sets the grid's height to the sum of its rows for the given number of columns: each row as
     * high as its highest cell, plus the vertical spacing and padding.
     */
    public static void calGridViewWidthAndHeigh(int columns, GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null || columns <= 0) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = gridView.getWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight();
        if (width > 0) {
            int columnWidth = (width - gridView.getHorizontalSpacing() * (columns - 1)) / columns;
            widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(columnWidth, 0), View.MeasureSpec.EXACTLY);
        }
        int count = adapter.getCount();
        int rows = (count + columns - 1) / columns;
        int totalHeight = 0;
        for (int row = 0; row < rows; row++) {
            int rowHeight = 0;
            for (int i = row * columns; i < Math.min(count, (row + 1) * columns); i++) {
                View item = adapter.getView(i, null, gridView);
                item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
        }
        if (rows > 1) {
            totalHeight += gridView.getVerticalSpacing() * (rows - 1);
        }
        setHeight(gridView, totalHeight + gridView.getPaddingTop() + gridView.getPaddingBottom());
    }

    private static int widthSpec(View view) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width > 0) {
            return View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}
