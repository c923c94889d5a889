/*
 * Shows a shop's home page: its photo, its name (with a badge when isCheck is 1), its
 * finished-order count and its label chips, plus a call item in the menu. The shop_id extra is
 * parsed to an int and sent to the presenter from initData and from onReload, and a failure shows
 * a toast instead. The result arrives in onObject as a GetShopInfoModel; onObject stores the
 * mobile number that callShop uses and re-enables the screen at its end. The menu comes from
 * getMenuResId, and its call item confirms by dialog, or shows a toast when no number is known.
 */
package com.welvatia.base.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.model.GetShopInfoItem;
import com.welvatia.base.model.GetShopInfoModel;
import com.welvatia.base.presenter.ShopInfoPresenter;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.StringUtils;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.liulayout.FilterFlowLayout;

/**
 * 店铺首页
 */
public class ShopdetailActivity extends BaseActivity<ShopInfoPresenter> {

	private ImageView shopImage;
	private TextView nameText;
	private TextView finishOrderText;
	private FilterFlowLayout labelLayout;
	/**
	 * Stays "" and hasMobile stays false until a shop result arrives.
	 */
	String mobile = "";
	private boolean hasMobile = false;
	private GetShopInfoModel shopInfo;
	private String shopId;

	public Object getContent() {
		return R.layout.activity_shopindex_main;
	}

	protected void initViews() {
		setEnabled(false);
		setTitleRes(R.string.shopindex_txt_shopifo);

		// Activity start param
		shopId = getIntent().getStringExtra("shop_id");

		this.shopImage = this.findView(R.id.cv_pic);
		this.nameText = this.findView(R.id.tv_shop_name);
		this.finishOrderText = this.findView(R.id.tv_shop_number);
		this.labelLayout = this.findView(R.id.fl_goods_types);
		ViewGroup.LayoutParams lp = this.shopImage.getLayoutParams();
		// For example, a screen width of 1080 gives a height of 23 * 1080 / 36 = 690.
		lp.height = 23 * AppConfig.screenWidth / 36;
		this.shopImage.setLayoutParams(lp);
	}

	private void loadShopDetail() {
		try {
			// A missing or non-numeric shop_id makes parseInt throw. The catch also covers
			// anything that loadShopInfo throws, and both cases show the same toast.
			presenter.loadShopInfo(Integer.parseInt(shopId));
		} catch (Exception e) {
			ToastUtil.showToast(this, R.string.shopindex_txt_shopno);
		}
	}

	protected void initData() {
		loadShopDetail();
	}

	protected Class<ShopInfoPresenter> getPresenterClass() {
		return ShopInfoPresenter.class;
	}

	@Override
	public void onReload() {
		super.onReload();
		loadShopDetail();
	}

	private void callShop() {
		// Before the data arrives, hasMobile is false, so an early tap on the call item only shows
		// a toast.
		if (hasMobile)
			DialogUtil.showConfirmDialog(this, new ShopdetailCallListener(
					ShopdetailActivity.this),
					getString(R.string.call_shop_confirm, mobile));
		else
			ToastUtil.showToast(this, R.string.shopinfo_no_phone);
	}

	public void onObject(Object item) {
		// 店铺信息
		super.onObject(item);
		// The cast assumes the presenter delivers a GetShopInfoModel.
		this.shopInfo = (GetShopInfoModel) item;
		mobile = this.shopInfo.getMobile();
		hasMobile = !TextUtils.isEmpty(mobile);
		Glide.with(this)
				.load(this.shopInfo.getImgUrl())
				.placeholder(R.drawable.ic_shopdetail_default)
				.a().into(this.shopImage);
		this.nameText.setText(this.shopInfo.getName());
		if (this.shopInfo.getIsCheck() == 1)
			this.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.shop_icon_rz, 0);
		this.finishOrderText.setText(getString(R.string.order_box,
				this.shopInfo.getFinishOrder()));
		// 标签
		labelLayout.setHorizontalSpacing(15);
		labelLayout.setVerticalSpacing(15);
		labelLayout.setMinimumWidth(1);
		FilterFlowLayout.LayoutParams lp = new FilterFlowLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Clearing first keeps a reload from duplicating the chips.
		labelLayout.removeAllViews();
		for (GetShopInfoItem itemEntity : this.shopInfo.getShopLabelList()) {
			TextView tab = new TextView(this);
			// setPadding takes raw pixels, so the chip padding does not scale with screen density.
			tab.setPadding(20, 10, 20, 10);
			tab.setBackgroundResource(R.drawable.bg_tab_filled);
			tab.setTextSize(12f);
			tab.setTextColor(Color.BLACK);
			// Each chip shows the name, a space and the number; for example, name Fast and number
			// 12 give "Fast 12".
			tab.setText(StringUtils.nullToEmpty(itemEntity.getName()) + " "
					+ itemEntity.getNumber());
			labelLayout.addView(tab, lp);
		}
		setEnabled(true);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the call item as handled; every other item goes to the superclass.
		if (item.getItemId() == R.id.menu_call) {
			callShop();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public int getMenuResId() {
		return R.menu.menu_shopdetail;
	}

}
