/*
 * Callback contract with three no-argument notices: init, logout and exit success.
 */
package com.zenravex.sdkall.frame.listener;

public interface SDKEventListener {

	public abstract void onInitSuccess();

	public abstract void onLogoutSuccess();

	public abstract void onExitSuccess();
}
