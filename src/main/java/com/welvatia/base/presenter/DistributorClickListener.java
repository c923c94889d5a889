/*
 * Routes taps in a distributor row to the presenter. Only the confirm button acts, deleting the
 * row whose id string comes in as idstring.
 */
package com.welvatia.base.presenter;

import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.adapter.OnChildClickListener;

class DistributorClickListener implements OnChildClickListener {
	final DistributorListPresenter presenter;

	DistributorClickListener(DistributorListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onChildClick(View v, int position, String idstring) {
		// The action is chosen by the tapped view's id, and idstring is only passed along as the
		// distributor id.
		switch (v.getId()) {
		case R.id.btn_distributor_confirm://删除配送员
			presenter.deleteDistributor(position, idstring, v);
			break;

		default:
			break;
		}
	}
}
