/*
 * Toggles one assessment label on tap. It keeps the state in selectedLabels under the view's id
 * and swaps the background and text color between the normal and selected styles. Taps are ignored
 * once the presenter has turned assessing off.
 */
package com.welvatia.base.activity;

import android.view.View;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.OrderDpItem;
import com.welvatia.base.util.StringUtils;

	class OrderDpItemClickListener implements View.OnClickListener {
		final Order_DpActivity activity;
		private final TextView textView;
		private final OrderDpItem item;
		
		OrderDpItemClickListener(Order_DpActivity activity, TextView textView, OrderDpItem item) {
			this.activity = activity;
			this.textView = textView;
			this.item = item;
		}
		
		@Override
		public void onClick(View v) {
			if (activity.presenter.assessEnabled) {
				// Both branches set the companion text view to the same formatted item name; only
				// the tapped view's style differs between them. The tapped view is cast to
				// TextView, so it must be one.
				if (activity.selectedLabels.get(v.getId())) {
					activity.selectedLabels.put(v.getId(), false);
					v.setBackgroundResource(R.drawable.assess_star_selector);
					((TextView) v).setTextColor(activity.normalColor);
					textView.setText(StringUtils.formatText(item.getName()));
				} else {
					activity.selectedLabels.put(v.getId(), true);
					v.setBackgroundResource(R.drawable.choose_text);
					((TextView) v).setTextColor(activity.selectedColor);
					textView.setText(StringUtils.formatText(item.getName()));
				}
			}
		}
	}
