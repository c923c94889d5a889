/*
 * A state callback for the password screen. onOpen logs the user out through the ActivityStack
 * singleton, and onClose does nothing.
 */
package com.welvatia.base.activity;

import com.welvatia.base.app.ActivityStack;
import com.welvatia.base.callback.StateCallback;

class ModifyPassCallback  implements StateCallback {
	final ModifyPassActivity activity;
	
	ModifyPassCallback(ModifyPassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onOpen() {
		ActivityStack.getInstance().logout();
	}

	@Override
	public void onClose() {
	}
}
