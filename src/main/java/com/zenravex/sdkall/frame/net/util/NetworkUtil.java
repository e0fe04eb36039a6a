/*
 * Answers network questions from system services: whether a connection is up, its type name and
 * the Wi-Fi MAC address. It also builds an Apache HTTP client with fixed timeouts. Each lookup
 * handles a missing system service by returning false or null instead of throwing.
 */
package com.zenravex.sdkall.frame.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 网络工具类
 */
public class NetworkUtil {

	private static final int TIMEOUT = 15000;

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// An active network is not enough; it must also report itself connected, so one still
		// connecting gives false.
		return info != null && info.isConnected();
	}

	public static HttpClient getHttpClient(Context context) {
		HttpParams params = new BasicHttpParams();
		// The same 15 second limit applies to connecting and to waiting on socket reads.
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		return new DefaultHttpClient(params);
	}

	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		return info == null ? null : info.getMacAddress();
	}

	/** 上网方式，如 WIFI、MOBILE；没有网络时为null */
	public static String getNetworkType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info == null ? null : info.getTypeName();
	}

	/**
	 * Shared by both network checks. A null service and having no active network both come back as
	 * null.
	 */
	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
