/*
 * Shows goods cells on the home screen. getView inflates each cell once and caches its views in a
 * GoodsViewHolder stored as the view tag, so a recycled cell skips the lookups. Once
 * setHeaderOffset has stored a positive offset, each cell is also sized, pushed down and padded by
 * a table keyed on the exact screen width, and for some widths the height. Every bind then loads
 * the image through Glide and sets the name and the prefixed price.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.model.HomeTypeGoodsModel;

import java.util.List;

public class HomeGoodsAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private int itemWidth;

	private int itemHeight;

	private int headerOffset;

	private List<HomeTypeGoodsModel> goods;

	private int spacing = 15;

	public HomeGoodsAdapter(Context context, List<HomeTypeGoodsModel> goods) {
		super();
		this.context = context;
		this.goods = goods;
		itemWidth = context.getResources().getDimensionPixelSize(R.dimen.item_width);
		itemHeight = context.getResources().getDimensionPixelSize(R.dimen.item_width);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Only the offset is kept; a positive value turns on the screen-size layout in getView.
	 */
	public void setHeaderOffset(int headerOffset, int typeSize) {
		this.headerOffset = headerOffset;

	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder gvh = null;
		// A new cell is inflated and its views cached once; the image's 20-pixel corner radius is
		// set only here, so it carries over to every reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_view, parent, false);
			gvh = new GoodsViewHolder(this);
			gvh.goodsImage = convertView.findViewById(R.id.home_goods_img);
			gvh.contentLayout = convertView.findViewById(R.id.home_goods_content_area);
			gvh.goodsImage.setCornerRadius(20.0F);
			gvh.goodsName = convertView.findViewById(R.id.home_goods_name);
			gvh.goodsPrice = convertView.findViewById(R.id.home_goods_price);
			gvh.container = convertView.findViewById(R.id.home_goods_item);
			convertView.setTag(gvh);
		} else {
			gvh = (GoodsViewHolder) convertView.getTag();
		}

		// At zero or below, the cell keeps the layout params it was inflated with.
		if (headerOffset > 0) {
			// The cast expects FrameLayout params from the parent; other params throw
			// ClassCastException.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) convertView.getLayoutParams();

			params.width = itemWidth;
			params.height = itemHeight;
			// Widths must match exactly. For a 1080-wide screen with an offset of 200, the cell
			// becomes 751 by 788 with a top margin of 320. Widths not listed keep the item_width
			// dimension for both sides and use offset + 80.
			switch (AppConfig.screenWidth) {
			case 1440:
				params.width = 845;
				params.height = 884;
				params.setMargins(0, headerOffset + 360, 0, 0);
				gvh.contentLayout.setPadding(40, 0, 40, 20);
				break;
			case 1080:
				params.width = 751;
				params.height = 788;
				params.topMargin = headerOffset + 120;
				gvh.contentLayout.setPadding(40, 0, 40, 20);
				break;
			case 720:
				// For 720-wide screens, a height of 1184 gets the smaller cell and a larger
				// margin; any other height gets 563 by 586.
				if (AppConfig.screenHeight == 1184) {
					params.width = 488;
					params.height = 509;
					params.topMargin = headerOffset + 100;
				} else {
					params.width = 563;
					params.height = 586;
					params.topMargin = headerOffset + 80;
				}
				gvh.contentLayout.setPadding(30, 0, 30, 10);
				break;
			case 540:
				params.width = 368;
				params.height = 386;
				params.topMargin = headerOffset + 90;
				gvh.contentLayout.setPadding(30, 0, 30, 10);
				break;
			case 480:
				// For 480-wide screens, heights 782 and 800 share a margin of offset + 40, and any
				// other height gets the largest cell with offset + 60.
				if (AppConfig.screenHeight == 782) {
					params.width = 281;
					params.height = 295;
					params.topMargin = headerOffset + 40;
				} else if (AppConfig.screenHeight == 800) {
					params.width = 300;
					params.height = 317;
					params.topMargin = headerOffset + 40;
				} else {
					params.width = 319;
					params.height = 336;
					params.topMargin = headerOffset + 60;
				}
				gvh.contentLayout.setPadding(30, 0, 30, 10);
				break;
			default:
				params.topMargin = headerOffset + 80;
				gvh.contentLayout.setPadding(30, 0, 30, 20);
				break;
			}

		}

		// The picture is loaded with a placeholder drawable and every cache level on disk,
		// straight into the cached image view.
		Glide.with(context).load(goods.get(position).getGoodsPic()).placeholder(R.drawable.timeout_divider_color).a().d()
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(gvh.goodsImage);
		gvh.goodsName.setText(goods.get(position).getGoodsName());
		// The price is the home_goodsprice string followed by the model's price value.
		gvh.goodsPrice.setText(context.getString(R.string.home_goodsprice) + goods.get(position).getGoodsPrice());

		return convertView;
	}

}
