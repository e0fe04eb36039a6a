/*
 * Restarts the app: schedules the package's launch intent through AlarmManager one second ahead,
 * then ends the process with System.exit. FLAG_CANCEL_CURRENT replaces any earlier pending intent
 * with the same request code, so repeated calls keep a single launch.
 */
package com.zenravex.sdkall.frame;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

class RestartRunnable implements Runnable {	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;

	RestartRunnable(BaseMainRequest owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		PackageManager packageManager = owner.context.getPackageManager();

		intent = packageManager.getLaunchIntentForPackage(owner.context.getPackageName());
		PendingIntent restartIntent = PendingIntent.getActivity(owner.context, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager) owner.context.getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
		System.exit(0);


	}
}
