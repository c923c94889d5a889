/*
 * Handles taps inside an address row, with the action chosen by the idstring the adapter passes.
 * Edit opens the address editor for a result and sends the row and its position. Delete goes
 * through a confirmation dialog whose callback reads the presenter's list at confirm time. Other
 * taps record clickedPos, which SetDefaultCallback later reads to move the check mark.
 */
package com.welvatia.base.presenter;

import android.content.Intent;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.commodity.MyNewAddressActivity;
import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.util.DialogUtil;

class AddressItemClickListener implements OnChildClickListener {
	final AddressListPresenter presenter;

	AddressItemClickListener(AddressListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onChildClick(View v, int position, String idstring) {
		// idstring picks the action: "1" edits, "0" asks before deleting, and anything else makes
		// the row the default.
		switch (idstring) {
		case "1":
			// The view is disabled only while this synchronous call runs, and it is enabled again
			// before the method returns.
			v.setEnabled(false);
			Intent intent = new Intent(presenter.context,
					MyNewAddressActivity.class);
			intent.putExtra("item",
					presenter.addressList.get(position));
			intent.putExtra("type", 2); // 修改的类型
			intent.putExtra("pos", position); // 所点item的位置
			// The result comes back under request code 4011, and the "pos" extra lets the caller
			// pass the edit to updateAddress.
			presenter.callback.startIntentForResult(intent, 4011);
			v.setEnabled(true);
			break;
		case "0":
			v.setEnabled(false);
			DialogUtil.showMessageDialog(
					presenter.context,
					presenter.context
							.getString(R.string.sure_to_del_address),
					new DeleteConfirmCallback(this, position));
			v.setEnabled(true);
			break;
		default:
			presenter.clickedPos = position;
			// Tapping the row that is already default sends no request.
			if (presenter.clickedPos != presenter.defaultPos) {
				presenter.setDefaultAddress(presenter.clickedPos,
						presenter.addressList.get(position), v);
			}
			break;
		}
	}
}
