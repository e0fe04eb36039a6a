/*
 * Finds splash images and settings in the xx_splash assets folder. The properties file is opened
 * and read again on every getSplashConfig call.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 闪屏配置：图片放在 assets/xx_splash/ 下，显示时间等配置在 assets/xx_splash/splash.properties
 */
public class SplashUtil {

	private static final String DIR = "xx_splash";

	/** 闪屏图片在assets中的路径，按文件名排序 */
	public static List<String> getSplashPics(Context context) {
		List<String> pics = new ArrayList<String>();
		try {
			// Only .png and .jpg names are kept. Each is prefixed with the folder so that
			// AssetManager.open can use it directly.
			for (String name : context.getAssets().list(DIR)) {
				if (name.endsWith(".png") || name.endsWith(".jpg")) {
					pics.add(DIR + "/" + name);
				}
			}
		} catch (IOException e) {
			// A failed listing gives an empty list, which makes a SplashDialog close as soon as it
			// is shown.
			LogUtil.error("读取闪屏图片失败 " + e.getMessage());
		}
		return pics;
	}

	/** 没有该配置时返回null */
	public static String getSplashConfig(Context context, String key) {
		Properties config = new Properties();
		try {
			InputStream in = context.getAssets().open(DIR + "/splash.properties");
			config.load(in);
			in.close();
		} catch (IOException e) {
			// A missing or unreadable properties file makes every key read as null, the same as a
			// missing key.
			return null;
		}
		return config.getProperty(key);
	}
}
