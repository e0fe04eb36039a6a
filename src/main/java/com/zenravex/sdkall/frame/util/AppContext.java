/*
 * Keeps the application Context in one static instance so code without a Context can reach one.
 * init must run first; before it, and after clear, getContext returns null.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;

/**
 * 保存应用的Context，供没有Context参数的工具类使用
 */
public class AppContext {

	private static final AppContext instance = new AppContext();

	private Context context;

	public static void init(Context context) {
		// It keeps the application Context, not the activity passed in, so this long-lived holder
		// does not keep an activity alive.
		instance.context = context.getApplicationContext();
	}

	public static AppContext getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void clear() {
		context = null;
	}
}
