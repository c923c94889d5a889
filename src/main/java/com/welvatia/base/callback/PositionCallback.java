/*
 * Maps an adapter position to the type of item shown there.
 */
package com.welvatia.base.callback;

public interface PositionCallback<T> {
	public int getItemType(int position);
}
