/*
 * Holds process-wide debug and server switches in one lazily created instance, loaded once from a
 * properties file whose path comes from DebugLog. A property whose value is exactly "true" forces
 * the matching flag on, whatever the caller passes; otherwise the caller's value is stored. reset
 * drops the instance, so the next getInstance call builds a new one and reads the file again.
 */
package com.zenravex.sdkall.frame.config;

import android.util.Log;

import com.zenravex.sdkall.frame.util.DebugLog;

import java.util.HashMap;

public class DebugConfig {

	public static DebugConfig onlyOne;
	private boolean debugFlag;
	private boolean serverFlag;
	private HashMap<String, String> propMap = null;
	private String debugServerKey = "debugServer";
	
	/****
	 * 单例
	 */
	public static DebugConfig getInstance() {
		if (onlyOne == null) {
			onlyOne = new DebugConfig();
		}
		return onlyOne;
	}

	private DebugConfig () {
		//从配置文件读取配置信息
		try {
			String dir = DebugLog.getLogFilePath();
			// If reading fails, propMap stays null, so every setter simply stores its argument.
			propMap = DebugLog.readProperties(dir);
		} catch (Exception e) {
			Log.d("joy", "获取debug标示失败");
		}
	}

	public void setDebugFlag(boolean flag){
		if(propMap!=null){
			String str =propMap.get(debugServerKey);
			if(str!=null && "true".equals(str)){
				debugFlag = true;
				return;
			}
		}
		this.debugFlag = flag;
	}
	
	/**
	 * 是否debug
	 */
	public boolean isEnabled(){
		return true;
	}
	
	/**
	 * 设置服务器标志，配置文件中为true时优先
	 * @param flag
	 */
	public void setServerFlag(boolean flag){
		if(propMap!=null){
			String sf = propMap.get(DebugLog.debugLogName);
			if(sf!=null && "true".equals(sf)){
				serverFlag = true;
				return;
			}
		}
		this.serverFlag = flag;
	}
	
	/**
	 * 读取服务器标志
	 */
	public boolean loadServerFlag(){
		if(propMap!=null){
			String str =propMap.get(DebugLog.debugLogName);
			// This can only turn serverFlag on; a missing or non-"true" value leaves whatever was
			// stored earlier.
			if(str!=null && "true".equals(str)){
				serverFlag = true;
			}
		}
		return serverFlag;
	}
	
	/***
	 * 服务地址
	 */
	public String getServerUrl(){

		if(debugFlag){
		}
		return "http://sdk-server.example:9090/game-sdk/sdkInterface";
		
	}
	/**
	 * 分享地址
	 */
	public String getShareUrl(){
		return "http://share-data.example/share/info.do";
	}
	/**
	 * 清除单例
	 */
	public void reset(){
		onlyOne = null;
	}
}
