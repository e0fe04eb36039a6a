/*
 * Base for AsyncTasks that POST an encoded body and read back a gzip-compressed, encoded reply.
 * postRequest encodes and compresses the body, tries the POST up to twice, and returns the raw
 * response stream on HTTP 200. readDecodedString then gunzips that stream, reads it as UTF-8 and
 * decodes it. Each failure yields null rather than an exception, so subclasses treat null as
 * failure.
 */
package com.zenravex.sdkall.frame.http;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenravex.encrypt.Encrypt2;
import com.zenravex.sdkall.frame.net.util.NetworkUtil;
import com.zenravex.sdkall.frame.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

public abstract class HttpTaskBase extends AsyncTask<String, Void, String>{
	protected InputStream postRequest(Context context, String url,
			String postData) {
		InputStream inputStream = null;
		// 测试网络
		if (!NetworkUtil.isNetworkAvailable(context)) {
			LogUtil.error("No network ");
		} else {
			// 获取Http请求客户端
			HttpClient httpclient = NetworkUtil.getHttpClient(context);
			if (null != httpclient && !TextUtils.isEmpty(url)) {
				// 以POST方式发送请求
				HttpPost httpPost = new HttpPost(url);
				httpPost.setHeader("Content-Type", "text/json");
				if (postData != null) {
					try {
						// 加密
						postData = Encrypt2.encode(postData, "1");
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						Encrypt2.compress(bos, postData, "1");
						byte[] reqBytes = bos.toByteArray();
						httpPost.setHeader("byteslength", reqBytes.length + "");
						HttpEntity postEntity = new ByteArrayEntity(reqBytes);
						httpPost.setEntity(postEntity);
					} catch (Exception e) {
						LogUtil.error("e-->" + e.getMessage());
						e.printStackTrace();
						// An encoding failure returns null before anything is sent.
						return inputStream;
					}
				}

				// 最多请求2次，每次之后等待500毫秒
				for (int i = 0; i < 2; i++) {
					// Http发送请求产生回应
					HttpResponse response;
					try {
						response = httpclient.execute(httpPost);
						// 判断是否请求成功
						int status = response.getStatusLine().getStatusCode();
						LogUtil.info("status" + " == " + status);
						// Only status 200 counts as success, and the stream is returned unread.
						if (status == HttpStatus.SC_OK) {
							inputStream = response.getEntity().getContent();
							return inputStream;
						}
						if (response.getEntity() != null) {
							// Any other status drains the entity so the client connection can
							// serve the next attempt.
							response.getEntity().consumeContent();
						}
					} catch (ClientProtocolException e) {
						LogUtil.error("e-->ClientProtocolException");
						e.printStackTrace();
					} catch (IOException e) {
						LogUtil.error("e-->IOException");
						e.printStackTrace();
					}

					try {
						// The pause also follows the second failed attempt, so a fully failed call
						// waits about one second in total.
						Thread.sleep(500);
					} catch (InterruptedException e) {
						LogUtil.error("e-->InterruptedException");
						e.printStackTrace();
						// An interrupt, such as one from cancel(true), stops retrying and returns
						// null.
						return inputStream;
					}

				}
			} else {
				LogUtil.error("Get clinet fail");
			}
		}
		return inputStream;
	}

	public static byte[] gunzip(InputStream un) {
		byte[] ungzip = null;
		try {
			if (un != null) {
				GZIPInputStream gzip = new GZIPInputStream(un);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int len;
				// Copies in 1 KB chunks until end of stream; an IOException leaves the result
				// null.
				while ((len = gzip.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				gzip.close();
				out.close();
				ungzip = out.toByteArray();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ungzip;
	}

	protected String readDecodedString(InputStream is) {
		String result = null;
		if (is != null) {
			byte[] ungzip = gunzip(is);
			// A null or empty gunzip result leaves the return value null.
			if (ungzip != null && ungzip.length > 0) {
				String str = null;
				try {
					str = new String(ungzip, "UTF-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				try {
					result = Encrypt2.decode(str, "1");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
