/*
 * Builds a test screen in code, with no layout resource, whose buttons drive the common SDK:
 * login, exit, logout and a role data report. It also has a pay-type choice and two status text
 * areas. onCreate lays out the views, sets commListener on CommonSdkManager, then runs CommonInit
 * and the SDK's onCreate. Each later lifecycle step is passed on to CommonSdkManager, and resume
 * and pause also go to ZenraVexManager. Clicks are routed by the numeric view ids set in onCreate,
 * so those ids tie the layout to onClick and PayTypeCheckListener.
 */
package com.zenravex.sdkall.simple.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixletro.sdkcommon.extend.uc.CommonSdkManager;
import com.ixletro.sdkcommon.listener.CommSDKListenter;
import com.zenravex.sdkall.ZenraVexManager;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SDKDemoActivity extends Activity implements View.OnClickListener {
	
	
	/**
	 * SDKDemoListener writes here; the field stays null until onCreate assigns it, so those
	 * callbacks need onCreate to have run first.
	 */
	TextView statusText;
	ImageView logoImage;
	TextView payStatusText;
	private EditText amountInput;
	/**
	 * Shared with PayTypeCheckListener, which sets its pay type from the radio buttons.
	 */
	SDKPaymentInfo payInfo = new SDKPaymentInfo(); 
	/**
	 * Takes this activity so that its exit callback can finish it.
	 */
	CommSDKListenter commListener = new CommonLoginCallback(this);		
	/**
	 * Takes this activity so that its callbacks can write statusText and payStatusText.
	 */
	OnSDKListener sdkListener	 = new SDKDemoListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScrollView sc = new ScrollView(this);
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// Width 0 with weight 1 makes children of a horizontal row split its width equally, so the
		// login and user-center buttons each get half.
		LayoutParams lllp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		
		LinearLayout ln = new LinearLayout(this);
		ln.setOrientation(LinearLayout.HORIZONTAL);
		TextView tv = new TextView(this);
		tv.setId(12); 
		ln.addView(tv, lllp);
		linearLayout.addView(ln, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		//====按钮布局==========
		LinearLayout btnLayout0 = new LinearLayout(this);
		btnLayout0.setOrientation(LinearLayout.HORIZONTAL);
		
		
		Button btnLogin = new Button(this);
		btnLogin.setText("登录");
		// View ids are small plain integers; onClick switches on 1, 6, 7 and 15, and
		// PayTypeCheckListener on 9 and 10, so changing an id here means changing its match there
		// too.
		btnLogin.setId(1);
		Button btnUserCenter = new Button(this);
		btnUserCenter.setText("用户中心");
		btnUserCenter.setId(2);
		
		btnLayout0.addView(btnLogin, lllp);
		btnLayout0.addView(btnUserCenter, lllp);
		linearLayout.addView(btnLayout0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btnLogin.setOnClickListener(this);
		btnUserCenter.setOnClickListener(this);
		//====登陆返回信息布局==========
		LinearLayout statusTextlay = new LinearLayout(this);
		statusTextlay.setOrientation(LinearLayout.VERTICAL);
		LayoutParams rgtextParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rgtextParam.gravity = Gravity.CENTER;
		statusTextlay.setBackgroundColor(Color.GRAY);
		
		
		TextView tx = new TextView(this);
		tx.setId(3);
		tx.setTextSize(18);
		tx.setTextColor(Color.WHITE);
		tx.setGravity(Gravity.CENTER);
		// Kept in a field so SDKDemoListener can show init, login and logout results here.
		this.statusText = tx;
		statusTextlay.addView(tx, rgtextParam);
		
		
		LayoutParams statusTextlayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Margins are in pixels, 10 on each side of the gray status band.
		statusTextlayParams.leftMargin =10;
		statusTextlayParams.rightMargin =10;
		linearLayout.addView(statusTextlay, statusTextlayParams);
		
		
		LinearLayout textLayoutpay = new LinearLayout(this);
		textLayoutpay.setOrientation(LinearLayout.HORIZONTAL);
		
		RadioGroup radioGroup = new RadioGroup(this);
		RadioButton  rbTag1 = new RadioButton(this);
		RadioButton  rbTag2 = new RadioButton(this);
		radioGroup.setId(11);
		rbTag1.setId(9);
		rbTag2.setId(10);
		
		rbTag1.setText("定额支付");
		rbTag2.setText("不定额支付");
		// The first button is checked before the change listener is attached at the end of
		// onCreate, so this starting choice never calls PayTypeCheckListener.
		rbTag1.setChecked(true);
		radioGroup.addView(rbTag1);
		radioGroup.addView(rbTag2);
		
		// This one params object is handed to several children below; addView keeps the reference,
		// so editing it later would change the layout of all of them.
		LayoutParams rgtextParamets = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rgtextParamets.setMargins(0, 10, 0, 10);
		textLayoutpay.addView(radioGroup,rgtextParamets);
		linearLayout.addView(textLayoutpay, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		LinearLayout textLayout = new LinearLayout(this);
		textLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		EditText edit = new EditText(this);
		edit.setId(8);
		edit.setText("1");
		
		textLayout.addView(edit, rgtextParamets);
		linearLayout.addView(textLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.amountInput = edit;
		
		//====购买按钮布局==========
		LinearLayout btnLayoutbuy = new LinearLayout(this);
		textLayoutpay.setOrientation(LinearLayout.HORIZONTAL);
		Button btnBuy = new Button(this);
		btnBuy.setText("调用充值");
		btnBuy.setId(4);
		
		btnLayoutbuy.addView(btnBuy, rgtextParamets);
		linearLayout.addView(btnLayoutbuy, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btnBuy.setOnClickListener(this);

		
		LinearLayout textLayout1 = new LinearLayout(this);
		textLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView textpay = new TextView(this);
		textpay.setId(5);
		// Kept in a field as the target of SDKDemoListener.onPay.
		this.payStatusText = textpay;
		textLayout1.addView(textpay, rgtextParamets);
		linearLayout.addView(textLayout1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		//======退出按钮布局==========
		LinearLayout btnLayout1 = new LinearLayout(this);
		btnLayoutbuy.setOrientation(LinearLayout.HORIZONTAL);
		Button btnExit = new Button(this);
		btnExit.setText("退出");
		btnExit.setId(6);
		
		btnLayout1.addView(btnExit, rgtextParamets);
		linearLayout.addView(btnLayout1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btnExit.setOnClickListener(this);
		
		//======注销布局==========
		LinearLayout btnLayout2 = new LinearLayout(this);
		textLayout1.setOrientation(LinearLayout.HORIZONTAL);
		Button btnLogout = new Button(this);
		btnLogout.setText("注销");
		btnLogout.setId(7);
		
		btnLayout2.addView(btnLogout, rgtextParamets);
		linearLayout.addView(btnLayout2, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btnLogout.setOnClickListener(this);
		
		//====切换帐号布局==========
		LinearLayout btnLayoutSwitchAccount = new LinearLayout(this);
		btnLayoutSwitchAccount.setOrientation(LinearLayout.HORIZONTAL);
		Button btnSwitchAccount = new Button(this);
		btnSwitchAccount.setText("切换帐号");
		btnSwitchAccount.setId(19);
		btnLayoutSwitchAccount.addView(btnSwitchAccount, rgtextParamets);
		linearLayout.addView(btnLayoutSwitchAccount, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btnSwitchAccount.setOnClickListener(this);
		
		//====调用上报数据布局==========
		LinearLayout btnLayoutroleinfo = new LinearLayout(this);
		btnLayoutroleinfo.setOrientation(LinearLayout.HORIZONTAL);
		Button btnRoleInfo = new Button(this);
		btnRoleInfo.setText("发送数据");
		btnRoleInfo.setId(15);
		btnLayoutroleinfo.addView(btnRoleInfo, rgtextParamets);
		linearLayout.addView(btnLayoutroleinfo, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btnRoleInfo.setOnClickListener(this);
		
		//====调用分享布局==========
		LinearLayout btnLayoutshare = new LinearLayout(this);
		btnLayoutshare.setOrientation(LinearLayout.HORIZONTAL);
		Button btnshare = new Button(this);
		btnshare.setText("查看是否支持分享");
		btnshare.setId(16);
		btnLayoutshare.addView(btnshare, rgtextParamets);
		linearLayout.addView(btnLayoutshare, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btnshare.setOnClickListener(this);
		
		this.logoImage = new ImageView(this);
		logoImage.setBackgroundColor(Color.WHITE);
		
		// 200 by 200 pixels. The params are set on the view before addView, and addView without
		// params keeps them.
		LayoutParams imgUrlLP = new LayoutParams(200, 200);
		logoImage.setLayoutParams(imgUrlLP);
		linearLayout.addView(logoImage);
		
		sc.addView(linearLayout);
		
		// The whole column sits inside a ScrollView, so the screen can scroll when the buttons do
		// not fit.
		setContentView(sc);
		
		//====创建基本布局信息结束==========
		
		CommonSdkManager.getInstance().SetCommSDKListenter(commListener);
		Log.i("SDK", "set commSDKListenter");
		
		// Init comes after the listener is set, so the listener is already in place if the SDK
		// reports through it; then the SDK's onCreate is called with this activity.
		CommonSdkManager.getInstance().CommonInit(this);
		CommonSdkManager.getInstance().onCreate(this);
		
		// Attached last, after the default check is set, so only user changes reach it.
		radioGroup.setOnCheckedChangeListener(new PayTypeCheckListener(SDKDemoActivity.this));
	} 
	

	@Override
	protected void onResume() {
		super.onResume();
		// super runs first, then both SDK managers are told. ZenraVexManager hears only resume and
		// pause from this activity.
		ZenraVexManager.getInstance().onResume(this);
		CommonSdkManager.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZenraVexManager.getInstance().onPause(this);
		CommonSdkManager.getInstance().onPause(this);
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		// Restart, stop, activity results and new intents go only to CommonSdkManager, each after
		// the super call.
		CommonSdkManager.getInstance().onRestart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		CommonSdkManager.getInstance().onStop(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CommonSdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{		
		super.onNewIntent(intent);
		CommonSdkManager.getInstance().onNewIntent(intent);
	}

	@Override
	public void  onClick(View v){
		// Dispatch uses the ids set in onCreate: 15 sends the role report, 1 logs in, 6 exits and
		// 7 logs out; any other id reaches default and takes no action.
		switch (v.getId() ) 
		{
			case 15: 
			{
				// Built fresh on each click and used only here; the pattern gives the current
				// local time to whole seconds, as year-month-day and then hours:minutes:seconds.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");     
		        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		        
				// Fixed test values for the role report, with the formatted time as the eighth
				// argument and two empty strings last.
				CommonSdkManager.getInstance().RoleLvUp("1", "天瑞一号", "110", "哈哈哈哈","1","0","100",formatter.format(curDate),"","");
			}
			break;
			case 1: 
			{
				CommonSdkManager.getInstance().CommonLogin(this); 
			}break; 
			case 6: 
			{
				CommonSdkManager.getInstance().CommonExit(this);
			}break; 
			case 7: { 
				
				CommonSdkManager.getInstance().CommonLogout(this);
			}break; 
			default: 
				break;
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		
		// super is not called, so Back does not close the screen by itself. It starts the SDK exit
		// flow instead, and CommonLoginCallback.onExit finishes the activity and ends the process.
		CommonSdkManager.getInstance().CommonExit(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passed on after super, as the last lifecycle step seen here.
		CommonSdkManager.getInstance().onDestroy(this);
	}

}
