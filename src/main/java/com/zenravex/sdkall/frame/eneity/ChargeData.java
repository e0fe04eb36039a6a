/*
 * Holds one charge request (role, server, amount, payment channel, callback details and
 * pass-through values) and turns it into and back from a JSON object keyed by single letters.
 * buildJson writes each field under its letter and parseJson reads the same letters back, so
 * renaming a key means changing both methods to keep a round trip working; getShortName returns g
 * for this model.
 */
package com.zenravex.sdkall.frame.eneity;

import java.io.Serializable;

import com.zenravex.sdkall.frame.json.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <PRE>
 * 计费结构体
 * </PRE>
 */
public class ChargeData extends JsonModel implements Serializable {

    /** 角色ID */
    public String roleId;

    /** 角色昵称 */
    public String roleName;

    /** 服务器ID */
    public String serverId;

	/** 充值的金额 */
    public int money;
    
	/** 充值通道ID */
    public int paymentId;
	
	/** 回调需要用到的参数 */
    public String callBackInfo;
    
    /** 同步游戏回调地址 （回调业务方url） */
    public String syncGameUrl;
    
    /** 易宝支付账号 */
    public String yeepayAccount;
    
    /** 易宝支付密码 */
    public String yeepayPwd;
    
    //服务器类型
    public String serverType;
    
    /** 经营商 */
    public String operatorType;
	
	/** 是否允许分割订单 */
	public int isfmm;
	
    /** 计费代码 */
	public String spCode;
	
	/** 计费号码 */
	public String cmdUp;
	
	/** 第三方支付的透传参数 */
    public String payExtra;

    /**
     * Second pass-through value, written and read under key q next to payExtra under p.
     */
    public  String payExtraTwo;
    
    @Override
    public JSONObject buildJson() {
        // A new JSONObject replaces any object kept from an earlier parseJson, so the result holds
        // only the fields put below.
        try {
            json = new JSONObject();
            put("a", roleId);
            put("b", roleName);
            put("c", serverId);
            put("d", money);
            put("e", paymentId);
            put("f", callBackInfo);
            put("g", syncGameUrl);
            put("h", yeepayAccount);
            put("i", yeepayPwd);
            put("j", serverType);
            put("k", operatorType);
            put("l", isfmm);
            put("m", spCode);
            put("n", cmdUp);
            put("p", payExtra);
            put("q", payExtraTwo);
            return json;
        } catch (JSONException e) {
            // After a JSONException the stack trace is printed and control falls through to return
            // null, so callers get null rather than a half-filled object.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument leaves every field and the stored json unchanged.
        if (json != null) {
            this.json = json;
            roleId = getString("a");
            roleName = getString("b");
            serverId = getString("c");
            // Integer fields pass 0 as the fallback to getInt, e.g. JSON without a d key leaves
            // money at 0.
            money = getInt("d", 0);
            paymentId = getInt("e", 0);
            callBackInfo = getString("f");
            syncGameUrl = getString("g");
            yeepayAccount = getString("h");
            yeepayPwd = getString("i");
            serverType = getString("j");
            operatorType = getString("k");
            isfmm = getInt("l", 0);		
			spCode = getString("m");
            cmdUp = getString("n");

            payExtra = getString("p");
            payExtraTwo = getString("q");
        }
    }

    @Override
    public String getShortName() {
        return "g";
    }

    @Override
    public String toString() {
        // The text covers the fields up to cmdUp; payExtra and payExtraTwo are not included.
        return "ChargeData [roleId=" + roleId + ", roleName=" + roleName
                + ", serverId=" + serverId + ", money=" + money
                + ", paymentId=" + paymentId + ", callBackInfo=" + callBackInfo
                + ", syncGameUrl=" + syncGameUrl + ", yeepayAccount="
                + yeepayAccount + ", yeepayPwd=" + yeepayPwd + ", serverType="
                + serverType + ", operatorType=" + operatorType + ", isfmm="
                + isfmm + ", spCode=" + spCode + ", cmdUp=" + cmdUp + "]";
    }

}
