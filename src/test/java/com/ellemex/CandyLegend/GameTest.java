/*
 * Before each test, it makes sure the one statistics server and the proxy settings exist, copies
 * System.out into a buffer and sets ANDROID_ID. After each test it restores System.out. The
 * helpers read that buffer, the Robolectric log by tag and the server's counts. launch brings the
 * activity to resumed and drains the main looper, so queued effects are done before asserts.
 */
package com.ellemex.CandyLegend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import statistics.StatisticsServer;

/**
 * One Robolectric configuration for all tests. Keeps what the native game stand-in and
 * the statistics stand-in print, and points the JVM's HTTP proxy at the statistics stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected static final String ANDROID_ID = "android-id-0042";
	/**
	 * Static and never stopped, so counts carry over between tests; tests compare against an
	 * earlier count or use ids of their own.
	 */
	private static StatisticsServer server;
	/**
	 * JUnit makes a new instance for each test, so each test sees only its own output.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream out;

	@Before
	public void keepPrinted() throws Exception {
		statisticsServer();
		out = System.out;
		// Robolectric log lines go to the real stdout and so stay out of the buffer.
		ShadowLog.stream = out;
		// FilterOutputStream's array writes call write(int) byte by byte, so overriding this one
		// form copies every byte into the buffer.
		System.setOut(new PrintStream(new FilterOutputStream(out) {
			@Override
			public void write(int b) throws IOException {
				super.write(b);
				printed.write(b);
			}
		}, true));
		// Set in every test, since Robolectric gives each test a fresh application and settings.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
	}

	@After
	public void restoreOut() {
		System.setOut(out);
	}

	protected static synchronized StatisticsServer statisticsServer() throws Exception {
		if (server == null) {
			// Port 0 lets the OS pick a free port, read back through port().
			server = new StatisticsServer(0);
			// These JVM-wide properties route HttpURLConnection requests for other hosts through
			// this server, so posts to the statistics URL land on it.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		return server;
	}

	protected static int awaitCount(String gameId, String channelId, int count) throws Exception {
		// Polls every 50 ms up to 200 times (about 10 s), then returns the last count, which may
		// still be below count; callers assert on it.
		for (int i = 0; i < 200 && statisticsServer().count(gameId, channelId) < count; i++)
			Thread.sleep(50);
		return statisticsServer().count(gameId, channelId);
	}

	protected String printed() {
		return new String(printed.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
	}

	protected static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	protected static CandyLegend launch() {
		// setup() takes the activity through create, start, postCreate, resume and visible.
		CandyLegend game = Robolectric.buildActivity(CandyLegend.class).setup().get();
		idle();
		return game;
	}

	protected static void idle() {
		// Runs queued main-looper work, such as IAPHandler's toast messages, so their effects
		// exist before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
