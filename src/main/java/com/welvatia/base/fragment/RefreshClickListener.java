/*
 * Tapping the hint text asks the presenter to refresh, with the view disabled only for the length
 * of that call.
 */
package com.welvatia.base.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final NearbyListFragment fragment;
	RefreshClickListener(NearbyListFragment nearbyListFragment) {
		fragment = nearbyListFragment;
	}
	@Override
	public void onClick(View v) {
		v.setEnabled(false);
		fragment.presenter.refresh();
		v.setEnabled(true);
	}

}
