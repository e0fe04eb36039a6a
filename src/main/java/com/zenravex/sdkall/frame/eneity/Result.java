/*
 * Represents a charge outcome (result code, description, transaction detail and status) written
 * under keys a, b, d and e; key c is not used, and argsInfo is not part of the JSON in either
 * direction.
 */
package com.zenravex.sdkall.frame.eneity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenravex.sdkall.frame.json.JsonModel;

/**
 * <PRE>
 * 充值结果
 * </PRE>
 */
public class Result extends JsonModel {
    private static String TAG = Result.class.getSimpleName();

    /** 结果码 */
    public int resultCode;
    /** 结果信息 */
    public String resultDescr;
    
    /** 回调参数 */
    public ArgsInfo argsInfo;
    
    /** 详细的交易信息 */
    public String chargeDescr;
    
	/** 充值的状态 */
    public int chargeStatus;
	
    @Override
    public JSONObject buildJson() {
        try {
            // A JSONException is only printed, and the partly filled json is still returned.
            json=new JSONObject();
            put("a", resultCode);
            put("b", resultDescr);
            put("d", chargeDescr);
            put("e", chargeStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    @Override
    public void parseJson(JSONObject json) {
        if (json != null) {
            this.json = json;
            // resultCode and chargeStatus fall back to 1, not 0, when their keys are missing, so
            // an absent value is not read as 0.
            resultCode = getInt("a", 1);
            resultDescr = getString("b");
            chargeDescr = getString("d");
            chargeStatus = getInt("e", 1);
       }
   }
	
    @Override
    public String getShortName() {
        return "r";
    }
	
   @Override
   public String toString() {
   	return "Result [resultCode=" + resultCode
   				+ ", resultDescr=" + resultDescr
   				+ ", chargeDescr=" + chargeDescr                
   			+ "]";
   }
}
