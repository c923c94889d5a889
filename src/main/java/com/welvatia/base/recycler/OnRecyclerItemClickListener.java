package com.welvatia.base.recycler;

import android.view.View;

/**
 * RecyclerView的Item点击事件监听
 */
public interface OnRecyclerItemClickListener {

    /**
     * item点击事件
     * @param view
     * @param position
     */
    public void onItemClick(View view, int position);
}
