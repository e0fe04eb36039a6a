/*
 * Reads the last location known to the network provider, and records coordinates through
 * LogUtil.saveValue, which only writes them to the debug log.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 位置工具
 */
public class LocationUtil {

	/** 最近一次网络定位；没有定位权限或没有定位时返回null */
	public static Location getLastLocation(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			return null;
		}
	}

	public static void reportLocation(double longitude, double latitude) {
		// The coordinates are logged as key=value lines, longitude first, so 116.4 shows as
		// longitude=116.4.
		LogUtil.saveValue("longitude", String.valueOf(longitude));
		LogUtil.saveValue("latitude", String.valueOf(latitude));
	}
}
