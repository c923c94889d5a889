/*
 * Handles the reply to OrderSubmitPresenter.buyOrder. A failure posts EventBus event type -2. A
 * success stores the returned cart and copies both payment notify URLs into their PayConfig
 * classes. It then opens WaitGrabSingleActivity with the coordinates saved by buyOrder and the
 * whole OrderBuyModel, and closes the submit screen.
 */
package com.welvatia.base.presenter;

import android.content.Intent;

import com.welvatia.base.activity.Order_submitActivity;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.model.OrderBuyModel;
import com.jalvarex.base.activity.grabsingle.WaitGrabSingleActivity;
import net.sourceforge.simcpux.PayConfig;

class OrderBuyCallback implements RequestCallback {
	final OrderSubmitPresenter presenter;
	
	OrderBuyCallback(OrderSubmitPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int msgcode) {
		EventModel eventModel = new EventModel();
		eventModel.setEventType(-2);
		de.greenrobot.event.EventBus.getDefault().post(eventModel);
	}

	@Override
	public void onObjectResult(Object obj) {
		OrderBuyModel buyModel = (OrderBuyModel)obj;
		UserSession.saveCartList(buyModel.getCartList());
		com.alipay.sdk.pay.demo.PayConfig.notifyUrl = buyModel.getPayNotifyUrl().getAlipay();
		// This notify URL gets "_android" appended, while the other one is used as sent.
		PayConfig.notifyUrl = buyModel.getPayNotifyUrl().getWxpay() + "_android";
		Intent intent = new Intent(presenter.context, WaitGrabSingleActivity.class);
    	intent.putExtra("lng", presenter.longitude);
    	intent.putExtra("lat", presenter.latitude);
    	intent.putExtra("buyModel", buyModel);
    	// The flag is set before the next screen starts, so other screens can see that an order
    	// went through.
    	AppConfig.orderSubmitted = true;
    	// presenter.context must be an Order_submitActivity, because it is cast and finished right
    	// after the new screen starts.
    	presenter.startActivity(intent);
    	((Order_submitActivity)presenter.context).finish();
	}

}
