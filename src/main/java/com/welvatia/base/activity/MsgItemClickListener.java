/*
 * Opens the tapped message through the presenter.
 */
package com.welvatia.base.activity;

import android.view.View;
import android.widget.AdapterView;

class MsgItemClickListener implements AdapterView.OnItemClickListener {
	final MsgActivity activity;
	MsgItemClickListener(MsgActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is not a message, so message i sits at list position i + 1. Taps on that row
		// or on the empty view are ignored.
		if(position==0 || view==activity.emptyView){
			return;
		}
		activity.presenter.openMessage(position - 1);
	}
}
