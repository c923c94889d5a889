/*
 * Shows one product whose name, price, image and ids arrive as intent extras, loads related goods
 * into a grid through GoodsPresenter, and shows the signed-in user's name, points and balance. The
 * add button sends the goods id to the presenter. The cart button first checks the session's user
 * type and points. Login events from the event bus add to the cart the goods id they carry, and
 * tab selection either refreshes the user header or shows the grid together with its empty text.
 */
package com.welvatia.base.activity.commodity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatia.base.R;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.activity.CartActivity;
import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.presenter.GoodsPresenter;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.MyGridView;

public class CommodityDetailsActivity extends
		BaseActivity<GoodsPresenter> implements
		View.OnClickListener{

	private MyGridView goodsGrid;
	private ImageView goodsImage;
	private TextView priceText, titleText, emptyText;
	private int goodsId, categoryId;
	private String imageUrl;
	private TextView pointsText, userNameText, balanceText;

	@Override
	public boolean isEventBus() {
		return true;
	}

	@Override
	public Object getContent() {
		return R.layout.activity_commodity_details;
	}

	@Override
	protected void initViews() {
		showMessage(getString(R.string.commodity_details_title));
		
		goodsImage = findView(R.id.goodsImage);
		titleText = findView(R.id.title);
		priceText = findView(R.id.price);

		userNameText = findView(R.id.shop_cart_user_name);
		pointsText = findView(R.id.shop_cart_points);
		balanceText = findView(R.id.shop_cart_balance);
		emptyText = findView(R.id.empty_text);
		goodsGrid = findView(R.id.goods_grid);

		showEmptyState(false);
		goodsGrid.setAdapter(presenter.initAdapter());
		updateUserInfo();

		findView(R.id.add_cart).setOnClickListener(this);
		findView(R.id.cartButton).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		goodsId = getIntent().getIntExtra("goodsId", 0);
		categoryId = getIntent().getIntExtra("cid", 0);
		String commName = getIntent().getStringExtra("commName");
		imageUrl = getIntent().getStringExtra("imgUrl");
		// The price text is the dollar_sign string followed by the float, so a "muney" of 12.5
		// shows that sign plus "12.5", 12 shows "12.0", and a missing extra gives "0.0".
		float price = getIntent().getFloatExtra("muney", 0);
		titleText.setText(commName);
		priceText.setText(getString(R.string.dollar_sign) + price);
		
		Glide.with(this).load(imageUrl).placeholder(R.drawable.bg_image_default)
				.into(goodsImage);

		// onReload repeats this same call, so both loads must keep the same arguments.
		presenter.loadLikes(categoryId,goodsId,1);
	}

	@Override
	protected Class<GoodsPresenter> getPresenterClass() {
		return GoodsPresenter.class;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cartButton:
			performAction(1, v);
			break;
		case R.id.add_cart:
			performAction(0, v);
			break;
		}
	}

	/**
	 * Action 1 is the cart button and checks the session before opening the cart; any other value
	 * adds goodsId to the cart through the presenter, passing the tapped view along.
	 */
	private void performAction(int action, View v) {
		if(action == 1){
			// User type -1 goes to login, 0 may open the cart only when its points are not "0",
			// and 1 or 2 each show their own toast; any other type does nothing.
			switch (UserSession.getUserType()) {
			case -1:
				startActivityAnim(new Intent(this, LoginActivity.class), false);
				break;
			case 0:
				if(UserSession.getPoints().equals("0")){
					ToastUtil.showToast(this, getString(R.string.store_one));
					return;
				}
				Intent intent = new Intent(this, CartActivity.class);
				// 购物车页面已在栈中时复用该页面
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// CLEAR_TOP removes the activities above an existing cart screen, and SINGLE_TOP
				// hands that screen this intent instead of creating a second one; setFlags first
				// replaces any flags already on the intent.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivityAnim(intent, false);
				break;
			case 1:
				ToastUtil.showToast(this, R.string.account_type_inexpedient);
				break;
			case 2:
				ToastUtil.showToast(this, R.string.account_type_inexpedient_attach);
				break;
			}
		}else{
			presenter.addToCart(goodsId, v);
		}
	}

	@Override
	public void onEventMainThread(EventModel event) {
		super.onEventMainThread(event);
		switch (event.eventType) {
		case 1001:
		case 1002:
		case 1003:
			// Only a type-0 session with a positive sign adds to the cart; the sign is used as the
			// goods id and no view is passed.
			if (event.getSign() > 0
					&& UserSession.getUserType() == 0) {
				presenter.addToCart(event.getSign(),null);
			}
			break;
		}
	}

	private void showEmptyState(boolean show) {
		emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
		goodsGrid.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void selectTab(int id) {
		super.selectTab(id);
		// Tab 3004 refreshes the user header; any other tab makes the empty text and the grid
		// visible.
		if (id == 3004) {
			updateUserInfo();
		} else{
			showEmptyState(true);
		}
		
	}

	private void updateUserInfo() {
		// Only a type-0 session with points other than "0" fills the header; otherwise the three
		// texts keep what they showed before.
		if (UserSession.getUserType() == 0) {
			if(!"0".equals(UserSession.getPoints())){
				userNameText.setText(getString(R.string.shop_cart_user_name, UserSession.getUserName()));
				pointsText.setText(getString(R.string.shop_cart_user_points, UserSession.getPoints()));
				balanceText.setText(UserSession.getBalance());
			}
		}
	}

	@Override
	public void onReload() {
		super.onReload();
		presenter.loadLikes(categoryId,goodsId,1);
	}

}
