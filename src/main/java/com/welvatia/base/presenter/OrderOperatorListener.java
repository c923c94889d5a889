package com.welvatia.base.presenter;

/**
 * Receives the result codes that OrderOperateCallback reports, with 0 on success.
 */
public interface OrderOperatorListener {
	void onCartRequested(int result);
	void onStockoutHandled(int result);
	void onConfirmed(int result);
	void onDetailLoaded(int result);
}
