/*
 * Writes single int or string values to a named private SharedPreferences file. apply returns at
 * once and writes to disk in the background, while a read straight afterwards already sees the new
 * value in memory.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;

/**
 * SharedPreferences 存储
 */
public class PreferenceUtil {

	public static void saveInt(Context context, String file, String key, int value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}

	public static void put(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
