/*
 * Gathers a snapshot of the device and host app when constructed (identifiers, model, screen size,
 * app version, network type, MAC address and an encoded device string) and writes it as
 * single-letter-keyed JSON. The constructor does all the gathering at once and starts a
 * LocationFetcher thread that fills latitude and longitude later, so reads made before that thread
 * finishes see 0.0. The constructor does not fill area: setArea must supply a non-empty value
 * before buildJson, which throws otherwise. parseJson is empty, so this model is only ever written
 * out.
 */
package com.zenravex.sdkall.frame.eneity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.zenravex.sdkall.frame.net.util.NetworkUtil;
import com.zenravex.sdkall.frame.json.JsonModel;
import com.zenravex.sdkall.frame.util.LogUtil;
import com.zenravex.sdkall.frame.util.SdkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <PRE>
 * 设备属性
 * </PRE>
 */
public class DeviceProperties extends JsonModel {
    /** SDK版本 */
    private static final String sdkVersion = "2.0.0";
    /** 手机型号 */
    public String phoneModel;
    
    /** 手机的Mac地址 */
    public String phoneMac = "";
    
    /** 设备识别码 */
    public String uuid;
    
    /** imei */
    public String imei;
    
    /** 手机系统版本 */
    public String sysVersion = String.valueOf(Build.VERSION.SDK_INT);
    
    /** 应用名称版本 */
    public String gameVersionName;

    /** 应用号码版本 */
    public String gameVersionNo;

    /** 屏幕密度 */
    public int densityDpi;
    
    //当前手机竖立状态的横向的像素
    public int displayScreenWidth;
    //当前手机竖立状态的纵向的像素
    public int displayScreenHeight;

    /** 您的游戏ID */
    public String douId;

    /** 纬度信息，北纬为正数，南纬为负数 */
    public double latitude;

    /** 经度信息，东经为正数，西经为负数 */
    public double longitude;

    /** 您的游戏对应领域 */
    public String area;

    /** 上网方式 */
    public String networkInfo;
    
    /** 应用的包名称 */
    public String packageName;
    
    /** 设备交互加密串 */
    public String deviceParams;
    
    /** SIM卡的用户识别码 */
    public String currentUUID;
    
    /** 当前应用游戏的ID */  
    public String currentDouId;

    
    
