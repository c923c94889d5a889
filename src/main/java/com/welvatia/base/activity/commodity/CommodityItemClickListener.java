/*
 * Forwards a tap on a row of the fragment's category list to its presenter, passing the tapped
 * position unchanged as the category index.
 */
package com.welvatia.base.activity.commodity;

import android.view.View;
import android.widget.AdapterView;

class CommodityItemClickListener implements AdapterView.OnItemClickListener {

    final CommodityListFragment owner;

    CommodityItemClickListener(CommodityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        owner.presenter.selectCategory(position);
    }
}
