/*
 * Stand-in for Unity's player (the engine is not rebuilt here). It holds the current activity and
 * keeps every message the Java side sends to the game, so a test or the start can read them.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

public class UnityPlayer {

	public static Activity currentActivity;

	/** Each message as {gameObject, method, message}, in the order sent. */
	public static final LinkedBlockingQueue<String[]> sent = new LinkedBlockingQueue<String[]>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", "UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
		sent.add(new String[] {gameObject, method, message});
	}
}
