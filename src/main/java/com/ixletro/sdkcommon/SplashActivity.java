/*
 * Shows a full-screen image from the assets as a splash, then after a delay starts the activity
 * named in its meta-data and closes itself. onCreate builds the layout in code and uses the static
 * mActivity so that only one instance schedules the launch. It also stores launch data from the
 * intent in CommonSdkManager.pullupInfo. The delayed runnable clears mActivity after finishing, so
 * a later launch can schedule again.
 */
package com.ixletro.sdkcommon;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.ixletro.sdkcommon.extend.uc.CommonSdkManager;
import com.ixletro.sdkcommon.util.MetaDataUtil;
import com.zenravex.sdkall.frame.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends Activity{
	
	private static String LOG_TAG = "SplashActivity";
	/**
	 * Holds the instance that is waiting to launch the game; null means no launch is pending.
	 */
	static Activity mActivity = null;
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
		Log.e(LOG_TAG, "onCreate");
        super.onCreate(savedInstanceState); 
        // requestWindowFeature must be called before setContentView, so it comes before the layout
        // is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置为全屏  

        RelativeLayout layout = new RelativeLayout(this); //布局管理器  
        layout.setBackgroundColor(Color.YELLOW);  
  
        ImageView img = new ImageView(this);  
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);  
        img.setLayoutParams(params);  
        img.setScaleType(ScaleType.CENTER_CROP); //设置居中剪切类型  
        // If the asset can't be loaded, the bitmap is null and only the yellow background shows.
        img.setImageBitmap(getImageFromAssetsFile("splash_icon.jpg")); //加载Asset下的文件  
        layout.addView(img); //img显示背景图  
  
        setContentView(layout);
        
        //判断，避免重复启动activity
        if(mActivity != null && !mActivity.equals(this)){
        	// A second instance that starts while the first one waits closes at once, so only the first
        	// one schedules the launch.
        	Log.d(LOG_TAG, "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
        	finish();
        }else{
        	mActivity = this;

    		Intent intent = getIntent();
    		// The data URI string is preferred; when it is null or empty, the "data" string extra
    		// is used instead, and that may also be null.
    		CommonSdkManager.pullupInfo = intent.getDataString();
    		
    		if (TextUtils.isEmpty(CommonSdkManager.pullupInfo)) {// 尝试获取intent里面的透传数据info
    			CommonSdkManager.pullupInfo = intent.getStringExtra("data");
    		}

            // After 3000 ms, opens the activity named by this activity's "mellalor_start_activity"
            // meta-data and closes the splash.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                	//获取启动的activity名
                	String activityName = MetaDataUtil.getMetaDataStringFromActivity(mActivity, "mellalor_start_activity", "");
                	Class<?> activityClass = null;
					try {
						activityClass = Class.forName(activityName);

					} catch (ClassNotFoundException e) {
						LogUtil.error("初始activity获取失败 请检查配置文件！");
						e.printStackTrace();
					}                	
                	
                    // 启动配置的activity
                    Intent mainIntent = new Intent();
                    mainIntent.setClass(SplashActivity.this, activityClass);
                    SplashActivity.this.startActivity(mainIntent);
                    SplashActivity.this.finish();
                    // Clearing the static lets a later onCreate pass the duplicate check and
                    // schedule a launch again.
                    mActivity = null;
                }
            }, 3000);
        }
    } 
  
    /**
     * Returns null when the file can't be opened, and BitmapFactory also returns null for data it
     * can't decode.
     */
    private Bitmap getImageFromAssetsFile(String fileName) { //从asset文件夹获取图片并转为Bitmap  
        Bitmap image = null;  
        AssetManager am = getResources().getAssets();  
        try {  
            InputStream is = am.open(fileName);  
            image = BitmapFactory.decodeStream(is);  
            is.close();  
        } catch (IOException e) {  
            e.printStackTrace();  
        }  
  
        return image;  
    }

}
