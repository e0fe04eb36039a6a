/*
 * Handler that drives the owner's download progress dialog from messages. A what of 0 sets the
 * maximum from arg1, 1 sets the progress from arg1, -1 toasts the bundle's "error" string, and 2
 * closes the dialog and installs the downloaded file.
 */
package com.zenravex.sdkall.frame;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ProgressMessageHandler extends Handler {

	final BaseMainRequest owner;

	ProgressMessageHandler(BaseMainRequest owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// While the thread is interrupted the message is skipped here, but the base handler still
		// receives it.
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				owner.progressDialog.setMax(msg.arg1);
				break;
			case 1:
				owner.progressDialog.setProgress(msg.arg1);
				break;
			case -1:
				String error = msg.getData().getString("error");
				Toast.makeText(owner.context, error, Toast.LENGTH_LONG).show();
				break;
			case 2:
				owner.progressDialog.dismiss();
				owner.installApk(owner.downloader.getFile());
				break;
			}
		}
		super.handleMessage(msg);
	}
}
