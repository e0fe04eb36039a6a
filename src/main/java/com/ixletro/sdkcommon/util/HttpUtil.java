/*
 * Sends a form-encoded POST and returns the reply body as text. post builds the body from the map
 * and writes it in the given charset. It reads the reply only when the status is 200; any other
 * status throws an IOException that carries the code.
 */
package com.ixletro.sdkcommon.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/***
 * 表单方式的http请求
 */
public class HttpUtil {

    /***
     * 以表单提交 params，返回应答内容；应答码不是200时抛出IOException
     */
    public static String post(String url, Map<String, String> params, String charset) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every pair but the first, so {a=1,b=2} gives a=1&b=2; the
            // map's iteration order decides the order of the pairs.
            if (body.length() > 0) {
                body.append('&');
            }
            // A null value is sent as an empty value, so the pair reads key= with nothing after
            // the equals sign.
            String value = entry.getValue() == null ? "" : entry.getValue();
            body.append(URLEncoder.encode(entry.getKey(), charset)).append('=').append(URLEncoder.encode(value, charset));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each wait at most 15 seconds; going over either limit throws an
        // exception out of post.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes(charset));
        out.close();
        int status = conn.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("status == " + status);
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Reads in 1 KB chunks until read returns -1 at end of stream. The text is decoded only
        // after every byte has arrived, so a multi-byte character split across two chunks stays
        // whole.
        while ((len = in.read(buffer)) > 0) {
            result.write(buffer, 0, len);
        }
        in.close();
        return new String(result.toByteArray(), charset);
    }
}
