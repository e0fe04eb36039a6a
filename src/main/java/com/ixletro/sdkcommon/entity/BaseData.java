/*
 * Holds the game's support phone and group contacts, a logo flag, a phone-binding limit and the
 * spCode/spCmd pair. It maps them to and from a JSON object with the one-letter keys "a" to "f",
 * using the put and get helpers inherited from JsonModel. buildJson and parseJson use the same key
 * for each field, so changing a key means changing it in both.
 */
package com.ixletro.sdkcommon.entity;

import com.zenravex.sdkall.frame.json.JsonModel;
import com.zenravex.sdkall.frame.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口数据基类
 */
public class BaseData extends JsonModel {
	/** 客服热线 */
	public String gameKFTel;
	/** 客服Q群 */
	public String gameKFQQ;
	/** 是否显示LOGO */
	public int isShowLogo;
	/** 绑定手机限制 */
	public int bindMobelNum;
	public String spCode;
	public String spCmd;

	@Override
	public JSONObject buildJson() {
		// Stays null if any put throws, so the caller gets null rather than the partly filled
		// this.json.
		JSONObject json = null;
		try {
			this.json = new JSONObject();
			put("a", gameKFTel);
			put("b", gameKFQQ);
			put("c", isShowLogo);
			put("d", bindMobelNum);
			put("e", spCode);
			put("f", spCmd);
			json = this.json;
		} catch (JSONException e) {
			if (LogUtil.isDebug) {
				e.printStackTrace();
			}
		}
		return json;
	}

	@Override
	public void parseJson(JSONObject json) {
		// A null input returns at once and leaves every field and the stored json unchanged.
		if (json == null)   return;
		this.json = json;
		gameKFTel = getString("a");
		gameKFQQ = getString("b");
		isShowLogo = getInt("c",0);
		bindMobelNum = getInt("d",0);
		spCode = getString("e");
		spCmd = getString("f");
	}

	@Override
	public String getShortName() {
		return "c";
	}

	@Override
	public String toString() {
		return "BaseData [gameKFTel=" + gameKFTel + ", gameKFQQ=" + gameKFQQ
				+ ", isShowLogo=" + isShowLogo + ", bindMobelNum="
				+ bindMobelNum + ", spCode=" + spCode + ", spCmd=" + spCmd
				+ "]";
	}
}
