/*
 * Returns the tapped coupon to the calling screen with RESULT_OK in both cases and flips the icon
 * to match.
 */
package com.welvatia.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.welvatia.base.R;
import com.welvatia.base.model.CopusModel;

/**
 * 选择某张优惠券
 */
class CouponSelectClickListener implements OnClickListener {
	final CouponAdapter adapter;
	private final CopusModel model;
	private final ImageView imageView;

	CouponSelectClickListener(CouponAdapter adapter, CopusModel model,
			ImageView imageView) {
		this.adapter = adapter;
		this.model = model;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// A coupon not marked as default is sent as chosen. One already marked is sent with its id
		// set to -1 to mark the deselection.
		if (model.getIsDefault() == 0) {
			imageView.setImageResource(R.drawable.doubt_selected);
			data.putExtra("select_conpus_model", model);
		} else {
			// 取消选择
			imageView.setImageResource(R.drawable.doubt);
			model.setId(-1);
			data.putExtra("select_conpus_model", model);
		}

		adapter.finishWithResult(Activity.RESULT_OK, data);
	}

}
