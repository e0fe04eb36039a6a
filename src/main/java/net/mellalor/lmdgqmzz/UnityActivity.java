/*
 * Unity host activity that relays lifecycle events to the CommonSdkManager singleton. Each of
 * onCreate, onStart, onRestart, onResume, onPause, onStop, onDestroy, onActivityResult and
 * onNewIntent first runs the superclass method and then notifies the SDK. Memory warnings go not
 * to the SDK but to the Unity object GameManager through UnitySendMessage. getPullupInfo exposes
 * the data that launched the activity.
 */
package net.mellalor.lmdgqmzz;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixletro.sdkcommon.extend.uc.CommonSdkManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

public class UnityActivity extends UnityPlayerNativeActivity {
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonSdkManager.getInstance().onDestroy(this); // 调用SDK通知函数
    }
    @Override
    protected void onStart() {
        super.onStart();
        CommonSdkManager.getInstance().onStart(this); // 调用SDK通知函数
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        CommonSdkManager.getInstance().onRestart(this); // 调用SDK通知函数
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("SDK", "Custom UnityActivity onCreate");
        CommonSdkManager.getInstance().onCreate(this); // 调用SDK通知函数
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("SDK", "Custom UnityActivity onPause");
        CommonSdkManager.getInstance().onPause(this); // 调用SDK通知函数
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.i("SDK", "Custom UnityActivity onResume");
        CommonSdkManager.getInstance().onResume(this); // 调用SDK通知函数
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes are only logged, not passed to the SDK.
        super.onWindowFocusChanged(hasFocus);
        Log.i("SDK", "Custom UnityActivity onWindowFocusChanged");
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.i("SDK", "Custom UnityActivity onStop");
        CommonSdkManager.getInstance().onStop(this); // 调用SDK通知函数
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Left to the superclass only.
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("SDK", "Custom UnityActivity onActivityResult");
        CommonSdkManager.getInstance().onActivityResult(requestCode, resultCode, data); // 调用SDK通知函数
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("SDK", "Custom UnityActivity onNewIntent");
        CommonSdkManager.getInstance().onNewIntent(intent); // 调用SDK通知函数
    }
    @Override
    public void onLowMemory(){
        super.onLowMemory();
        Log.i("SDK", "system mssage onLowMemory");
        // Low memory is reported as the text "100" to GameManager.OnMemoryWarning, the same method
        // onTrimMemory uses.
        UnityPlayer.UnitySendMessage("GameManager", "OnMemoryWarning", "100");
    }
    @Override
    public void onTrimMemory(int level) {  
        super.onTrimMemory(level); 
        Log.i("SDK", "system mssage onTrimMemory level = "+level);
        // Sends the raw trim level as text, so a level of 20 arrives as "20".
        UnityPlayer.UnitySendMessage("GameManager", "OnMemoryWarning", String.valueOf(level));
    } 
    /**
     * Returns the data URI of the launching intent, or its string extra "data" when that URI is
     * null or empty, or null when there is no intent. onNewIntent passes new intents to the SDK
     * but does not store them with setIntent, so this reads the intent that started the activity.
     */
    public String getPullupInfo() {
        Intent intent = this.getIntent();
        if (null == intent) {
            return null;
        } else {
            String uri = intent.getDataString();
            if (TextUtils.isEmpty(uri)) {
                uri = intent.getStringExtra("data");
            }
            return uri;
        }
    }
}
