/*
 * Splash dismissal listener that marks the splash as no longer showing and as skipped, before
 * initialisation may resume.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * 闪屏关闭回调
 */
class SplashDismissListener implements DialogInterface.OnDismissListener {

	final BaseMainRequest owner;

	SplashDismissListener(BaseMainRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// 闪屏关闭后,按标记继续初始化
		LogUtil.debug("spalshListener----------onDismiss");
		owner.splashShowing = false;
		owner.splashSkipped = true;

		// continueInit runs only when splashEnabled is set; otherwise the dismissal just updates
		// the two flags.
		if (owner.splashEnabled) {
			owner.continueInit();
		}
	}

}
