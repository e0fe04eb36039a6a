/*
 * Holds one player role as plain strings, including numeric-looking values such as level, VIP
 * level and money. The two-argument constructor fills only userID and userName. The nine-argument
 * constructor and SetGameData fill the nine server, role and ally fields and leave the user fields
 * untouched, so a caller that needs both sets them in two steps. toString prints only the nine
 * game fields.
 */
package net.mellalor.lmdgqmzz;

public class RoleInfo {
    private String userID;
    private String userName;
    private String serverID;
    private String serverName;
    private String roleID;
    private String nickName;
    private String roleLv;
    private String vipLv;
    private String money;
    private String allySn;
    private String allyName;
    
    /**
     * Leaves every server, role and ally field null.
     */
    public RoleInfo(String uid, String name) {
    	userID = uid;
    	userName = name;
    }
    //构造结构体：设置所有参数
    public RoleInfo(String serverId, String serverName, String roleId,
            String nickName, String roleLv, String vipLv,
            String money, String allySn ,String allyName ) {
        // Parameters are assigned in declaration order; userID and userName stay null.
        this.serverID = serverId;
        this.serverName = serverName;
        this.roleID = roleId;
        this.nickName = nickName;
        this.roleLv = roleLv;
        this.vipLv = vipLv;
        this.money = money;
        this.allySn = allySn ;
        this.allyName = allyName ;
    }

    /**
     * Same assignments as the nine-argument constructor, but on an existing object, so userID and
     * userName set earlier are kept.
     */
    public void SetGameData( String serverId, String serverName, String roleId,
                            String nickName, String roleLv, String vipLv,
                            String money, String allySn ,String allyName ) {
        this.serverID = serverId;
        this.serverName = serverName;
        this.roleID = roleId;
        this.nickName = nickName;
        this.roleLv = roleLv;
        this.vipLv = vipLv;
        this.money = money;
        this.allySn = allySn ;
        this.allyName = allyName ;
    }

    /**
     * The getters and setters below read and write the fields directly with no checks, so null or
     * empty values pass through.
     */
    public String getUserID() {
        return userID;
    }
    public void setUserID(String value) {
    	this.userID = value;
    }
    public String getUserName() {
    	return userName;
    }
    public void setUserName(String value) {
    	this.userName = value;
    }
    
    public String getServerID() {
        return serverID;
    }
    public void setServerID(String value) {
    	this.serverID = value;
    }
    public String getServerName() {
    	return serverName;
    }
    public void setServerName(String value) {
    	this.serverName = value;
    }
    
    public String getRoleID() {
        return roleID;
    }
    public void setRoleID(String value) {
    	this.roleID = value;
    }
    public String getNickName() {
        return nickName;
    }
    public void setNickName(String value) {
    	this.nickName = value;
    }
    public String getRoleLv() {
        return roleLv;
    }
    public void setRoleLv(String value) {
    	this.roleLv = value;
    }
    public String getVipLv() {
        return vipLv;
    }
    public void setVipLv(String value) {
    	this.vipLv = value;
    }
    public String getMoney() {
        return money;
    }
    public void setMoney(String value) {
    	this.money = value;
    }
    public String getAllySn() {
        return allySn;
    }
    public void setAllySn(String value) {
    	this.allySn = value;
    }
    public String getAllyName() {
        return allyName;
    }
    public void setAllyName(String value) {
    	this.allyName = value;
    }

    @Override
    public String toString() {
        // Omits userID and userName. For the test role in MyTestActivity this yields "serverID:1
        // serverName:测试服  roleID:1001  nickName:yy ..." with mixed two- and three-space
        // separators, and null fields print as "null".
        return "serverID:" + serverID + "   serverName:" + serverName + "  "
                + "roleID:" + roleID + "  "
                + "nickName:" + nickName + "   "
                + "roleLv:" + roleLv + "  "
                + "vipLv:" + vipLv + "  "
                + "money:" + money + "  "
                + "allySn:" + allySn + "  "
                + "allyName:" + allyName;

    }
}
