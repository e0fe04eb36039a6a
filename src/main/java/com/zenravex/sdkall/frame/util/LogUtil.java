/*
 * Writes SDK messages to the Android log under the tag sdkall unless another tag is given. Verbose
 * and debug output depend on the debug flag, while info and error always print.
 */
package com.zenravex.sdkall.frame.util;

import android.util.Log;

/**
 * SDK日志工具
 */
public class LogUtil {

	private static final String TAG = "sdkall";

	/** 是否输出调试日志 */
	public static boolean debug = true;
	/** 是否打印异常堆栈 */
	public static boolean isDebug = true;

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void log(String tag, String msg) {
		if (debug) {
			// String.valueOf turns a null message into the text "null" instead of handing null to
			// Log.
			Log.v(tag, String.valueOf(msg));
		}
	}

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		if (debug) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void info(String msg) {
		info(TAG, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void error(String msg) {
		error(TAG, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	/** 记录设备及SDK的参数值 */
	public static void saveValue(String key, String value) {
		// Saved values reach only the debug log, so nothing is recorded when debug is off.
		debug(TAG, key + "=" + value);
	}
}
