package com.zenravex.sdkall.frame.listener;

/**
 * The callbacks take no arguments, so an implementer gets no status code or result data.
 */
public interface SDKEventListener {

	public abstract void onError();

	public abstract void onComplete();

	public abstract void onCancel();
}
