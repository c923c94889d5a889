/*
 * Completes a per-row order action for OrderListPresenter after the server accepts it, using the
 * row index captured when the request was made. Depending on actionType, it either offers to call
 * the order's mobile number through a confirm dialog or removes the row. Removal also sets
 * AppConfig.orderListChanged for other screens.
 */
package com.welvatia.base.presenter;

import android.text.TextUtils;

import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.ToastUtil;

class OrderActionCallback implements RequestCallback {
	
	final OrderListPresenter presenter;
	private final int actionType;
	private final int position;
	
	OrderActionCallback(OrderListPresenter presenter, int actionType, int position) {
		this.presenter = presenter;
		this.actionType = actionType;
		this.position = position;
	}

	@Override
	public void onIntResult(int msgcode) {
	}

	@Override
	public void onObjectResult(Object obj) {
		// -100 asks to call the order's mobile number, anything else removes the order
		if (actionType == -100) {
			// An empty or null mobile number shows the call_fail toast instead of the dialog.
			if (TextUtils.isEmpty(presenter.orderList.get(position).getMobile())) {
				ToastUtil.showToast(presenter.context, R.string.call_fail);
			} else {
				DialogUtil.showConfirmDialog(presenter.context, presenter.copyCallback, presenter.context.getString(R.string.call, 
						presenter.orderList.get(position).getMobile()));
			}
		} else {
			AppConfig.orderListChanged = true;
			// position is the index at request time; removing it shifts later rows down, and
			// onIndex then reports the new count.
			presenter.orderList.remove(position);
			presenter.adapter.notifyDataSetChanged();
			presenter.progressListener.onIndex(presenter.orderList.size());
		}
	}

}
