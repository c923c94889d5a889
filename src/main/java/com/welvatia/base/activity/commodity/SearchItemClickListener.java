/*
 * Forwards a tap on a search result row to the presenter, ignoring position 0 and the empty footer
 * and shifting the rest by one, so position 1 opens goods index 0.
 */
package com.welvatia.base.activity.commodity;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final CommoditySearchActivity activity;

    SearchItemClickListener(CommoditySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position == 0 || view == activity.emptyFooter) {
            return;
        }
        activity.presenter.onGoodsClick(position - 1);
    }

}
