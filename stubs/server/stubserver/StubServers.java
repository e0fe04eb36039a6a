/*
 * Stand-in for the servers the SDK talks to, which can't be had here: the SDK server, the UC game
 * server and the share server. stubs/hosts points their names at 127.0.0.1, and this serves
 *   :9090 /game-sdk/sdkInterface    Encrypt2-encoded (key = query a), gzipped JSON, by requestId
 *   :9090 /cjdgUCServer/getPaySign  the pay sign for a form with callbackInfo, amount, notifyUrl, accountId
 *   :80   /share/info.do            share info for a plain JSON request
 * Each reply is made from what the request carries and stubs/server.properties. Every exchange is
 * kept in order, for tests and the start to read.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zenravex.encrypt.Encrypt2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public class StubServers {

	/** One request and the stand-in's answer. requestId is 0 outside /game-sdk/sdkInterface. */
	public static class Exchange {
		public final String path;
		public final int requestId;
		public final JSONObject request;
		public final JSONObject reply;

		Exchange(String path, int requestId, JSONObject request, JSONObject reply) {
			this.path = path;
			this.requestId = requestId;
			this.request = request;
			this.reply = reply;
		}
	}

	public static final List<Exchange> exchanges = new CopyOnWriteArrayList<Exchange>();

	/** While set, every request gets 503, as from a server that is down. */
	public static volatile boolean unavailable;

	private static final Properties settings = new Properties();
	private static final AtomicInteger orders = new AtomicInteger();
	private static boolean started;

	public static synchronized void start() throws IOException {
		if (started) {
			return;
		}
		InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/server.properties"), StandardCharsets.UTF_8);
		settings.load(in);
		in.close();
		HttpServer sdk = HttpServer.create(new InetSocketAddress("127.0.0.1", 9090), 0);
		sdk.createContext("/game-sdk/sdkInterface", handler(new Answer() {
			public byte[] answer(HttpExchange http, byte[] body) throws Exception {
				return sdkInterface(http, body);
			}
		}));
		sdk.createContext("/cjdgUCServer/getPaySign", handler(new Answer() {
			public byte[] answer(HttpExchange http, byte[] body) throws Exception {
				return paySign(http, body);
			}
		}));
		HttpServer share = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		share.createContext("/share/info.do", handler(new Answer() {
			public byte[] answer(HttpExchange http, byte[] body) throws Exception {
				return shareInfo(http, body);
			}
		}));
		sdk.start();
		share.start();
		started = true;
	}

	private interface Answer {
		byte[] answer(HttpExchange http, byte[] body) throws Exception;
	}

	private static HttpHandler handler(final Answer answer) {
		return new HttpHandler() {
			public void handle(HttpExchange http) throws IOException {
				byte[] reply;
				try {
					reply = unavailable ? error(http, 503, "unavailable") : answer.answer(http, readAll(http.getRequestBody()));
				} catch (Exception e) {
					reply = error(http, 400, String.valueOf(e));
				}
				if (http.getResponseCode() == -1) {
					http.sendResponseHeaders(200, reply.length);
				}
				OutputStream out = http.getResponseBody();
				out.write(reply);
				out.close();
			}
		};
	}

	private static byte[] sdkInterface(HttpExchange http, byte[] body) throws Exception {
		TreeMap<String, String> query = form(http.getRequestURI().getRawQuery());
		String key = query.get("a");
		int requestId = Integer.parseInt(query.get("requestId"));
		InputStream text = new ByteArrayInputStream(body);
		if ("1".equals(query.get("b"))) {
			text = new GZIPInputStream(text);
		}
		JSONObject request = new JSONObject(Encrypt2.decode(new String(readAll(text), StandardCharsets.UTF_8), key));
		JSONObject reply = new JSONObject();
		switch (requestId) {
		case 1: // 游戏初始化：设备信息中须有游戏id和渠道版本
			JSONObject device = request.optJSONObject("a");
			if (device == null || !device.has("n") || !device.has("l")) {
				reply.put("r", result(1, "设备信息不全"));
				break;
			}
			reply.put("r", result(0, "ok"));
			reply.put("c", new JSONObject().put("a", settings.getProperty("customer.tel"))
					.put("b", settings.getProperty("customer.qq")));
			if (request.has("o")) {
				reply.put("o", request.getJSONObject("o"));
			}
			break;
		case 100: // 登录校验：openId 由渠道校验串得出
			String token = request.getJSONObject("game_info").getJSONObject("login_info").optString("check_token");
			if (token.isEmpty()) {
				reply.put("r", result(1, "校验串为空"));
			} else {
				reply.put("r", result(0, null).put("b", new JSONObject().put("openId", openId(token))));
			}
			break;
		case 101: // 游戏数据：校验签名
			boolean signed = gameDataSign(request.getJSONObject("game_data")).equals(request.optString("sign"));
			reply.put("r", signed ? result(0, "ok") : result(1, "签名错误"));
			break;
		case 5: // 角色上报
			reply.put("r", request.has("t") ? result(0, "ok") : result(1, "没有角色信息"));
			break;
		default:
			reply.put("r", result(1, "未知请求 " + requestId));
		}
		exchanges.add(new Exchange(http.getRequestURI().getPath(), requestId, request, reply));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Encrypt2.compress(out, Encrypt2.encode(reply.toString(), key), "1");
		return out.toByteArray();
	}

	private static byte[] paySign(HttpExchange http, byte[] body) throws Exception {
		TreeMap<String, String> fields = form(new String(body, StandardCharsets.UTF_8));
		JSONObject request = new JSONObject(fields);
		String accountId = fields.get("accountId");
		if (accountId == null || accountId.isEmpty()) {
			exchanges.add(new Exchange(http.getRequestURI().getPath(), 0, request, null));
			return error(http, 400, "accountId is required");
		}
		fields.put("cpOrderId", "CP" + System.currentTimeMillis() + orders.incrementAndGet());
		StringBuilder text = new StringBuilder();
		for (String name : fields.keySet()) {
			text.append(name).append('=').append(fields.get(name));
		}
		JSONObject reply = new JSONObject(fields);
		reply.put("signType", "MD5");
		reply.put("sign", md5(text + settings.getProperty("pay.sign.key")));
		exchanges.add(new Exchange(http.getRequestURI().getPath(), 0, request, reply));
		return reply.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] shareInfo(HttpExchange http, byte[] body) throws Exception {
		JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
		JSONObject reply = new JSONObject();
		reply.put("title", settings.getProperty("share.title"));
		reply.put("content", request.optString("roleName") + "@" + request.optString("serverName"));
		reply.put("url", settings.getProperty("share.page") + "?uid=" + request.optString("uid") + "&roleId="
				+ request.optString("roleId") + "&serverId=" + request.optString("serverId") + "&productId="
				+ request.optString("productId"));
		exchanges.add(new Exchange(http.getRequestURI().getPath(), 0, request, reply));
		return reply.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The sign RoleInfo.buildJson puts on game_data, worked out again from its fields. */
	static String gameDataSign(JSONObject data) throws NoSuchAlgorithmException {
		StringBuilder text = new StringBuilder();
		for (String name : new String[] {"serverId", "serverName", "roleSn", "roleName", "roleLevel", "userId",
				"vipLv", "money", "mtime", "updateTime", "guildSn", "guildName", "gameId", "channelId"}) {
			text.append(data.optString(name));
		}
		return md5(text + "#");
	}

	public static String openId(String checkToken) throws NoSuchAlgorithmException {
		return "uc" + md5(checkToken).substring(0, 16);
	}

	private static JSONObject result(int code, String descr) throws JSONException {
		return new JSONObject().put("a", code).put("b", descr);
	}

	private static byte[] error(HttpExchange http, int status, String message) throws IOException {
		byte[] body = ("{\"error\":" + JSONObject.quote(message) + "}").getBytes(StandardCharsets.UTF_8);
		http.sendResponseHeaders(status, body.length);
		return body;
	}

	private static TreeMap<String, String> form(String text) throws IOException {
		TreeMap<String, String> fields = new TreeMap<String, String>();
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}

	private static String md5(String text) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
