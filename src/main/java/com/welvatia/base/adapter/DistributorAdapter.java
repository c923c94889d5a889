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
	protected void convert(ViewHolder h, DistributorModel t) {
		h.setText(R.id.item_distributor_name, t.getName());
		h.setText(R.id.item_distributor_phone, t.getMobile());

		// Appending "" turns the id into a String. The position is taken at bind time and passed
		// along with the id.
		DistributorConfirmClickListener dcListener = new DistributorConfirmClickListener(this, h.getPosition(), t
				.getId()
				+ "");

		h.setOnClickListener(R.id.btn_distributor_confirm, dcListener);
	}

}
