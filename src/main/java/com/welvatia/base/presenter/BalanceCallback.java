/*
 * Handles the reply to a paged balance request for BalanceListPresenter. It writes into that
 * presenter's shared page counter, balanceList and adapter. A reply for page 1 replaces the list
 * and later pages are appended. A failed or empty later page steps page back, so the next load
 * asks for the same number again. Every outcome ends in finishLoading.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.session.UserSession;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.BalanceModel;
import com.welvatia.base.model.response.BalanceRespModel;

import java.util.List;

class BalanceCallback implements RequestCallback {
	
	final BalanceListPresenter presenter;
	
	BalanceCallback(BalanceListPresenter presenter) {
		this.presenter = presenter;
	}
	
	/**
	 * Stops the refresh indicator, marks the first load as done and reports the current row count;
	 * both the failure and the success path end here.
	 */
	private void finishLoading() {
		presenter.refreshListener.onComplete();
		presenter.firstLoad = true;
		presenter.refreshListener.onIndex(presenter.balanceList.size());
	}

	@Override
	public void onIntResult(int msgcode) {
		finishLoading();
		// Undoes the page increment made before the request, but never takes page below 1.
		if (presenter.page > 1) {
			presenter.page--;
		}
	}

	@Override
	public void onObjectResult(Object obj) {
		presenter.callback.setEnabled(true);
		BalanceRespModel respModel = (BalanceRespModel)obj;
		// The balance is saved to the session before any list handling, so it is stored even when
		// detailList is null.
		UserSession.saveBalance(String.valueOf(respModel.getBalance()));
		presenter.callback.onObject(respModel);
		List<BalanceModel> list = respModel.getDetailList();
		if (list != null) {
			int curSize = list.size();
			// isFullPage decides from the returned size whether the refresh view should offer more
			// pages.
			presenter.refreshListener.onToggle(presenter.isFullPage(curSize));
			if (curSize > 0) {
				if (presenter.page == 1) {
					presenter.balanceList.clear();
				}
				presenter.balanceList.addAll(list);
				if (presenter.page == 1) {
					presenter.adapter.notifyDataSetInvalidated();
				} else {
					presenter.adapter.notifyDataSetChanged();
				}
			} else {
				// An empty later page means the end was reached, e.g. page 4 empty drops page to
				// 3; an empty page 1 clears the stale rows instead.
				if (presenter.page > 1) {
					presenter.page--;
				} else {
					presenter.balanceList.clear();
					presenter.adapter.notifyDataSetChanged();;

				}
			}
		} else {
			if (presenter.page > 1) {
				presenter.page--;
			}
		}
		finishLoading();
	}

}
