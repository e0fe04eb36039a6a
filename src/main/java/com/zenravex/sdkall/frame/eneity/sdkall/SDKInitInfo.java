/*
 * Holds the two inputs for SDK initialisation, an Android Context and a channel server id kept as
 * a String, behind plain getters and setters with no checks.
 */
package com.zenravex.sdkall.frame.eneity.sdkall;

import android.content.Context;

/**
 * 初始化参数 
 *
 */
public class SDKInitInfo {
	private Context mCtx;

	private String platfromserverId;
	
	public Context getmCtx() {
		return mCtx;
	}
	public void setmCtx(Context mCtx) {
		this.mCtx = mCtx;
	}
	//	渠道ID
	public String getPlatfromserverId() {
		return platfromserverId;
	}
	public void setPlatfromserverId(String platfromserverId) {
		this.platfromserverId = platfromserverId;
	}
	
}
