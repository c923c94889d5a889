/*
 * Click handler for the custom-price field of WaitGrabSingleActivity. It writes straight into that
 * activity's tip fields and views, and so switches the screen from a preset tip to a typed amount.
 */
package com.jalvarex.base.activity.grabsingle;

import android.view.View;

import com.welvatia.base.R;

class CustomPriceClickListener implements View.OnClickListener {

    /**
     * The screen whose package-visible fields this listener changes; it is held for as long as the
     * listener lives.
     */
    final WaitGrabSingleActivity activity;

    CustomPriceClickListener(WaitGrabSingleActivity activity) {
        this.activity = activity;
    }

    /**
     * Chooses a typed amount instead of a preset: clears selectedTip, un-highlights all four
     * items and puts the cursor into the custom field, so confirm reads the typed amount.
     */
    @Override
    public void onClick(View v) {
        activity.selectedTip = "";
        activity.tip1Item.setBackgroundResource(
                R.drawable.tip_item_default);
        activity.tip2Item.setBackgroundResource(
                R.drawable.tip_item_default);
        activity.tip3Item.setBackgroundResource(
                R.drawable.tip_item_default);
        activity.tip4Item.setBackgroundResource(
                R.drawable.tip_item_default);
        activity.customPriceInput.requestFocus();
    }
}
