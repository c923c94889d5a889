/*
 * Sends an order's two assessment requests, loading the assessment page and submitting an
 * assessment, and routes both responses to one OrderAssessCallback. The submitting flag is set
 * just before each request, so the callback can tell which response arrived and cast the result to
 * the matching model. Results are kept in assessModel and dpModel and announced through the
 * listener given to setListener, which must be set before any response arrives.
 */
package com.welvatia.base.presenter;

import android.app.Activity;

import com.welvatia.base.beans.Order_assessBean;
import com.welvatia.base.beans.PayBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.OrderDpModel;
import com.welvatia.base.model.Order_assessModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.StringUtils;

public class OrderAssessPresenter extends BasePresenter {
	
	public Order_assessModel assessModel;
	public OrderDpModel dpModel;
	public boolean assessEnabled = true;
	
	OrderAssessListener assessListener;
	/**
	 * Shared with OrderAssessCallback: set by submitAssess, cleared by loadAssessPage and by a
	 * successful submit response.
	 */
	boolean submitting = false;
	
	@Override
	public void init() {
	}
	
	/**
	 * 提交评价。
	 */
	public void submitAssess(Order_assessBean bean) {
		submitting = true;
		RequestManager requestManager = RequestManager.getInstance();
		RequestBean requestBean = new RequestBean(context);
		requestBean.setBsrqBean(bean);
		requestBean.setDynamicUrl(context, "order/assess");
		// context must be an Activity, or this cast throws.
		requestManager.sendRequest((Activity) context, requestBean, true, false, assessCallback, Order_assessModel.class);
	}
	
	public void setListener(OrderAssessListener listener) {
		this.assessListener = listener;
	}
	
	/**
	 * 获取评论页面信息。
	 */
	public void loadAssessPage(String orderNo) {
		submitting = false;
		// An empty order number sends nothing, so the listener is never called.
		if (!StringUtils.isEmpty(orderNo)) {
			RequestManager requestManager = RequestManager.getInstance();
			PayBean bean = new PayBean();
			// User type 0 requests with type 2, and types 1 and 2 with type 1; any other user type
			// leaves the bean's type untouched here.
			switch (UserSession.getUserType()) {
			case 0:
				bean.setType(2);
				break;
			case 1:
			case 2:
				bean.setType(1);
				break;
			}
			bean.setOrderNo(orderNo);
			RequestBean requestBean = new RequestBean(context);
			requestBean.setBsrqBean(bean);
			requestBean.setDynamicUrl(context, "order/assessPage");
			requestManager.sendRequest((Activity) context, requestBean, true, false, assessCallback, OrderDpModel.class);
		}
	}
	
	/**
	 * Built during construction with this, so it exists before either request method can run.
	 */
	private RequestCallback assessCallback = new OrderAssessCallback(this);
	
}
