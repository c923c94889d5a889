/*
 * Issues the order actions of one screen: cancel through a reason dialog, tip and poll.
 * showCancelDialog builds the dialog from the app's cancel labels with a CancelReasonCallback.
 * That callback calls cancelOrder with the chosen label. Replies go to CancelCallback, TipCallback
 * and the shared PollCallback.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.beans.OrderCancelBean;
import com.welvatia.base.beans.TipBean;
import com.welvatia.base.beans.WaitGrabSinglePollingBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.WaitGrabSinglePollingModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.StringUtils;

public class OrderActionPresenter extends BasePresenter {

	@Override
	public void init() {

	}

	public void showCancelDialog(int item, String orderNo, View button) {

		DialogUtil.showCancelReasonDialog(
				context,
				context.getString(R.string.cancle_order),
				context.getString(R.string.confirm),
				context.getString(R.string.cancel),
				item,
				orderNo,
				AppContext.getInstance().getCancelLabels(),
				new CancelReasonCallback(this),
				button);
	}

	/**
	 * No response model class is given; TipCallback ignores the reply object and only shows a
	 * toast. The button is handed to sendRequest.
	 */
	public void tipOrder(String orderNo, float tip, View button) {
		TipBean bsrqBean = new TipBean();
		bsrqBean.setOrderNo(orderNo);
		bsrqBean.setTip(tip);
		RequestBean reqBean = new RequestBean(context);
		reqBean.setBsrqBean(bsrqBean);
		reqBean.setDynamicUrl(context, "order/tip");
		RequestManager.getInstance().sendRequest((Activity) context, reqBean,
				true, false, new TipCallback(this), null, button);

	}

	/**
	 * One PollCallback serves every pollOrder call and forwards each reply to the screen.
	 */
	RequestCallback pollCallback = new PollCallback(this);

	public void pollOrder(String orderNo, int shopNumber) {
		WaitGrabSinglePollingBean bsrqBean = new WaitGrabSinglePollingBean();
		bsrqBean.setOrderNo(orderNo);
		bsrqBean.setShopNumber(shopNumber);
		RequestBean reqBean = new RequestBean(context);
		reqBean.setDynamicUrl(context, "order/poll");
		reqBean.setBsrqBean(bsrqBean);
		// Polling passes false as the third argument, where the other requests here pass true.
		RequestManager.getInstance().sendRequest((Activity) context, reqBean,
				false, false, pollCallback, WaitGrabSinglePollingModel.class);
	}

	public void cancelOrder(String orderNo, int labelId) {
		// When StringUtils.isEmpty reports the order number empty, no request is sent and no
		// feedback is shown.
		if (StringUtils.isEmpty(orderNo)) {
			return;
		}
		OrderCancelBean orderCancelBean = new OrderCancelBean();
		orderCancelBean.setOrderNo(orderNo);
		orderCancelBean.setLabelId(labelId);
		RequestManager manager = RequestManager.getInstance();
		RequestBean reqBean = new RequestBean(context);
		reqBean.setBsrqBean(orderCancelBean);
		reqBean.setDynamicUrl(context, "order/cancel");
		// On success, CancelCallback returns the screen to tab 0.
		manager.sendRequest((Activity) context, reqBean, true, false,
				new CancelCallback(this), null);
	}

}
