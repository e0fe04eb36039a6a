package com.zenravex.sdkall.request;

import android.content.DialogInterface;

import com.zenravex.sdkall.frame.util.LogUtil;

class SplashDismissListener implements DialogInterface.OnDismissListener {

   final DefaultSdkRequest request;

   SplashDismissListener(DefaultSdkRequest paramZenraVexSdkRequest) {
      this.request = paramZenraVexSdkRequest;
   }

   @Override
   public void onDismiss(DialogInterface paramDialogInterface) {
	   LogUtil.log("spalshListener----------onDismiss");
      // Dismissing the splash dialog reports an error, not success, through the request's SDK
      // callback.
      this.request.getSdkCallback().onError();
   }
}
