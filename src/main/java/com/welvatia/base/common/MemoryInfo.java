/*
 * Reports how much room the Java heap has left, using Runtime; native memory is not counted.
 */
package com.welvatia.base.common;

/**
 * 内存信息
 */
public class MemoryInfo {

	/**
	 * Bytes the heap can still grow by: the maximum heap less what is in use now.
	 */
	public static long getAvailableMemory() {
		Runtime runtime = Runtime.getRuntime();
		// E.g. max 256 MB, total 100 MB and free 40 MB gives 256 - 60 = 196 MB.
		return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
	}
}
