/*
 * Reads application meta-data as text through SdkUtil.getMetaData, with two ways of marking a
 * missing key.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;

/**
 * 读取配置文件（AndroidManifest.xml 中 application 的 meta-data）
 */
public class ConfigUtil {

	/** 未配置时返回"-1" */
	public static String readConfig(Context context, String key) {
		Object value = SdkUtil.getMetaData(context, key);
		return value == null ? "-1" : String.valueOf(value);
	}

	public static boolean readConfigFlag(Context context, String key) {
		// Only the exact text "true" counts. A boolean true in meta-data also becomes "true"
		// through String.valueOf, while a missing key gives "-1" and so false.
		return "true".equals(readConfig(context, key));
	}

	/** 未配置时返回null */
	public static String readConfigString(Context context, String key) {
		Object value = SdkUtil.getMetaData(context, key);
		return value == null ? null : String.valueOf(value);
	}
}
