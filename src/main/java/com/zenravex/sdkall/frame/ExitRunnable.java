/*
 * Posted to the UI thread by onExitSuccess; reports exit code 0 to the game's listener.
 */
package com.zenravex.sdkall.frame;

class ExitRunnable implements Runnable {	/**   
	 * Sdk回调接口
	 */
	final SdkListenerAdapter owner;

	ExitRunnable(SdkListenerAdapter owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.sdkListener.onExit(0);
	}
}
