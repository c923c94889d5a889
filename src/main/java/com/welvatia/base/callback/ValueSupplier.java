package com.welvatia.base.callback;

public interface ValueSupplier {
	/** The screen's content: a layout id, or a fragment. */
	public Object getContent();
}
