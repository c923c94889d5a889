/*
 * Applies an Epea detail page to EpeaPresenter. It stores the sum in UserSession, shows it as a
 * message and keeps the Epea link. It then replaces or extends the detail list and rolls pageNum
 * back when a later page is empty, missing or fails. Paging follows the same rules as the coupon
 * list.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.R;
import com.welvatia.base.model.EpeaModel;
import com.welvatia.base.model.response.EpeaRespModel;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;

import java.util.List;

class EpeaCallback implements RequestCallback {
	final EpeaPresenter presenter;

	EpeaCallback(EpeaPresenter presenter) {
		this.presenter = presenter;
	}

	private void finishLoading() {
		presenter.listCallback.onComplete();
		presenter.firstLoad = true;
		presenter.listCallback.onIndex(presenter.details.size());
	}

	@Override
	public void onObjectResult(Object result) {
		EpeaRespModel epeaRespModel = (EpeaRespModel) result;
		// The sum is stored and shown on every reply, later pages included.
		UserSession.setEpeaSum(epeaRespModel.getEpeaSum());
		presenter.callback.showMessage(presenter.context.getString(
				R.string.epea_sum, epeaRespModel.getEpeaSum() + ""));

		presenter.epeaUrl = epeaRespModel.getEpeaUrl();
		List<EpeaModel> detail = epeaRespModel.getDetailList();
		if (detail != null) {
			int len = detail.size();
			// A page of 20 or more rows keeps load-more on; fewer rows turn it off.
			presenter.listCallback.onToggle(presenter.isFullPage(len));
			if (len > 0) {
				if (presenter.pageNum == 1) {
					presenter.details.clear();
				}
				presenter.details.addAll(detail);
				if (presenter.pageNum == 1) {
					presenter.epeaAdapter.notifyDataSetInvalidated();
				} else {
					presenter.epeaAdapter.notifyDataSetChanged();
				}
			} else {
				// An empty later page returns pageNum to the last page with rows, for example 3
				// back to 2; an empty first page clears the list.
				if (presenter.pageNum > 1) {
					presenter.pageNum--;
				} else {
					presenter.details.clear();
					presenter.epeaAdapter.notifyDataSetChanged();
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
		// Only later pages are rolled back; page 1 stays 1.
		finishLoading();
		if (presenter.pageNum > 1) {
			presenter.pageNum--;
		}
	}
}
