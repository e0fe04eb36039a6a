package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.eneity.ChargeData;
import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.listener.ResultCallback;

public interface SdkService {

	void requestPlatformInfo(PlatformInfo config,ResultCallback callback);
	
	/**
	 * 获取订单号
	 */
	void requestOrderId(PlatformInfo config,ChargeData chargeData,ResultCallback callback);
	
	/**
	 * uploadRoleInfo takes no callback, so its outcome never reaches the caller. SdkManagerImpl
	 * implements this interface.
	 */
	void uploadRoleInfo(PayResult roleInfo,PlatformInfo config);
	
	/**
	 * 用于释放网络请求对象
	 */
	void release();
	
}
