package com.welvatia.base.callback;

public interface ValueSupplier {
	public Object get2();
}
