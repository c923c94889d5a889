/*
 * Runnable that pushes CopusActivity's selected coupons into its presenter when run.
 */
package com.welvatia.base.activity;

class CopusRefreshTask implements Runnable {

	final CopusActivity activity;

	CopusRefreshTask(CopusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.presenter.setCoupons(activity.selectedCoupons);
	}

}
