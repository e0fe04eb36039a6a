/*
 * Runs on the UI thread after channel init succeeds and reports onInit(0) to the game's listener.
 */
package com.zenravex.sdkall.frame;

class InitRunnable implements Runnable {	/**   
	 * Sdk回调接口
	 */
	final SdkListenerAdapter owner;

	InitRunnable(SdkListenerAdapter owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void run() {
		owner.owner.sdkListener.onInit(0);

	}
}
