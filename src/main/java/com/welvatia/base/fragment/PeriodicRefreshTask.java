/*
 * Refreshes the nearby list every 300000 ms. It reposts itself before calling refresh, so the
 * chain continues until onStop removes it.
 */
package com.welvatia.base.fragment;

class PeriodicRefreshTask implements Runnable {
	final NearbyListFragment fragment;
	PeriodicRefreshTask(NearbyListFragment nearbyListFragment) {
		fragment = nearbyListFragment;
	}
	@Override
	public void run() {
		fragment.handler.postDelayed(this, 300000L);
		fragment.presenter.refresh();
	}

}
