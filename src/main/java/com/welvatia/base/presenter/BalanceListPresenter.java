/*
 * Loads balance detail pages from "member/balanceDetail" into a list that the adapter is built on.
 * Pull-to-refresh, load-more and resetPage all share loadBalances and differ only in the page they
 * request. BalanceCallback, built in the constructor, handles each reply and reaches the list,
 * adapter, page and firstLoad through package access. init must run before createAdapter so the
 * adapter gets a non-null list.
 */
package com.welvatia.base.presenter;

import android.app.Activity;

import com.welvatia.base.R;
import com.welvatia.base.adapter.BalanceAdapter;
import com.welvatia.base.beans.CopusBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.BalanceModel;
import com.welvatia.base.model.response.BalanceRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.widget.xlist.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BalanceListPresenter extends BasePresenter implements LoadMoreListener {
	List<BalanceModel> balanceList;
	ToggleCallback refreshListener;
	BalanceAdapter adapter;
	RequestCallback loadCallback;
	/**
	 * onRefresh sends only while this is true and clears it, and this class never sets it back to
	 * true.
	 */
	boolean firstLoad = true;
	int page = 1;

	public BalanceListPresenter() {
		loadCallback = new BalanceCallback(this);
	}

	/**
	 * Twenty rows or more counts as a full page, so 20 gives true and 19 gives false.
	 */
	boolean isFullPage(int size) {
		return size >= 20;
	}

	/**
	 * Every request sends the current page, so callers set page first.
	 */
	private void loadBalances() {
		CopusBean bsrqBean = new CopusBean();
		bsrqBean.setPageNum(page);

		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "member/balanceDetail");
		requestBean.setBsrqBean(bsrqBean);

		RequestManager.getInstance().sendRequest((Activity) context, requestBean, true, false, loadCallback,
				BalanceRespModel.class);
	}

	public BalanceAdapter createAdapter(ToggleCallback callback) {
		this.refreshListener = callback;
		if (null == adapter) {
			// Unlike the other list presenters, no item click listener is attached here.
			adapter = new BalanceAdapter(context, R.layout.activity_balance_item, balanceList);
			
		}
		return adapter;
	}

	@Override
	public void init() {
		balanceList = new ArrayList<BalanceModel>();
	}

	public LoadMoreListener getScrollListener() {
		return this;
	}

	/**
	 * Goes to page 1 and loads at once, without the firstLoad gate that onRefresh uses.
	 */
	public void resetPage() {
		page = 1;
		loadBalances();
	}

	@Override
	public void onRefresh() {
		if (firstLoad) {
			firstLoad = false;
			page = 1;
			loadBalances();
		}
	}

	@Override
	public void onLoadMore() {
		// The page is raised before sending, so one that fails or comes back empty is left to the
		// callback to step back.
		++page;
		loadBalances();
	}
}
