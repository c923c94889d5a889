/*
 * Drives the goods-detail screen. initAdapter builds the item list and adapter once. loadLikes
 * requests goods/getLikes, and GoodsDetailCallback writes the reply into that list. addToCart
 * routes an add-to-cart request by the session user type. initAdapter must run before a likes
 * reply arrives, because the callback uses items and adapter.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.adapter.CommodityDetailsAdapter;
import com.welvatia.base.beans.AddCartBean;
import com.welvatia.base.beans.CommodityDetailsBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.CommodityDetailsItemModel;
import com.welvatia.base.model.CommodityDetailsModel;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.model.response.AddCartRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsPresenter extends BasePresenter {

	CommodityDetailsAdapter adapter;

	List<CommodityDetailsItemModel> items;

	@Override
	public void init() {

	}

	public void addToCart(int goodsId, View button) {
		// Type -1 opens LoginActivity with a LoginAddCartModel carrying type 2003, the goods id
		// and quantity 1. Types 1 and 2 only show a toast. Type 0 sends the request, and any other
		// value does nothing.
		switch (UserSession.getUserType()) {
		case -1:
			LoginAddCartModel loginAddCartModel = new LoginAddCartModel();
			loginAddCartModel.setType(2003);
			loginAddCartModel.setValue1(goodsId);
			loginAddCartModel.setValue2(1);
			Intent loginIntent = new Intent(context, LoginActivity.class);
			loginIntent.putExtra("login_type_key", loginAddCartModel);
			callback.startIntent(loginIntent, false);
			break;
		case 1:
			ToastUtil.showToast(context, R.string.PutNoAgents);
			break;
		case 2:
			ToastUtil.showToast(context, R.string.PutNoRunner);
			break;
		case 0:
			sendAddCart(goodsId, button);
			break;

		}
	}

	/**
	 * Always adds one unit, and each call creates a new GoodsAddCartCallback. The button is handed
	 * to sendRequest with the request.
	 */
	public void sendAddCart(int goodsId, View button) {
		AddCartBean addCartBean = new AddCartBean();
		addCartBean.setGoodsId(goodsId);
		addCartBean.setNumber(1);
		RequestBean reqBean = new RequestBean(context);
		reqBean.setDynamicUrl(context, "cart/addCart");
		reqBean.setBsrqBean(addCartBean);
		RequestManager.getInstance().sendRequest((Activity) context, reqBean,
				true, false, new GoodsAddCartCallback(this), AddCartRespModel.class,
				button);
	}

	/**
	 * These fields are set after the base constructor's init call, so they are still null while
	 * init runs.
	 */
	OnChildClickListener itemClickListener = new GoodsAddCartListener(this);
	RequestCallback detailCallback = new GoodsDetailCallback(this);

	/**
	 * Sends cid and goodsId to goods/getLikes; the reply is parsed as CommodityDetailsModel and
	 * handled by the shared detailCallback.
	 */
	public void loadLikes(int cid, int goodsId, int page) {
		CommodityDetailsBean bsrqBean = new CommodityDetailsBean();
		bsrqBean.setCid(cid);
		bsrqBean.setGoodsId(goodsId);
		RequestBean reqBean = new RequestBean(context);
		reqBean.setDynamicUrl(context, "goods/getLikes");
		reqBean.setBsrqBean(bsrqBean);
		RequestManager.getInstance().sendRequest((Activity) context, reqBean,
				true, false, detailCallback, CommodityDetailsModel.class);
	}

	public CommodityDetailsAdapter initAdapter() {
		// Later calls return the same adapter and keep the existing list and click listener.
		if (adapter == null) {
			items = new ArrayList<CommodityDetailsItemModel>();
			adapter = new CommodityDetailsAdapter(context,
					R.layout.commodity_details_view, items);
			adapter.setItemClickListener(itemClickListener);
		}
		return adapter;
	}

}
