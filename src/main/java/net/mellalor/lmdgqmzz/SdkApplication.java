/*
 * Application subclass that only logs when attachBaseContext and onCreate run, then defers to the
 * CommonSdkApplication implementation of each.
 */
package net.mellalor.lmdgqmzz;

import android.content.Context;
import android.util.Log;

import com.ixletro.sdkcommon.extend.uc.CommonSdkApplication;

public class SdkApplication extends CommonSdkApplication {
	@Override 
    protected void attachBaseContext(Context base){
        Log.i("SDK", "SDK Application is attachBaseContext!");
        super.attachBaseContext(base);
    }
    @Override
    public void onCreate() {
    	Log.i("SDK", "SDK Application is Creat!");
    	super.onCreate();
    	}
}
