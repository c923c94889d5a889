/*
 * Picks the first preset tip: it stores tips[0] as selectedTip and highlights only the first of
 * the four items.
 */
package com.jalvarex.base.activity.grabsingle;

import android.view.View;

import com.welvatia.base.R;

class FirstTipClickListener implements View.OnClickListener {

    final WaitGrabSingleActivity activity;

    FirstTipClickListener(WaitGrabSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typed amount is cleared because confirm falls back to selectedTip only when this
        // input is empty.
        activity.customPriceInput.setText("");
        activity.selectedTip = activity.tips[0];
        activity.tip1Item.setBackgroundResource(
                R.drawable.tip_item_selected);
        activity.tip2Item.setBackgroundResource(
                R.drawable.tip_item_default);
        activity.tip3Item.setBackgroundResource(
                R.drawable.tip_item_default);
        activity.tip4Item.setBackgroundResource(
                R.drawable.tip_item_default);
    }
}
