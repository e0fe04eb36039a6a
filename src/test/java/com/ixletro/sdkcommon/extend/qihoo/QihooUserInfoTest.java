/*
 * Checks how QihooUserInfo reads user JSON: a reply wrapped in status ok with a data object, a
 * bare user object, and the null results for bad input.
 */
package com.ixletro.sdkcommon.extend.qihoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QihooUserInfoTest {

	@Test
	public void parseJsonReadsTheDataOfAnOkReply() {
		QihooUserInfo user = QihooUserInfo.parseJson(
				"{\"status\":\"ok\",\"data\":{\"id\":\"42\",\"name\":\"li\",\"avatar\":\"a.png\",\"sex\":\"m\",\"nick\":\"xiao li\"}}");
		assertEquals("42", user.getId());
		assertEquals("li", user.getName());
		assertEquals("a.png", user.getAvatar());
		assertEquals("m", user.getSex());
		assertEquals("xiao li", user.getNick());
		// A field absent from the data reads as null, not as an empty string.
		assertNull(user.getArea());
		assertTrue(user.isValid());
	}

	@Test
	public void parseJsonTakesABareObjectAsTheUser() {
		assertEquals("7", QihooUserInfo.parseJson("{\"id\":\"7\",\"name\":\"n\",\"avatar\":\"v\"}").getId());
	}

	@Test
	public void parseJsonGivesNullForEmptyInputAFailedStatusOrAMissingField() {
		assertNull(QihooUserInfo.parseJson(""));
		// Any status other than ok rejects the reply, even though its data holds a complete user.
		assertNull(QihooUserInfo.parseJson("{\"status\":\"error\",\"data\":{\"id\":\"1\",\"name\":\"n\",\"avatar\":\"v\"}}"));
		// Without an avatar the bare object is rejected.
		assertNull(QihooUserInfo.parseJson("{\"id\":\"1\",\"name\":\"n\"}"));
	}

	@Test
	public void parseUserInfoReadsTheUserWithOrWithoutAnId() throws Exception {
		// parseUserInfo, unlike parseJson, accepts a user without an id and leaves getId null; a
		// null object gives null.
		QihooUserInfo user = QihooUserInfo.parseUserInfo(new JSONObject("{\"name\":\"li\",\"avatar\":\"a.png\",\"area\":\"bj\"}"));
		assertEquals("li", user.getName());
		assertEquals("bj", user.getArea());
		assertNull(user.getId());
		assertNull(QihooUserInfo.parseUserInfo(null));

		QihooUserInfo withId = QihooUserInfo.parseUserInfo(new JSONObject("{\"id\":\"42\",\"name\":\"li\",\"avatar\":\"a.png\"}"));
		assertEquals("42", withId.getId());
		assertTrue(withId.isValid());
	}
}
