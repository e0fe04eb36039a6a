/*
 * Reads one key from JSON object text as a string. It gives an empty string when the text is not a
 * JSON object or has no such key.
 */
package com.ixletro.sdkcommon.util;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * json 取值
 */
public class JsonUtil {

    /***
     * json 中 key 的值，没有该键或不是json时返回空串
     */
    public static String GetKey(String json, String key) {
        try {
            // optString turns a value that is not a string into text, so a number 5 comes back as
            // "5".
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }
}
