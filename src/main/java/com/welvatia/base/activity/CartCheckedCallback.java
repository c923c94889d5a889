/*
 * Keeps CartActivity's select-all flag and checkbox in step with the adapter's checked items, and
 * passes the count and total on to updateSummary.
 */
package com.welvatia.base.activity;

import com.welvatia.base.adapter.CartTotalListener;

class CartCheckedCallback implements CartTotalListener {

	final CartActivity activity;

	CartCheckedCallback(CartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTotalChanged(int count, float total, boolean allChecked) {
		activity.selectAll = allChecked;
		activity.selectAllCheckBox.setChecked(allChecked);
		activity.updateSummary(count, total);
	}

}
