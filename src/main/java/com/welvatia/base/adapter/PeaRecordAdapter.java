/*
 * Lists bean records. Each row has a title whose bracketed tail is colored, a formatted creation
 * time, and a signed amount shown in one color for gains and another for spending.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.EpeaModel;
import com.welvatia.base.util.DateUtil;

import java.util.List;

/**
 * 豆子使用记录的适配器
 * 
 */
public class PeaRecordAdapter extends SimpleListAdapter<EpeaModel> {

	private ForegroundColorSpan colorSpan;

	public PeaRecordAdapter(Context context, int layoutResId,
			List<EpeaModel> items) {
		super(context, layoutResId, items);
		colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.bg_forget_pwd));
	}

	@Override
	protected void convert(ViewHolder viewHolder, EpeaModel item) {

		// 内容
		String title = item.getTitle();
		if (!TextUtils.isEmpty(title)) {
			SpannableString sb = new SpannableString(title);
			// The ASCII bracket is searched first, and the full-width one only when the ASCII one
			// is absent; e.g. "Bonus(x2)" is colored from index 5 to the end.
			if (title.contains("(") || title.contains("（")) {
				int start = title.indexOf("(");
				if (start == -1) {
					start = title.indexOf("（");
				}
				sb.setSpan(colorSpan, start, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			viewHolder.setText(R.id.gain, sb);
		} else {
			// An empty title clears the text left over in a recycled row.
			viewHolder.setText(R.id.gain, "");
		}

		viewHolder.setText(R.id.data,
				DateUtil.formatDateTime(item.getCreateTime()));
		TextView tv = viewHolder.findView(R.id.pea_num);
		// Zero counts as a gain and gets a plus sign; negative values already carry their minus
		// sign.
		if (item.getPea() >= 0) {
			tv.setText("+" + item.getPea());
			tv.setTextColor(Color.parseColor("#cee4a7"));
		} else {
			tv.setText(item.getPea() + "");
			tv.setTextColor(Color.parseColor("#f57b6c"));
		}

	}

}
