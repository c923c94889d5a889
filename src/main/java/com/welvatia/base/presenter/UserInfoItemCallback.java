/*
 * Maps profile rows to their layouts and view types for UserInfoAdapter.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.R;
import com.welvatia.base.callback.IndexedItemCallback;
import com.welvatia.base.model.UserInfoModel;

class UserInfoItemCallback implements IndexedItemCallback<UserInfoModel> {

	final ProfilePresenter presenter;

	UserInfoItemCallback(ProfilePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public int update(int position, UserInfoModel t) {
		// Type 0 gets the title layout and type 1 the label selector; any other type, such as the
		// type 2 label row, gets the item layout.
		return t.getType() == 0 ? R.layout.item_profile_person_title
				: t.getType() == 1 ? R.layout.row_label_select
						: R.layout.item_profile_person_item;
	}

	@Override
	public int insert(int position, UserInfoModel t) {
		return t.getType();
	}

	@Override
	public int getCount() {
		// Three view types are declared, so the raw type returned by insert must stay within 0 to
		// 2.
		return 3;
	}

}
