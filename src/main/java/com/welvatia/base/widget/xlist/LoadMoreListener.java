/*
 * Callbacks through which an XListView asks its owner for fresh rows or for more rows.
 */
package com.welvatia.base.widget.xlist;

/**
 * XListView calls onRefresh when the list is pulled down at its top and onLoadMore when its last
 * row shows.
 */
public interface LoadMoreListener {
    public void onRefresh();

    public void onLoadMore();
}