    /**
     * Reads every value once; later changes in network, orientation or position are not picked up,
     * apart from the coordinates the background thread writes.
     */
    public DeviceProperties(Context mContext) {
        imei = SdkUtil.getImei(mContext);
        String deviceId = SdkUtil.getDeviceId(mContext);
        // uuid falls back to imei when the device id is null or empty; an id longer than 50
        // characters is cut to its first 49, so a 60-character id keeps 49 while one of exactly 50
        // is kept whole.
        if(deviceId == null || "".equals(deviceId)){
            uuid = imei;
        }else{
            if(deviceId.length() > 50){
                uuid = deviceId.substring(0, 49);
            }else{
                uuid = deviceId;
            }
        }
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE); 
        // The SIM subscriber id is stored as currentUUID and sent under key q.
        this.currentUUID = tm.getSubscriberId();
        Log.d("joy", "SDK版本  -->" + sdkVersion);
        phoneModel = Build.MODEL;
        
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);  
        DisplayMetrics dm = new DisplayMetrics();  
        wm.getDefaultDisplay().getMetrics(dm);
        //获得屏幕密度
        densityDpi = dm.densityDpi;
        Log.d("joy", "orientation----->" + mContext.getResources().getConfiguration().orientation);
        Log.d("joy","orientation_portrait----->" + Configuration.ORIENTATION_PORTRAIT);
        //横屏的情况
        if(dm.widthPixels > dm.heightPixels){
        	displayScreenWidth = dm.heightPixels;
        	displayScreenHeight = dm.widthPixels;
		}else{
			displayScreenWidth = dm.widthPixels;
			displayScreenHeight = dm.heightPixels;
		}
        
        packageName = mContext.getPackageName();
        Log.d("joy", "应用程序包名-->" + packageName);
        PackageInfo info;
        PackageManager manager = mContext.getPackageManager();
        try {
            // If the package lookup fails, the exception is printed and gameVersionName,
            // gameVersionNo, douId and currentDouId all stay null.
            info = manager.getPackageInfo(mContext.getPackageName(), 0);

            gameVersionName = info.versionName;
            gameVersionNo = String.valueOf(info.versionCode) ;
            // douId and currentDouId read the same meta-data key; if the lookup yields null,
            // String.valueOf turns it into the text null rather than a null reference.
            douId = String.valueOf(SdkUtil.getMetaData(mContext, "ZENRAVEX_GAME_ID"));
            currentDouId = String.valueOf(SdkUtil.getMetaData(mContext, "ZENRAVEX_GAME_ID"));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        phoneMac = NetworkUtil.getMacAddress(mContext);
        networkInfo = NetworkUtil.getNetworkType(mContext);
        // A null network type is replaced with unknown so key m is not null after construction.
        if(null == networkInfo)
        {
        	networkInfo = "unknown";
        }
        
        // The thread starts before the constructor returns and writes coordinates onto this object
        // later; buildJson sends 0.0 for both until then, or for good if no location is found.
        new LocationFetcher(this, mContext).start();
        // Must run after imei is set, because the encoded string begins with it.
        deviceParams = buildDeviceParams(mContext);
        
        LogUtil.saveValue("sdkVersion", sdkVersion);
        LogUtil.saveValue("phoneModel", phoneModel);
        LogUtil.saveValue("uuid", uuid);
        LogUtil.saveValue("phoneMac", phoneMac);
        LogUtil.saveValue("sysVersion",sysVersion);
        LogUtil.saveValue("networkInfo", networkInfo);
        
    }

    /**
     * Null or empty input throws a NullPointerException and leaves the earlier area in place.
     */
    public void setArea(String area) {
        Log.i("SDK", "setArea   "+area);
        if(area == null || "".equals(area)){
            throw new NullPointerException("第三方平台的版本号没有设置");
        }
        this.area = area;

    }
    
    /**
     * Appends the current Wi-Fi MAC address to imei when a Wi-Fi manager, connection info and
     * address are all present, then passes the result through SdkUtil.encode; with no Wi-Fi data
     * only imei is encoded, and a null imei is appended by StringBuilder as the text null.
     */
    private String buildDeviceParams(Context context) {
    	StringBuilder str = new StringBuilder();
    	str.append(imei);
    	
    	WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);   
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();     
        if(wifiInfo !=null) {
        	String macAddress = wifiInfo.getMacAddress();
        	if(macAddress != null) {
        		str.append(macAddress);
        	}
        }
    	return SdkUtil.encode(str.toString());
    }
    
    @Override
    public JSONObject buildJson() {
        // Makes the same check as setArea, so buildJson throws instead of producing JSON without
        // an area; setArea has to be called first.
        if(area == null || "".equals(area)){
            throw new NullPointerException("第三方平台的版本号没有设置");
        }
        try {
            json = new JSONObject();
            put("a", sdkVersion);
            put("b", phoneModel);
            put("c", uuid);
            put("d", imei);
            put("e", gameVersionName);
            put("f", gameVersionNo);
            put("g", densityDpi);
            put("h", displayScreenWidth);
            put("i", displayScreenHeight);
            put("j", latitude);
            put("k", longitude);
            put("l", area);
            put("m", networkInfo);
            put("n", douId);
            put("o", packageName);
            put("p", deviceParams);
            put("q", currentUUID);
            put("r", currentDouId);
            // Key s is the constant string 0, matching sdkType=0 in toString.
            put("s", "0");
            put("t", sysVersion);
            put("v",phoneMac);
            // area is saved to LogUtil only here, after every put above has succeeded.
            LogUtil.saveValue("area", area);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Empty: incoming JSON is ignored and no field changes.
     */
    @Override
    public void parseJson(JSONObject json) {
    }

    @Override
    public String getShortName() {
        return "a";
    }

    @Override
    public String toString() {
        return "DeviceProperties [sdkVersion=" + sdkVersion + ", phoneModel="
                + phoneModel + ", uuid=" + uuid + ", imei=" + imei + ", gameVersionName "+ gameVersionName+
                ", gameVersionNo=" + gameVersionNo + ", densityDpi="
                + densityDpi + ", displayScreenWidth=" + displayScreenWidth
                + ", displayScreenHeight=" + displayScreenHeight + ", latitude=" + latitude
                + ", longitude=" + longitude + ", area=" + area
                + ", networkInfo=" + networkInfo + ", douId=" + douId
                + ", packageName=" + packageName + ", deviceParams="
                + deviceParams + ", currentUUID=" + currentUUID
                + ", currentDouId=" + currentDouId + ", sdkType=" + 0 + ", sysVersion=" + sysVersion+"phoneMac="+phoneMac+"]";
    }
    
}
