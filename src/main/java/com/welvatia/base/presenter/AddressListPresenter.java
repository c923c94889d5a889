/*
 * Owns the address list screen's data: one list, its adapter, and the positions that the click and
 * request callbacks read and change. Pages of 20 come from "member/getAddress" and are merged in
 * onAddressesLoaded. That method rebuilds the adapter's static check states and defaultPos, so the
 * check marks follow list indices. Set-default and delete go to "member/setAddress" with types 2
 * and 3, and their callbacks edit this list in place. init must run before createAdapter, and
 * createAdapter before any load result arrives, since results use both the adapter and the refresh
 * listener.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.Order_submitActivity;
import com.welvatia.base.adapter.AddressAdapter;
import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.beans.MyAddressBean;
import com.welvatia.base.beans.MyNewAddressBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.MyAddressItemModel;
import com.welvatia.base.model.MyAddressModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.widget.xlist.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AddressListPresenter extends BasePresenter implements
		LoadMoreListener {
	List<MyAddressItemModel> addressList;
	AddressAdapter adapter;
	private ToggleCallback refreshListener;
	RequestCallback loadCallback;
	/**
	 * Index of the row last tapped for set-default; SetDefaultCallback checks that row on success.
	 */
	int clickedPos;
	/**
	 * Set from outside; AddressDeleteCallback compares it with the deleted address's id.
	 */
	int selectedPos;
	/**
	 * Index of the row shown as default; the delete callback shifts it down when a row above it
	 * goes.
	 */
	int defaultPos;
	/**
	 * Gates onRefresh so a second pull is ignored until finishLoad runs and sets this back to
	 * true.
	 */
	private boolean firstLoad = true;
	/**
	 * One-based page number; it is raised before a load-more request and lowered again when that
	 * page fails or comes back empty.
	 */
	int page = 1;

	OnChildClickListener itemClickListener = new AddressItemClickListener(this);

	// 切换该地址的默认状态
	void setDefaultAddress(int position, MyAddressItemModel item, View v) {

		MyNewAddressBean myAddressBean = new MyNewAddressBean();
		myAddressBean.setType(2);
		myAddressBean.setId(item.getId());
		myAddressBean.setLng(item.getLng());
		myAddressBean.setLat(item.getLat());
		myAddressBean.setAddress(item.getAddress());
		myAddressBean.setAddressDetail(item.getAddressDetail());
		myAddressBean.setAddressUser(item.getAddressUser());
		myAddressBean.setAddressTel(item.getAddressTel());
		// Sends the opposite of the current flag: 0 becomes 1, and any other value becomes 0.
		myAddressBean.setIfDefault(item.getIfDefault() == 0 ? 1 : 0);

		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "member/setAddress");
		requestBean.setBsrqBean(myAddressBean);

		// The cast needs context to be an Activity; any other context throws ClassCastException
		// here.
		RequestManager.getInstance().sendRequest((Activity) context, requestBean,
				true, false, new SetDefaultCallback(this),
				MyAddressModel.class, v);

	}

	public AddressListPresenter() {
		loadCallback = new AddressLoadCallback(this);
	}

	/**
	 * A page of 20 or more rows is taken as full, so more pages may exist: 20 gives true and 19
	 * gives false.
	 */
	private boolean isFullPage(int size) {
		return size >= 20;
	}

	/**
	 * Called after every load, success or failure: it stops the refresh indicator, allows the next
	 * refresh and reports the row count.
	 */
	final void finishLoad() {
		refreshListener.onComplete();
		firstLoad = true;
		refreshListener.onIndex(addressList.size());
	}

	/**
	 * The adapter is built once over addressList, so init must come first; later calls only
	 * replace the refresh listener.
	 */
	public AddressAdapter createAdapter(ToggleCallback callback) {
		refreshListener = callback;
		if (null == adapter) {
			adapter = new AddressAdapter(context,
					R.layout.activity_address_item, addressList);
			adapter.setItemClickListener(itemClickListener);
		}
		return adapter;
	}

	@Override
	public void init() {
		addressList = new ArrayList<MyAddressItemModel>();
	}

	public LoadMoreListener getScrollListener() {
		return this;
	}

	public void setSelectedPos(int pos) {
		this.selectedPos = pos;
	}

	// 删除某一个地址
	public void deleteAddress(int id, final int position, final View v) {
		MyNewAddressBean myAddressBean = new MyNewAddressBean();
		myAddressBean.setType(3);
		myAddressBean.setId(id);

		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "member/setAddress");
		requestBean.setBsrqBean(myAddressBean);

		RequestManager.getInstance().sendRequest((Activity) context, requestBean,
				true, false, new AddressDeleteCallback(this, id, position),
				MyAddressModel.class, v);

	}

	@Override
	public void onRefresh() {
		if (firstLoad) {
			firstLoad = false;
			page = 1;
			loadAddresses();
		}
	}

	public void updateAddress(int position, MyAddressItemModel addressItem) {
		// Out-of-range positions are ignored; id and ifDefault are left as they were.
		if (position >= 0 && position < addressList.size()) {
			addressList.get(position).setAddress(addressItem.getAddress());
			addressList.get(position).setAddressDetail(
					addressItem.getAddressDetail());
			addressList.get(position).setAddressTel(
					addressItem.getAddressTel());
			addressList.get(position).setAddressUser(
					addressItem.getAddressUser());
			addressList.get(position).setLat(addressItem.getLat());
			addressList.get(position).setLng(addressItem.getLng());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLoadMore() {
		// The page is raised before sending, and the callbacks undo this if that page fails or is
		// empty.
		++page;
		loadAddresses();
	}

	public void onAddressesLoaded(List<MyAddressItemModel> latestList,
			boolean resetPage) {
		if (resetPage) {
			page = 1;
		}
		if (null != latestList) {
			final int size = latestList.size();
			// Load-more stays on only while pages come back full.
			refreshListener.onToggle(isFullPage(size));
			if (0 < size) {
				// Only page 1 replaces the list, while later pages append to it.
				if (1 == page) {
					addressList.clear();
				}
				addressList.addAll(latestList);
				// Check states are rebuilt for the whole merged list. defaultPos ends on the last
				// row with a nonzero ifDefault, and it keeps its old value if no row has one.
				adapter.initCheckStates(addressList.size());
				for (int i = 0; i < addressList.size(); i++) {
					if (addressList.get(i).getIfDefault() == 0) {
						AddressAdapter.getCheckStates().put(i, false);
					} else {
						defaultPos = i;
						AddressAdapter.getCheckStates().put(i, true);
					}
				}
				if (1 == page) {
					adapter.notifyDataSetInvalidated();
				} else {
					adapter.notifyDataSetChanged();
				}
			} else {
				// An empty page after page 1 steps back, so with page 3 empty the page returns to
				// 2 and the next load-more asks for page 3 again.
				if (page > 1) {
					page -= 1;
				} else {
					addressList.clear();
					adapter.notifyDataSetChanged();
				}
			}
		} else {
			// A null list clears nothing, and a page above 1 steps back just as it does for an
			// empty one.
			if (page > 1) {
				page -= 1;
			}
		}
	}

	public void loadAddresses() {
		MyAddressBean bsrqBean = new MyAddressBean();
		bsrqBean.setPageNum(page);

		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "member/getAddress");
		requestBean.setBsrqBean(bsrqBean);

		RequestManager.getInstance().sendRequest((Activity) context, requestBean,
				true, false, loadCallback, MyAddressModel.class);
	}

	public void goToOrder(int i) {
		Intent intent = new Intent(context, Order_submitActivity.class);
		intent.putExtra("username", addressList.get(i).getAddressUser());
		intent.putExtra("tel", addressList.get(i).getAddressTel());
		intent.putExtra("address", addressList.get(i).getAddress()
				+ addressList.get(i).getAddressDetail());
		intent.putExtra("id", addressList.get(i).getId());
		intent.putExtra("lng", addressList.get(i).getLng());
		intent.putExtra("lat", addressList.get(i).getLat());
		callback.startIntent(intent, true);
	}
}
