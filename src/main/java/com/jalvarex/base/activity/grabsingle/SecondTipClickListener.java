/*
 * Picks the second preset tip: it stores tips[1] as selectedTip and highlights only the second of
 * the four items.
 */
package com.jalvarex.base.activity.grabsingle;

import android.view.View;

import com.welvatia.base.R;

class SecondTipClickListener implements View.OnClickListener {

    final WaitGrabSingleActivity activity;

    SecondTipClickListener(WaitGrabSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typed amount is cleared because confirm falls back to selectedTip only when this
        // input is empty.
        activity.customPriceInput.setText("");
        activity.selectedTip = activity.tips[1];
        activity.tip1Item.setBackgroundResource(
                R.drawable.tip_item_default);
        activity.tip2Item.setBackgroundResource(
                R.drawable.tip_item_selected);
        activity.tip3Item.setBackgroundResource(
                R.drawable.tip_item_default);
        activity.tip4Item.setBackgroundResource(
                R.drawable.tip_item_default);
    }
}
