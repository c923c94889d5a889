/*
 * Handles a tap on a distributor's confirm button. It remembers the tapped view and opens a
 * message dialog with the confirm text. The callback, built once in the constructor, sends the
 * click on to the adapter only if the dialog's open action fires.
 */
package com.welvatia.base.adapter;

import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.callback.StateCallback;
import com.welvatia.base.util.DialogUtil;

class DistributorConfirmClickListener implements View.OnClickListener {
	final DistributorAdapter distributorAdapter;

	View clickedView;

	StateCallback callback;

	int position;

	String userId;

	public DistributorConfirmClickListener(DistributorAdapter distributorAdapter, int position, String userId) {
		this.distributorAdapter = distributorAdapter;
		this.callback = new DistributorConfirmCallback(this);
		this.position = position;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		// With no child listener set on the adapter, the tap does nothing and no dialog opens.
		if (distributorAdapter.itemClickListener != null) {
			clickedView = v;
			DialogUtil.showMessageDialog(distributorAdapter.context, distributorAdapter.context
					.getString(R.string.distributor_confirm_msg), callback);

		}
	}

}
