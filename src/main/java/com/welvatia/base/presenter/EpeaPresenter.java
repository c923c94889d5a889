/*
 * Loads the member's Epea detail records page by page into a list adapter. loadEpeaDetail posts
 * the current pageNum. EpeaCallback fills details, epeaUrl and the session sum, then adjusts
 * pageNum and firstLoad. The list widget drives paging through onRefresh and onLoadMore, and
 * createAdapter must have set listCallback before a reply comes back.
 */
package com.welvatia.base.presenter;

import android.app.Activity;

import com.welvatia.base.R;
import com.welvatia.base.adapter.PeaRecordAdapter;
import com.welvatia.base.beans.CopusBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.EpeaModel;
import com.welvatia.base.model.response.EpeaRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.widget.xlist.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EpeaPresenter extends BasePresenter implements LoadMoreListener {

	PeaRecordAdapter epeaAdapter;
	List<EpeaModel> details;

	ToggleCallback listCallback;

	boolean firstLoad = true;
	int pageNum = 1;
	/**
	 * getEpeaUrl returns an empty string before the first reply sets it.
	 */
	String epeaUrl = "";

	RequestCallback loadCallback = new EpeaCallback(this);

	boolean isFullPage(int pageLength) {
		return pageLength >= 20;
	}

	public PeaRecordAdapter createAdapter(ToggleCallback pageCallback) {
		// Always takes the new callback but builds the adapter only once; init must run first so
		// details is not null.
		this.listCallback = pageCallback;
		if (epeaAdapter == null) {
			epeaAdapter = new PeaRecordAdapter(context, R.layout.item_epea_record, details);
		}
		return epeaAdapter;
	}

	@Override
	public void init() {
		details = new ArrayList<EpeaModel>();
	}

	public LoadMoreListener getListHelper() {
		return this;
	}

	public String getEpeaUrl() {
		return epeaUrl;
	}

	public void loadEpeaDetail() {
		// Reuses CopusBean to carry the page number.
		CopusBean copusBean = new CopusBean();
		copusBean.setPageNum(pageNum);
		RequestBean request = new RequestBean(context);
		request.setDynamicUrl(context, "member/getEpeaDetail");
		request.setBsrqBean(copusBean);
		RequestManager.getInstance().sendRequest((Activity) context, request,
				true, false, loadCallback, EpeaRespModel.class);
	}

	@Override
	public void onRefresh() {
		// Skipped while a previous refresh is still waiting for finishLoading.
		if (firstLoad) {
			firstLoad = false;
			pageNum = 1;
			loadEpeaDetail();
		}
	}

	@Override
	public void onLoadMore() {
		// Raised first; EpeaCallback lowers it again if this page is empty or fails.
		pageNum++;
		loadEpeaDetail();
	}

}
