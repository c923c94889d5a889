/*
 * Common Serializable parent of the request bodies; RequestBean holds one of them as bsrqBean.
 */
package com.welvatia.base.beans.basic;

import java.io.Serializable;

/**
 * Base of every request body. Its subclasses' @Expose fields are sent as the JSON body; it declares
 * none of its own, so an empty bean is sent as {}.
 */
public class BaseRequestBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
