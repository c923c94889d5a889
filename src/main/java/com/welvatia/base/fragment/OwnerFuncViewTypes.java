/*
 * Supplies layout choices to MineFragment's function-list adapter: getCount reports 2, update maps
 * empty models to the spacer layout and all others to the function-row layout, and insert always
 * returns 0.
 */
package com.welvatia.base.fragment;

import com.welvatia.base.R;
import com.welvatia.base.model.OwnerFuncModel;

class OwnerFuncViewTypes implements com.welvatia.base.callback.IndexedItemCallback<OwnerFuncModel> {

    final MineFragment fragment;

    OwnerFuncViewTypes(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int update(int position, OwnerFuncModel item) {
        return item.isEmpty() ? R.layout.item_shop_owner_space : R.layout.item_shop_owner_index;
    }

    @Override
    public int insert(int position, OwnerFuncModel item) {
        return 0;
    }
}
