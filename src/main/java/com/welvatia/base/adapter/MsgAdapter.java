/*
 * Binds message rows: content, title and a formatted creation time, with a state icon and a text
 * color chosen by the message's read value.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.MsgModel;
import com.welvatia.base.util.DateUtil;

import java.util.List;

public class MsgAdapter extends SimpleListAdapter<MsgModel> {

	/**
	 * Field initializers run after the super constructor returns, so the context the base adapter
	 * sets is already there.
	 */
	private Resources resources = context.getResources();

	public MsgAdapter(Context ctx, int layoutId, List<MsgModel> records) {
		super(ctx, layoutId, records);
	}

	@Override
	protected void convert(ViewHolder holder, MsgModel item) {
		ImageView iView = holder.findView(R.id.item_msg_state);
		TextView title = holder.findView(R.id.item_msg_title);
		TextView time = holder.findView(R.id.item_msg_time);

		holder.setText(R.id.item_msg_content, item.getContent());

		title.setText(item.getTitle());
		time.setText(DateUtil.formatDateTime(item.getCreate_time()));
		// Only a read value of 2 gets the active icon and the invoice color; every other value
		// gets the normal icon and black, which also resets a recycled row.
		if (item.getIfRead() == 2) {
			iView.setImageResource(R.drawable.agree_active);
			title.setTextColor(resources.getColor(R.color.invoice_textColor));
			time.setTextColor(resources.getColor(R.color.invoice_textColor));
		} else {
			iView.setImageResource(R.drawable.agree_normal);
			title.setTextColor(resources.getColor(R.color.black_color));
			time.setTextColor(resources.getColor(R.color.black_color));
		}
	}

}
