/*
 * Validates phone numbers and passwords typed into forms, and masks phone numbers for display.
 * checkPhone and maskPhone both rely on isPhoneValid, and the check methods show a toast
 * explaining any rejection. One shared instance is created lazily by getInstance.
 */
package com.welvatia.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.welvatia.base.R;

public class FormValidator {

	private static FormValidator instance;

	private FormValidator() {
		super();
	}

	public synchronized static FormValidator getInstance() {
		if (instance == null) {
			synchronized (FormValidator.class) {
				if (instance == null) {
					instance = new FormValidator();
				}
			}
		}
		return instance;
	}

	/**
	 * 验证输入是不是手机号码
	 * 
	 * @param phone
	 * @return
	 */
	public boolean checkPhone(Context context, String phone) {
		boolean result = false;
		if (!StringUtils.isEmpty(phone)) {
			if (isPhoneValid(phone)) {
				result = true;
			} else {
				ToastUtil.showToast(context, "您输入的手机号码有误，请重新输入");
			}
		} else {
			ToastUtil.showToast(context, R.string.toast_input_phone);
		}
		return result;
	}
	
	/**
	 * 验证输入是不是手机号码
	 * @param phone
	 * @return
	 */
	public boolean isPhoneValid(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return false;
		}
		// Every "+86" is removed before matching, so "+8613812345678" is checked as "13812345678".
		if (phone.contains("+86")) {
			phone = phone.replace("+86", "");
		}
		// Requires exactly 11 digits: a 1, then 3, 4, 5, 7 or 8, then nine more.
		if (phone.matches("[1][34578]\\d{9}")) {
			return true;
		}
		return false;
	}
	
	/**
	 * 隐藏手机号码中间四位数字
	 * @param phone
	 * @return
	 */
	public String maskPhone(String phone) {
		// Stays empty for an invalid number.
		String result = "";
		if (isPhoneValid(phone)) {
			StringBuffer buff = new StringBuffer();
			// Masks the 4 digits before the last 4, counted from the end, so a "+86" prefix stays:
			// "13812345678" gives "138****5678" and "+8613812345678" gives "+86138****5678".
			buff.append(phone.substring(0, phone.length() - 8)).append("****").append(phone.substring(phone.length() - 4));
			result = buff.toString();
		}
		return result;
	}

	/**
	 * 验证密码长度是否为6-18位，并且有效
	 * 
	 * @param password
	 * @return
	 */
	public boolean checkPassword(Context context, String password) {
		boolean result = false;
		// Expects a non-null password; its length is read before any other check.
		int pwdLength = password.length();
		if (pwdLength < 6 || pwdLength > 18) {
			ToastUtil.showToast(context, "密码长度应为6-18位字符，请重新输入！");
		} else {
			// The first character must be a letter or digit, and the rest may also hold
			// underscores, e.g. "a_12345" passes and "_a12345" does not.
			if (password.matches("^[a-zA-Z0-9]\\w{5,17}$")) {
				result = true;
			} else {
				ToastUtil.showToast(context, "密码包含了非法的字符，请重新输入！");
			}
		}
		return result;
	}
	
}
