/*
 * Drives the CandyLegend activity through Robolectric and judges it by what the SDK classes log,
 * what native calls print and what the statistics server counts. Launch is checked for every SDK
 * init, and the lifecycle for analytics session and exit events. An ad offer is checked for its
 * reward, restart and notice dialog, and the telephony getters for their fallbacks.
 */
package com.ellemex.CandyLegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.view.View;

import com.ellemex.adsdk.AdWallSdkUtil;
import com.ellemex.adsdk.model.AppItem;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import payment.Payment;
import payment.PaymentUtil;
import welritix.WelriTixUtil;

public class CandyLegendTest extends GameTest {

	@Test
	public void startTheGame() throws Exception {
		// The server is shared by all tests, so the count is read first and only a rise is
		// asserted.
		int before = statisticsServer().count("100029", "200001");
		CandyLegend game = launch();

		assertEquals(game, CandyLegend.instance);
		assertTrue(log("IAPListener").contains("初始化结果：初始化成功"));
		assertTrue(log("MMPay").contains("移动3.1初始化成功"));
		assertTrue(awaitCount("100029", "200001", before + 1) > before);
		// The device shows as ANDROID_ID, so at launch the id came from the Settings.Secure
		// fallback checked in the telephony test below.
		assertTrue(printed().contains("channel 200001 device " + ANDROID_ID));
		assertTrue(log("UMGameAgent").containsAll(Arrays.asList("setDebugMode true", "init com.elleria.Candy", "onResume")));
		assertEquals(Arrays.asList("enable", "onAppStart"), log("PushAgent"));
		assertEquals(Arrays.asList("init com.elleria.Candy"), log("AdWallSdkUtil"));
		// Only counted, because uploadInfo's line carries Build.MODEL and the release, which
		// depend on the Robolectric SDK level.
		assertEquals(3, log("SdkManager").size());
	}

	@Test
	public void lifecycleCountsPauseSessionAndSendsExitEvents() {
		ActivityController<CandyLegend> controller = Robolectric.buildActivity(CandyLegend.class).setup();
		// Opens level 3 after launch, so the pause and teardown events below name Level_03.
		WelriTixUtil.onStart(3);
		controller.pause().resume().pause().stop().destroy();

		assertEquals(Arrays.asList("START", "PAUSE", "Resume", "PAUSE"), log("WelriTix").subList(1, 5));
		assertEquals(Arrays.asList("setDebugMode true", "init com.elleria.Candy", "onResume", "onPause", "onResume", "onPause"),
				log("UMGameAgent"));
		// Two pauses and the teardown give a single 04_USER_LOSS and one 06_USER_EXIT after the
		// start.
		assertEquals(Arrays.asList("00_START Level_03", "04_USER_LOSS Level_03", "06_USER_EXIT Level_03"), log("MobclickAgent"));
		// After destroy, quit must throw NullPointerException, showing Payment dropped the
		// activity; a normal return fails the test.
		try {
			Payment.quit();
			throw new AssertionError("Payment kept the destroyed activity");
		} catch (NullPointerException expected) {
		}
	}

	@Test
	public void completedOfferRewardsTheGameRestartsAndShowsTheNotice() {
		CandyLegend game = launch();
		AppItem item = new AppItem();
		item.score = 2;
		// Calls the callback that the game registered through AdWallSdkUtil.init, as the ad wall
		// does for a completed offer.
		AdWallSdkUtil.callback.onActiveOfferSuccess(item);

		assertTrue(printed().contains("libgame: AdCallback.offerActiveSuccess(2)"));
		// The next started activity targets CandyLegend itself, which is the relaunch.
		assertEquals(CandyLegend.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("通知", shadowOf(dialog).getTitle());
		assertEquals("恭喜您获得了两个导弹", shadowOf(dialog).getMessage());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// The dialog sets only a positive button, so AlertDialog hides the negative one.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void deviceIdFallsBackToAndroidIdAndImsiIsTheSimOperator() {
		CandyLegend game = launch();
		TelephonyManager telephony = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		// GetImsi returns the SIM operator (MCC plus MNC), not the subscriber id.
		shadowOf(telephony).setSimOperator("46000");
		assertEquals("46000", game.GetImsi());

		// With no device id, both the activity and PaymentUtil fall back to ANDROID_ID from
		// Settings.Secure.
		shadowOf(telephony).setDeviceId(null);
		assertEquals(ANDROID_ID, game.GetDeviceId());
		assertEquals(ANDROID_ID, PaymentUtil.getDeviceId(game));

		shadowOf(telephony).setDeviceId("860000000000001");
		assertEquals("860000000000001", game.GetDeviceId());
		assertEquals("860000000000001", PaymentUtil.getDeviceId(game));
	}

	@Test
	public void quitFinishesTheActivity() {
		CandyLegend game = launch();
		Payment.quit();
		assertTrue(game.isFinishing());
	}
}
