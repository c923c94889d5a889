/*
 * Applies a cart reply for CartListPresenter. It stores the totals in UserSession and copies the
 * prices and rule texts into the presenter. It then replaces the items, has the adapter rebuild
 * its checked states, redraw and recompute the total, and reports the count.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.CartInfoModel;
import com.welvatia.base.session.UserSession;

class CartInfoCallback implements RequestCallback {

	final CartListPresenter presenter;

	CartInfoCallback(CartListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		CartInfoModel model = (CartInfoModel) object;
		UserSession.setCartTotalList(model.getCartTotalList());

		presenter.rulePrice = model.getRulePrice();
		presenter.expressPrice = model.getExpressPrice();
		presenter.ruleText1 = model.getRuleText1();
		presenter.ruleText2 = model.getRuleText2();
		try {
			// Replaces each "##" placeholder with %s so the texts can be used as format strings; a
			// null text throws here, and the exception is caught.
			presenter.ruleText1 = presenter.ruleText1.replace("##", "%s");
			presenter.ruleText2 = presenter.ruleText2.replace("##", "%s");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The list is cleared before the size check, so an empty reply leaves an empty list.
		presenter.items.clear();
		if (model.getGoodsList().size() > 0) {
			presenter.items.addAll(model.getGoodsList());
		}
		// 填充选择状态
		presenter.adapter.initCheckedStates();
		presenter.adapter.notifyDataSetChanged();
		// 更新总价格
		presenter.adapter.updateTotal();
		// Reports the new row count, which is zero for an empty cart.
		presenter.countListener.onIndex(presenter.items.size());
	}

	@Override
	public void onIntResult(int result) {

	}

}
