/*
 * Lists the user's saved addresses through AddressListPresenter and opens MyNewAddressActivity for
 * a result to add a new one. Results come back in onActivityResult as either one edited item with
 * its position or a whole new list, and both are handed to the presenter. Intent extras mark an
 * address as selected and decide whether the list loads or the new-address screen opens straight
 * away.
 */
package com.welvatia.base.activity.commodity;

import android.content.Intent;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.MyAddressItemModel;
import com.welvatia.base.presenter.AddressListPresenter;
import com.welvatia.base.widget.xlist.XListView;

import java.util.ArrayList;

public class MyAddressActivity extends
		BaseActivity<AddressListPresenter> implements View.OnClickListener,
		ToggleCallback {
	boolean selectMode;
	private XListView addressList;
	private boolean newAddressMode;
	// 选择的地址id
	private int addressId;

	@Override
	public void onIndex(int index) {
	}

	@Override
	public void onToggle(boolean enabled) {
		addressList.setLoadMoreEnabled(enabled);
	}

	@Override
	public void onComplete() {
		addressList.stopRefresh();
		addressList.stopLoadMore();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only OK results are read, and their data intent is then used directly. Request 4011
		// passes the item at "pos", with -1 when that extra is absent; request 4010, the code the
		// add button uses, passes the whole "address_list".
		if (resultCode == RESULT_OK) {
			if (requestCode == 4011) {
				MyAddressItemModel model = data
						.getParcelableExtra("address_item");
				presenter.updateAddress(data.getIntExtra("pos", -1), model);
			} else if (requestCode == 4010){
				ArrayList<MyAddressItemModel> modelList = data
						.getParcelableArrayListExtra("address_list");
				presenter.onAddressesLoaded(modelList, true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		v.setEnabled(false);
		// The handler does not check the view id, so any view that routes clicks here opens the
		// new-address screen with type 1.
		Intent i = new Intent(MyAddressActivity.this, MyNewAddressActivity.class);
		i.putExtra("type", 1);
		startActivityForResultAnim(i,
				4010);
		v.setEnabled(true);
	}

	@Override
	public Object getContent() {
		return R.layout.activity_my_address;
	}

	@Override
	protected void initViews() {
		showMessage(getString(R.string.my_address_title));
		selectMode = getIntent().getBooleanExtra("select_address", false);
		newAddressMode = getIntent().getBooleanExtra("is_new_address", false);

		addressList = findView(R.id.result_list);
		addressList.setLoadMoreEnabled(false);
		addressList.setRefreshEnabled(false);
		addressList.init();
		addressList.setDividerHeight(getResources().getDimensionPixelSize(
				R.dimen.dimen_com_space));
		addressList.setHeaderDividersEnabled(false);
		addressList.setFooterDividersEnabled(false);
		addressList.setAdapter(presenter.createAdapter(this));
		addressList.setLoadMoreListener(presenter.getScrollListener());

		findView(R.id.add_address).setOnClickListener(this);

		addressList.setOnItemClickListener(new MyAddressItemClickListener(
				this));
	}

	@Override
	protected void initData() {
		addressId = getIntent().getIntExtra("select_addressId", 0);
		// The value passed is the "select_addressId" extra, which is 0 when absent.
		presenter.setSelectedPos(addressId);
		// When "is_new_address" is set, the add button is clicked right away instead of loading
		// the list.
		if (newAddressMode) {
			findView(R.id.add_address).performClick();
		} else {
			presenter.loadAddresses();
		}
	}

	@Override
	protected Class<AddressListPresenter> getPresenterClass() {
		return AddressListPresenter.class;
	}

}
