/*
 * Handles a paged nearby-order reply for OrderListPresenter, filling nearOrderList through the
 * same adapter field used for orderList. Before touching the list it saves the two order counts to
 * the session and posts EventBus event type 1005. Paging follows the other list callbacks: page 1
 * replaces, later pages append, and an empty later page rolls pageNum back.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.model.OrderNearModel;
import com.welvatia.base.model.response.OrderNearRespModel;

import java.util.List;

class OrderNearListCallback implements RequestCallback {

	final OrderListPresenter presenter;

	OrderNearListCallback(OrderListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int action) {
		// Unlike OrderListCallback, a failure here leaves pageNum as it is.
		presenter.finishLoad(presenter.nearOrderList.size());
	}

	@Override
	public void onObjectResult(Object obj) {
		OrderNearRespModel respModel = (OrderNearRespModel)obj;
		UserSession.saveMyOrderNum(respModel.getMyOrderNum());
		UserSession.saveOrderNum(respModel.getOrderNum());
		// The event is posted on every successful reply, even when the order list is null.
		de.greenrobot.event.EventBus.getDefault().post(new EventModel().setEventType(1005));
		List<OrderNearModel> list = respModel.getOrderList();
		if (list != null) {
			int curSize = list.size();
			presenter.progressListener.onToggle(presenter.isFullPage(curSize));
			if (curSize > 0) {
				if (presenter.pageNum == 1) {
					presenter.nearOrderList.clear();
				}
				presenter.nearOrderList.addAll(list);
				if (presenter.pageNum == 1) {
					presenter.adapter.notifyDataSetInvalidated();
				} else {
					presenter.adapter.notifyDataSetChanged();
				}
			} else {
				if (presenter.pageNum > 1) {
					presenter.pageNum--;
				} else {
					presenter.nearOrderList.clear();
					presenter.adapter.notifyDataSetChanged();;
				}
			}
		} else {
			if (presenter.pageNum > 1) {
				presenter.pageNum--;
			}
		}
		presenter.finishLoad(presenter.nearOrderList.size());
	}

}
