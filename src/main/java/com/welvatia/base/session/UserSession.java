/*
 * Stores login and cart data as strings in a private user preferences file, and lasting settings
 * in a separate settings file. The update method writes server key/value lists in one batch; the
 * many named setters all forward to update or put. Getters read by fixed keys, with getInt falling
 * back to a default when a value is missing or not a number. The user's type depends on having a
 * non-empty token, and clear() wipes only the user file.
 */
package com.welvatia.base.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvatia.base.app.AppContext;
import com.welvatia.base.model.KeyValueModel;

import java.util.List;

/**
 * 用户会话：登录用户、购物车和本地设置
 *
 * The server's userInfoList, cartList, cartTotalList and profileList are stored value by key in
 * the user file, which clear() empties on logout. Settings that outlive a login (push state,
 * distance, data check) are kept in the settings file. Not logged in means no token.
 */
public class UserSession {

	private static final String USER_FILE = "user_session";
	private static final String SETTINGS_FILE = "user_settings";

	/**
	 * The file is opened on every call through the application context, so it works without an
	 * Activity.
	 */
	private static SharedPreferences user() {
		return AppContext.appContext.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
	}

	private static SharedPreferences settings() {
		return AppContext.appContext.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
	}

	private static String get(String key) {
		// A missing key gives null, not an empty string.
		return user().getString(key, null);
	}

	/**
	 * parseInt throws NumberFormatException for null or text such as "abc", so both return
	 * defValue.
	 */
	private static int getInt(String key, int defValue) {
		try {
			return Integer.parseInt(get(key));
		} catch (NumberFormatException e) {
			return defValue;
		}
	}

	private static void put(String key, String value) {
		// apply() writes in the background; the new value is readable at once from the same
		// preferences.
		user().edit().putString(key, value).apply();
	}

	// 保存服务端返回的键值列表
	public static void update(List<KeyValueModel> list) {
		if (list == null) {
			return;
		}
		// A single editor makes the whole list one write.
		SharedPreferences.Editor editor = user().edit();
		for (KeyValueModel item : list) {
			if (item != null && item.getKey() != null) {
				// A null value in SharedPreferences.Editor.putString removes that key.
				editor.putString(item.getKey(), item.getValue());
			}
		}
		editor.apply();
	}

	public static void saveUserInfoList(List<KeyValueModel> list) {
		update(list);
	}

	public static void saveUserInfo(List<KeyValueModel> list) {
		update(list);
	}

	public static void setUserInfo(List<KeyValueModel> list) {
		update(list);
	}

	public static void saveCartList(List<KeyValueModel> list) {
		update(list);
	}

	public static void setCartTotalList(List<KeyValueModel> list) {
		update(list);
	}

	public static void setProfileList(List<KeyValueModel> list) {
		update(list);
	}

	// 清除用户信息（退出登录）
	public static void clear() {
		// The settings file is untouched, so push state, distance and check data survive logout.
		user().edit().clear().apply();
	}

	public static void clearUserInfo() {
		clear();
	}

	// ---- 身份 ----

	public static String getToken() {
		return get("token");
	}

	public static boolean isLoggedIn() {
		String token = getToken();
		// An empty token counts as logged out.
		return token != null && token.length() > 0;
	}

	/**
	 * -1 not logged in, 0 customer, 1 shop owner, 2 rider/distributor.
	 */
	public static int getUserType() {
		// A logged-in user with no stored or unreadable userType gets 0.
		return isLoggedIn() ? getInt("userType", 0) : -1;
	}

	public static int getLoginState() {
		return getUserType();
	}

	public static int getUserState() {
		return getUserType();
	}

	public static int getOperatorType() {
		return getUserType();
	}

	public static int getIdentity() {
		return getUserType();
	}

	public static int getOrderState() {
		return getUserType();
	}

	public static int getAuthorType() {
		return getUserType();
	}

	// 拥有配送员身份: the server's "role" is 1 when a shop lists the account's phone as its rider
	public static boolean hasRole() {
		// A missing or non-numeric role reads as 0, so false.
		return getInt("role", 0) == 1;
	}

	public static boolean needSwitchAuthor() {
		return hasRole();
	}

