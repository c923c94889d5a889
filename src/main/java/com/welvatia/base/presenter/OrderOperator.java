/*
 * Runs the actions of one order detail screen: loading details, opening payment or assessment,
 * confirming, cancelling, reordering, verifying a pickup code, stockout and delivery. Each request
 * records its action in actionType before it is sent, and the single OrderOperateCallback reads
 * that field when the response arrives, so a response is read according to the action set last.
 * Successful actions trigger a detail reload that refreshes orderInfo. The contact actions read
 * phone numbers from orderInfo, so details must be loaded before they run.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.Order_DpActivity;
import com.welvatia.base.activity.Order_payActivity;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.beans.OrderAgainBean;
import com.welvatia.base.beans.OrderDetailBean;
import com.welvatia.base.beans.OrderVerificationBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.callback.ViewClickCallback;
import com.welvatia.base.model.Order_infoModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.StringUtils;
import com.welvatia.base.util.ToastUtil;

/**
 * 订单详情，包括一般流程操作。
 */
public class OrderOperator extends BasePresenter {
	
	public Order_infoModel orderInfo;
	/**
	 * Read only by action 11; it must be set before handleClick is called with control 11.
	 */
	public String receiveCode = "";
	
	/**
	 * 1 detail load, 2 confirm or cancel, 5 reorder, 11 verify, 12 stockout, 13 delivery; 0 until
	 * the first request.
	 */
	int actionType = 0;
	
	/**
	 * Must be set before any response arrives, because OrderOperateCallback calls it directly.
	 */
	OrderOperatorListener operatorListener;
	
	@Override
	public void init() {
	}
	
	public void setListener (OrderOperatorListener listener) {
		this.operatorListener = listener;
	}
	
	RequestCallback operationCallback = new OrderOperateCallback(this);
	ViewClickCallback cancelCallback = new OrderCancelCallback(this);
	
	/**
	 * 执行订单操作：验证、确认订单、再来一单、缺货退单、配送。
	 * @param orderNo
	 * @param action
	 */
	private void performAction(String orderNo, int action){
		RequestManager requestManager = RequestManager.getInstance();
		RequestBean requestBean = new RequestBean(context);
		// Verification sends the receive code in its own bean with a different request flag; the
		// other actions send only the order number in an OrderAgainBean.
		if(action == 11){
			actionType = 11;
			OrderVerificationBean verificationBean = new OrderVerificationBean();
			verificationBean.setOrderNo(orderNo);
			verificationBean.setReceiveCode(receiveCode);
			requestBean.setBsrqBean(verificationBean);
			requestBean.setDynamicUrl(context, "business/verification");
			requestManager.sendRequest((Activity) context, requestBean, true, true, operationCallback, Order_infoModel.class);
		} else {
			OrderAgainBean orderAgainBean = new OrderAgainBean();
			orderAgainBean.setOrderNo(orderNo);
			requestBean.setBsrqBean(orderAgainBean);
			// Each case sets actionType to the action before sending, so the callback routes the
			// response correctly.
			switch (action) {
				case 5:
					// 类型设置为5，回调成功后前往购物车
					actionType = 5;
					requestBean.setDynamicUrl(context, "order/again");
					break;
				case 2:
					actionType = 2;
					requestBean.setDynamicUrl(context, "order/confirm");
					break;
				case 12:
					actionType = 12;
					requestBean.setDynamicUrl(context, "business/stockout");
					break;
				case 13:
					actionType = 13;
					requestBean.setDynamicUrl(context, "business/delivery");
					break;
			}
			requestManager.sendRequest((Activity) context, requestBean, true, false, operationCallback, Order_infoModel.class);
		}
	}
	
	/** 获取订单详细信息 */
	public void loadOrderDetail(String orderNo){
		// Set even when orderNo is empty, in which case no request is sent.
		actionType = 1;
		if (!StringUtils.isEmpty(orderNo)) {
			OrderDetailBean bean = new OrderDetailBean();
			bean.setOrderNo(orderNo);
			bean.setUserType(UserSession.getUserType());
			RequestManager requestManager = RequestManager.getInstance();
			RequestBean requestBean = new RequestBean(context);
			requestBean.setBsrqBean(bean);
			requestBean.setDynamicUrl(context, "order/orderInfo");
			requestManager.sendRequest((Activity) context, requestBean, true, false, operationCallback, Order_infoModel.class);
		}
	}
	
	/**
	 * 处理订单按钮点击事件。
	 * @param orderNo 订单号
	 * @param control 操作类型
	 * @param v 被点击的控件
	 */
	public void handleClick(String orderNo, int control, View v) {
		boolean start = false;
		// An empty order number ignores the click entirely.
		if (!StringUtils.isEmpty(orderNo)) {
			Class<?> clazz = null;	// 要前往的Activity的类
			Intent intent = new Intent();
			// Controls 1 and 3 only pick an Activity, which is started after the switch with the
			// order number. Controls 2, 5, 11, 12 and 13 send a request, and 4 and -1 open a
			// dialog.
			switch (control) {
			case 1:
				// 去付款
				clazz = Order_payActivity.class;
				start = true;
				break;
			case 2:
				// 确认订单
				performAction(orderNo, 2);
				break;
			case 3:
				// 评论
				clazz = Order_DpActivity.class;
				start = true;
				break;
			case 4:
				// 联系客服
				if (StringUtils.isEmpty(UserSession.getUserType() > 0 ? orderInfo.getAddressTel() : orderInfo.getMobile())) {
					ToastUtil.showToast(context, "该店家没有预留客服电话");
				} else {
					callCustomerService();
				}
				break;
			case 5:
				// 再来一单
				performAction(orderNo, 5);
				break;
			case -1:
				// 取消订单
				showCancelDialog(orderNo, v);
				break;
			case 11:
				// 验证（提货）
				performAction(orderNo, 11);
				break;
			case 12:
				// 缺货退单
				performAction(orderNo, 12);
				break;
			case 13:
				performAction(orderNo, 13);
				break;
			default:
				break;
			}
			
			if (start) {
				intent.setClass(context, clazz);
				intent.putExtra("order_no", orderNo);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * 显示取消订单对话框
	 * @param orderNo 订单号
	 * @param v 被点击的控件
	 */
	public void showCancelDialog(String orderNo, View v) {
		// Set before the dialog so that the cancel response is handled as action 2; the dialog is
		// given 0 as position.
		actionType = 2;
		if (!StringUtils.isEmpty(orderNo)) {
			DialogUtil.showCancelReasonDialog(context,
					context.getString(R.string.message_cancelTitle),
					context.getString(R.string.label_confirm),
					context.getString(R.string.label_cancelTitle),
					0, orderNo, AppContext.getInstance().getCancelLabels(), cancelCallback, v);
		}
	}
	
	/**
	 * 提示用户联系客服
	 */
	final void callCustomerService() {
		String phoneNumber = "";
		// Same choice as control 4: the address phone for user types above 0, the mobile
		// otherwise. The formatted message becomes the dialog text, and the dialog's confirm
		// string goes to CallPhoneCallback.
		if (UserSession.getUserType() > 0) {
			phoneNumber = context.getString(R.string.message_customerContact2, orderInfo.getAddressTel());
		} else {
			phoneNumber = context.getString(R.string.message_customerContact1, orderInfo.getMobile());
		}
		DialogUtil.showConfirmDialog(context, new CallPhoneCallback(this), phoneNumber);
	}
	
}
