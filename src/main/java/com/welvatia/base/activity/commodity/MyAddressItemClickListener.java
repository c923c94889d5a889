/*
 * In select mode, hands a tapped address row to the presenter for ordering. Position 0 is skipped
 * and the rest are shifted down by one; outside select mode taps do nothing.
 */
package com.welvatia.base.activity.commodity;

import android.view.View;
import android.widget.AdapterView;

class MyAddressItemClickListener implements AdapterView.OnItemClickListener {

    final MyAddressActivity activity;

    MyAddressItemClickListener(MyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position == 0) {
            return;
        }
        if (activity.selectMode) {
            activity.presenter.goToOrder(position - 1);
        }
    }

}
