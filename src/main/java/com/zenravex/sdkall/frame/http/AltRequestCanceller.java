/*
 * Cancels the held retrying HTTP task, interrupting it if it is running.
 */
package com.zenravex.sdkall.frame.http;

public class AltRequestCanceller {

	private RetryHttpTask task;
	
	public boolean cancelTask() {
		if (task != null) {
			return task.cancel(true);
		}
		return false;
	}
	
}
