/*
 * Plain data holder for a result sent back by the SDK. It carries a status code, user id and name,
 * channel id, timestamp, server signature, description, token id, a list of extra objects and a
 * share flag. All fields are public and mutable, with no checks.
 */
package com.zenravex.sdkall.frame.eneity.sdkall;

import java.util.List;

/**
 *通知返回 
 */
public class CallbackInfo {
	//返回码
	public int statusCode;
	//用户id
	public String userId;
	//用户昵称
	public String userName;
	//	渠道ID
	public int platfromId;
	//时间戳
	public String timestamp;
	//服务器返回数据签名
	public String sign;
	//描述
	public String desc;
	//信息返回 资源ID
	public String tokenId;
	public List<Object> obs;//服务器返回的其它信息
	//是否支持社交分享
	public int isEnableShareGame;

	@Override
	public String toString() {
		// Joins every field into one line, with obs shown through the list's own toString;
		// SDKDemoListener puts this text on screen after a successful login.
		return "CallbackInfo [statusCode=" + statusCode + ", userId=" + userId
				+ ", userName=" + userName + ", platfromId=" + platfromId
				+ ", timestamp=" + timestamp + ", sign=" + sign + ", desc="
				+ desc + ", tokenId=" + tokenId + ", obs=" + obs
				+ ", isEnableShareGame=" + isEnableShareGame + "]";
	}
}
