/*
 * Keeps one cancel reason selected in the grid: tapping a new item flips the flag of the previous
 * item and of the tapped one, stores the new position and label id in DialogUtil and redraws the
 * grid.
 */
package com.welvatia.base.util;

import android.view.View;
import android.widget.AdapterView;

import com.welvatia.base.adapter.CancelLabelAdapter;
import com.welvatia.base.model.CancelLabelModel;

class CancelLabelItemClickListener implements AdapterView.OnItemClickListener
{
    private final CancelLabelAdapter adapter;

    CancelLabelItemClickListener(CancelLabelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        // Tapping the selected item again does nothing, so a choice can be replaced but not
        // cleared.
        if (DialogUtil.selectedPosition != position) {
            if (DialogUtil.selectedPosition >= 0) {
                CancelLabelModel previousModel = (CancelLabelModel) av.getItemAtPosition(DialogUtil.selectedPosition);
                previousModel.setFlag(!previousModel.isFlag());
                DialogUtil.selectedLabelId = -1;
            }
            CancelLabelModel model = (CancelLabelModel) av.getItemAtPosition(position);
            DialogUtil.selectedPosition = position;
            DialogUtil.selectedLabelId = model.getLabelId();
            model.setFlag(!model.isFlag());
            adapter.notifyDataSetChanged();
        }
    }
}
