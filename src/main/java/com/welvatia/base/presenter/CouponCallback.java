/*
 * Applies a coupon page to CouponPresenter. It stores the rule link and tells the list whether
 * another page may follow. It replaces or extends the coupon list, and rolls pageNum back when a
 * later page is empty, missing or fails.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.model.CopusModel;
import com.welvatia.base.model.response.CopusRespModel;
import com.welvatia.base.callback.RequestCallback;

import java.util.List;

class CouponCallback implements RequestCallback {
	final CouponPresenter presenter;

	CouponCallback(CouponPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * Ends the loading display, re-allows onRefresh and reports the coupon count.
	 */
	private void finishLoading() {
		presenter.listCallback.onComplete();
		presenter.firstLoad = true;
		presenter.listCallback.onIndex(presenter.coupons.size());
	}

	@Override
	public void onObjectResult(Object result) {
		CopusRespModel copusRespModel = (CopusRespModel) result;
		presenter.ruleUrl = copusRespModel.getRuleUrl();
		List<CopusModel> couponList = copusRespModel.getCouponList();
		if (couponList != null) {
			int len = couponList.size();
			presenter.listCallback.onToggle(presenter.isFullPage(len));
			if (len > 0) {
				// Page 1 replaces the list and invalidates the adapter; later pages append and
				// only signal a change.
				if (presenter.pageNum == 1) {
					presenter.coupons.clear();
				}
				presenter.coupons.addAll(couponList);
				if (presenter.pageNum == 1) {
					presenter.couponAdapter.notifyDataSetInvalidated();
				} else {
					presenter.couponAdapter.notifyDataSetChanged();
				}
			} else {
				// An empty later page means the end was passed, so pageNum returns to the last
				// page that had rows; an empty first page clears the list.
				if (presenter.pageNum > 1) {
					presenter.pageNum--;
				} else {
					presenter.coupons.clear();
					presenter.couponAdapter.notifyDataSetChanged();
				}
			}
		} else {
			if (presenter.pageNum > 1) {
				presenter.pageNum--;
			}
		}
		finishLoading();
	}

	@Override
	public void onIntResult(int reqCode) {
		finishLoading();
		// A failed later page lowers pageNum, so the next load-more asks for the same page again.
		if (presenter.pageNum > 1) {
			presenter.pageNum--;
		}
	}
}
