/*
 * Feeds a Gallery an effectively endless run of square tiles. Each tile is an ImageView whose
 * background and TextDrawable are built once and then recolored for each position. Positions wrap
 * onto the types list, the tile text is cut to four characters, and the model's colors are applied
 * only when normalizeColor accepts them.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.welvatia.base.R;
import com.welvatia.base.model.HomeTypeModel;
import com.welvatia.base.widget.TextDrawable;

import java.util.ArrayList;

/**
 * 无限循环的图标项
 * 
 */
public class HomeTypeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HomeTypeModel> types;

	private int itemSize;
	private int padding;
	private Gallery.LayoutParams layoutParams;
	/**
	 * Tile text size in sp, applied through setTextSizeSp.
	 */
	private float textSize = 12.0f;

	public HomeTypeAdapter(Context context, ArrayList<HomeTypeModel> types) {
		this.context = context;
		this.types = types;
		Resources res = this.context.getResources();
		itemSize = res.getDimensionPixelSize(R.dimen.typebutton_itemsize);
		padding = res.getDimensionPixelSize(R.dimen.typebutton_padding);
		layoutParams = new Gallery.LayoutParams(itemSize, itemSize);
	}

	
	/**
	 * Returns a "#"-prefixed string or null. It accepts "#" plus 6 or 8 characters, or 6 or 8 bare
	 * characters that get a "#", the lengths the platform parser reads. E.g. "ffffff" becomes
	 * "#ffffff" and "fff" gives null.
	 */
	private String normalizeColor(String rawColor){
		String result = null;
		if (!TextUtils.isEmpty(rawColor)) {
			if (rawColor.startsWith("#")) {
				if (rawColor.length() == 7 || rawColor.length() == 9) {
					result = rawColor;
				}
			} else {
				if (rawColor.length() == 6 || rawColor.length() == 8) {
					result = "#" + rawColor;
					
				}
			}
		}
		return result;
	}
	
	
	/**
	 * The square side plus one padding; e.g. 80 and 10 give 90.
	 */
	public int getItemTotalWidth() {
		return itemSize + padding;
	}

	/**
	 * A near-endless count keeps the gallery scrolling; getView wraps each position back onto
	 * types. No types give no items.
	 */
	@Override
	public int getCount() {
		return types.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// The item and the id are both the raw position, not the wrapped model.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A new tile gets its padding, square layout, white centered text drawable and the
		// home_item_bg background; a recycled tile keeps these.
		if (convertView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			imageView.setPadding(padding, padding, padding, padding);
			imageView.setLayoutParams(layoutParams);
			TextDrawable textDrawable = new TextDrawable(context);
			textDrawable.setTextColor(Color.WHITE);
			textDrawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
			textDrawable.setTextSizeSp(textSize);
			imageView.setImageDrawable(textDrawable);
			imageView.setBackgroundResource(R.drawable.home_item_bg);
		} else {
			imageView = (ImageView) convertView;
		}
		// E.g. 5 types and position 12 give types.get(2).
		HomeTypeModel model = types.get(position % types.size());
		if (model != null) {
			String bgcolor = normalizeColor(model.getBgcolor());
			if (!TextUtils.isEmpty(bgcolor)) {
				// mutate gives this tile its own drawable state, so the new color does not spread
				// to other tiles that share the resource. The cast requires home_item_bg to
				// inflate as a GradientDrawable.
				GradientDrawable drawable = (GradientDrawable) imageView.getBackground().mutate();
				drawable.setColor(Color.parseColor(bgcolor));
			}
			TextDrawable textDrawable = (TextDrawable) imageView.getDrawable().mutate();
			String title = model.getName();
			// E.g. a six-character name keeps its first four characters.
			if (title.length() > 4) {
				title = title.substring(0, 4);
			}
			textDrawable.setText(title);
			String fcolor = normalizeColor(model.getFcolor());
			if (!TextUtils.isEmpty(fcolor)) {
				textDrawable.setTextColor(Color.parseColor(fcolor));
			}
		}
		return imageView;
	}
}
