/*
 * Turns a user-info response into a QihooUserInfo holding id, name and avatar, plus sex, area and
 * nick when present. parseJson takes a raw string and accepts either a status/data envelope or the
 * bare user object. parseUserInfo takes an already parsed object and treats id as optional. Parse
 * errors are printed and the result is then null.
 */
package com.ixletro.sdkcommon.extend.qihoo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooUserInfo {
	private String id;
	private String name;
	private String avatar;
	private String sex;
	private String area;
	private String nick;
	
	/**
	 * An empty or null string returns null without parsing.
	 */
	public static QihooUserInfo parseJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		QihooUserInfo info = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			String status = jsonObject.optString("status", null);
			JSONObject data = jsonObject.optJSONObject("data");
			// With no status, or no data object, the whole object is read as the user data with
			// status "ok". For example, {"id":"1","name":"a","avatar":"b"} parses directly.
			if (TextUtils.isEmpty(status) || data == null) {
				data = jsonObject;
				status = "ok";
			}

			// Any status other than "ok", such as "error", leaves info null.
			if (status != null && status.equals("ok")) {
				// id, name and avatar are read before the object is created, so if any of them is
				// missing getString throws and the method returns null.
				String id = data.getString("id");
				String name = data.getString("name");
				String avatar = data.getString("avatar");
				info = new QihooUserInfo();
				info.setId(id);
				info.setName(name);
				info.setAvatar(avatar);
				if (data.has("sex")) {
					info.setSex(data.getString("sex"));
				}
				if (data.has("area")) {
					info.setArea(data.getString("area"));
				}
				if (data.has("nick")) {
					info.setNick(data.getString("nick"));
				}
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
		
	}
	
	
	public static QihooUserInfo parseUserInfo(JSONObject userInfo){
		
		QihooUserInfo info = null;
		
		if(userInfo != null){
			try {
				
				String name = userInfo.getString("name");
				String avatar = userInfo.getString("avatar");
				info = new QihooUserInfo();
				info.setName(name);
				info.setAvatar(avatar);
				// Unlike parseJson, a missing id is allowed here, so the result can fail isValid.
				if (userInfo.has("id")) {
					info.setId(userInfo.getString("id"));
				}
				if (userInfo.has("sex")) {
					info.setSex(userInfo.getString("sex"));
				}
				if (userInfo.has("area")) {
					info.setArea(userInfo.getString("area"));
				}
				if (userInfo.has("nick")) {
					info.setNick(userInfo.getString("nick"));
				}
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}
	
	/**
	 * True only when id is non-null and non-empty.
	 */
	public boolean isValid() {
	        return !TextUtils.isEmpty(id);
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}


}
