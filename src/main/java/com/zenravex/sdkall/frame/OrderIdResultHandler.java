/*
 * Handles the order-id response for a payment. Both outcomes hide the loading dialog first. A
 * non-null result is passed as a PayCallback, together with the stored payment info, to the
 * owner's startPayment, and a failure is reported as code -34.
 */
package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.eneity.PayCallback;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.ResultCallback;
import com.zenravex.sdkall.frame.util.LogUtil;

class OrderIdResultHandler implements ResultCallback {
	final BaseMainRequest owner;
	final SDKPaymentInfo paymentInfo;

	OrderIdResultHandler(BaseMainRequest owner, SDKPaymentInfo paymentInfo) {
		this.owner = owner;
		this.paymentInfo = paymentInfo;
	}

	@Override
	public void onResult(Object result, int requestId) {
		LogUtil.debug("get orderId success");
		owner.dismissLoading();
		PayCallback chargeResult = (PayCallback) result;
		// A null result is reported with the same -34 code as onFail, so the listener cannot tell
		// the two cases apart.
		if (chargeResult == null) {
			LogUtil.debug("chargeResult == null");
			owner.sdkListener.onPay(-34);
			return;
		}
		owner.startPayment(paymentInfo, chargeResult);
	}

	@Override
	public void onFail() {
		LogUtil.debug("get orderId Fail");
		owner.dismissLoading();
		owner.sdkListener.onPay(-34);
	}
}
