/*
 * Builds a JsonModel of the given class from a JSON string by handing the object stored under the
 * model's short name to its parseJson.
 */
package com.zenravex.sdkall.frame.util;

import android.text.TextUtils;

import com.zenravex.sdkall.frame.config.DebugConfig;
import com.zenravex.sdkall.frame.json.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonModelParser {
	
	//解析Json转换成Po对象
	public static JsonModel fromJson(Class<?> clazz, String jsonStr){	
		if(TextUtils.isEmpty(jsonStr)) return null;
		
		JsonModel result = null;
		try {
			JSONObject rootData = new JSONObject(jsonStr);
			// Needs an accessible no-argument constructor, and the class must be a JsonModel
			// subtype for the cast to succeed.
			result = (JsonModel) clazz.newInstance();
			// A missing key and a JSON null value both give null.
			if(rootData.isNull(result.getShortName())){
				return null;
			}
			result.parseJson(rootData.getJSONObject(result.getShortName()));

		} catch (JSONException e) {
			result = null;
			// Stack traces print only when the debug flag is on. Otherwise the failure just
			// returns null.
			if(DebugConfig.getInstance().loadServerFlag()){
				e.printStackTrace();
			}
		} catch (IllegalAccessException e) {
			result = null;
			if(DebugConfig.getInstance().loadServerFlag()){
				e.printStackTrace();
			}
			
		} catch (InstantiationException e) {
			result = null;
			if(DebugConfig.getInstance().loadServerFlag()){
				e.printStackTrace();
			}
		}		
		return result;
	}

}
