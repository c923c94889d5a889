/*
 * Handles a pick in the distance popup: it closes the popup, then passes the chosen option's
 * distance to the presenter.
 */
package com.welvatia.base.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welvatia.base.model.DistanceModel;

class DistanceItemClickListener implements AdapterView.OnItemClickListener {
	final NearbyListFragment fragment;
	DistanceItemClickListener(NearbyListFragment nearbyListFragment) {
		fragment = nearbyListFragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		fragment.distancePopup.dismiss();
		// The position indexes distanceOptions directly, which matches because the popup's adapter
		// is built from that same list.
		fragment.presenter.uploadDistance(fragment.distanceOptions.get(position).getDistance());
	}

}
