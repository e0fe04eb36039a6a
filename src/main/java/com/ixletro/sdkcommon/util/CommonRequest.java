/*
 * Talks to the game server for init, login verification and game-data upload. Each call builds a
 * URL whose query carries the request id and sends the JSON body through doRequest, which encodes
 * it with Encrypt2, compresses it and POSTs it with up to two attempts. readJsonData then gunzips
 * and decodes the reply, which is parsed into a Result whose resultCode 0 means success. Init and
 * login results go to CommonSdkManager, and init also refreshes BaseSDKManager.baseData and the
 * customer contacts. Every call blocks on the network, so these methods belong on a worker thread.
 */
package com.ixletro.sdkcommon.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixletro.sdkcommon.BaseSDKManager;
import com.ixletro.sdkcommon.entity.BaseData;
import com.ixletro.sdkcommon.extend.uc.CommonSdkManager;
import com.zenravex.encrypt.Encrypt2;
import com.zenravex.sdkall.frame.net.util.NetworkUtil;
import com.zenravex.sdkall.frame.eneity.DeviceProperties;
import com.zenravex.sdkall.frame.eneity.Result;
import com.zenravex.sdkall.frame.util.JsonModelParser;
import com.zenravex.sdkall.frame.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * sdk与服务器请求交互的类（游戏初始化、登录、发送游戏数据）
 */
public class CommonRequest {

    private static CommonRequest mInstance;

    private Context mContext;

    /**
     * Device description built from the first context; setChannelVersion changes its area, and
     * gameInit sends it as the init body.
     */
    public DeviceProperties mDeviceProperties;

    private static String CLASS_NAME = "CommonRequest";

    private CommonRequest(Context c){
        mContext = c;
        mDeviceProperties = new DeviceProperties(mContext);
    }

    /**
     * Only the first call's context is used; later calls return the existing object and ignore
     * their argument.
     */
    public static CommonRequest getInstance(Context c){
        if(mInstance == null){
            mInstance = new CommonRequest(c);
        }
        return mInstance;
    }

    /**
     * 设置渠道号
     * @param channelVersion
     */
    public void setChannelVersion(String channelVersion){
        LogUtil.log("ChannelVersion=="+channelVersion);
        // This only updates the shared DeviceProperties and sends nothing to the server.
        mDeviceProperties.setArea(channelVersion);
    }

    public void gameInit(){
        // The body is the device JSON, wrapped under the DeviceProperties short name by
        // getDevicesPropertiesJson.
        InputStream data = doRequest(getUrl(CommonConstants.Url.url, CommonConstants.RequestID.GAME_INIT), getDevicesPropertiesJson().toString());
        if (data != null) {
            String jsonString = readJsonData(data);
            LogUtil.log(CLASS_NAME, "online json -> " + jsonString);
            if (jsonString != null) {
                Result result = (Result) JsonModelParser.fromJson(Result.class, jsonString);
                LogUtil.log(CLASS_NAME, "result--->"+result);
                // The three else branches each report INIT_ERROR: no response, an undecodable
                // reply, or a Result that is missing or has a non-zero resultCode.
                if(result != null && result.resultCode == 0){
                    // Success is reported first; BaseSDKManager.baseData and the customer contacts
                    // are updated afterwards from the same reply, parsed again as BaseData.
                    CommonSdkManager.getInstance().setOnInitFinish(CommonConstants.InitStatus.INIT_SUCCESS);
                    BaseData baseData = (BaseData) JsonModelParser.fromJson(BaseData.class, jsonString);
                    if(baseData != null){
                        LogUtil.log(CLASS_NAME, "basicDate--->"+baseData);
                        BaseSDKManager.baseData = baseData;
                        // An empty server value leaves the existing customer phone or QQ in place.
                        if(!TextUtils.isEmpty(baseData.gameKFTel)){
                            CommonConstants.Customer_Constants.CUSTOMER_PHONE = baseData.gameKFTel;
                        }
                        if(!TextUtils.isEmpty(baseData.gameKFQQ)){
                            CommonConstants.Customer_Constants.CUSTOMER_QQ = baseData.gameKFQQ;
                        }
                    }
                }else {
                    CommonSdkManager.getInstance().setOnInitFinish(CommonConstants.InitStatus.INIT_ERROR);
                }
            } else {
                CommonSdkManager.getInstance().setOnInitFinish(CommonConstants.InitStatus.INIT_ERROR);
            }
        } else {
            CommonSdkManager.getInstance().setOnInitFinish(CommonConstants.InitStatus.INIT_ERROR);
        }
    }

