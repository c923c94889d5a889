/*
 * Drives the message list: it loads 20-row pages from "member/getMsg" through MsgListCallback and
 * opens the screen that matches a tapped message's type. The page number is shared with the
 * callback, which steps it back when a page fails or comes back empty. Opening a message with
 * ifRead 2 sets a flag, so that refreshIfUnread, called later, reloads page 1 once. init must run
 * before createAdapter, and createAdapter before loading, since the callback uses both the adapter
 * and the refresh listener.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.content.Intent;

import com.welvatia.base.R;
import com.welvatia.base.activity.CopusActivity;
import com.welvatia.base.activity.Order_detailActivity;
import com.welvatia.base.activity.ShopOwnerRobActivity;
import com.welvatia.base.activity.web.ComWebActivity;
import com.welvatia.base.adapter.MsgAdapter;
import com.welvatia.base.beans.CopusBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.MsgModel;
import com.welvatia.base.model.response.MsgRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.widget.xlist.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MsgListPresenter extends BasePresenter implements LoadMoreListener {
	ToggleCallback refreshListener;
	MsgAdapter adapter;
	List<MsgModel> msgList;
	/**
	 * onRefresh clears this and MsgListCallback sets it back, so only one pull-refresh request
	 * runs at a time.
	 */
	boolean firstPage = true;
	int page = 1;
	/**
	 * Set by openMessage and cleared by refreshIfUnread when it reloads.
	 */
	private boolean hasUnread = false;
	RequestCallback loadCallback;

	public MsgListPresenter() {
		loadCallback = new MsgListCallback(this);
	}

	final boolean isFullPage(int size) {
		return size >= 20;
	}

	public MsgAdapter createAdapter(ToggleCallback callback) {
		this.refreshListener = callback;
		if (null == adapter) {
			adapter = new MsgAdapter(context,
					R.layout.activity_message_item, msgList);
		}
		return adapter;
	}

	@Override
	public void init() {
		msgList = new ArrayList<MsgModel>();
	}

	public void openMessage(int position) {
		// The flag is overwritten on each open, so only the message opened last decides whether a
		// reload happens.
		hasUnread = msgList.get(position).getIfRead() == 2;
		Intent intent = new Intent();
		// Types with no case open nothing, but they still update hasUnread.
		switch (msgList.get(position).getType()) {

		case 1:// 订单通知
			intent.setClass(context, Order_detailActivity.class);
			intent.putExtra("order_no", msgList.get(position)
					.getOrderNo());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			callback.startIntent(intent, false);
			break;

		case 2:// 网页地址类
			intent.setClass(context, ComWebActivity.class);
			// For this type the order number field is sent as the page's URL key.
			intent.putExtra("url_key", msgList.get(position)
					.getOrderNo());
			callback.startIntent(intent, false);
			break;

		case 3:// 优惠券通知
			intent.setClass(context, CopusActivity.class);
			callback.startIntent(intent, false);
			break;
		case 4:// 抢单通知
			// Identity 1 gets a new Intent, since the intent here is replaced and not reused.
			if (UserSession.getIdentity() == 1) {
				intent = new Intent(context, ShopOwnerRobActivity.class);
			} else {
				intent.setClass(context, Order_detailActivity.class);
			}
			// The clear-top and single-top flags reuse a matching activity already on the stack
			// instead of stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("order_no", msgList.get(position)
					.getOrderNo());
			callback.startIntent(intent, false);
			break;

		default:
			break;
		}
	}

	public LoadMoreListener getScrollListener() {
		return this;
	}

	@Override
	public void onRefresh() {
		if (firstPage) {
			firstPage = false;
			page = 1;
			loadMessages();
		}
	}

	/**
	 * Sets the page and loads it straight away, without the refresh gate.
	 */
	public void setPage(int page) {
		this.page = page;
		loadMessages();
	}

	@Override
	public void onLoadMore() {
		// The page is raised first, and MsgListCallback lowers it again if that page fails or
		// comes back empty.
		++page;
		loadMessages();
	}

	public void refreshIfUnread() {
		if (hasUnread) {
			hasUnread = false;
			page = 1;
			loadMessages();
		}
	}

	public void loadMessages() {
		CopusBean bsrqBean = new CopusBean();
		bsrqBean.setPageNum(page);

		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "member/getMsg");
		requestBean.setBsrqBean(bsrqBean);

		RequestManager.getInstance().sendRequest((Activity) context, requestBean,
				true, false, loadCallback, MsgRespModel.class);
	}
}
