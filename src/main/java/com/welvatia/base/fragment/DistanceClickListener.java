/*
 * Opens NearbyListFragment's distance popup when the distance label is tapped, with the view
 * disabled only while showDistancePopup runs.
 */
package com.welvatia.base.fragment;

import android.view.View;

class DistanceClickListener implements View.OnClickListener {
	final NearbyListFragment fragment;
	DistanceClickListener(NearbyListFragment nearbyListFragment) {
		fragment = nearbyListFragment;
	}
	@Override
	public void onClick(View v) {
		v.setEnabled(false);
		fragment.showDistancePopup();
		v.setEnabled(true);
	}

}
