/*
 * Stand-in for Unity's player activity (the engine is not rebuilt here): it becomes
 * UnityPlayer.currentActivity and shows a plain game area in place of the engine's view.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class UnityPlayerNativeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
		TextView game = new TextView(this);
		game.setText("Unity");
		game.setTextColor(Color.WHITE);
		game.setTextSize(32);
		game.setGravity(Gravity.CENTER);
		game.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
		setContentView(game);
	}
}
