/*
 * Shows cart lines with a check box, picture, name, price and quantity buttons, and keeps each
 * row's checked flag in checkedStates, keyed by position. initCheckedStates seeds the flags from
 * each item's settlement value. The row click listeners and selectAll change the flags and then
 * call updateTotal, which sums the checked rows and reports them to the CartTotalListener. The
 * quantity buttons only change their enabled state and send "1" or "-1" through itemClickListener;
 * the item count itself is changed by whoever handles that callback.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatia.base.R;
import com.welvatia.base.model.CartInfoItem;

import java.util.List;

/**
 * 购物车适配器
 * 
 */
public class CartAdapter extends SimpleListAdapter<CartInfoItem> {

	/**
	 * Public so that the click listeners in this package can write a row's flag directly.
	 */
	public SparseBooleanArray checkedStates = new SparseBooleanArray();
	private CartTotalListener listener;

	public CartAdapter(Context context, int layoutResId,
			List<CartInfoItem> items) {
		super(context, layoutResId, items);
	}

	public CartAdapter setListener(CartTotalListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Call this after the items change so the flags match the list. A nonzero settlement starts
	 * the row checked; settlement 0 gives an unchecked, half-transparent row.
	 */
	public void initCheckedStates() {
		checkedStates.clear();
		int size = items.size();

		for (int i = 0; i < size; i++) {
			checkedStates.put(i, items.get(i).getSettlement() != 0);
		}
	}

	@Override
	protected void convert(ViewHolder viewHolder, CartInfoItem item) {

		final int position = viewHolder.getPosition();

		CheckBox checkBox = viewHolder.findView(R.id.select_checkbox);
		ImageView ivPic = viewHolder.findView(R.id.shoucang_image);
		TextView tvName = viewHolder.findView(R.id.shoucang_item_name);
		TextView tvNum = viewHolder.findView(R.id.shopping_number);
		TextView tvPrice = viewHolder.findView(R.id.shoucang_item_price);

		ImageButton ibDecrease = viewHolder.findView(R.id.ib_decrease);
		ImageButton ibIncrease = viewHolder.findView(R.id.ib_increase);

		tvNum.setText(item.getGoodsNumber() + "");
		tvName.setText(item.getGoodsName());
		tvPrice.setText("￥" + item.getGoodsPrice());

		ivPic.setOnClickListener(new CartImageClickListener(this, item));
		tvName.setOnClickListener(new CartNameClickListener(this, item));

		checkBox.setChecked(checkedStates.get(checkedStates.keyAt(position)));
		viewHolder.getItemView().setAlpha(
				checkedStates.get(checkedStates.keyAt(position)) ? 1.0f : 0.5f);

		Glide.with(context).load(item.getGoodsPic())
				.placeholder(R.drawable.tianjia_shangping_bg).a().into(ivPic);

		// 商品的加减
		try {
			// A count of 1 disables decrease, and 99 or more disables increase; e.g. "5" leaves
			// both enabled. Text that is not a number disables both buttons.
			if (Integer.parseInt((tvNum.getText() + "").trim()) == 1) {
				ibDecrease.setEnabled(false);
			} else {
				ibDecrease.setEnabled(true);
			}

			if (Integer.parseInt((tvNum.getText() + "").trim()) >= 99) {
				ibIncrease.setEnabled(false);
			} else {
				ibIncrease.setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ibDecrease.setEnabled(false);
			ibIncrease.setEnabled(false);
		}

		ibDecrease.setOnClickListener(new CartDecreaseListener(this, tvNum,
				ibDecrease, ibIncrease, position));
		ibIncrease.setOnClickListener(new CartIncreaseListener(this, tvNum,
				ibIncrease, ibDecrease, position));
		viewHolder.setOnClickListener(R.id.ll,
				new CartSelectClickListener(this, position));
		checkBox.setOnClickListener(new CartCheckClickListener(this, position,
				checkBox));
	}

	/**
	 * Overwrites the flag of every row, redraws the rows, then reports the new totals.
	 */
	public void selectAll(boolean isSelected) {
		int size = getCount();
		for (int i = 0; i < size; i++) {
			checkedStates.put(i, isSelected);
		}

		notifyDataSetChanged();
		updateTotal();
	}

	public void updateTotal() {
		// Checked rows add to the totals, and any unchecked row makes isAll false. An empty map
		// reports 0, 0.0 and true. E.g. checked rows of 2 at 2.5 and 1 at 10 give number 3 and
		// price 15.0.
		int size = checkedStates.size();
		float price = 0f;
		int number = 0;
		boolean isAll = true;
		for (int i = 0; i < size; i++) {
			if (checkedStates.get(i)) {
				int num = items.get(checkedStates.keyAt(i)).getGoodsNumber();
				price += items.get(checkedStates.keyAt(i)).getGoodsPrice()
						* num;
				number += num;
			} else {
				isAll = false;
			}
		}

		if (listener != null) {
			listener.onTotalChanged(number, price, isAll);
		}
	}
}
