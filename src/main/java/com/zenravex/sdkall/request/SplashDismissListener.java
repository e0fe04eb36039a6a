package com.zenravex.sdkall.request;

import android.content.DialogInterface;

import com.zenravex.sdkall.frame.util.LogUtil;

class SplashDismissListener implements DialogInterface.OnDismissListener {

   final DefaultSdkRequest request;

   SplashDismissListener(DefaultSdkRequest request) {
      this.request = request;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
	   LogUtil.log("spalshListener----------onDismiss");
      // Dismissing the splash dialog reports the channel's init as done through the request's SDK
      // callback.
      this.request.getSdkCallback().onInitSuccess();
   }
}
