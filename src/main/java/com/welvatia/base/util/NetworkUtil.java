/*
 * Reports network state. It tells whether any interface is connected, builds a text describing the
 * active connection, and maps a mobile subtype to the generation label that the description uses.
 */
package com.welvatia.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络工具类
 * 
 */
public class NetworkUtil {
	
	/**
	 * 判断网络是否已链接
	 * 
	 * @param ctx
	 * @return
	 */
	public static boolean isNetworkConnected(Context ctx) {
        if (ctx != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Returns true as soon as any network, not only the active one, is in the
                // CONNECTED state; a null context or service gives false.
                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                if (networkInfos != null) {
                    for (int i = 0; i < networkInfos.length; i++) {
                        if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
	
	/**
	 * 获取网络信息
	 * 
	 * @param context 当前应用的上下文
	 * @return 网络描述，未连接时为空串
	 */
	public static String getNetworkDescription(Context context) {
		// A null context gives null, while no connected network leaves the description empty
		// before toSafeString.
		if (context == null) {
			return null;
		}
		String networkDescription = "";
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = cm.getActiveNetworkInfo();
		if (networkinfo != null && networkinfo.isConnected()) {
			if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Mobile links give generation, extra info and subtype name joined by dashes, so
				// an LTE link starts with "4G-"; other types give just the type name, such as
				// "WIFI".
				networkDescription = getNetworkGeneration(networkinfo.getSubtype())
						+ "-"
						+ networkinfo.getExtraInfo()
						+ "-"
						+ networkinfo.getSubtypeName();
			} else {
				networkDescription = networkinfo.getTypeName();
			}
		}
		return StringUtils.toSafeString(networkDescription);
	}

	/**
	 * Maps telephony network types to "2G", "3G" or "4G"; any type not listed, including unknown
	 * ones, gives an empty string.
	 */
	public static String getNetworkGeneration(int networkType) {
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN: // api<8 : replace by 11
			return "2G";
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_B: // api<9 : replace by 12
		case TelephonyManager.NETWORK_TYPE_EHRPD: // api<11 : replace by 14
		case TelephonyManager.NETWORK_TYPE_HSPAP: // api<13 : replace by 15
			return "3G";
		case TelephonyManager.NETWORK_TYPE_LTE: // api<11 : replace by 13
			return "4G";
		default:
			return "";
		}
	}

}
