/*
 * Forwards a tap on a folder row to the popup's listener, passing the folder at that position in
 * the popup's items; does nothing while no listener is set.
 */
package com.welvatia.base.widget;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {

	final ImageFolderPopup owner;

	FolderItemClickListener(ImageFolderPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.listener != null) {
			owner.listener.onFolderSelected(owner.items.get(position));
		}
	}

}
