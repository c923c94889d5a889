/*
 * Fling listener for the HomeFragment card stack that works on the presenter's goodsList and goods
 * adapter. Each removal takes the head off goodsList and refreshes the adapter. A left, right or
 * top exit that leaves the list empty asks the presenter to load more goods. A top exit also adds
 * the card's goods to the cart according to the user state: -1 opens login with a pending add-cart
 * model, 0 sends an add-cart request to the activity callback, and 1 or 2 shows a tip.
 */
package com.welvatia.base.fragment;

import android.util.Log;

import com.welvatia.base.R;
import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.HomeTypeGoodsModel;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.model.handle.HandleAddCart;
import com.welvatia.base.util.ToastUtil;

import android.content.Intent;

class GoodsSwipeListener implements com.lorentzos.flingswipe.SwipeFlingAdapterView.onFlingListener {
    /**
     * Owning fragment. Its presenter must be non-null whenever cards are flung.
     */
    final HomeFragment fragment;

    GoodsSwipeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        Log.d("LIST", "removed object!");
        // Guards remove(0), which would throw IndexOutOfBoundsException on an empty list.
        if (fragment.presenter.goodsList.size() == 0) {
            Log.d("LASTDATA", "LAST--------->");
        } else if (fragment.presenter.goodsList.size() > 0) {
            fragment.presenter.goodsList.remove(0);
        }
        // The adapter is notified even when nothing was removed.
        fragment.presenter.getGoodsAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAdapterAboutToEmpty(int i) {
        Log.d("LIST", "notified");
    }

    @Override
    public void onLeftCardExit(Object obj) {
        // An empty list here means the last card has just left.
        if (fragment.presenter.goodsList.size() == 0) {
            Log.d("LAST_Left", "LAST--------->" + fragment.presenter.goodsList.size());
            fragment.presenter.loadMoreGoods();
        }
    }

    @Override
    public void onRightCardExit(Object obj) {
        if (fragment.presenter.goodsList.size() == 0) {
            Log.d("LAST_Right", "LAST--------->" + fragment.presenter.goodsList.size());
            fragment.presenter.loadMoreGoods();
        }
    }

    @Override
    public void onTopCardExit(Object obj) {
        // The cast assumes the adapter holds HomeTypeGoodsModel items.
        HomeTypeGoodsModel goodsModel = (HomeTypeGoodsModel) obj;
        switch (UserSession.getUserState()) {
            case -1:
                // Carries the goods id and a quantity of one to LoginActivity under
                // "login_type_key".
                LoginAddCartModel addCartModel = new LoginAddCartModel();
                addCartModel.setType(2002);
                addCartModel.setValue1(goodsModel.getGoodsid());
                addCartModel.setValue2(1);
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                // CLEAR_TOP combined with SINGLE_TOP reuses a LoginActivity already on the back
                // stack instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("login_type_key", addCartModel);
                fragment.jumpTo(intent, false);
                break;
            case 0:
                HandleAddCart cartModel = new HandleAddCart();
                cartModel.setType(3000);
                cartModel.setGoodsId(goodsModel.getGoodsid());
                cartModel.setNumber(1);
                // The host activity performs the add; this listener only builds the request.
                fragment.callback.onHandle(cartModel);
                break;
            case 1:
                ToastUtil.showToast(fragment.getActivity(), fragment.getString(R.string.login_tip2));
                break;
            case 2:
                ToastUtil.showToast(fragment.getActivity(), fragment.getString(R.string.login_tip));
                break;
        }
        // Runs after the switch whatever the state, so a top exit can also trigger loading more
        // goods. Any state other than -1 to 2 falls through the switch and does nothing.
        if (fragment.presenter.goodsList.size() == 0) {
            Log.d("LAST_Bottom", "LAST--------->" + fragment.presenter.goodsList.size());
            fragment.presenter.loadMoreGoods();
        }
    }
}
