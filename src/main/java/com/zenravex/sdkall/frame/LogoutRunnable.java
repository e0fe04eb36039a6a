/*
 * Runs on the UI thread after logout: drops any pending pay callback, then reports onLogout(0) to
 * the game.
 */
package com.zenravex.sdkall.frame;

class LogoutRunnable implements Runnable {	/**   
 * Sdk回调接口
 */

	final SdkListenerAdapter owner;

	LogoutRunnable(SdkListenerAdapter owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.payCallback = null;
		owner.owner.sdkListener.onLogout(0);

	}
}
