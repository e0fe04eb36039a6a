/*
 * Background thread that downloads an update APK. It builds a Downloader around the progress
 * sender, stores it on the owner and saves the file under a name made from the appid and the
 * current second, so appid 7 at second 1000 gives game_7_update1000.apk.
 */
package com.zenravex.sdkall.frame;

import android.util.Log;

import com.zenravex.sdkall.frame.util.Downloader;

class ApkDownloadThread extends Thread {	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;
	/**   
	 * 下载进度通知主线程更新UI，同时更新下载进度
	 */
	final BaseMainRequest.MessageSender callback;
	/**
	 * 下载APK地址
	 */
	final String url;

	ApkDownloadThread(BaseMainRequest owner,BaseMainRequest.MessageSender callback,String url){
		this.owner = owner;
		this.callback=callback;
		this.url=url;
	}

	@Override
	public void run() {
		owner.downloader = new Downloader(callback);
		int isSuccess = owner.downloader.download(owner.context, url, "playbox/", "game_" + owner.getGameConfig().appid + "_update" + (System.currentTimeMillis() / 1000) + ".apk");
		if (isSuccess == 0) {
			Log.e("playbox", "成功连接服务器，开始下载新的apk");
		}

	}
}
