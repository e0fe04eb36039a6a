package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.eneity.ChargeData;
import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.listener.ResultCallback;

public interface SdkService {

	void pay(PlatformInfo config,ResultCallback callback);
	
	/**
	 * 获取订单号
	 */
	void requestOrderId(PlatformInfo config,ChargeData exceptionInfo,ResultCallback callback);
	
	/**
	 * queryOrder takes no callback, so its outcome never reaches the caller. SdkManagerImpl
	 * implements this interface.
	 */
	void queryOrder(PayResult exceptionInfo,PlatformInfo config);
	
	/**
	 * 用于释放网络请求对象
	 */
	void release();
	
}
