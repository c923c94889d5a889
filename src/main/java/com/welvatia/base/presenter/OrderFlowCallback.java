/*
 * Turns the reply to OrderSubmitPresenter.loadOrderFlow into an EventBus event. A failure posts
 * type -1 with no data. A success posts type 1 with the raw reply in eventData; that reply is the
 * OrderFlowModel requested there.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.EventModel;

class OrderFlowCallback implements RequestCallback {
	final OrderSubmitPresenter presenter;
	
	OrderFlowCallback(OrderSubmitPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int msgcode) {
		EventModel eventModel = new EventModel();
		eventModel.setEventType(-1);
		de.greenrobot.event.EventBus.getDefault().post(eventModel);
	}

	@Override
	public void onObjectResult(Object obj) {
		EventModel eventModel = new EventModel();
		eventModel.setEventType(1);
		eventModel.setEventData(obj);
		de.greenrobot.event.EventBus.getDefault().post(eventModel);
	}
}
