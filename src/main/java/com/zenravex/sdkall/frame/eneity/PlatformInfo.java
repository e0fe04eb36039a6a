/*
 * Holds third-party platform data (app credentials, platform user, extra strings and game update
 * details) and maps it to and from JSON with single-letter keys. parseJson reads more than
 * buildJson writes: the update flags and download details under t, u, x and y come only from
 * incoming JSON. Keys l and o are used in neither direction.
 */
package com.zenravex.sdkall.frame.eneity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenravex.sdkall.frame.json.JsonModel;

/**
 * <PRE>
 * 第三方平台数据
 * </PRE>
 */
public class PlatformInfo extends JsonModel {
    /** 第三方平台的应用ID */
    public String appid;
    
    /** 第三方平台的应用Key */
    public String appkey;
    
    /** 本平台的Key */
    public String zenravexAppkey;

    /** 刷新时间 */
    public int refreshtime;
     
    /** 第三方平台的ID */
    public int platformId;

    /** 第三方平台的用户ID */
    public String platformUserId;

    /** 第三方平台用的 */
    public String appExt;

    /** 盒子的分销id */
    public String fnpid;

    /** 第三方平台的用户名 */
    public String platformUsername;

    /**
     * Second app extra string, kept under key i.
     */
    public String appExt2;
    
    /** 论坛地址 url */
    public String luntanUrl;
    
    /** 第三方游戏名称 */
    public String appname;

    /** 兼容第三方平台需要的ext信息 */
    public String ext;

    /** 兼容第三方平台需要的ext信息2 */
    public String ext2;
    
    // 是否有新版
    public int isGameHasNewVersion = 0;
    // 是否为强制更新
    public int isGameNeedForceUpdate = 0;
    // 当前游戏的版本号
    public String curGameVersionCode = "";
    // 当前游戏的版本名
    public String curGameVersionName = "";
    // 新版本游戏的下载地址
    public String gameNewVersionUrl = "";
    // 新版本游戏的版本信息
    public String gameNewVersionInfo = "";

    @Override
    public JSONObject buildJson() {
        try {
            // A new JSONObject replaces whatever parseJson stored, so the result holds only the
            // fields put below.
            json = new JSONObject();
            put("a", appid);
            put("b", appkey);
            put("c", zenravexAppkey);
            put("d", refreshtime);
            put("e", platformId);
            put("f", platformUserId);
            put("g", appExt);
            put("h", platformUsername);
            put("i", appExt2);
            put("j", luntanUrl);
            put("k", appname);
            put("m", ext);
            put("n", ext2);
            // The version code and name go under v and w, the same keys parseJson reads them from.
            put("v", curGameVersionCode);
            put("w", curGameVersionName);
            return json;
        } catch (JSONException e) {
            // Unlike the other models here, a JSONException still returns the json built so far,
            // so callers can get an object missing the later keys.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument leaves every field as it was, including the empty-string defaults of the
        // update fields.
        if (json != null) {
            this.json = json;
            appid = getString("a");
            appkey = getString("b");
            zenravexAppkey = getString("c");
            refreshtime = getInt("d", 0);
            platformId = getInt("e", 0);
            platformUserId = getString("f");
            appExt = getString("g");
            platformUsername = getString("h");
            appExt2 = getString("i");
            luntanUrl = getString("j");
            appname = getString("k");
            ext = getString("m");
            ext2 = getString("n");
            // Update flags fall back to 0 when t or u is missing; the strings below replace their
            // empty-string starting values with whatever getString returns.
            isGameHasNewVersion = getInt("t", 0);
            isGameNeedForceUpdate = getInt("u", 0);
            curGameVersionCode = getString("v");
            curGameVersionName = getString("w");
            gameNewVersionUrl = getString("x");
            gameNewVersionInfo = getString("y");
        }
    }

    @Override
    public String getShortName() {
        return "o";
    }

    @Override
    public String toString() {
        return "PlatformInfo [appid=" + appid + ", appkey=" + appkey
                + ", zenravexAppkey=" + zenravexAppkey + ", refreshtime="
                + refreshtime + ", platformId=" + platformId
                + ", platformUserId=" + platformUserId + ", appExt=" + appExt
                + ", platformUsername=" + platformUsername + ", appExt2="
                + appExt2 + ", luntanUrl=" + luntanUrl + ", appname=" + appname
                + ", ext=" + ext + ", ext2=" + ext2 + ", isGameHasNewVersion="
                + isGameHasNewVersion + ", isGameNeedForceUpdate="
                + isGameNeedForceUpdate + ", curGameVersionCode="
                + curGameVersionCode + ", curGameVersionName="
                + curGameVersionName + ", gameNewVersionUrl="
                + gameNewVersionUrl + ", gameNewVersionInfo="
                + gameNewVersionInfo + "]";
    }
}
