/*
 * Merges a page of messages from the server into MsgListPresenter's list, following its page
 * number. Page 1 replaces the rows and later pages append to them. An empty or missing page above
 * 1 steps the page back, and an empty page 1 clears the list. Every path ends in finishLoad, which
 * stops the refresh, re-arms the presenter's refresh gate and reports the row count.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.MsgModel;
import com.welvatia.base.model.response.MsgRespModel;

import java.util.List;

class MsgListCallback implements RequestCallback {
	final MsgListPresenter presenter;

	MsgListCallback(MsgListPresenter presenter) {
		this.presenter = presenter;
	}

	private void finishLoad() {
		presenter.refreshListener.onComplete();
		// Setting this back to true lets the next onRefresh send a request again.
		presenter.firstPage = true;
		presenter.refreshListener.onIndex(presenter.msgList.size());
	}

	@Override
	public void onIntResult(int status) {

		finishLoad();

		if (presenter.page > 1) {
			presenter.page -= 1;
		}
	}

	@Override
	public void onObjectResult(Object object) {
		final MsgRespModel respModel = (MsgRespModel) object;
		final List<MsgModel> latestList = respModel.getMsgList();
		if (null != latestList) {
			final int size = latestList.size();
			// Load-more is enabled only when the page held 20 or more rows.
			presenter.refreshListener.onToggle(presenter.isFullPage(size));
			if (0 < size) {
				if (1 == presenter.page) {
					presenter.msgList.clear();
				}
				presenter.msgList.addAll(latestList);
				if (1 == presenter.page) {
					// Page 1 invalidates the adapter, while later pages only notify it of a
					// change.
					presenter.adapter.notifyDataSetInvalidated();
				} else {
					presenter.adapter.notifyDataSetChanged();
				}
			} else {
				// If page 2 comes back empty the page goes back to 1, so the next load-more asks
				// for page 2 again.
				if (presenter.page > 1) {
					presenter.page -= 1;
				} else {
					presenter.msgList.clear();
					presenter.adapter.notifyDataSetChanged();
				}
			}
		} else {
			if (presenter.page > 1) {
				presenter.page -= 1;
			}
		}
		finishLoad();
	}
}
