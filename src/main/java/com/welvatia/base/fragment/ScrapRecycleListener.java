/*
 * Each time the list moves a row view into its scrap heap as rows scroll away, the keyboard of
 * NearbyListFragment's activity is closed. The row view itself is not used.
 */
package com.welvatia.base.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.welvatia.base.util.KeyboardUtils;

/**
 * 	列表项被回收时隐藏键盘的监听器
 *
 */
class ScrapRecycleListener implements AbsListView.RecyclerListener {
	final NearbyListFragment fragment;
	ScrapRecycleListener(NearbyListFragment nearbyListFragment) {
		fragment = nearbyListFragment;
	}
	@Override
	public void onMovedToScrapHeap(View view) {
		KeyboardUtils.hideKeyboard(fragment.getActivity());
	}
	
}
