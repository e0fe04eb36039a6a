/*
 * Runnable posted to the UI thread by DefaultSdkRequest.destroy; its run does nothing.
 */
package com.zenravex.sdkall.request;

class DestroyRunnable implements Runnable {
   final DefaultSdkRequest request;

   DestroyRunnable(DefaultSdkRequest request) {
      this.request = request;
   }

   @Override
   public void run() {
   }
}
