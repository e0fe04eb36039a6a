/*
 * Model that keeps a callback-argument JSON object as it is, under the short name "u". parseJson
 * stores the object and buildJson returns that same object.
 */
package com.zenravex.sdkall.frame.eneity;

import org.json.JSONObject;

import com.zenravex.sdkall.frame.json.JsonModel;

/**
 * <PRE>
 * 回调参数
 * </PRE>
 */
public class ArgsInfo extends JsonModel {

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
        return "u";
    }
}
