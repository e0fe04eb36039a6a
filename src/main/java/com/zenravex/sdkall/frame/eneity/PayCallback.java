/*
 * Keeps the JSON returned for an order-number request without reading any field. parseJson stores
 * the object and buildJson returns it, under the short name "p".
 */
package com.zenravex.sdkall.frame.eneity;

import org.json.JSONObject;

import com.zenravex.sdkall.frame.json.JsonModel;

/**
 * <PRE>
 * 获取订单号的返回数据
 * </PRE>
 */
public class PayCallback extends JsonModel {

    @Override
    public JSONObject buildJson() {
        return json;
    }

    @Override
    public void parseJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public String getShortName() {
        return "p";
    }
}
