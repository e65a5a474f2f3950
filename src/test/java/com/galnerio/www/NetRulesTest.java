/*
 * Checks the request rules the app and the test server share. The sign must not depend on the
 * order of the pairs. A reply whose success is "1" passes, while one with success 0 fails and its
 * msg is shown as a toast. A server that cannot be reached must show the net_error string.
 */
package com.galnerio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnerio.www.network.NetResult;
import com.galnerio.www.utils.Sign;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NetRulesTest extends AppRun {
	@Test
	public void signIsTheMd5OfThePairsInAnyOrder() {
		assertEquals("61a6b216ddf63b86ea9193f12ce4382c", Sign.getSign("p1", "sort2"));
		// Swapping the pairs leaves the sign unchanged, which is what lets the server rebuild it
		// from form fields in any order.
		assertEquals(Sign.getSign("p1", "sort2"), Sign.getSign("sort2", "p1"));
	}

	@Test
	public void aRefusedAnswerShowsItsMessage() {
		start();
		// A success given as the string "1" counts as success, and a numeric 0 is refused.
		assertTrue(NetResult.isSuccess(activity, true, "{\"success\":\"1\"}", null));
		assertFalse(NetResult.isSuccess(activity, true, "{\"success\":0,\"msg\":\"签名错误\"}", null));
		assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnreachableServerIsToldAsANetworkError() throws Exception {
		// Stopping the server before start makes every request the activity sends fail.
		server.stop();
		start();
		String netError = activity.getString(R.string.net_error);
		idleUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(netError, ShadowToast.getTextOfLatestToast());
	}
}
