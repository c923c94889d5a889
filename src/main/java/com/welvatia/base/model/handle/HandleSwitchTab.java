/*
 * Handle model with the inherited type plus a tab position, pos.
 */
package com.welvatia.base.model.handle;

import com.welvatia.base.model.BaseHandleModel;

public class HandleSwitchTab extends BaseHandleModel {
	private int pos;

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

}
