/*
 * Binds address rows: each row shows the recipient, the phone and the address joined with its
 * detail, plus a default-address icon picked from a static map of position to checked flag. The
 * constructor replaces that map and fills one false entry per record. Delete, edit and default
 * taps each get their own listener, which holds this adapter and the row position.
 */
package com.welvatia.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.MyAddressItemModel;

import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class AddressAdapter extends SimpleListAdapter<MyAddressItemModel> {

	/**
	 * This map is static, so creating a second adapter replaces it for every holder of the first
	 * one.
	 */
	public static HashMap<Integer, Boolean> checkStates;

	public AddressAdapter(Context ctx, int layoutId, List<MyAddressItemModel> records) {
		super(ctx, layoutId, records);
		checkStates = new HashMap<Integer, Boolean>();
		initCheckStates(records.size());
	}

	public static HashMap<Integer, Boolean> getCheckStates() {
		return checkStates;
	}

	/**
	 * Keys run from 0 to size - 1, all set to false, which matches the adapter positions of the
	 * initial list.
	 */
	public void initCheckStates(int size) {
		for (int itr = 0; itr < size; itr++) {
			getCheckStates().put(itr, false);
		}
	}

	@Override
	protected void convert(ViewHolder holder, MyAddressItemModel item) {
		final int position = holder.getPosition();
		TextView defTv = holder.findView(R.id.address_def_check);
		// The Boolean is unboxed, so a position with no map entry, such as a record added after
		// construction, throws NullPointerException here.
		if (!getCheckStates().get(position)) {
			defTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.address_un_check, 0, 0, 0);
		} else {
			defTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.address_be_checked, 0, 0, 0);
		}

		holder.setText(R.id.item_address_username, item.getAddressUser());
		holder.setText(R.id.item_address_phone, item.getAddressTel());
		String addressDetail = item.getAddress() + item.getAddressDetail();
		holder.setText(R.id.item_address_detail, addressDetail);

		holder.setOnClickListener(R.id.address_delete, new AddressDeleteClickListener(this, position));
		holder.setOnClickListener(R.id.address_edit, new AddressEditClickListener(this, position));
		defTv.setOnClickListener(new AddressDefaultClickListener(this, position));
	}

}
