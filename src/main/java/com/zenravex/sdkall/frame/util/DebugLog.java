/*
 * Sets up a per-package folder with a Debug subfolder on external storage once, when the class
 * loads, and hands out the path of a debug.txt file inside it. It also reads key=value text files
 * into a map.
 */
package com.zenravex.sdkall.frame.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public class DebugLog {
	private static File rootDir;
	private static File debugDir;
	public static String debugLogName="debugLog";
	
	static{
		// Runs once on class load. If storage is unmounted or the package folder can't be made,
		// debugDir stays null, and getLogFilePath then resolves debug.txt with no parent folder.
		initDirectories();
	}
	
	
	private static void initDirectories() {
		if(!isSdCardMounted()){
			LogUtil.log("SD card is not in This phone");
			return;
		}
		try {
			rootDir = new File(Environment.getExternalStorageDirectory(),
					AppContext.getInstance().getContext().getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (!rootDir.exists() || rootDir.isFile()) {
			// mkdir makes only one level, so the external storage root must already exist.
			if (!rootDir.mkdir()) {
				LogUtil.log("创建sdkall目录失败");
				return;
			}
		}

		debugDir = new File(rootDir, "Debug");
		if (!debugDir.exists() || debugDir.isFile()) {
			if (!debugDir.mkdir()) {
				LogUtil.log("创建Log目录失败");
			}
		}
	}

	
	public static boolean isSdCardMounted() {
	    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static String getLogFilePath() throws IOException {
		String path = null;
		File f = new File(debugDir, "debug.txt");
		// An existing file is reused as is. A failed create returns null instead of a path.
		if (f.isFile() && f.exists()) {
			path = f.getAbsolutePath();
		} else {
			if (!f.createNewFile()) {
				LogUtil.log("创建Log.txt失败");
			} else {
				path = f.getAbsolutePath();
			}
		}
		return path;
	}

	
	public static HashMap<String,String> readProperties(String filePath) {   
        HashMap<String,String> p = new HashMap<String,String>();   
        try (BufferedReader br = new BufferedReader(new InputStreamReader(   
                    new FileInputStream(filePath)))) {   
  
            for (String line = br.readLine(); line != null; line = br.readLine()) {   
                Log.d("joy", line);
                // The line is split on every '=' and only the first two parts are kept, so "a=b=c"
                // maps a to b. A line with no '=' throws, which makes the whole result null.
                String[] tmp=line.split("=");
                p.put(tmp[0],tmp[1]);
            }   
        } catch (Exception e) {   
            p=null;  
        }  
        return p;
    } 
}
