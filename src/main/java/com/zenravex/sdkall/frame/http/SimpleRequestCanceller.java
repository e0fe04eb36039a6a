/*
 * Cancels the held request task with interruption, returning false when none is held.
 */
package com.zenravex.sdkall.frame.http;

public class SimpleRequestCanceller {

	private RetryHttpTask task;
	
	//取消请求
	public boolean cancelTask(){
		if(task!=null){
			return task.cancel(true);
		}
		return false;
	}
}
