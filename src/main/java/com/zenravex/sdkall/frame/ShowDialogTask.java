/*
 * Runnable that shows a message in the owner's loading dialog. The LoadingDialog is created
 * lazily, so repeated calls reuse one instance until DismissDialogTask nulls it.
 */
package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.dialog.LoadingDialog;

class ShowDialogTask implements Runnable {
	final BaseMainRequest owner;

	final String message;

	ShowDialogTask(BaseMainRequest owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		if (owner.loadingDialog == null)
			owner.loadingDialog = new LoadingDialog(owner.context);
		owner.loadingDialog.showMessage(message);
	}
}
