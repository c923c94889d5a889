/*
 * Declares two native methods; calling them needs a loaded native library that implements them.
 */
package com.welvatia.base.app;

import android.content.Context;

public class AppJni {

	public native int checkData(Context context);

	public native String encryptSign(String signType);
}
