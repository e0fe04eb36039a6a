/*
 * Collects the account, role and server data used for sharing and turns it into JSON.
 */
package com.zenravex.sdkall.frame.eneity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享参数
 */
public class ShareParam {

	private String uid;
	private String roleId;
	private String roleName;
	private String serverId;
	private String serverName;

	public JSONObject getJsonObject() throws JSONException {
		// Builds a new object on every call. org.json's put removes a key whose value is null, so
		// unset fields are left out instead of being written as null.
		JSONObject json = new JSONObject();
		json.put("uid", uid);
		json.put("roleId", roleId);
		json.put("roleName", roleName);
		json.put("serverId", serverId);
		json.put("serverName", serverName);
		return json;
	}

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public String getServerName() {
		return serverName;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