	// 选择身份时选了配送员（进入选择页时先记为 true）
	public static boolean isAuthorized() {
		// Kept in the user file, so clear() resets it to false.
		return user().getBoolean("authorized", false);
	}

	public static void setAuthorized(boolean authorized) {
		user().edit().putBoolean("authorized", authorized).apply();
	}

	// ---- 用户信息 ----

	public static void setUserName(String userName) {
		put("userName", userName);
	}

	public static void saveUserName(String userName) {
		setUserName(userName);
	}

	public static String getUserName() {
		return get("userName");
	}

	public static String getUserAccount() {
		return getUserName();
	}

	public static String getNickname() {
		return get("nickName");
	}

	public static String getSex() {
		return get("sex");
	}

	public static String getGender() {
		return getSex();
	}

	public static String getBirthday() {
		return get("birthday");
	}

	public static String getIntro() {
		return get("intro");
	}

	public static void setImgUrl(String imgUrl) {
		put("imgUrl", imgUrl);
	}

	public static String getAvatarUrl() {
		return get("imgUrl");
	}

	public static String getAvatar() {
		return getAvatarUrl();
	}

	public static int getLevel() {
		return getInt("level", 0);
	}

	public static String getStarFlag() {
		return get("starFlag");
	}

	public static String getCash() {
		return get("cash");
	}

	public static String getPoints() {
		return get("points");
	}

	public static void setPoints(int points) {
		// Stored as text, so getPoints returns a String.
		put("points", String.valueOf(points));
	}

	// 积分（豆）总数
	public static void setEpeaSum(int epeaSum) {
		setPoints(epeaSum);
	}

	public static String getBalance() {
		return get("balance");
	}

	public static void saveBalance(String balance) {
		put("balance", balance);
	}

	public static String getRechargeBalance() {
		return get("rechargeBalance");
	}

	public static String getAccountBalance() {
		return get("accountBalance");
	}

	public static int getCurrentMode() {
		return getInt("currentMode", 0);
	}

	public static int getAcceptState() {
		return getInt("acceptState", 0);
	}

	public static void setAcceptState(int state) {
		put("acceptState", String.valueOf(state));
	}

	// ---- 购物车 ----

	public static String getCartCount() {
		return get("cartCount");
	}

	public static String getTotalPrice() {
		return get("totalPrice");
	}

	public static String getCartDetail() {
		return get("cartDetail");
	}

	public static String getCartAccountName() {
		return get("cartAccountName");
	}

	public static String getCartTotalPrice() {
		return get("cartTotalPrice");
	}

	// ---- 订单数 ----

	public static void saveMyOrderNum(int num) {
		put("myOrderNum", String.valueOf(num));
	}

	public static void saveOrderNum(int num) {
		put("orderNum", String.valueOf(num));
	}

	public static int getOrderNum() {
		return getInt("orderNum", 0);
	}

	public static int getMyOrderNum() {
		return getInt("myOrderNum", 0);
	}

	// ---- 设置 ----

	public static int getPushState() {
		// Push defaults to 1 until set.
		return settings().getInt("pushState", 1);
	}

	public static void setPushState(int state) {
		settings().edit().putInt("pushState", state).apply();
	}

	/**
	 * Saved in metres as text, e.g. "1500.0".
	 */
	public static void saveDistance(String distance) {
		settings().edit().putString("distance", distance).apply();
	}

	/**
	 * In kilometres; 0.5 km until a distance is saved.
	 */
	public static float getDefaultDistance() {
		// "1500.0" becomes 1.5; with nothing saved, "500" gives 0.5.
		return Float.parseFloat(settings().getString("distance", "500")) / 1000;
	}

	public static boolean isDataCheckFailed() {
		return settings().getBoolean("dataCheckFailed", false);
	}

	public static void markDataCheckFailed() {
		settings().edit().putBoolean("dataCheckFailed", true).apply();
	}

	public static long getLastDataCheckTime() {
		// 0 means no check time has been recorded.
		return settings().getLong("lastDataCheckTime", 0);
	}

	public static void setLastDataCheckTime(long time) {
		settings().edit().putLong("lastDataCheckTime", time).apply();
	}
}
