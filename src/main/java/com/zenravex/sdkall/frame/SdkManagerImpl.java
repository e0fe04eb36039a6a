/*
 * Builds JSON bodies and query URLs for the SDK server and hands each one to a new per-call
 * request object. It also runs a blocking share request over HttpClient. One lazily created
 * instance holds the context, the debug config and the DeviceProperties, and every body builder
 * adds the device properties last. Each call replaces its stored requester. release cancels the
 * stored requests, resets shared state and drops the instance, so the next getInstance builds a
 * fresh one.
 */
package com.zenravex.sdkall.frame;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenravex.sdkall.frame.config.DebugConfig;
import com.zenravex.sdkall.frame.eneity.ArgsInfo;
import com.zenravex.sdkall.frame.eneity.CallBackShareGame;
import com.zenravex.sdkall.frame.eneity.ChargeData;
import com.zenravex.sdkall.frame.eneity.DeviceProperties;
import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.eneity.Session;
import com.zenravex.sdkall.frame.listener.ResultCallback;
import com.zenravex.sdkall.frame.http.AltRequestCanceller;
import com.zenravex.sdkall.frame.http.ArgsRequest;
import com.zenravex.sdkall.frame.http.ExceptionPlatformInfoRequest;
import com.zenravex.sdkall.frame.http.PlatformInfoRequest;
import com.zenravex.sdkall.frame.http.RoleUploadRequest;
import com.zenravex.sdkall.frame.http.SimpleRequestCanceller;
import com.zenravex.sdkall.frame.net.util.NetworkUtil;
import com.zenravex.sdkall.frame.util.AppContext;
import com.zenravex.sdkall.frame.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends SDK requests to the configured server URL. The request type is told apart only by the
 * requestId query value: 1 platform info, 2 order id, 5 role info, 7 subscription.
 */
public class SdkManagerImpl implements SdkService {

	private static SdkManagerImpl instance;

	private Context context;
	private DebugConfig sdkConfig;
	private ExceptionPlatformInfoRequest platformInfoRequester;
	private PlatformInfoRequest orderRequester;
	public DeviceProperties deviceInfo;
	private SimpleRequestCanceller sessionTask;
	private AltRequestCanceller bindTask;
	public static Session cachedConfig;
	public static PlatformInfo cachedPlatformInfo = null;
	private ArgsRequest argsRequester;
	private RoleUploadRequest roleUploader;

	/**
	 * Lazily creates the shared instance. The context passed on later calls is ignored until
	 * release clears the instance.
	 */
	public static SdkManagerImpl getInstance(Context context) {
		if (null == instance) {
			instance = new SdkManagerImpl(context);
		}
		return instance;
	}

	/**
	 * Private, so callers go through getInstance. AppContext is initialised with this context
	 * before DeviceProperties is built from it.
	 */
	private SdkManagerImpl(Context context) {
		this.context = context;
		AppContext.init(this.context);
		deviceInfo = new DeviceProperties(context);
		sdkConfig = DebugConfig.getInstance();
	}

	/**
	 * The version is stored through deviceInfo.setArea, so it appears in every request body built
	 * afterwards, because each builder serialises deviceInfo.
	 */
	public void setPlatformVersion(String version) {
		LogUtil.debug("platfromVersion==" + version);
		deviceInfo.setArea(version);
	}

	@Override
	public void requestPlatformInfo(PlatformInfo platformInfo, ResultCallback callback) {
		LogUtil.info("是否测试服务器  Debug ", sdkConfig.isEnabled() + "");
		LogUtil.info("是否为Log模式 ", sdkConfig.loadServerFlag() + "");
		// This flag only triggers a log reminder and does not change the request.
		if (sdkConfig.loadServerFlag()) {
			LogUtil.info("=================================尚未关闭Log,请勿上线");
		}
		// The body carries the platform info, when it is non-null, and the device properties.
		String url = appendQuery(sdkConfig.getServerUrl(), 1);
		String content = buildBaseJson(platformInfo).toString();
		// A new requester replaces the field on each call, so release can only cancel the most
		// recent one.
		platformInfoRequester = ExceptionPlatformInfoRequest.create();
		platformInfoRequester.request(context, url, content, callback);
	}

	@Override
	public void requestOrderId(PlatformInfo platformInfo,
			ChargeData chargeData, ResultCallback callback) {
		String url = appendQuery(sdkConfig.getServerUrl(), 2);
		LogUtil.info("getOrderIdfromSdkServe===============================",
				url + "");
		// The order body is the base body with the charge data added under its own short name.
		String content = buildOrderJson(platformInfo, chargeData).toString();
		orderRequester = PlatformInfoRequest.create();
		orderRequester.request(context, url, content, callback);
	}

