/*
 * Holds what a game passes for one channel payment: the amount, the account id, a result callback
 * address and text passed through to the payment callback. The class only stores these through
 * getters and setters.
 */
package com.ixletro.sdkcommon.entity;

/**
 * 渠道支付参数
 */
public class CommonPayInfo {
	/** 透传给支付回调的参数 */
	private String callBackInfo;
	/** 金额 */
	private int amount;
	/** 支付结果回调地址 */
	private String callbackURL;
	/** 账号id */
	private String uid;

	public String getCallBackInfo() {
		return callBackInfo;
	}
	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public String getCallbackURL() {
		return callbackURL;
	}
	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
