/*
 * A background thread reads the last known location once. If there is one, it copies longitude and
 * latitude into the given DeviceProperties and reports them through LocationUtil; with no location
 * the coordinates keep their defaults.
 */
package com.zenravex.sdkall.frame.eneity;

import android.content.Context;
import android.location.Location;

import com.zenravex.sdkall.frame.util.LocationUtil;

class LocationFetcher extends Thread {
	final DeviceProperties device;
	final Context context;

	LocationFetcher(DeviceProperties device, Context context) {
		this.device = device;
		this.context = context;
	}

	@Override
	public void run() {
	    
	    // 获取经纬度信息
	    Location location = LocationUtil.getLastLocation(context);
	    if (location != null) {
	        device.longitude = location.getLongitude();
	        device.latitude = location.getLatitude();
	        LocationUtil.reportLocation(device.longitude, device.latitude);
	    }
		
	}

}
