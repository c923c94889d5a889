/*
 * Reacts to the add-to-cart button on a goods row according to the user's login state. Guests are
 * sent to the login screen carrying the goods id, two states only get a toast, and a logged-in
 * user's goods is added either directly or through the host's handle callback.
 */
package com.welvatia.base.presenter;

import android.content.Intent;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.model.handle.HandleAddCart;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.ToastUtil;

// 向购物车添加商品事件
class CommodityAddCartListener implements OnChildClickListener {
	final CommodityPresenter presenter;

	CommodityAddCartListener(CommodityPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onChildClick(View v, int position, String tag) {

		// Only states -1, 0, 1 and 2 act; any other value does nothing.
		switch (UserSession.getLoginState()) {
		case -1:
			LoginAddCartModel model = new LoginAddCartModel();
			if (presenter.searchMode) {
				model.setType(2003);
			} else {
				model.setType(2002);
			}
			model.setValue1(presenter.goods.get(position).getGoodsId());
			// Recorded on the presenter as the goods a guest wanted to add; the model type is 2003
			// in search mode and 2002 otherwise.
			presenter.loginGoodsId = model.getValue1();
			model.setValue2(1);
			Intent intent = new Intent(presenter.context, LoginActivity.class);
			intent.putExtra("login_type_key", model);
			presenter.callback.startIntent(intent, false);
			break;
		case 1:
			ToastUtil.showToast(presenter.context, R.string.add_cart_no_shop_owner);
			break;
		case 2:
			ToastUtil.showToast(presenter.context, R.string.add_cart_no_runner);
			break;
		case 0:
			// Search mode sends the add-cart request from this presenter; otherwise the host
			// receives a HandleAddCart of type 3000 with number 1. Position indexes the goods
			// list, which may hold ad entries ahead of real goods.
			if (presenter.searchMode) {
				presenter.addToCart(presenter.goods.get(position).getGoodsId());
			} else {
				HandleAddCart handle = new HandleAddCart();
				handle.setType(3000);
				handle.setGoodsId(presenter.goods.get(position).getGoodsId());
				handle.setNumber(1);
				presenter.callback.onHandle(handle);
			}
			break;
		default:
			break;
		}
	}
}
