/*
 * Progress dialog whose showMessage changes the text and shows the dialog only when it is hidden,
 * so repeated calls reuse one window.
 */
package com.zenravex.sdkall.frame.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	public void showMessage(String message) {
		setMessage(message);
		if (!isShowing()) {
			show();
		}
	}
}
