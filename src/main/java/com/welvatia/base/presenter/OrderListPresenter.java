/*
 * Drives one order list screen. It builds the adapter for either regular or nearby orders, pages
 * through them from the server, and sends per-order actions (cancel, stockout, confirm, verify,
 * deliver) as well as the distance upload. Paging state is held in pageNum, loading and
 * refreshable: refresh, onRefresh and onLoadMore set loading and call loadOrders, and finishLoad
 * clears it. initAdapter must run first, because it fixes status, creates the list and sets the
 * progressListener that the callbacks use. Every request casts context to Activity.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.adapter.OrderAdapter;
import com.welvatia.base.adapter.OrderNearAdapter;
import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.adapter.SimpleListAdapter;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.beans.OrderCancelBean;
import com.welvatia.base.beans.OrderNoBean;
import com.welvatia.base.beans.OrderReqBean;
import com.welvatia.base.beans.OrderVerificationBean;
import com.welvatia.base.beans.ShopDistancesBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.ProgressCallback;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.callback.StringCallback;
import com.welvatia.base.callback.ViewClickCallback;
import com.welvatia.base.model.OrderModel;
import com.welvatia.base.model.OrderNearModel;
import com.welvatia.base.model.response.OrderNearRespModel;
import com.welvatia.base.model.response.OrderRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.widget.xlist.LoadMoreListener;

import java.util.ArrayList;

public class OrderListPresenter extends BasePresenter implements LoadMoreListener {
	
	/**
	 * Created by initAdapter only when status is not 20; otherwise it stays null.
	 */
	ArrayList<OrderModel> orderList;
	/**
	 * Created by initAdapter only when status is 20; otherwise it stays null.
	 */
	ArrayList<OrderNearModel> nearOrderList;
	SimpleListAdapter<?> adapter;
	ProgressCallback progressListener;
	/**
	 * True while a page request is pending; blocks further loads until finishLoad.
	 */
	boolean loading = false;
	/**
	 * Multiplied by 1000 and truncated to whole metres before sending, e.g. 1.25 becomes 1250 and
	 * 0.0009 becomes 0.
	 */
	float distance;
	
	private int status; // 订单状态，20表示附近的待接订单
    private boolean refreshable = true;	// 是否可以向下拉刷新
	/**
	 * Reset to 1 by refresh and onRefresh, and advanced by one before each load-more request.
	 */
	int pageNum = 1;		// 分页用参数
	
	@Override
	public void init() {
	}
	
	/** 是否是附近订单的状态 */
	private boolean isNearStatus(int type){
		// Any status of 20 or more counts as nearby, e.g. 20 and 25 return true and 19 returns
		// false.
		if(type >= 20 ){
			return true;
		}
		return false;
	}
	
	/**
	 * 复制文本到剪贴板。
	 */
	StringCallback copyCallback = new CopyTextCallback(this);
	
	/**
	 * 取消订单的处理实例。
	 * 接受数据int代表position
	 */
	ViewClickCallback cancelListener = new OrderListCancelCallback(this);
	
	/** 
	 * item里可以点击的控件的转发监听，有一个数据，表示订单类型
	 */
	OnChildClickListener itemClickListener = new OrderListItemClickListener(this);
	
	/**
	 * 完成加载的处理。
	 */
	void finishLoad(int result) {
		// Clears loading and re-enables pull refresh before handing the load result to onIndex.
		progressListener.onComplete();
		refreshable = true;
		loading = false;
		progressListener.onIndex(result);
	}

	/** 满一页（20条）才可加载更多 */
	boolean isFullPage(int size) {
		// e.g. 20 or 25 items return true and 19 returns false.
		return size >= 20;
	}
	
	// 接单界面的网络请求回调
	RequestCallback nearLoadCallback = new OrderNearListCallback(this);
	// 订单界面回调
	RequestCallback orderLoadCallback = new OrderListCallback(this);
	
	final void showCancelDialog(int position, String orderNo, View v) {
		String titleStr = context.getString(R.string.message_cancelTitle);
        String confirmStr = context.getString(R.string.label_confirm);
        String cancelStr = context.getString(R.string.label_cancelTitle);
        // The selected reason comes back through cancelListener, which calls cancelOrder with the
        // same position, order number and view.
        DialogUtil.showCancelReasonDialog(context, titleStr,
                confirmStr, cancelStr, position, orderNo, AppContext
                .getInstance().getCancelLabels(), cancelListener, v);
	}
	
	private int getStatus(){
        return status;
    }

    /**
     * 确定用户是否可以操作。
     * @return true 可以操作，否则不可以。
     */
    private boolean isActionable() {
    	boolean result = false;
    	int type = UserSession.getUserType();
        // Each user type may load only its own statuses: type 0 statuses 1 to 3, type 1 statuses 4
        // to 6 and 20, type 2 statuses 7 to 9. Every other combination gives false, so refresh
        // does nothing for it.
        switch (type) {
            case 0:
                if (status == 1 || status == 2 || status == 3) {
                	result = true;
                }
                break;
            case 1:
                if (status == 4 || status == 5 || status == 6 || status == 20) {
                	result = true;
                }
                break;
            case 2:
                if (status == 7 || status == 8 || status == 9) {
                	result = true;
                }
                break;
            default:
                break;
        }
        
        return result;
    }
 
    /**
     * 加载订单。
     */
    final void loadOrders(){
    	// Status 20 pages nearby orders by distance; any other status requests the user's orders
    	// filtered by the status as text, e.g. 3 is sent as "3".
    	if(status == 20){
    		// 附近的商家订单处理
    		ShopDistancesBean sdb = new ShopDistancesBean();
    		sdb.setDistance((int)(distance * 1000)); //单位是M
    		sdb.setPageNum(pageNum);
			RequestBean request = new RequestBean(context);
            request.setDynamicUrl(context, "business/getOrders");
            request.setBsrqBean(sdb);
            RequestManager.getInstance().sendRequest((Activity) context, request, false, false, nearLoadCallback, OrderNearRespModel.class);
    	} else {
    		// 不是附近商家的订单处理
    		RequestBean request = new RequestBean(context);
            request.setDynamicUrl(context, "order/getOrders");
        	OrderReqBean orderReqBean = new OrderReqBean();
	        orderReqBean.setPageNum(pageNum);
	        orderReqBean.setStatus(getStatus() + "");
	        request.setBsrqBean(orderReqBean);
	        RequestManager.getInstance().sendRequest((Activity) context, request, false, false, orderLoadCallback, OrderRespModel.class);
    	}
    }
	
	/**
	 * 初始化适配器，只在第一次调用时创建。
     * @param listener 加载进度回调
     * @param status 订单状态
     * @return 适配器
     */
    public SimpleListAdapter<?> initAdapter(ProgressCallback listener, int status) {
        progressListener = listener;
        // Later calls only replace progressListener and ignore status, so the first call fixes the
        // list type.
        if (adapter == null) {
        	this.status = status;
        	if (status == 20) {
        		nearOrderList = new ArrayList<OrderNearModel>();
        		adapter = new OrderNearAdapter(context, R.layout.item_order_near, nearOrderList, status);
        	} else {
        		orderList = new ArrayList<OrderModel>();
        		adapter = new OrderAdapter(context, R.layout.item_order, orderList, status);
        	}
            // Rows of either adapter report clicks to OrderListItemClickListener.
            adapter.setItemClickListener(itemClickListener);
        }
        
        return adapter;
    }
    
    public void setDistance(float distance) {
		this.distance = distance;
	}
    
    /**
     * 取消订单（商家为缺货退单）
     * @param position 选中的位置
     * @param orderNo 订单号
     * @param labelId 取消原因
     * @param v 被点击的控件
     */
    public void cancelOrder(int position, String orderNo, int labelId, View v) {
    	RequestBean requestBean = new RequestBean(context);
        // User type 0 cancels with the chosen reason; other types send only the order number to
        // the stockout endpoint, while labelId still reaches OrderActionCallback.
        if(UserSession.getUserType() == 0){
			requestBean.setDynamicUrl(context, "order/cancel");
	    	OrderCancelBean orderCancelBean = new OrderCancelBean();
	        orderCancelBean.setOrderNo(orderNo);
	        orderCancelBean.setLabelId(labelId);
	        requestBean.setBsrqBean(orderCancelBean);
        } else {
        	// 商家缺货退单
			requestBean.setDynamicUrl(context, "business/stockout");
			OrderNoBean orderNoBean = new OrderNoBean();
            orderNoBean.setOrderNo(orderNo);
            requestBean.setBsrqBean(orderNoBean);
        }
        
        RequestManager.getInstance().sendRequest((Activity) context, requestBean, true, false, new OrderActionCallback(this, labelId, position), null, v);
    }
    
    /** 用户确认订单 */
    public void confirmOrder(int position, String orderNo, View v) {
    	RequestBean requestBean = new RequestBean(context);
        requestBean.setDynamicUrl(context, "order/confirm");
        OrderCancelBean orderCancelBean = new OrderCancelBean();
        orderCancelBean.setOrderNo(orderNo);
        requestBean.setBsrqBean(orderCancelBean);
        // OrderRemoveCallback is given the position of the confirmed row.
        RequestManager.getInstance().sendRequest((Activity) context, requestBean, true, false, new OrderRemoveCallback(this, position), null, v);
    }
    
    /**
     * 商家验证（提货）
     * @param position
     * @param verifyCode
     * @param orderNo
     */
    public void verifyOrder(int position, String verifyCode, String orderNo, View v) {
    	RequestBean requestBean = new RequestBean(context);
        requestBean.setDynamicUrl(context, "business/verification");
        OrderVerificationBean verificationBean = new OrderVerificationBean();
        verificationBean.setOrderNo(orderNo);
        verificationBean.setReceiveCode(verifyCode);
        requestBean.setBsrqBean(verificationBean);
        // DeleteOrderCallback removes the row at position on success and reports the new count.
        RequestManager.getInstance().sendRequest((Activity) context, requestBean, true, false, new DeleteOrderCallback(this, position), null, v);
    }
    
    public LoadMoreListener getListView() {
		return this;
	}

    /**
     * 上传用户距离店铺距离
     * @param distance 距离
     */
	public void uploadDistance(float distance) {
		RequestBean requestBean = new RequestBean(context);
	    requestBean.setDynamicUrl(context, "business/setAccDids");
	    ShopDistancesBean shopDistancesBean = new ShopDistancesBean();
	    shopDistancesBean.setDistance((int)(distance * 1000)); //单位是M
	    requestBean.setBsrqBean(shopDistancesBean);
	    // No view is passed here, unlike the row actions, and LocationCallback receives the
	    // distance before truncation.
	    RequestManager.getInstance().sendRequest((Activity) context, requestBean, true, false, new LocationCallback(this, distance), null);
	}
	
	/**
	 * 商家配送提货
	 */
	public void deliverOrder(int position, String orderNo, View v) {
		OrderNoBean orderNoBean = new OrderNoBean();
		orderNoBean.setOrderNo(orderNo);
		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "business/delivery");
		requestBean.setBsrqBean(orderNoBean);
		RequestManager.getInstance().sendRequest((Activity) context, requestBean, true, false, new OrderStatusCallback(this, position), null, v);
	}

	/** 手动触发更新订单列表。 */
	public void refresh() {
		// Unlike onRefresh, this ignores refreshable but needs an actionable status and no pending
		// load.
		if (isActionable() && !loading) {
			loading = true;
			pageNum = 1;
			loadOrders();
		}
	}
	
	/**
     * 用户手动触发刷新，从第一页加载数据。
     */
    @Override
    public void onRefresh(){
    	if (!loading && refreshable) {
    		loading = true;
    		// refreshable stays false until finishLoad, so further pulls are ignored until then.
    		refreshable = false;
    		pageNum = 1;
    		loadOrders();
    	}
    }

	/**
	 * 加载更多。分页。
	 */
    @Override
    public void onLoadMore() {
    	if (!loading) {
    		// The page advances before the request, e.g. page 2 becomes 3; isActionable is not
    		// checked on this path.
    		pageNum++;
    		loading = true;
    		loadOrders();
    	}
    }
    
}
