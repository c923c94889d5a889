/*
 * Inserts or updates items of type T by index and reports the item count.
 */
package com.welvatia.base.callback;

public interface IndexedItemCallback<T> {
	
	public int insert(int index, T obj);
	
	public int update(int index, T obj);
	
	public int getCount();
}
