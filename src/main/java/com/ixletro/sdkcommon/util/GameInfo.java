/*
 * Singleton holding the game and channel ids from the app's manifest meta-data, plus the device
 * IMEI and Wi-Fi IP, and serialising them for the server. InitGameInfo must run before
 * GetGameInfo, or the defaults (game 0, channel -1, empty strings) are sent. GetGameInfo builds
 * the login request body by string concatenation with LoginInfo's login info embedded unquoted.
 * buildJson instead produces a camelCase JSONObject through the put helpers, which all write into
 * the shared json field.
 */
package com.ixletro.sdkcommon.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.zenravex.sdkall.frame.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfo {

    /**
     * Meta-data keys that getMetaId looks up in the application's manifest meta-data.
     */
    private final String META_GAME_ID = "ZENRAVEX_GAME_ID";
    private final String META_CHANNEL_ID = "CHANNEL_ID";

    public int gameId = 0;
    public int channelId = -1;
    public String loginInfo = "";
    public String ip = "";
    public String imei = "";
    public String termType = "";

    private static GameInfo instance;

    public static GameInfo getInstance(){
        if(instance == null){
            instance = new GameInfo();
        }
        return instance;
    }

    public void InitGameInfo(Context context){
        // A missing or non-numeric meta-data value turns into -1 for both ids.
        gameId = getMetaId(context, META_GAME_ID);
        channelId = getMetaId(context, META_CHANNEL_ID);
        imei = getDeviceID(context);
        ip = getDeviceIP(context);
        termType = "Android";
    }

    public String GetGameInfo(){
        // Values are concatenated without escaping, so login_info must already be valid JSON text,
        // and a null imei becomes the text null inside quotes. With gameId 7 and channelId 3 the
        // output starts {"game_info":{"game_id": 7,"channel_id": 3,
        return "{\"game_info\":{\"game_id\": "+gameId+","+"\"channel_id\": "+channelId+","+
                "\"login_info\":"+ LoginInfo.getInstance().getLoginInfo()+","+
                "\"ip\": "+"\""+ip+"\","+
                "\"imei\": "+"\""+imei+"\","+
                "\"term_type\": "+"\""+termType+"\""+"}}";
    }

    /**
     * The put helpers write into whichever object buildJson created last, and each buildJson call
     * replaces it.
     */
    JSONObject json;
    public JSONObject buildJson() {
        json = null;
        try {
            json = new JSONObject();
            put("gameId", gameId);
            put("channelId", channelId);
            // The String put leaves out an empty loginInfo, ip, imei or termType, while the int
            // ids are always written.
            put("loginInfo", loginInfo);
            put("ip", ip);
            put("imei", imei);
            put("termType", termType);
        } catch (JSONException e) {
            if(LogUtil.debug){e.printStackTrace();}
            json = null;
        }
        return json;
    }
    protected void put(String name, int value) throws JSONException {
        if (!TextUtils.isEmpty(name)) {
            json.put(name, value);
        }
    }

    protected void put(String name, float value) throws JSONException {
        if (!TextUtils.isEmpty(name)) {
            json.put(name, value);
        }
    }

    protected void put(String name, double value) throws JSONException {
        if (!TextUtils.isEmpty(name)) {
            json.put(name, value);
        }
    }

    protected void put(String name, long value) throws JSONException {
        if (!TextUtils.isEmpty(name)) {
            json.put(name, value);
        }
    }

    protected void put(String name, String value) throws JSONException {
        try {
            // Empty names or values are skipped. A JSONException is caught here, unlike in the
            // numeric overloads, which pass it up to buildJson.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                json.put(name, value);
            }
        } catch (JSONException e) {
            if(LogUtil.debug){e.printStackTrace();}
        }
    }

    private String getDeviceID(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            // Android 10 and later, or no phone-state permission: no device id
            return "";
        }
    }

    private String getDeviceParams(Context context) {
        StringBuilder params = new StringBuilder();
        params.append(imei);

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        if (info != null) {
            String macAddress = info.getMacAddress();
            if (macAddress != null) {
                params.append(macAddress);
            }
        }

        return params.toString();
    }
    private String getDeviceIP(Context context){
        WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        // Formatter.formatIpAddress turns the int address into dotted form; with no Wi-Fi
        // connection the address is 0 and the result is 0.0.0.0.
        return Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
    }
    private static int getMetaId(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // String.valueOf turns a missing key into the text null, which is not empty, so
            // parseInt throws and the catch returns -1. A value stored as the integer 1024 becomes
            // "1024" and parses back to 1024.
            String id = String.valueOf(appInfo.metaData.get(key));
            LogUtil.log("读取配置xml中meta----="+key+":" + id);
            if (!TextUtils.isEmpty(id)) {
                return Integer.parseInt(id);
            }
        }
        catch (Exception e) {
            if(LogUtil.debug){e.printStackTrace();}
        }
        return -1;
    }

}
