/*
 * Checks that an activation posted by StatisticsUtils reaches the local statistics server and is
 * counted, and that Post2Server logs a failure without throwing.
 */
package com.daldevia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellemex.CandyLegend.GameTest;

import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

public class StatisticsUtilsTest extends GameTest {

	@Test
	public void initGamePostsAnActivationThatTheServerCounts() throws Exception {
		StatisticsUtils.initGame("channel-8", "device-8", "game-8");

		// awaitCount polls for up to about 10 s, so the test does not depend on when the post
		// completes.
		assertEquals(1, awaitCount("game-8", "channel-8", 1));
		assertTrue(printed().contains("activation game game-8 channel channel-8 device device-8, count 1"));
	}

	@Test
	public void postLogsTheFailureInsteadOfThrowing() {
		// The JVM's default http.nonProxyHosts skips localhost, so this goes straight to port 1
		// and not to the proxy server, and the connection is refused.
		Post2Server.Post("http://localhost:1/none", Arrays.asList(new BasicNameValuePair("gameId", "1")), "PostTest");

		assertTrue(log("PostTest").get(0).contains("failed: java.net.ConnectException"));
	}
}
