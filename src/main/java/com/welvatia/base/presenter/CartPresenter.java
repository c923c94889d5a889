/*
 * Sends cart and version-check requests through RequestManager for the hosting activity. addToCart
 * posts a goods id and quantity to cart/addCart and hands the reply to one shared AddCartCallback.
 * checkUpdate posts the installed version code to setting/version with a new UpdateCheckCallback
 * each time. The updating flag is shared with that callback: it is set on a result object and
 * cleared on an int result, and checkUpdate sends nothing while it is set.
 */
package com.welvatia.base.presenter;

import android.app.Activity;

import com.welvatia.base.beans.AddCartBean;
import com.welvatia.base.beans.UpdateReqBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.response.AddCartRespModel;
import com.welvatia.base.model.response.StatisticRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.util.ApiVersion;

public class CartPresenter extends BasePresenter {
	/**
	 * Read by checkUpdate and written in the shown code only by UpdateCheckCallback.
	 */
	protected boolean updating = false;
    RequestCallback addCartCallback;

    public CartPresenter() {
        // One AddCartCallback serves every addToCart call of this presenter.
        this.addCartCallback = new AddCartCallback(this);
    }

    @Override
    public void init() {
    }

    public void addToCart(int goodsId, int number) {
        AddCartBean addCartBean = new AddCartBean();
        addCartBean.setGoodsId(goodsId);
        addCartBean.setNumber(number);
        RequestBean bean = new RequestBean(this.context);
        bean.setDynamicUrl(this.context, "cart/addCart");
        bean.setBsrqBean(addCartBean);
        // context is cast to Activity, so this presenter must be bound to an Activity context or
        // the cast throws ClassCastException.
        RequestManager.getInstance().sendRequest((Activity) this.context,
                bean, true, false, this.addCartCallback, AddCartRespModel.class);
    }
    
    public void checkUpdate() {
    	if (!updating) {
	    	UpdateReqBean rb = new UpdateReqBean();
	    	// The version code is sent as a decimal string, e.g. 12 becomes "12".
	    	rb.setVersionCode(String.valueOf(ApiVersion.getVersionCode(context)));
	        RequestBean bean = new RequestBean(this.context);
	        bean.setDynamicUrl(this.context, "setting/version");
	        bean.setBsrqBean(rb);
	        RequestManager.getInstance().sendRequest((Activity) this.context,
	                bean, false, true, new UpdateCheckCallback(this), StatisticRespModel.class);
    	}
    }
}
