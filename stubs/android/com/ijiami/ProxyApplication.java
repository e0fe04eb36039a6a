/*
 * Stand-in for the app protection shell's entry point. The shell itself is not rebuilt; starting
 * it only notes that the game was handed to it.
 */
package com.ijiami;

import android.app.Application;
import android.util.Log;

public class ProxyApplication {

	public void initGame(Application application) {
		Log.i("ProxyApplication", "initGame " + application.getPackageName());
	}
}