	/**
	 * Keys each part by its getShortName and leaves out null platform or charge data. A
	 * JSONException is swallowed and the partly filled object is returned; only a debug build
	 * prints the trace.
	 */
	private JSONObject buildOrderJson(PlatformInfo platformInfo,
			ChargeData chargeData) {
		JSONObject json = new JSONObject();
		try {
			if (null != platformInfo) {
				json.put(platformInfo.getShortName(),
						platformInfo.buildJson());
			}
			if (null != chargeData) {
				json.put(chargeData.getShortName(),
						chargeData.buildJson());
			}
			json.put(deviceInfo.getShortName(), deviceInfo.buildJson());
		} catch (JSONException e) {
			if (DebugConfig.getInstance().loadServerFlag())
				e.printStackTrace();
		}
		return json;
	}

	/**
	 * Same pattern as buildOrderJson without charge data, used for the platform-info request.
	 */
	private JSONObject buildBaseJson(PlatformInfo platformInfo) {
		JSONObject json = new JSONObject();
		try {
			if (null != platformInfo) {
				json.put(platformInfo.getShortName(),
						platformInfo.buildJson());
			}
			json.put(deviceInfo.getShortName(), deviceInfo.buildJson());
		} catch (JSONException e) {
			if (DebugConfig.getInstance().loadServerFlag())
				e.printStackTrace();
		}
		return json;
	}

	/**
	 * Role upload body holds the role data, then the platform info, then the device properties.
	 * Each entry is skipped when null, except the device entry.
	 */
	private JSONObject buildRoleJson(PayResult roleInfo,
			PlatformInfo platformInfo) {
		JSONObject json = new JSONObject();
		try {
			if (null != roleInfo) {
				json.put(roleInfo.getShortName(),
						roleInfo.buildJson());
			}
			if (null != platformInfo) {
				json.put(platformInfo.getShortName(),
						platformInfo.buildJson());
			}
			json.put(deviceInfo.getShortName(), deviceInfo.buildJson());
		} catch (JSONException e) {
			if (DebugConfig.getInstance().loadServerFlag())
				e.printStackTrace();
		}
		return json;
	}

	/**
	 * Subscription body built from the args info and the trimmed PlatformInfo that
	 * requestSubscription passes in.
	 */
	private JSONObject buildShareJson(ArgsInfo argsInfo,
			PlatformInfo platformInfo) {
		JSONObject json = new JSONObject();
		try {
			if (null != argsInfo) {
				json.put(argsInfo.getShortName(), argsInfo.buildJson());
			}
			if (null != platformInfo) {
				json.put(platformInfo.getShortName(),
						platformInfo.buildJson());
			}
			json.put(deviceInfo.getShortName(), deviceInfo.buildJson());
		} catch (JSONException e) {
			if (DebugConfig.getInstance().loadServerFlag())
				e.printStackTrace();
		}
		return json;
	}

