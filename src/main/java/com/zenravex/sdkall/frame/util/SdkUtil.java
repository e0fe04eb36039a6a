/*
 * Gathers device and app lookups: the telephony device id, ANDROID_ID, application meta-data and
 * an MD5 digest of a text.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 设备与应用信息工具
 */
public class SdkUtil {

	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Reading this id needs the phone state permission; without it the platform throws a
		// SecurityException.
		return tm.getDeviceId();
	}

	/** 设备识别码 ANDROID_ID */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** application 的 meta-data，未配置时返回null */
	public static Object getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A missing bundle, a missing key and an unknown package all give null, which
			// ConfigUtil turns into its own defaults.
			return info.metaData == null ? null : info.metaData.get(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** 加密串：MD5 的十六进制小写 */
	public static String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			// BigInteger with sign 1 reads the digest as unsigned, and %032x pads leading zeros,
			// so a digest that starts with 0x0a still gives all 32 digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
