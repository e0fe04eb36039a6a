package com.zenravex.sdkall.frame.util;

import android.content.Context;

import com.zenravex.sdkall.frame.BaseMainRequest.MessageSender;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader{
	private URL url = null;
	File file = null;
	MessageSender listener;
	
	public Downloader(MessageSender listener) {
		this.listener = listener;
	}
	
	/**
	 * Returns 1 when the file already exists under external storage, 0 after a fresh download, and
	 * -1 when the download can't be opened or saving yields no file. getFile is set only by a
	 * fresh download.
	 */
	public int download(Context context, String urlString, String path, String fileName){
		InputStream inputStream = null;
		FileSaver fs = new FileSaver(listener);
		if (!fs.exists(path + fileName)) {
			try {
				inputStream = openStream(context, urlString);
			} catch (IOException e) {
				e.printStackTrace();
				return -1;
			}
			File target = fs.save(context, path, fileName, inputStream);
			if (target == null){
				return -1;
			}
			file = target;
		}else{
			// 2: download finished
			listener.send(2, 0);
			return 1;
		}
		return 0;
	}

	public InputStream openStream(Context context, String urlString) throws IOException {
		InputStream inputStream = null;
		url = new URL(urlString);

		// The total size sent below is -1 when the server gives no content length.
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		inputStream = conn.getInputStream();
		// 0: total size of the download
		listener.send(0, conn.getContentLength());
		return inputStream;
	}

	public File getFile() {
		return file;
	}
	
}
