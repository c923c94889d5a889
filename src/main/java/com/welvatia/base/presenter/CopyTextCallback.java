/*
 * Copies the string it receives to the clipboard using the owning OrderListPresenter's context;
 * the presenter passes it to the contact confirm dialog.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.StringCallback;
import com.welvatia.base.util.ClipboardUtil;

class CopyTextCallback implements StringCallback {

	final OrderListPresenter owner;

	CopyTextCallback(OrderListPresenter orderListPresenter) {
		owner = orderListPresenter;
	}

	@Override
	public void onString(String str) {
		ClipboardUtil.copyText(owner.context, str);
	}

}
