/*
 * Base for API models that each wrap one JSONObject under a short name. Subclasses decide how
 * buildJson and parseJson fill or expose json. The protected helpers read and write that shared
 * object, so json must be set before any of them runs.
 */
package com.zenravex.sdkall.frame.json;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口数据模型基类：每个模型以短名为键放在请求或返回的json中
 */
public abstract class JsonModel {

	protected JSONObject json;

	public abstract JSONObject buildJson();

	public abstract void parseJson(JSONObject json);

	public abstract String getShortName();

	protected void put(String name, String value) throws JSONException {
		// An empty name or value skips the put, so an empty string never overwrites a key already
		// set; the numeric puts check only the name.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
			json.put(name, value);
		}
	}

	protected void put(String name, int value) throws JSONException {
		if (!TextUtils.isEmpty(name)) {
			json.put(name, value);
		}
	}

	protected void put(String name, double value) throws JSONException {
		if (!TextUtils.isEmpty(name)) {
			json.put(name, value);
		}
	}

	protected String getString(String name) {
		// Unlike plain optString, which gives "" for a missing key, this returns null both for a
		// missing key and for an explicit JSON null.
		return json.isNull(name) ? null : json.optString(name);
	}

	protected int getInt(String name, int defaultValue) {
		return json.optInt(name, defaultValue);
	}

	protected double getDouble(String name, double defaultValue) {
		return json.optDouble(name, defaultValue);
	}
}
