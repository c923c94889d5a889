/*
 * Lists top-level categories with one highlighted row, whose flag is kept in selected, keyed by
 * position. resetSelection marks row 0, updateSelection moves the mark, and convert swaps the
 * image, text color and activated state for the marked row.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.welvatia.base.R;
import com.welvatia.base.model.CommodityAListModel;

import java.util.List;

/**
 * 一级分类的适配器
 */
public class CommodityAListAdapter extends
		SimpleListAdapter<CommodityAListModel> {

	private SparseBooleanArray selected = new SparseBooleanArray();

	public CommodityAListAdapter(Context context, int layoutResId,
			List<CommodityAListModel> items) {
		super(context, layoutResId, items);
	}

	/**
	 * Returns the first marked position, or 0 when no row is marked.
	 */
	public int getSelectedPosition() {
		int count = getCount();
		for (int i = 0; i < count; i++) {
			if (selected.get(i)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Row 0 is marked even when count is 0.
	 */
	public void resetSelection(int count) {
		selected.clear();
		for (int i = 0; i < count; i++) {
			selected.put(i, false);
		}
		selected.put(0, true);
	}

	/**
	 * oldIndex is written last, so passing the same index for both leaves nothing marked.
	 */
	public void updateSelection(int newIndex, int oldIndex) {
		selected.put(newIndex, true);
		selected.put(oldIndex, false);
	}

	@Override
	protected void convert(ViewHolder viewHolder, CommodityAListModel item) {
		final int position = viewHolder.getPosition();

		// The selected row uses the second image URL and white text on its activated background;
		// the others use the first URL and black text.
		viewHolder.getItemView().setActivated(selected.get(position));
		viewHolder.loadImage(
				R.id.large_setting_image,
				selected.get(position) ? item.getImageUrl2() : item
						.getImageUrl(), R.drawable.tianjia_shangping_bg);
		viewHolder.setText(R.id.large_setting_name, item.getName());
		viewHolder.setTextColor(
				R.id.large_setting_name,
				!selected.get(position) ? context.getResources().getColor(
						R.color.text_black) : context.getResources().getColor(
						R.color.item_white));
	}
}