	/**
	 * 拼接url参数
	 */
	public String appendQuery(String serverUrl, int requestId) {
		// Three fixed pairs are appended: requestId, a=1 and b=1. They come out in HashMap key
		// iteration order, not insertion order. For example, requestId 5 yields the server URL
		// followed by the pairs requestId=5, a=1 and b=1 in whatever order the map gives.
		HashMap<String, Integer> params = new HashMap<String, Integer>();
		params.put("requestId", requestId);
		params.put("a", 1);
		params.put("b", 1);
		if (params != null) {
			StringBuffer paramsValue = null;
			Iterator<String> iterator = params.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				int value = params.get(key);
				// The first pair is prefixed with '?' and each later pair with '&', giving a query
				// like ?x=1&y=1&z=1.
				if (paramsValue == null) {
					paramsValue = new StringBuffer();
					paramsValue.append("?");
				} else {
					paramsValue.append("&");
				}
				paramsValue.append(key);
				paramsValue.append("=");
				paramsValue.append(value);
			}
			serverUrl = serverUrl + paramsValue.toString();
		}
		return serverUrl;
	}

	/**
	 * 返回分享信息
	 */
	public void requestShare(String paramStr, CallBackShareGame callBack) {
		// Runs on the calling thread and blocks through the HTTP attempts and sleeps;
		// ShareGameThread calls it off the main thread. Callback status codes are: 0 success, 1
		// encoding error, 2 no network, 3 empty URL or parameters, 4 every attempt failed, and 5
		// unusable response.
		Log.v("sdkframe", "getShareResult()");
		Log.v("sdkframe", "paramStr:" + paramStr);
		// With no network the callback gets status 2 at once and no request is built.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			int statusCode = 2;
			LogUtil.info("No network ");
			callBack.onCallback(statusCode, "无法连接网络", null);
			return;
		}

		HttpPost request;
		HttpClient client = NetworkUtil.getHttpClient(context);
		String url = sdkConfig.getShareUrl();
		Log.v("sdkframe", "url:" + url);

		// An empty share URL or parameter string yields status 3 before any request object is
		// created.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramStr)) {
			LogUtil.info("Get clinet fail");
			callBack.onCallback(3, "请求url为空或参数为空", null);
			return;

		} else {
			request = new HttpPost(url);
		}
		request.setHeader("Content-Type", "text/json");
		// setHeader replaces the earlier value of the same name, so the request is sent as
		// application/json.
		request.setHeader("Content-Type", "application/json");

		ByteArrayEntity paramEntity;
		try {
			// The body is the parameter string's UTF-8 bytes. Status 1 is reported if that
			// encoding is unavailable.
			paramEntity = new ByteArrayEntity(paramStr.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			callBack.onCallback(1, "参数解析异常", null);
			e1.printStackTrace();
			return;
		}
		request.setEntity(paramEntity);

		// 最多请求两次,每次失败后等待500毫秒
		for (int i = 0; i < 2; i++) {
			try {
				// Each attempt reuses the same request and entity. A non-200 status is not
				// reported but retried, just like a protocol or I/O exception.
				HttpResponse response = client.execute(request);
				int status = response.getStatusLine().getStatusCode();
				LogUtil.debug("status == " + status);
				// Only a 200 ends the loop early. Valid JSON gives status 0 with the parsed
				// object, and unparseable text gives status 5. Either way the method returns
				// without retrying.
				if (status == HttpStatus.SC_OK) {
					InputStream is = response.getEntity().getContent();
					String responseStr = readStream(is);
					Log.v("sdkframe", "responseStr:" + responseStr);
					if (responseStr != null) {
						try {
							JSONObject jsonResult = new JSONObject(responseStr);
							callBack.onCallback(0, "获取分享信息成功", jsonResult);
						} catch (JSONException e) {
							e.printStackTrace();
							callBack.onCallback(
									5,
									"服务器返回结果错误",
									null);
						}
						return;
					} else {
						callBack.onCallback(5,
								"服务器返回结果错误", null);
						return;
					}

				}
			} catch (ClientProtocolException e) {
				LogUtil.info("e-->ClientProtocolException");
				e.printStackTrace();
			} catch (IOException e) {
				LogUtil.info("e-->IOException");
				e.printStackTrace();
			}
			try {
				// The pause also follows the second failure, so a total failure takes at least one
				// second (2 × 500 ms) before status 4 is sent.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// An interrupt is only logged, and the loop carries on.
				LogUtil.info("e-->InterruptedException");
				e.printStackTrace();
			}
		}
		// Reached only when neither attempt got a 200 response.
		int statusCode = 4;
		callBack.onCallback(statusCode, "分享失败,网络异常", null);
	}

	public String readStream(InputStream inputStream) {
		BufferedReader reader = null;
		// Without a charset argument, InputStreamReader decodes with the platform default charset.
		reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder sb = new StringBuilder();
		try {
			// A newline is appended after each line, so lines "a" and "b" become "a\nb\n". An
			// empty stream gives an empty string, never null.
			for (String temp; (temp = reader.readLine()) != null;) {
				sb.append(temp + "\n");
			}
		} catch (IOException e) {
			// On a read error the text read so far is still returned.
			e.printStackTrace();
		} finally {
			try {
				// The finally block closes the stream whether reading succeeded or not.
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	@Override
	public void release() {
		// Cancels the outstanding platform-info, order, session and bind tasks, then clears
		// AppContext and resets the debug config.
		if (platformInfoRequester != null) {
			platformInfoRequester.cancel();
		}
		if (orderRequester != null) {
			orderRequester.cancel();
		}
		if (sessionTask != null) {
			sessionTask.cancelTask();
		}
		if (bindTask != null) {
			bindTask.cancelTask();
		}
		AppContext.getInstance().clear();
		sdkConfig.reset();
		platformInfoRequester = null;
		orderRequester = null;
		sessionTask = null;
		bindTask = null;
		// With the instance dropped, the next getInstance builds a new manager with a fresh
		// context and DeviceProperties.
		instance = null;
	}

	@Override
	public void uploadRoleInfo(PayResult roleInfo, PlatformInfo platformInfo) {
		// Request id 5; a new uploader is created for each call and replaces the previous one.
		String url = appendQuery(sdkConfig.getServerUrl(), 5);
		String content = buildRoleJson(roleInfo, platformInfo).toString();
		roleUploader = RoleUploadRequest.create();
		roleUploader.upload(context, url, content, null);
	}

	public void requestSubscription(ArgsInfo argsInfo, PlatformInfo platformInfo,
			ResultCallback callback) {
		// Only appid, platformId, platformUserId and platformUsername are copied, so no other
		// PlatformInfo field reaches this request. platformInfo must be non-null, because its
		// fields are read directly.
		PlatformInfo cacheConfig = new PlatformInfo();
		cacheConfig.appid = platformInfo.appid;
		cacheConfig.platformId = platformInfo.platformId;
		cacheConfig.platformUserId=platformInfo.platformUserId;
		cacheConfig.platformUsername=platformInfo.platformUsername;

		// Request id 7 is appended to the same server URL as the other requests.
		String url = appendQuery(sdkConfig.getServerUrl(), 7);
		
		Log.e("sdkorder", url);
		String content = buildShareJson(argsInfo, cacheConfig).toString();
		argsRequester = ArgsRequest.create();
		argsRequester.request(context, url, content, callback);
	}
}