    /***
     * 游戏登陆成功后各个渠道后台发起的登陆服务器请求
     * @param gameInfo
     */
    public void loginSuccess(String gameInfo){
        // The body is the caller's game-info JSON, such as GameInfo.GetGameInfo with the login
        // token embedded.
        InputStream data = doRequest(getUrl(CommonConstants.Url.url, CommonConstants.RequestID.LOGIN_SUCCESS), gameInfo);
        if (data != null) {
            String jsonString = readJsonData(data);
            LogUtil.log(CLASS_NAME, "Common loginSuccess -> " + jsonString);
            if (jsonString != null) {
                Result result = (Result) JsonModelParser.fromJson(Result.class, jsonString);
                LogUtil.log(CLASS_NAME, "Common loginSuccess result--->"+result);
                // A callback is sent only when resultCode is 0 and an openId sits at r.b.openId. A
                // failed request, unreadable reply, non-zero code or missing field ends without
                // notifying CommonSdkManager.
                if(result != null && result.resultCode == 0){
                    try {
                        JSONObject object = new JSONObject(jsonString);
                        JSONObject r = new JSONObject(object.getString("r"));
                        JSONObject b = new JSONObject(r.getString("b"));
                        LogUtil.log(CLASS_NAME, "Common loginSuccess json--->"+b.getString("openId"));
                        LoginInfo.getInstance().setUserId(b.getString("openId"));
                        // setUserId runs first, so the login record passed here already carries
                        // the server's openId.
                        CommonSdkManager.getInstance().setOnLoginFinish(LoginInfo.getInstance().getLogin(),CommonConstants.LoginStatus.LOGIN_SUCCESS);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /***
     * 注销登录 成功后请求
     */
    public void logoutSuccess(){

    }

    /***
     * 发送游戏数据
     */
    public void sendGameData(String urldata){
        // This follows the same request and decoding path as loginSuccess, but the parsed Result
        // is only logged and no listener is told.
        InputStream data = doRequest(getUrl(CommonConstants.Url.url, CommonConstants.RequestID.SEND_DATA), urldata);
        if (data != null) {
            String jsonString = readJsonData(data);
            LogUtil.log(CLASS_NAME, "Common sendGameData -> " + jsonString);
            if (jsonString != null) {
                Result result = (Result) JsonModelParser.fromJson(Result.class, jsonString);
                LogUtil.log(CLASS_NAME, "Common sendGameData result--->"+result);
                if(result != null && result.resultCode == 0){

                }
            }
        }
    }

    /**
     * Returns the raw response body of the first attempt answered with HTTP 200, leaving the
     * gunzip and decode to the caller. It returns null when there is no client, the url is empty,
     * or both attempts fail.
     */
    private InputStream doRequest(String url, String jsonBody) {
        InputStream result = null;
        HttpClient client = NetworkUtil.getHttpClient(mContext);
        if (client != null && !TextUtils.isEmpty(url)) {
            HttpPost post = new HttpPost(url);
            LogUtil.log(CLASS_NAME, "--->"+url);
            post.setHeader("Content-Type", "text/json");
            // A null body sends the POST with no entity.
            if(jsonBody != null){
                LogUtil.log(CLASS_NAME, "请求json--->"+jsonBody);
                try {
                    // This passes the same argument that readJsonData gives to Encrypt2.decode, so
                    // the two calls must change together.
                    String sendString = Encrypt2.encode(jsonBody, String.valueOf(2));
                    // 使用zip压缩
                    ByteArrayOutputStream byteArrayOutputStream = new
                            ByteArrayOutputStream();
                    // The encoded string is compressed into the in-memory buffer, which becomes
                    // the request entity.
                    Encrypt2.compress(byteArrayOutputStream, sendString, "1");

                    ByteArrayEntity byteArrayEntity = new ByteArrayEntity(
                            byteArrayOutputStream.toByteArray());
                    post.setEntity(byteArrayEntity);
                } catch (Exception e) {
                    LogUtil.log(CLASS_NAME, e.getMessage());
                    // If encoding or compression throws, the request is still sent, without a body
                    // and with the exception message in an extra header.
                    post.setHeader("zenravexEx", e.getMessage());
                    if(LogUtil.debug){e.printStackTrace();}
                }
            }

            // There are two attempts in total, and each failed one, the last included, is followed
            // by a 500 ms pause. A full failure therefore costs one second of sleeping on top of
            // the network time.
            int retries = 2;
            while (retries > 0) {
                try {
                    HttpResponse resp = client.execute(post);
                    int status = resp.getStatusLine().getStatusCode();
                    LogUtil.log(CLASS_NAME, "status == "+status);
                    if (status == HttpStatus.SC_OK) {
                        // The entity stream is returned unread; the caller reads it.
                        result = resp.getEntity().getContent();
                        return result;
                    }
                    // A non-200 response is drained so the connection is released before the
                    // retry.
                    if (resp.getEntity() != null) {
                        resp.getEntity().consumeContent();
                    }
                } catch (ClientProtocolException e) {
                    LogUtil.log(CLASS_NAME, "e-->ClientProtocolException");
                    LogUtil.log(CLASS_NAME, e.getMessage());
                    if(LogUtil.debug){e.printStackTrace();}
                } catch (IOException e) {
                    LogUtil.log(CLASS_NAME, e.getMessage());
                    if(LogUtil.debug){e.printStackTrace();}
                }

                retries--;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupted pause is logged, and the loop goes on to the next attempt.
                    LogUtil.log(CLASS_NAME, "e-->InterruptedException");
                    LogUtil.log(CLASS_NAME, e.getMessage());
                    if(LogUtil.debug){e.printStackTrace();}

                }
            }
        }
        return result;
    }

    /***
     * 接收json的方法
     * @param url 路劲
     * @return json字符串
     */
    public String getURLContent(String url) {
        // Reads a URL body as UTF-8 through HttpURLConnection, apart from the encoded POST path.
        // Any exception, such as an error status raised by getInputStream, gives null.
        String result = null;
        try {
            URL url0 = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) url0.openConnection();
            conn.addRequestProperty("Content-Type", "text/json");
            // The read timeout is 100000 ms, that is 100 s; no connect timeout is set here.
            conn.setReadTimeout(100000);
            conn.connect();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            while ((len = in.read(b)) > 0) {
                out.write(b, 0, len);
            }
            in.close();
            conn.disconnect();
            result = new String(out.toByteArray(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gzips a whole byte array in memory; even an empty array yields a non-empty result holding
     * the gzip header and trailer.
     */
    public static byte[] compress(byte[] obj) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(obj);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compress(bais, baos);
        byte[] output = baos.toByteArray();

        baos.flush();
        baos.close();

        bais.close();

        return output;
    }

    /**
     * Reads the input to its end and writes it gzipped to os, leaving the input open. The final
     * close also closes os, and the array overload still reads its ByteArrayOutputStream
     * afterwards through toByteArray, which keeps working after close.
     */
    public static void compress(InputStream is, OutputStream os) throws Exception {
        GZIPOutputStream gos = new GZIPOutputStream(os);
        int count;
        byte data[] = new byte[1024];
        while ((count = is.read(data, 0, data.length)) != -1) {
            gos.write(data, 0, count);
        }
        gos.finish();
        gos.close();
    }

    /**
     * Gunzips the whole stream into memory. It returns null for a null stream or on an
     * IOException, such as input that is not gzip data. On success, closing the gzip stream also
     * closes the input stream.
     */
    public static byte[] unzip(InputStream inputStream) {
        GZIPInputStream gzin = null;
        ByteArrayOutputStream baos = null;
        byte[] buffer = null;
        try {
            if (inputStream != null) {
                // 建立gzip解压工作流
                gzin = new GZIPInputStream(inputStream);
                baos = new ByteArrayOutputStream();
                int count;
                byte data[] = new byte[1024];
                // 将未压缩数据读入字节数组
                while ((count = gzin.read(data)) > 0)
                    baos.write(data, 0, count);

                gzin.close();
                gzin = null;
                baos.close();
                buffer = baos.toByteArray();
                baos = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }
    /**
     * Turns a response stream into JSON text through gunzip, a UTF-8 decode, then Encrypt2.decode.
     * The result is null when the stream is null, unzips to nothing, or decoding throws.
     */
    private String readJsonData(InputStream data) {
        String jsonString = null;
        if (data != null) {
            byte[] buffer = unzip(data);
            if (buffer != null && buffer.length > 0) {
                String s = null;
                try {
                    s = new String(buffer, "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    if(LogUtil.debug){e1.printStackTrace();}
                }
                try {
                    jsonString = Encrypt2.decode(s, String.valueOf(2));
                } catch (Exception e) {
                    if(LogUtil.debug){e.printStackTrace();}
                }
            }
        }
        return jsonString;
    }
    /**
     * Appends requestId, a and b as a query string to the given base. HashMap iteration order
     * decides the parameter order, so a login URL may end in ?a=2&b=1&requestId=100 or in another
     * ordering.
     */
    private String getUrl(String ip, int id) {
        String url = null;
        HashMap<String, Integer> params = new HashMap<String, Integer>();
        params.put("requestId", id);
        params.put("a", CommonConstants.A);
        params.put("b", CommonConstants.B);
        if (params != null) {
            StringBuffer sb = null;
            for (String key : params.keySet()) {
                int value = params.get(key);
                // The first parameter opens the query with ?, and each later one is joined with &.
                if (sb == null) {
                    sb = new StringBuffer();
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                sb.append(key);
                sb.append("=");
                sb.append(value);
            }
            url = ip + sb.toString();
        }

        LogUtil.log(CLASS_NAME, "请求URL------->"+url);
        return url;
    }
    /**
     * Wraps DeviceProperties.buildJson under its short name as the single key; if put throws, an
     * empty object is returned and gameInit still sends it.
     */
    private JSONObject getDevicesPropertiesJson(){
        JSONObject json = new JSONObject();
        try {
            json.put(mDeviceProperties.getShortName(), mDeviceProperties.buildJson());
        } catch (JSONException e) {
            if(LogUtil.debug){e.printStackTrace();}
        }
        return json;
    }
}
