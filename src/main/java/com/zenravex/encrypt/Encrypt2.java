/*
 * Turns request text to and from a Base64 form in which each byte is XORed with the repeating key
 * byte and with its own index. It can also gzip text onto a stream. Because XOR undoes itself,
 * decode runs the same mix over the Base64-decoded bytes to get the text back.
 */
package com.zenravex.encrypt;

import android.util.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * 客户端与SDK服务器共用的请求编码：UTF-8 字节与密钥及位置逐字节异或后转为 Base64；
 * 请求url中的 a 为密钥，b 为压缩标志（"1" 表示 gzip）。
 */
public class Encrypt2 {

	public static String encode(String text, String key) {
		return Base64.encodeToString(mix(text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
	}

	public static String decode(String text, String key) {
		return new String(mix(Base64.decode(text, Base64.DEFAULT), key), StandardCharsets.UTF_8);
	}

	public static void compress(OutputStream out, String text, String flag) throws IOException {
		byte[] data = text.getBytes(StandardCharsets.UTF_8);
		if ("1".equals(flag)) {
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(data);
			// finish writes the gzip trailer without closing out, so the caller still owns the
			// stream and must close it.
			gzip.finish();
		} else {
			out.write(data);
		}
	}

	private static byte[] mix(byte[] data, String key) {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			// Example: byte 0x41 at index 1 with key byte 0x02 gives 0x41^0x02^0x01 = 0x42. The
			// cast keeps only the low 8 bits, so the index repeats its effect every 256 bytes.
			out[i] = (byte) (data[i] ^ k[i % k.length] ^ i);
		}
		return out;
	}
}
