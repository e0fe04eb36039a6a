/*
 * Holds the locally cached player session (account, credentials, profile, binding details and
 * server feature flags) and turns it into and back from single-letter-keyed JSON. The two Integer
 * fields are written only when non-null, while parseJson assigns both with a fallback of 0. userId
 * is deprecated in favour of userAccount but still travels under key a.
 */
package com.zenravex.sdkall.frame.eneity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenravex.sdkall.frame.json.JsonModel;

/**
 * <PRE>
 * 本地缓存的玩家信息
 * </PRE>
 */
public class Session extends JsonModel {
    private static String TAG = Session.class.getSimpleName();
	
    /** 用户Id -已经不使用，修改为使用 userAccount */
    @Deprecated
    public int userId;

    /** 用户Id 字符串*/
    public String userAccount;

    /** 密码 */
    public String password;
    
    /** 用户余额（游戏币） */
    public double money;
    
    /** 登陆时间 */
    public String loginTime;
    
    /** 认证串 */
    public String sign;
    
    /** 新密码  */
    public String newPassword;
    
    /** 账号类型 */
    public int accountType;
    
    /** 昵称 */
    public String nickName;
    
    /** 性别 */
    public int sex;
    
    /** 生日 */
    public String birthday;
    
    /** 绑定手机号 */
    public String bindMobile;
    
    /** 绑定邮箱号 */
    public String bindEmail;
    
    /** 绑定qq号 */
    public String qq;

	//服务器返回信息，判断是否能使用第三方支付
    public int isAgentPubeit;

	//判断是否能支付快捷支付的
	public int isfastPay;
	
	
	//服务器返回信息，判断是否能未登录支付的
	public int noLoginPay;
	//登陆令牌
    public String tokenId;
    
    //是否显示绑定手机号
    public int isShowBind;
    
    //是否开启分享任务
    public Integer isEnableShareGame;

    //分享任务id
    public Integer productId;

    @Override
    public JSONObject buildJson() {
        try {
            // Each call starts a new JSONObject, replacing one held from parseJson.
            json=new JSONObject();
            put("a", userId);
            put("b", userAccount);
            put("c", password);
            // money is a double and is read back with getDouble under the same key d.
            put("d", money);
            put("e", loginTime);
            put("f", sign);
            put("g", newPassword);
            put("h", accountType);
            put("i",nickName );
            put("j", sex);
            put("k", birthday);
            put("l", bindMobile);
            put("m", bindEmail);
            put("n", qq);
            put("o", isAgentPubeit);
	        put("p", isfastPay);
	        put("q", noLoginPay);
            put("r", isShowBind);
            put("s",tokenId);
            // These two are Integer so an unset value can be skipped: null leaves key v or u out
            // of the JSON.
            if(isEnableShareGame != null)
            put("v", isEnableShareGame.intValue());
            if(productId != null)
            put("u", productId.intValue());
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSONException the method returns null rather than a partial object.
            return null;
        }
        return json;
    }
    @Override
    public void parseJson(JSONObject json) {
        // A null argument leaves every field unchanged.
        if (json != null) {
            this.json = json;
            userId = getInt("a", 0);
            userAccount = getString("b");
            password = getString("c");
            money = getDouble("d", 0d);
            loginTime = getString("e");
            sign = getString("f");
            newPassword = getString("g");
            accountType = getInt("h", 0);
            nickName = getString("i");
            sex = getInt("j", 0);
            birthday = getString("k");
            bindMobile = getString("l");
            bindEmail = getString("m");
            qq = getString("n");
            isAgentPubeit = getInt("o", 0);
			isfastPay = getInt("p", 0);
	        noLoginPay = getInt("q", 0);
            isShowBind = getInt("r", 0);
            tokenId = getString("s");
            // Missing u or v becomes 0 here, so a parsed session holds 0 rather than an unset
            // productId or isEnableShareGame; u maps to productId and v to isEnableShareGame, as
            // in buildJson.
            productId =  getInt("u", 0);
            isEnableShareGame =  getInt("v", 0);
        }
    }
	
	@Override
	public String getShortName() {
	    return "b";
	}
	@Override
	public String toString() {
		// Lists every field, including the deprecated userId and both Integer fields, which print
		// as null when unset.
		return "Session [userId=" + userId + ", userAccount=" + userAccount
				+ ", password=" + password + ", money=" + money
				+ ", loginTime=" + loginTime + ", sign=" + sign
				+ ", newPassword=" + newPassword + ", accountType="
				+ accountType + ", nickName=" + nickName + ", sex=" + sex
				+ ", birthday=" + birthday + ", bindMobile=" + bindMobile
				+ ", bindEmail=" + bindEmail + ", qq=" + qq
				+ ", isAgentPubeit=" + isAgentPubeit + ", isfastPay="
				+ isfastPay + ", noLoginPay=" + noLoginPay + ", tokenId="
				+ tokenId + ", isShowBind=" + isShowBind + ", isEnableShareGame="
				+ isEnableShareGame +", productId="+ productId + "]";
	}
}
