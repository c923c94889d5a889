/*
 * Receives both responses sent by OrderAssessPresenter and tells them apart by the owner's
 * submitting flag. A submitted assessment clears the flag, marks assessments and orders as
 * changed, stores the Order_assessModel and notifies the listener. A page load stores the
 * OrderDpModel and reports -1 when the result is null, or 0 otherwise.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.OrderDpModel;
import com.welvatia.base.model.Order_assessModel;

class OrderAssessCallback implements RequestCallback {

	final OrderAssessPresenter owner;

	OrderAssessCallback(OrderAssessPresenter orderAssessPresenter) {
		owner = orderAssessPresenter;
	}

	@Override
	public void onObjectResult(Object object) {
		if (owner.submitting) {
			owner.submitting = false;
			AppConfig.assessChanged = true;
			AppConfig.orderChanged = true;
			owner.assessModel = (Order_assessModel) object;
			owner.assessListener.onAssessSubmitted();
		} else {
			owner.dpModel = (OrderDpModel) object;
			if (object == null){
				//当前没有评论信息
				owner.assessListener.onAssessPageLoaded(-1,(OrderDpModel) object);
			} else {
				owner.assessListener.onAssessPageLoaded(0,(OrderDpModel) object);
			}
		}
	}

	@Override
	public void onIntResult(int result) {
		// A failed submission is not forwarded, and submitting stays true until the next
		// loadAssessPage resets it.
		if (!owner.submitting) {
			owner.assessListener.onAssessPageLoaded(result,null);
		}
	}

}
