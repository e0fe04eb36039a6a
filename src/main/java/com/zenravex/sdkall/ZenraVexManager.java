/*
 * Channel manager that plugs in DefaultSdkRequest as the request handler, built in the
 * package-private constructor from the inherited mCtx.
 */
package com.zenravex.sdkall;

import com.zenravex.sdkall.frame.IXXwanSdkAllManager;
import com.zenravex.sdkall.request.DefaultSdkRequest;

/**
 * 本渠道的SDK管理类，由 IXXwanSdkAllManager.sdkInit 反射创建
 */
public class ZenraVexManager extends IXXwanSdkAllManager {

	ZenraVexManager() {
		sdkRequest = new DefaultSdkRequest(mCtx);
	}
}
