/*
 * Round-trip tests: a Result and a ChargeData are each written with buildJson and read back with
 * parseJson into a fresh object, which must end up with the same field values.
 */
package com.zenravex.sdkall.frame.eneity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityJsonTest {

	@Test
	public void parseJsonReadsBackWhatBuildJsonWrote() {
		Result result = new Result();
		result.resultCode = 3;
		result.resultDescr = "ok";
		Result readResult = new Result();
		readResult.parseJson(result.buildJson());
		assertEquals(3, readResult.resultCode);
		assertEquals("ok", readResult.resultDescr);

		ChargeData charge = new ChargeData();
		charge.payExtra = "ex";
		charge.payExtraTwo = "cp-1";
		ChargeData readCharge = new ChargeData();
		readCharge.parseJson(charge.buildJson());
		assertEquals("ex", readCharge.payExtra);
		assertEquals("cp-1", readCharge.payExtraTwo);
	}
}
