/*
 * Static, process-wide values: the screen size in pixels, and boolean change flags that any screen
 * can set or read.
 */
package com.welvatia.base.app;

/**
 * 全局配置：屏幕尺寸和页面间的刷新标记
 */
public class AppConfig {

	// 屏幕宽高（像素），BaseActivity 中赋值
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * Every flag starts false, and nothing in this class ever resets one.
	 */
	public static boolean orderChanged;
	public static boolean orderListChanged;
	public static boolean orderDetailChanged;
	public static boolean cartChanged;
	public static boolean balanceChanged;
	public static boolean assessChanged;
	public static boolean selectedAddressDeleted;
	public static boolean orderSubmitted;
	public static boolean refreshOrderFlag;
	public static boolean refreshListFlag;
	public static boolean resetTabPending;
	public static boolean resetOnStop;
}
