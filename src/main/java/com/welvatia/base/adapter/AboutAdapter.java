package com.welvatia.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.AboutModel;

import java.util.List;

public class AboutAdapter extends SimpleListAdapter<AboutModel> {

	public AboutAdapter(Context ctx, int layoutId, List<AboutModel> records) {
		super(ctx, layoutId, records);
	}

	@Override
	protected void convert(ViewHolder holder, AboutModel item) {
		final TextView funcView = holder.findView(R.id.about_function);
		final TextView descView = holder.findView(R.id.about_descript);

		funcView.setText(item.getFunc());
		funcView.setCompoundDrawablesWithIntrinsicBounds(item.getDrawId(), 0, 0, 0);

		// rId stays 0 whenever a description is shown, which clears any arrow a recycled row still
		// carries. Only an empty description gets the right arrow, and no text.
		int rId = 0;
		if (TextUtils.isEmpty(item.getDescript())) {
			rId = R.drawable.arrow_right;
			descView.setText("");
		} else {
			// A description of "-1" shows no text and no arrow.
			descView.setText("-1".equals(item.getDescript()) ? "" : item.getDescript());
		}
		descView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rId, 0);
	}

}
