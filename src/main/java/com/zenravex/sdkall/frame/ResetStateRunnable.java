/*
 * Runs on the UI thread for destroy and returns the owner to an uninitialized state: listener and
 * config cleared, loading dialog closed and dropped, server resources released, and the init,
 * login and payment flags reset.
 */
package com.zenravex.sdkall.frame;

class ResetStateRunnable implements Runnable {

	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;

	ResetStateRunnable(BaseMainRequest owner){		this.owner = owner;
}

	@Override
	public void run() {
		owner.sdkListener = null;
		owner.gameConfig = null;
		if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
			owner.loadingDialog.dismiss();
			owner.loadingDialog.cancel();
		}
		owner.loadingDialog = null;

		if (owner.sdkServer != null) {
			owner.sdkServer.release();
		}
		owner.targetSdkInited = false;
		owner.isLoggedIn = false;
		owner.payCallback = null;

	}
}
