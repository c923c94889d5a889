/*
 * Turns a click on a cart row's child into a cart/editCart request. Tags "-1" and "1" send type 1
 * with the goods count lowered or raised by one. Any other tag sends type 2 with only the goods
 * id. The reply goes to the presenter's shared cartInfoCallback.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.view.View;

import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.beans.CartEditBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.CartInfoModel;
import com.welvatia.base.net.RequestManager;

class CartEditCallback implements OnChildClickListener {

	final CartListPresenter presenter;

	CartEditCallback(CartListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onChildClick(View v, int position, String tagVal) {
		CartEditBean bsrqBean = new CartEditBean();
		bsrqBean.setGoodsId(presenter.items.get(position).getGoodsId());
		// For a row with goodsNumber 3, tag "-1" sends number 2 and tag "1" sends number 4.
		if ("-1".equals(tagVal)) {
			int number = presenter.items.get(position).getGoodsNumber();
			number--;
			bsrqBean.setNumber(number);
			bsrqBean.setType(1);
		} else if ("1".equals(tagVal)) {
			int number = presenter.items.get(position).getGoodsNumber();
			number++;
			bsrqBean.setNumber(number);
			bsrqBean.setType(1);
		} else {
			bsrqBean.setType(2);
		}
		RequestBean reqBean = new RequestBean(presenter.context);
		reqBean.setDynamicUrl(presenter.context, "cart/editCart");
		reqBean.setBsrqBean(bsrqBean);
		RequestManager.getInstance().sendRequest(
				(Activity) presenter.context, reqBean, true, false,
				presenter.cartInfoCallback, CartInfoModel.class);
	}

}
