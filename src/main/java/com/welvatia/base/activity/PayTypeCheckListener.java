/*
 * Records the chosen payment method on the activity. alipay_select sets payType 1 and
 * wechatpay_select sets 0; any other checked id leaves it unchanged.
 */
package com.welvatia.base.activity;

import android.widget.RadioGroup;

import com.welvatia.base.R;

class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
		final Order_payActivity activity;
		PayTypeCheckListener(Order_payActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
				case R.id.alipay_select:
					activity.payType = 1;
					break;
				case R.id.wechatpay_select:
					activity.payType = 0;
					break;
				default:
					break;
			}
		}
	}
