package com.ixletro.sdkcommon.entity;

import com.ixletro.sdkcommon.util.GameInfo;
import com.ixletro.sdkcommon.util.LoginInfo;
import com.ixletro.sdkcommon.util.MD5Code;
import com.zenravex.sdkall.frame.util.LogUtil;

import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * 游戏内数据提交封装  
 * 请将提交接口传入的角色对象
 */
public class RoleInfo {

	private String userID = "";

	private String userName = "";

	private String serverID = "";

	private String serverName = "";

	private String roleID = "";

	private String nickName = "";

	private String roleLv = "";

	private String vipLv = "";

	private String money = "";

	private String allySn = "";// 公会id

	private String allyName = "";// 公会名称

	private String mTime = "";// mTime 加密校验用
	
	private String updateTime = "";// updateTime 加密校验用

	public RoleInfo(String userID, String userName) {
		super();
		this.userID = userID;
		this.userName = userName;
	}

	public RoleInfo(String serverID, String serverName, String roleID,
			String nickName, String roleLv, String vipLv, String money,
			String allySn, String allyName, String mTime, String updateTime) {
		super();
		this.serverID = serverID;
		this.serverName = serverName;
		this.roleID = roleID;
		this.nickName = nickName;
		this.roleLv = roleLv;
		this.vipLv = vipLv;
		this.money = money;
		this.allySn = allySn;
		this.allyName = allyName;
		this.mTime = mTime;
		this.updateTime = updateTime;
	}
	
	public void SetGameData(String serverID, String serverName, String roleID,
			String nickName, String roleLv, String vipLv, String money,
			String allySn, String allyName, String mTime, String updateTime) {
		this.serverID = serverID;
		this.serverName = serverName;
		this.roleID = roleID;
		this.nickName = nickName;
		this.roleLv = roleLv;
		this.vipLv = vipLv;
		this.money = money;
		this.allySn = allySn;
		this.allyName = allyName;
		this.mTime = mTime;
		this.updateTime = updateTime;
	}

	/**
	 * sdk账号id
	 * 
	 * @return the userID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * sdk账号id
	 * 
	 * @param userID
	 *            the userID to set
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/** sdk账号 */
	public String getUserName() {
		return userName;
	}

	/**
	 * sdk账号
	 * 
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 区服ID
	 * 
	 * @return the serverID
	 */
	public String getServerID() {
		return serverID;
	}

	/**
	 * 区服ID
	 * 
	 * @param serverID
	 *            the serverID to set
	 */
	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	/**
	 * 区服名称
	 * 
	 * @return the serverName
	 */
	public String getServerName() {
		return serverName;
	}

	/**
	 * 区服名称
	 * 
	 * @param serverName
	 *            the serverName to set
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * 角色id
	 * 
	 * @return the roleID
	 */
	public String getRoleID() {
		return roleID;
	}

	/**
	 * 角色id
	 * 
	 * @param roleID
	 *            the roleID to set
	 */
	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	/**
	 * 角色昵称
	 * 
	 * @return the nickName
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * 角色昵称
	 * 
	 * @param nickName
	 *            the nickName to set
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * 角色等级
	 * 
	 * @return the roleLv
	 */
	public String getRoleLv() {
		return roleLv;
	}

	/**
	 * 角色等级
	 * 
	 * @param roleLv
	 *            the roleLv to set
	 */
	public void setRoleLv(String roleLv) {
		this.roleLv = roleLv;
	}

	/**
	 * 角色vip等级
	 * 
	 * @return the vipLv
	 */
	public String getVipLv() {
		return vipLv;
	}

	/**
	 * 角色vip等级
	 * 
	 * @param vipLv
	 *            the vipLv to set
	 */
	public void setVipLv(String vipLv) {
		this.vipLv = vipLv;
	}

	/**
	 * money 游戏币（app币）
	 * 
	 * @return the money
	 */
	public String getMoney() {
		return money;
	}

	/**
	 * 游戏币（app币）
	 * 
	 * @param money
	 *            the money to set
	 */
	public void setMoney(String money) {
		this.money = money;
	}

	/**
	 * allySn 公会编号
	 * 
	 * @return the allySn
	 */
	public String getAllySn() {
		return allySn;
	}

	/**
	 * allySn 公会编号
	 * 
	 * @param allySn
	 *            the allySn to set
	 */
	public void setAllySn(String allySn) {
		this.allySn = allySn;
	}

	/**
	 * allyName 公会名称
	 * 
	 * @return the allyName
	 */
	public String getAllyName() {
		return allyName;
	}

	/**
	 * allyName 公会名称
	 * 
	 * @param allyName
	 *            the allyName to set
	 */
	public void setAllyName(String allyName) {
		this.allyName = allyName;
	}

	@Override
	public String toString() {
		return "serverID:" + serverID + "   serverName:" + serverName
				+ "  roleID:" + roleID + "  nickName:" + nickName
				+ "   roleLv:" + roleLv + "  vipLv:" + vipLv + "  money:"
				+ money + "  :" + allySn + "  allyName:" + allyName
				+ "  mtime:" + mTime + "  updateTime:" + updateTime;
	}
	
	public String buildJson(int type){
		String sign = serverID + serverName + roleID + nickName + roleLv + LoginInfo.mInstance.getUserId() + vipLv
				+ money + mTime + updateTime + allySn + allyName
				+ GameInfo.getInstance().gameId + GameInfo.getInstance().channelId + "#";
		LogUtil.log(sign);
		try {
			LogUtil.log(MD5Code.getHash(sign));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		String product_info = "";
			try {
				product_info = "{\"game_data\": {"
						+ "\"serverId\":" + JSONObject.quote(String.valueOf(serverID))
						+ ",\"serverName\": " + JSONObject.quote(String.valueOf(serverName))
						+ ",\"roleSn\": " + JSONObject.quote(String.valueOf(roleID))
						+ ",\"roleName\": " + JSONObject.quote(String.valueOf(nickName))
						+ ",\"roleLevel\": " + JSONObject.quote(String.valueOf(roleLv))
						+ ",\"userId\": " + JSONObject.quote(String.valueOf(LoginInfo.mInstance.getUserId()))
						+ ",\"vipLv\": " + JSONObject.quote(String.valueOf(vipLv))
						+ ",\"money\": " + JSONObject.quote(String.valueOf(money))
						+ ",\"mtime\": " + JSONObject.quote(String.valueOf(mTime))
						+ ",\"updateTime\": " + JSONObject.quote(String.valueOf(updateTime))
						+ ",\"guildSn\": " + JSONObject.quote(String.valueOf(allySn))
						+ ",\"guildName\": " + JSONObject.quote(String.valueOf(allyName))
						+ ",\"gameId\": " + GameInfo.getInstance().gameId
						+ ",\"channelId\": " + GameInfo.getInstance().channelId
						+ ",\"type\": " + type
						+ "},"
						+ "\"sign\":\"" + MD5Code.getHash(sign) + "\""
						+ "}";
	
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		return product_info;
	}

	public String getMTime() {
		return mTime;
	}

	public void setMTime(String mTime) {
		this.mTime = mTime;
	}
	
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
