/*
 * Copies a stream into a file under the external storage root and reports progress through the
 * listener: code 1 with the running byte count after each chunk, then code 2 at the end. Paths are
 * joined onto basePath by plain string concatenation, so a path passed to save must end with a
 * separator.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;
import android.os.Environment;

import com.zenravex.sdkall.frame.BaseMainRequest.MessageSender;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileSaver {
	private String basePath;
	MessageSender listener;
	public FileSaver(MessageSender listener){
		this.listener = listener;
		basePath = Environment.getExternalStorageDirectory() + "/";
	}
	
	public File createFile(String fullName) {
        File file = new File(basePath + fullName);
        try {
            // The boolean result is ignored. An existing file stays in place, and FileOutputStream
            // truncates it later in save.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
	
	public File createDirectory(String path){
		   File dir = new File(basePath + path);
		   // Creates only the last folder level, and its result is ignored.
		   dir.mkdir();
		   return dir;
	 }
	 
	 /**
	 * 物理文件是否存在
	 */
	public boolean exists(String fullname){
		File file = new File(basePath + fullname);
		return file.exists();
	}
	
	
	public File save(Context context, String path, String fileName, InputStream is) {
		OutputStream os = null;
		int bytesRead = -1;
		int reads = 0;
		byte[] buffer = new byte[4096];
		File target = null;
		try {
			createDirectory(path);
			target = createFile(path + fileName);
			os = new FileOutputStream(target);
			while ((bytesRead = is.read(buffer)) != -1){
				// If every read fills the buffer, a 10000-byte stream reports 4096, 8192, then
				// 10000.
				reads += bytesRead;
				// 1: bytes written so far
				listener.send(1, reads);
				os.write(buffer, 0, bytesRead);
			}
			os.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The caller's input stream is closed here as well, so it can't be read after save.
			try {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 2: download finished
		listener.send(2, 0);
		// This point is reached even after an IOException, so the returned file may hold only part
		// of the stream.
		return target;
	}

}
