/*
 * Shares the current order's packet. It copies the title, text, image URL and link from the
 * presenter's order info into the key map ShareUtil takes; the link fills both url and titleUrl,
 * and address and imagePath stay empty.
 */
package com.welvatia.base.activity;

import android.view.View;

import com.welvatia.base.util.ShareUtil;

import java.util.HashMap;
import java.util.Map;

class OrderDetailShareListener implements View.OnClickListener {
		final Order_detailActivity activity;
		
		OrderDetailShareListener(Order_detailActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("title", activity.presenter.orderInfo.getPackTitle());
			map.put("address", "");
			map.put("titleUrl", activity.presenter.orderInfo.getPacketUrl());
			map.put("text", activity.presenter.orderInfo.getPackText());
			map.put("imagePath", "");
			map.put("url", activity.presenter.orderInfo.getPacketUrl());
			map.put("imageUrl", activity.presenter.orderInfo.getPackImg());
			ShareUtil.share(activity, false, null, false, map, 999);
		}
	}
