/*
 * Handles every response to OrderOperator's requests, choosing its action from the owner's
 * actionType, which holds the last action sent. A successful action other than a detail load sets
 * change flags, notifies the listener, shows a toast or opens the cart, and then reloads details
 * using the order_no extra of the hosting Order_detailActivity; that reload resets actionType to
 * 1. Failures forward the code to the listener for actions 1, 2, 4 and 5, and show a toast for 11,
 * 12 and 13.
 */
package com.welvatia.base.presenter;

import android.content.Intent;

import com.welvatia.base.activity.CartActivity;
import com.welvatia.base.activity.Order_detailActivity;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.Order_infoModel;
import com.welvatia.base.util.ToastUtil;

class OrderOperateCallback implements RequestCallback {

	final OrderOperator owner;

	OrderOperateCallback(OrderOperator orderOperator) {
		owner = orderOperator;
	}

	@Override
	public void onObjectResult(Object object) {
		switch (owner.actionType) {
			case 1:
				owner.orderInfo = (Order_infoModel) object;
				owner.operatorListener.onDetailLoaded(0);
				break;
			case 2:
				AppConfig.orderChanged = true;
				// Action 2 is also set by showCancelDialog, so a successful cancel is reported
				// here as onConfirmed(0).
				owner.operatorListener.onConfirmed(0);
				break;
			case 4:
				AppConfig.orderChanged = true;
				owner.operatorListener.onStockoutHandled(0);
				break;
			case 5:
				AppConfig.cartChanged = true;
				//再来一单，前往购物车页面
				Intent intent = new Intent(owner.context,
						CartActivity.class);
				owner.startActivity(intent);
				break;
			case 11:
				AppConfig.orderChanged = true;
				ToastUtil.showToast(owner.context, "验证成功！");
				break;
			case 12:
				// 缺货申请退单
				owner.callCustomerService();
				break;
			case 13:
				AppConfig.orderChanged = true;
				// 配送成功
				ToastUtil.showToast(owner.context, "开始配送成功！");
				break;
		}
		
		if (owner.actionType != 1) {
			// context must be an Order_detailActivity, or this cast throws.
			Intent intent = ((Order_detailActivity) owner.context).getIntent();
			owner.loadOrderDetail(intent
					.getStringExtra("order_no"));
		}
	}

	@Override
	public void onIntResult(int result) {
		switch (owner.actionType) {
			case 1:
				owner.operatorListener.onDetailLoaded(result);
			break;
			case 2:
				owner.operatorListener.onConfirmed(result);
			break;
			case 5:
				owner.operatorListener.onCartRequested(result);
			break;
			case 4:
				owner.operatorListener.onStockoutHandled(result);
			break;
			case 11:
				// 验证失败
				ToastUtil.showToast(owner.context, "验证失败！");
				break;
			case 12:
				// 缺货申请退单
				ToastUtil.showToast(owner.context, "缺货申请退单失败！");
				break;
			case 13:
				// 配送
				ToastUtil.showToast(owner.context, "配送失败！");
				break;
		}
	}

}
