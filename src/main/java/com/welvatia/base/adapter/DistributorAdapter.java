/*
 * Fills each distributor row with its name and mobile number. The confirm button gets a listener
 * that stores the row position and the distributor id; a dialog must be accepted before the click
 * is reported.
 */
package com.welvatia.base.adapter;

import android.content.Context;

import com.welvatia.base.R;
import com.welvatia.base.model.DistributorModel;

import java.util.List;

public class DistributorAdapter extends SimpleListAdapter<DistributorModel> {

	public DistributorAdapter(Context ctx, int layoutId, List<DistributorModel> records) {
		super(ctx, layoutId, records);
	}

	@Override
	protected void convert(ViewHolder holder, DistributorModel item) {
		holder.setText(R.id.item_distributor_name, item.getName());
		holder.setText(R.id.item_distributor_phone, item.getMobile());

		// Concatenating the id with an empty string gives the String the listener and callback
		// pass on.
		DistributorConfirmClickListener dcListener = new DistributorConfirmClickListener(this, holder.getPosition(), item
				.getId()
				+ "");

		holder.setOnClickListener(R.id.btn_distributor_confirm, dcListener);
	}

}
