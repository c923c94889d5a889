/*
 * Forwards a goods row tap to the presenter, ignoring position 0 and the header and spacer rows,
 * and shifting the rest by one, so position 3 opens goods index 2.
 */
package com.welvatia.base.activity.commodity;

import android.view.View;
import android.widget.AdapterView;

class ListItemOffsetClickListener implements AdapterView.OnItemClickListener {

    final CommodityListFragment owner;

    ListItemOffsetClickListener(CommodityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        if (position == 0 || view == owner.headerView
                || view == owner.headerSpacer) {
            return;
        }
        owner.presenter.onGoodsClick(position - 1);
    }
}
