/*
 * Handles a paged order-list reply for OrderListPresenter, using its pageNum, orderList and
 * adapter. Page 1 replaces the rows and later pages are appended. A failed, missing or empty later
 * page rolls pageNum back, so the same page is asked for next time. finishLoad with the current
 * row count always runs last.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.OrderModel;
import com.welvatia.base.model.response.OrderRespModel;

import java.util.List;

class OrderListCallback implements RequestCallback {
	
	final OrderListPresenter presenter;
	
	OrderListCallback(OrderListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int msgcode) {
		presenter.finishLoad(presenter.orderList.size());
		if (presenter.pageNum > 1) {
			presenter.pageNum--;
		}
	}

	@Override
	public void onObjectResult(Object obj) {
		List<OrderModel> list = ((OrderRespModel) obj).getOrderList();
		if (list != null) {
			int curSize = list.size();
			presenter.progressListener.onToggle(presenter.isFullPage(curSize));
			if (curSize > 0) {
				if (presenter.pageNum == 1) {
					presenter.orderList.clear();
				}
				presenter.orderList.addAll(list);
				// A fresh first page invalidates the adapter, while appended rows only signal a
				// change.
				if (presenter.pageNum == 1) {
					presenter.adapter.notifyDataSetInvalidated();
				} else {
					presenter.adapter.notifyDataSetChanged();
				}
			} else {
				// e.g. page 3 returning no orders drops pageNum to 2, the last page that had data.
				if (presenter.pageNum > 1) {
					presenter.pageNum--;
				} else {
					presenter.orderList.clear();
					presenter.adapter.notifyDataSetChanged();;
				}
			}
		} else {
			if (presenter.pageNum > 1) {
				presenter.pageNum--;
			}
		}
		presenter.finishLoad(presenter.orderList.size());
	}

}
