/*
 * Plain holder for one role's server, name and level plus an info type. The game fills it and the
 * reporting code reads it field by field.
 */
package com.zenravex.sdkall.frame.eneity.sdkall;

/**
 * 角色信息，infoType 1 或 3 时上报服务器
 */
public class GameRoleInfo {

	private int infoType;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	/**
	 * The level is kept as text, not as a number, so it is passed on exactly as the game gave it.
	 */
	private String roleLevel;

	public int getInfoType() {
		return infoType;
	}
	public void setInfoType(int infoType) {
		this.infoType = infoType;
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
	public String getRoleLevel() {
		return roleLevel;
	}
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}
}
