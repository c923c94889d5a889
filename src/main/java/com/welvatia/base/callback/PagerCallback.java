/*
 * Lets a presenter bind or refresh a HomeTypeAdapter together with its item count, and move the
 * pager to a page.
 */
package com.welvatia.base.callback;

import com.welvatia.base.adapter.HomeTypeAdapter;

public interface PagerCallback {
	public void onPageChanged(int page);
	public void bindAdapter(HomeTypeAdapter adapter, int size);
	public void refreshAdapter(HomeTypeAdapter adapter, int size);
}
