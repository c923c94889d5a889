/*
 * Closes the search activity with its exit animation when the bound view is clicked.
 */
package com.jalvarex.base.activity.grabsingle;

import android.view.View;

class LocateButtonClickListener implements View.OnClickListener {

    final PoiKeywordSearchActivity activity;

    LocateButtonClickListener(PoiKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnim();
    }
}
