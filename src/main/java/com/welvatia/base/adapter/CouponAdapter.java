/*
 * Renders coupon cards with a price line, rules, an optional usage line and a validity range. A
 * nonzero state adds a smaller second price line and switches to the lighter background. The
 * four-argument constructor turns on a selection icon and a click listener that returns the chosen
 * coupon to the calling screen.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.CopusModel;
import com.welvatia.base.util.DateUtil;

import java.util.List;

/**
 * 优惠券列表，订单确认的时候选择优惠券
 * 
 */
public class CouponAdapter extends SimpleListAdapter<CopusModel> {

	/**
	 * One span instance is shared by every row and applied again on each bind.
	 */
	private AbsoluteSizeSpan sizeSpan;
	private boolean showSelector;

	public CouponAdapter(Context context, int layoutResId,
			List<CopusModel> items) {
		super(context, layoutResId, items);
		sizeSpan = new AbsoluteSizeSpan(context.getResources()
				.getDimensionPixelSize(R.dimen.textsize_sub));
		showSelector = false;
	}

	/**
	 * Choosing this constructor is what enables the selector; otherwise it matches the
	 * three-argument one.
	 */
	public CouponAdapter(Context context, int layoutResId,
			List<CopusModel> items, int unused) {
		super(context, layoutResId, items);
		sizeSpan = new AbsoluteSizeSpan(context.getResources()
				.getDimensionPixelSize(R.dimen.textsize_sub));
		showSelector = true;
	}

	/**
	 * Maps types 0, 1 and 2 to their labels; any other value gives an empty string.
	 */
	private String getTypeLabel(int type) {
		String typeHint = "";
		switch (type) {
		case 0:
			typeHint = context.getString(R.string.daibi);
			break;
		case 1:
			typeHint = context.getString(R.string.youhuiquan);
			break;
		case 2:
			typeHint = context.getString(R.string.jifen);
			break;
		}
		return typeHint;
	}

	@Override
	protected void convert(ViewHolder viewHolder, CopusModel item) {
		View contentView = viewHolder.findView(R.id.ll_bottom);
		int type = item.getType();
		// 价格
		StringBuilder sb = new StringBuilder();
		CharSequence priceText = sb;
		if (type == 2) {
			sb.append(context.getString(R.string.no_price));
		} else {
			sb.append("￥").append(item.getPrice());
		}
		int state = item.getState();
		// State 1 appends the wshyong label and any other nonzero state the gqy label, sized down
		// from start to the end; e.g. "￥5" plus a newline gives start 3.
		if (state != 0) {
			sb.append("\n");
			int start = sb.length();
			sb.append(state == 1 ? context.getString(R.string.wshyong)
					: context.getString(R.string.gqy));

			SpannableString ssb = new SpannableString(sb);
			ssb.setSpan(sizeSpan, start, sb.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			priceText = ssb;

			contentView.setBackgroundResource(R.drawable.bg_full_circle_light);
		} else {
			contentView
					.setBackgroundResource(R.drawable.bg_full_circle_heavy_light);
		}

		viewHolder.setText(R.id.tv_price, priceText);

		// 规则
		sb.delete(0, sb.length());
		sb.append(context.getString(R.string.guize, getTypeLabel(type)));
		String apply = item.getApply();
		if (!TextUtils.isEmpty(apply)) {
			sb.append(context.getString(R.string.shiyongfanwei, apply));
		}
		viewHolder.setText(R.id.tv_rules, sb);
		// 可用
		TextView tvUsage = viewHolder.findView(R.id.tv_usage);
		String couponName = item.getCouponName();
		// An empty coupon name hides the usage line; otherwise the line is shown again and filled.
		if (TextUtils.isEmpty(couponName)) {
			tvUsage.setVisibility(View.GONE);
		} else {
			tvUsage.setVisibility(View.VISIBLE);
			String usage = context.getString(R.string.usage, couponName);
			tvUsage.setText(usage);
		}

		// 起止时间
		String startTime = DateUtil.formatDay(item.getStartTime());
		String endTime = DateUtil.formatDay(item.getEndTime());
		viewHolder.setText(R.id.tv_deadline,
				context.getString(R.string.deadline, startTime, endTime));
		ImageView imageView = viewHolder.findView(R.id.iv_choose);
		if (showSelector) {
			imageView.setVisibility(View.VISIBLE);
			// isDefault 1 shows the selected icon; any other value shows the plain one.
			if (item.getIsDefault() == 1) {
				imageView.setImageResource(R.drawable.doubt_selected);
			} else {
				imageView.setImageResource(R.drawable.doubt);
			}
			viewHolder.setOnClickListener(R.id.conpus_item,
					new CouponSelectClickListener(this, item, imageView));
		} else {
			imageView.setVisibility(View.GONE);
		}
	}

}
