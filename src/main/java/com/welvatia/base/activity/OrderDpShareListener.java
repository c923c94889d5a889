/*
 * Shares the coupon packet from the popup. It clears the given layout if there is one, maps the
 * packet's title, text, image and link entries onto the share keys, and starts the share; it then
 * dismisses the popup and closes the screen.
 */
package com.welvatia.base.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.welvatia.base.util.ShareUtil;

import java.util.HashMap;
import java.util.Map;

class OrderDpShareListener implements View.OnClickListener {
		final Order_DpActivity activity;
		private final LinearLayout layout;
		private final Map packetMap;
		
		OrderDpShareListener(Order_DpActivity activity, LinearLayout layout, Map packetMap) {
			this.activity = activity;
			this.layout = layout;
			this.packetMap = packetMap;
		}
		
		@Override
		public void onClick(View v) {
			if (layout != null) {
				layout.removeAllViews();
			}
			Map<String, String> map = new HashMap<String, String>();
			// packetMap is a raw Map, so each value is cast to String. A missing key puts null
			// into the share map, and a non-string value throws ClassCastException.
			map.put("title", (String) packetMap.get("packTitle"));
			map.put("address", "");
			map.put("titleUrl", (String) packetMap.get("packetsUrl"));
			map.put("text", (String) packetMap.get("packText"));
			map.put("imagePath", "");
			map.put("url", (String) packetMap.get("packetsUrl"));
			map.put("imageUrl", (String) packetMap.get("packImg"));
			ShareUtil.share(activity, false, null, false, map, 999);
			activity.popupWindow.dismiss();
			activity.finishWithAnim();
		}
	}
