/*
 * Keeps the distributor list, which is loaded in one request with no paging. The adapter is built
 * over that list, with DistributorClickListener attached. Loading and deleting both go through
 * RequestManager, and the callbacks replace or shrink distributorList and then report its size to
 * the refresh listener. init must come before createAdapter, and createAdapter before any result
 * arrives.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.adapter.DistributorAdapter;
import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.beans.DelDistributorBean;
import com.welvatia.base.beans.basic.BaseRequestBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.DistributorModel;
import com.welvatia.base.model.response.MyDistributorRespModel;
import com.welvatia.base.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class DistributorListPresenter extends BasePresenter {
	List<DistributorModel> distributorList;
	DistributorAdapter adapter;
	ToggleCallback refreshListener;

	OnChildClickListener itemClickListener = new DistributorClickListener(this);

	/**
	 * The adapter and its listener are built only on the first call, while later calls just swap
	 * the refresh listener.
	 */
	public DistributorAdapter createAdapter(ToggleCallback callback) {
		this.refreshListener = callback;
		if (null == adapter) {
			adapter = new DistributorAdapter(context,
					R.layout.activity_mydistributor_item, distributorList);
			adapter.setItemClickListener(itemClickListener);
		}
		return adapter;
	}

	@Override
	public void init() {
		distributorList = new ArrayList<DistributorModel>();
	}

	public void deleteDistributor(final int position, String idstring, View v) {
		final DelDistributorBean bsrqBean = new DelDistributorBean();
		// idstring must be a decimal integer, or else Integer.parseInt throws
		// NumberFormatException before any request is sent.
		bsrqBean.setId(Integer.parseInt(idstring));

		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "member/delDelivery");
		requestBean.setBsrqBean(bsrqBean);

		// No response class is given, since the delete callback uses only the fact that the
		// request succeeded.
		RequestManager.getInstance().sendRequest((Activity) context, requestBean,
				true, false, new DistributorDeleteCallback(this, position),
				null, v);

	}

	/**
	 * Replaces the list as a whole. A null argument leaves the list empty, and the count is still
	 * reported.
	 */
	public void onDistributorsLoaded(List<DistributorModel> list) {
		distributorList.clear();
		if (null != list) {
			distributorList.addAll(list);
		}
		adapter.notifyDataSetChanged();
		refreshListener.onIndex(distributorList.size());
	}

	public void loadDistributors() {

		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "member/getDelivery");
		// The request carries an empty base bean, because the whole list comes back in one reply.
		requestBean.setBsrqBean(new BaseRequestBean());

		RequestManager.getInstance().sendRequest((Activity) context, requestBean,
				true, false, new DistributorLoadCallback(this),
				MyDistributorRespModel.class);

	}
}
