/*
 * Turns the pay-type radio choice into payInfo's pay type.
 */
package com.zenravex.sdkall.simple.activity;

import android.widget.RadioGroup;

class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final SDKDemoActivity activity;
	
	PayTypeCheckListener(SDKDemoActivity activity) {
		this.activity = activity;
	}
	 
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// 9 and 10 are the ids SDKDemoActivity gives its fixed-amount and open-amount radio
		// buttons, so they give pay type 0 and 1; any other id leaves payInfo unchanged.
		if (checkedId == 9)
			this.activity.payInfo.setPayType(0);
		if (checkedId == 10)
			this.activity.payInfo.setPayType(1);
	}
}
