/*
 * Supplies a presenter whose init does nothing, for screens needing no setup.
 */
package com.welvatia.base.presenter;

public class BlankPresenter extends BasePresenter {
	@Override
	public void init() {
	}
}
