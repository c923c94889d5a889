/*
 * Handles the two results from the assessment screen's presenter. After a submit it hides the
 * submit button and then, for a negative order state, closes the screen. Otherwise it reloads the
 * page, locks label editing, flags the order list and detail as changed, and either shows a packet
 * popup or closes. A loaded page fills the shop header, both label groups, the title and the paid
 * amount, and adds any returned points to the session.
 */
package com.welvatia.base.activity;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welvatia.base.R;
import com.welvatia.base.presenter.OrderAssessListener;
import com.welvatia.base.model.OrderDpModel;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.StringUtils;

import java.util.Map;

class OrderDpCallback implements OrderAssessListener {
		final Order_DpActivity activity;
		
		OrderDpCallback(Order_DpActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onAssessSubmitted() {
			activity.isLook=true;
			if (activity.submitButton.isShown()) {
				activity.submitButton.setVisibility(View.GONE);
			}
			// A logged-in state (0 or more) reloads the page and locks further label edits. A
			// guest (-1) closes the screen at once.
			if (UserSession.getOrderState() >= 0) {
				activity.presenter.loadAssessPage(activity.getIntent().getStringExtra("order_no"));
				activity.presenter.assessEnabled = false;
				AppConfig.orderListChanged = true;
				AppConfig.orderDetailChanged = true;
				//加载完成之后弹出优惠券窗体
				Map<String, String> packetMap = activity.presenter.assessModel.getDialogList()
						.get(0);
				if (!StringUtils.isEmpty(packetMap.get("packets"))) {
					// Only order state 0 shows the popup. Every other path closes the screen, and
					// only when submitting is set.
					switch (UserSession.getOrderState()) {
						case 0:
							activity.showPopup(packetMap, false);
							break;
						default:
							if (activity.submitting) {
								activity.finishWithAnim();
							}
							break;
					}
				} else {
					if (activity.submitting) {
						activity.finishWithAnim();
					}
				}
			} else {
				activity.finishWithAnim();
			}
		}

		@Override
		public void onAssessPageLoaded(int total, OrderDpModel assessModel) {
			if (assessModel != null) {
//				更新评价标题和商店信息
				switch (UserSession.getOrderState()) {
					case 0:
						// In state 0, an ifCheck of 0 removes the shop name's trailing drawable,
						// and any other value shows the arrow at its intrinsic size. States 1 and
						// 2 always clear it.
						if (assessModel.getIfCheck() == 0) {
							activity.shopNameText.setCompoundDrawables(null, null, null, null);
						} else {
							Drawable drawable = activity.getResources().getDrawable(R.drawable.arrow_has_been_charged);
							activity.shopNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
						}
						break;
					case 1:
					case 2:
						activity.shopNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
						break;
				}
				// Group 1 goes into labelLayout and group 2 into userLabelLayout.
				activity.fillLabels(1, assessModel, activity.labelLayout);
				activity.fillLabels(2, assessModel, activity.userLabelLayout);
				activity.shopNameText.setText(assessModel.getName());
				Glide.with(activity).load(assessModel.getImgUrl()).placeholder(R.drawable.assess_shop_no_icon)
						.a().into(activity.shopAvatar);
				if (UserSession.getOrderState() == 0) {
					activity.titleText.setTextColor(activity.getResources().getColor(R.color.assess_top_title));
					activity.titleText.setText(String.format(activity.getString(R.string.actual_distance_welvatia),
							assessModel.getFinishOrder()));
				} else {
					activity.titleText.setTextColor(activity.getResources().getColor(R.color.acquire_red));
					final SpannableStringBuilder builder = new SpannableStringBuilder(String.format(
						activity.getString(R.string.you_pay_totals), assessModel.getFinishOrder()));
					final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
							activity.getResources().getColor(R.color.assess_top_title));
					// The colored span starts at character 5 and covers as many characters as the
					// finished-order count has; a count of 12 colors characters 5 and 6. This
					// relies on the formatted string placing the number at index 5.
					builder.setSpan(colorSpan, 5, String.valueOf(assessModel.getFinishOrder())
							.length() + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					activity.titleText.setText(builder);
				}
				activity.hintText.setText(activity.getString(R.string.pay_totals) + assessModel.getPayPrice());

				// Points are kept as a string. The int parse of the current value plus the float
				// parse of epea is truncated to an int, so "10" and "2.5" give 12. An empty value
				// or the text "null" adds nothing.
				if (!StringUtils.isEmpty(assessModel.getEpea()) && !assessModel.getEpea().equals("null")) {
					UserSession.setPoints((int) (Integer.parseInt(UserSession.getPoints()) + Float.parseFloat(assessModel.getEpea())));
				}
			}
		}
	}
