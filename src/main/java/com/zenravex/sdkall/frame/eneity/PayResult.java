/*
 * Carries a role's id, name, level, server and a result code, written to JSON under keys a through
 * f. parseJson is empty, so fields are never filled from JSON, and getShortName returns t.
 */
package com.zenravex.sdkall.frame.eneity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenravex.sdkall.frame.json.JsonModel;

/**
 * <PRE>
 * 玩家信息
 * </PRE>
 */
public class PayResult extends JsonModel {

    public String roleID;
    public String roleName;
    public String roleLevel;
    public String serverName;
    public String serverId;
    public int resultCode;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", roleID);
            put("b", roleName);
            put("c", roleLevel);
            put("d", serverName);
            put("e", serverId);
            // Any JSONException from these puts makes buildJson return null instead of a
            // half-built object.
            put("f", resultCode);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public void parseJson(JSONObject json) {
    }

    @Override
    public String getShortName() {
        return "t";
    }

    @Override
    public String toString() {
        return "PayResult [roleID=" + roleID + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", serverName=" + serverName
                + "serverId = " + serverId + "]";
    }
}
