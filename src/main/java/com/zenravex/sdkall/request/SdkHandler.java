/*
 * Handler that holds its DefaultSdkRequest so that handled messages can reach it; it is bound to
 * the looper of the thread that creates it.
 */
package com.zenravex.sdkall.request;

import android.os.Handler;

/**
 * DefaultSdkRequest 的主线程Handler
 */
class SdkHandler extends Handler {
   final DefaultSdkRequest request;

   SdkHandler(DefaultSdkRequest request) {
      this.request = request;
   }
}
