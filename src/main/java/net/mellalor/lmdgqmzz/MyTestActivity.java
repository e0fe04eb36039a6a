/*
 * Test screen that drives the CommonSdkManager singleton by hand. onCreate builds the layout,
 * shows the app icon and package name, registers a listener and starts SDK init. onClick turns
 * each button tap into a login, logout or role-creation call. Results come back through the
 * commSDKListenter field, which here only logs init and login. The static mContext ties the
 * instance to getIconFromPackageName, so the icon can only be loaded between onCreate and
 * onDestroy.
 */
package net.mellalor.lmdgqmzz;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixletro.sdkcommon.extend.uc.CommonSdkManager;
import com.ixletro.sdkcommon.listener.CommSDKListenter;
import com.ixletro.sdkcommon.util.LoginInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTestActivity extends Activity implements View.OnClickListener{
	Button loginButton;
	Button logoutButton;
	Button payButton;
	Button createRoleButton;
	TextView packageNameText;
	/**
	 * Static so the static getIconFromPackageName can reach it; set in onCreate and cleared in
	 * onDestroy.
	 */
	static Context mContext;
	Activity mActivity;
	static RoleInfo roleInfo;
	final String TAG="SDK";
	

    ImageView imageview;
    
	String sku0 = "com.uplusgame.sl_mcard";
	String sku1 = "com.uplusgame.sl_49";
	String sku2 = "com.uplusgame.sl_99";
	String sku3 = "com.uplusgame.sl_199";
	String sku4 = "com.uplusgame.sl_590";
	String sku5 = "com.uplusgame.sl_999";
	String sku6 = "com.uplusgame.sl_3000";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_layout);
		// Must run before getIconFromPackageName below, which reads mContext.
		this.mContext=this;
		this.mActivity=this;
		loginButton=findViewById(R.id.pay1);
		logoutButton=findViewById(R.id.pay2);
		payButton=findViewById(R.id.pay3);
		packageNameText=findViewById(R.id.tv1);
		createRoleButton=findViewById(R.id.consume);
		
		imageview= findViewById(R.id.iconnew);
		imageview.setImageBitmap(getIconFromPackageName());
		
		loginButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		createRoleButton.setOnClickListener(this);
		// Sample role in the nine-argument constructor order, so serverID is "1", roleID "1001",
		// roleLv "10" and allyName "歪"; here it is only logged.
		roleInfo=new RoleInfo("1","测试服", "1001", "yy", "10","1","100","2002","歪");
		Log.i(TAG, roleInfo.toString());
		packageNameText.setText(mContext.getPackageName());
		
		// The listener is registered before CommonInit so the init result has a receiver.
		CommonSdkManager.getInstance().SetCommSDKListenter(commSDKListenter);
		CommonSdkManager.getInstance().CommonInit(mActivity);
		CommonSdkManager.getInstance().onCreate(this);
	}
    CommSDKListenter commSDKListenter = new CommSDKListenter() {
    
		@Override
		public void onLogout(int error_code) {
		}
		@Override
		public void onLogin(LoginInfo loginInfo, int error_code) {
			Log.i(TAG, "onLogin  "+loginInfo.getUserId().toString()+"  "+loginInfo.getLoginInfo());
		}
		@Override
		public void onInit(int error_code) {
			// 返回结果，error_code = 0 初始化完成，
			Log.i(TAG, "onInit finished "+error_code);
		}
		@Override
		public void onPay(Object obj, int error_code) {
		}
		@Override
		public void onExit(int error_code) {
			
		}
	 	
    };
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mContext = null;
	}

	@Override
	public void onClick(View v) {
		// Buttons are matched by view id, not by field: pay1 logs in, pay2 logs out, consume
		// creates a role and pay3 does nothing.
		switch (v.getId()) {
		case R.id.pay1:{
			CommonSdkManager.getInstance().CommonLogin(mActivity);
		}
			break;
		case R.id.pay2:{
			Log.i(TAG, "Logout");
			CommonSdkManager.getInstance().CommonLogout(mActivity);
		}
			break;
		case R.id.pay3:{
		}
			break;
		case R.id.consume:{
			// The creation time is sent as text in this pattern, built from the current clock in
			// the default time zone.
			SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date(System.currentTimeMillis());
			CommonSdkManager.getInstance().CreatNewRole("1", "哈哈哈", "1001", "天瑞一号", "1", "0", "100" ,sDateFormat.format(date));
		}
			break;
		}
	}
	//获取应用程序本身的图标
	public static Bitmap getIconFromPackageName(){
		Drawable da;
		PackageManager pm=null;
		ApplicationInfo ai=null;
		try{
			// Looks up this app's own ApplicationInfo through the static mContext; flags 0 request
			// no extra metadata.
			pm=mContext.getApplicationContext().getPackageManager();
		ai=pm.getApplicationInfo(mContext.getPackageName(), 0);
		}
		catch(PackageManager.NameNotFoundException e){
		}
		da=pm.getApplicationIcon(ai);
		BitmapDrawable bd = (BitmapDrawable) da;
		return bd.getBitmap();
		}
}
