/*
 * Stand-in for the UC SDK's screen orientation.
 */
package cn.uc.gamesdk.open;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE
}
