/*
 * Keeps the current account's login data in one shared instance: user id, login type and check
 * token, each starting as an empty string. getLoginInfo puts the three into a fresh JSON object
 * under user_id, login_type and check_token. getLogin hands back the instance itself, so callers
 * see changes made later through the setters.
 */
package com.ixletro.sdkcommon.util;

import com.zenravex.sdkall.frame.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 当前登录账号的信息：渠道登录后的校验串，以及服务器确认后的用户id
 */
public class LoginInfo {

    public static LoginInfo mInstance = new LoginInfo();

    private String userId = "";
    private String loginType = "";
    private String checkToken = "";

    public static LoginInfo getInstance(){
        return mInstance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setCheckToken(String checkToken) {
        this.checkToken = checkToken;
    }

    /***
     * 登录信息json，放在 GameInfo.GetGameInfo 的 login_info 中发给服务器
     */
    public String getLoginInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userId);
            json.put("login_type", loginType);
            json.put("check_token", checkToken);
        } catch (JSONException e) {
            // The stack trace is printed only when LogUtil.debug is on; the JSON filled so far is
            // still returned.
            if(LogUtil.debug){e.printStackTrace();}
        }
        return json.toString();
    }

    /***
     * 登录结果，交给 onLogin 回调
     */
    public LoginInfo getLogin() {
        // Returns this object, not a copy, so a later setUserId shows through to whoever holds it.
        return this;
    }
}
