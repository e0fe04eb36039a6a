/*
 * Runnable that closes and cancels the owner's loading dialog only if it is showing, then nulls
 * the field so ShowDialogTask creates a new one.
 */
package com.zenravex.sdkall.frame;

class DismissDialogTask implements Runnable {

	final BaseMainRequest owner;

	DismissDialogTask(BaseMainRequest owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (null != owner.loadingDialog && owner.loadingDialog.isShowing()) {
			owner.loadingDialog.dismiss();
			owner.loadingDialog.cancel();
			owner.loadingDialog = null;
		}
	}
}
