/*
 * Lists the member's coupons page by page, with 20 rows counting as a full page, and also accepts
 * a ready-made list through setCoupons. loadCoupons sends the current pageNum. CouponCallback
 * writes the reply into coupons, ruleUrl, pageNum and firstLoad and drives the adapter and
 * listCallback. createAdapter must run after init and before any reply or setCoupons call, since
 * both use couponAdapter and listCallback.
 */
package com.welvatia.base.presenter;

import android.app.Activity;

import com.welvatia.base.R;
import com.welvatia.base.adapter.CouponAdapter;
import com.welvatia.base.beans.CopusBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.CopusModel;
import com.welvatia.base.model.response.CopusRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.widget.xlist.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends BasePresenter implements LoadMoreListener {

	CouponAdapter couponAdapter;
	List<CopusModel> coupons;

	/**
	 * Filled from each reply; null until the first reply arrives.
	 */
	String ruleUrl;

	boolean firstLoad = true;
	int pageNum = 1;

	RequestCallback couponCallback = new CouponCallback(this);

	ToggleCallback listCallback;

	boolean isFullPage(int pageLength) {
		return pageLength >= 20;
	}

	public CouponAdapter createAdapter(ToggleCallback pageCallback,
			boolean selectMode) {
		// listCallback is replaced on every call, but the adapter is built only once, so
		// selectMode counts only on the first call; in select mode the adapter gets an extra 0
		// argument.
		listCallback = pageCallback;
		if (couponAdapter == null) {
			if (selectMode) {
				couponAdapter = new CouponAdapter(context,
						R.layout.item_coupon, coupons, 0);
			} else {
				couponAdapter = new CouponAdapter(context,
						R.layout.item_coupon, coupons);
			}
		}
		return couponAdapter;
	}

	@Override
	public void init() {
		coupons = new ArrayList<CopusModel>();
	}

	/**
	 * Shows the given list without a request; a null list leaves the screen empty. Requires
	 * createAdapter to have run.
	 */
	public void setCoupons(List<CopusModel> list) {
		coupons.clear();
		if (list != null) {
			// 去掉 id 为 -1 的首项
			if (list.size() > 0 && list.get(0).getId() == -1) {
				// The entry is removed from the caller's own list, not from a copy.
				list.remove(0);
			}
			coupons.addAll(list);
		}
		couponAdapter.notifyDataSetChanged();
		listCallback.onIndex(coupons.size());
	}

	public LoadMoreListener getListHelper() {
		return this;
	}

	public void loadCoupons() {
		CopusBean bsrq = new CopusBean();
		bsrq.setPageNum(pageNum);
		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "member/getCoupon");
		requestBean.setBsrqBean(bsrq);
		RequestManager.getInstance().sendRequest((Activity) context,
				requestBean, true, false, couponCallback, CopusRespModel.class);
	}

	public String getRuleUrl() {
		return ruleUrl;
	}

	@Override
	public void onRefresh() {
		// Runs only when no refresh is pending; firstLoad comes back true in CouponCallback's
		// finishLoading.
		if (firstLoad) {
			firstLoad = false;
			pageNum = 1;
			loadCoupons();
		}
	}

	@Override
	public void onLoadMore() {
		// Raised before the request and lowered by CouponCallback if the page proves empty or
		// fails.
		pageNum++;
		loadCoupons();
	}
}
