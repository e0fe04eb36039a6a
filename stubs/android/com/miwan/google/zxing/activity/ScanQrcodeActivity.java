/*
 * Stand-in for the QR code scanner screen. The camera and decoder are not rebuilt; the screen
 * shows a plain scan area with its title.
 */
package com.miwan.google.zxing.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ScanQrcodeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView scanArea = new TextView(this);
		scanArea.setText("扫码登录");
		scanArea.setTextColor(Color.WHITE);
		scanArea.setTextSize(24);
		scanArea.setGravity(Gravity.CENTER);
		scanArea.setBackgroundColor(Color.BLACK);
		setContentView(scanArea);
	}
}
