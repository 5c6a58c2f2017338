/*
 * Runs Payment.buy end to end against the billing SDK class and tests PaymentUtil's checks and
 * item tables. Each test launches the game with a ready SIM whose subscriber id starts with 46000,
 * which the carrier table below treats as China Mobile. buy drains the main looper so that
 * IAPHandler's toast is already shown when the asserts run.
 */
package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ellemex.CandyLegend.CandyLegend;
import com.ellemex.CandyLegend.GameTest;

import java.util.Arrays;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends GameTest {
	private CandyLegend game;
	private TelephonyManager telephony;

	@Before
	public void launchWithChinaMobileSim() {
		game = launch();
		telephony = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(telephony).setSubscriberId("460001234567890");
	}

	@After
	public void unpaid() {
		// Purchase's paid flag is static, so without this reset a paid test would make later
		// orders succeed.
		Purchase.setPaidForTest(false);
	}

	private void buy(int id, int price) {
		Payment.buy(id, price);
		// The result reaches the toast through a main-looper message, which idle delivers.
		idle();
	}

	@Test
	public void buyOrdersTheItemsCodeWhichTheUnpaidBillingStandInFails() {
		buy(5, 200);

		// setAppInfo was logged once at launch; the order carries id 5's code, quantity 1, and
		// info "200001;100029;", which is the channel id and then the game id, each followed by
		// ";".
		assertEquals(Arrays.asList("setAppInfo YOUR_CHINA_MOBILE_APP_ID", "order 30000883540608 x1 200001;100029;"), log("Purchase"));
		assertTrue(printed().contains("libgame: NativePayment.onFailed(5)"));
		// The failure report carries the padded id ID_005, the price 200 and the channel MM_1.10,
		// with keys sorted by the log.
		assertTrue(log("MobclickAgent").contains("11_PAY_FAILED {ID=ID_005, 价格=200元, 渠道=MM_1.10}"));
		assertEquals("订购结果：订购失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidOrderTellsTheGameAndAnalytics() {
		// Makes orders answer paid, which takes IAPListener's success branch.
		Purchase.setPaidForTest(true);
		buy(9, 1000);

		assertTrue(printed().contains("libgame: NativePayment.onSuccess(9)"));
		assertFalse(printed().contains("onFailed"));
		// IAPListener sends "00" plus 9, shown as ID_009, and the price 1000 after the (int) cast.
		assertTrue(log("MobclickAgent").contains("10_PAY_SUCCESS {ID=ID_009, 价格=1000元, 渠道=MM_1.10}"));
		assertEquals("订购结果：订购成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyFailsWithoutReadySimOrChinaMobileOrNetworkOrInAirplaneMode() {
		// Each step breaks one precondition; buy must stop before ordering, call onFailed and show
		// that check's toast.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
		buy(1, 200);
		assertEquals("购买失败!请确定SIM卡正确插入并按提示操作", ShadowToast.getTextOfLatestToast());

		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		// 46001 falls in the non-China-Mobile rows of the carrier table, so the carrier check
		// fails.
		shadowOf(telephony).setSubscriberId("460011234567890");
		buy(2, 200);
		assertEquals("购买失败！很抱歉非移动用户无法支付", ShadowToast.getTextOfLatestToast());

		// 46007 is China Mobile again, and with no active network the network check fails next.
		shadowOf(telephony).setSubscriberId("460071234567890");
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		buy(4, 500);
		assertEquals("购买失败，请联网再试", ShadowToast.getTextOfLatestToast());

		// The network is still absent, so getting the airplane message shows that airplane mode is
		// checked before connectivity.
		Settings.System.putInt(game.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		buy(7, 300);
		assertEquals("请关闭飞行模式再进行支付操作。", ShadowToast.getTextOfLatestToast());

		// The four failures must print in order and back to back, with nothing between them.
		assertTrue(printed().contains("onFailed(1)\nlibgame: NativePayment.onFailed(2)\nlibgame: NativePayment.onFailed(4)\nlibgame: NativePayment.onFailed(7)"));
		// Only the launch's setAppInfo appears, so no failed precondition reached Purchase.order.
		assertEquals(Arrays.asList("setAppInfo YOUR_CHINA_MOBILE_APP_ID"), log("Purchase"));
	}

	@Test
	public void tablesShareTheItemId() {
		// One id, 5, indexes every table: the China Mobile, China Telecom and playcn codes, the
		// name and the price.
		assertEquals("30000883540608", PaymentUtil.getChinaMobileCodeById(5));
		assertEquals("F5A7271901044AA4E0430100007FBC33", PaymentUtil.getChinaTelecomCodeById(5));
		assertEquals("5001592", PaymentUtil.getPlaycnCodeById(5));
		assertEquals("行动力礼包", PaymentUtil.getNameById(5));
		assertEquals(200, PaymentUtil.getPriceById(5));
		// Id 13 has no playcn code and returns "空" rather than null.
		assertEquals("空", PaymentUtil.getPlaycnCodeById(13));
	}

	@Test
	public void carrierComesFromTheImsiPrefix() {
		// Each prefix pairs with the letter at the same index in expected: M China Mobile, T
		// Telecom, U Unicom, and - none, so 31000 matches no carrier.
		String[] imsis = {"46000", "46002", "46007", "46003", "46005", "46001", "46006", "46004", "31000"};
		String expected = "MMMTTUU--";
		for (int i = 0; i < imsis.length; i++) {
			shadowOf(telephony).setSubscriberId(imsis[i] + "1234567890");
			String carrier = expected.substring(i, i + 1);
			// The prefix is the assertion message, so a failure names its case.
			assertEquals(imsis[i], carrier.equals("M"), PaymentUtil.isChinaMobile(game));
			assertEquals(imsis[i], carrier.equals("T"), PaymentUtil.isTelecomMobile(game));
			assertEquals(imsis[i], carrier.equals("U"), PaymentUtil.isUnicomMobile(game));
		}
	}

	@Test
	public void onlyReadySimConnectedNetworkAndAirplaneSettingCount() {
		// Every state but READY, NOT_READY included, must count as no SIM.
		int[] states = {TelephonyManager.SIM_STATE_ABSENT, TelephonyManager.SIM_STATE_CARD_IO_ERROR, TelephonyManager.SIM_STATE_NETWORK_LOCKED,
				TelephonyManager.SIM_STATE_PIN_REQUIRED, TelephonyManager.SIM_STATE_PUK_REQUIRED, TelephonyManager.SIM_STATE_UNKNOWN,
				TelephonyManager.SIM_STATE_NOT_READY};
		for (int state : states) {
			shadowOf(telephony).setSimState(state);
			assertFalse(PaymentUtil.hasSimCard(game));
		}
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		assertTrue(PaymentUtil.hasSimCard(game));

		// Robolectric's default active network is connected, so this holds before any change.
		assertTrue(PaymentUtil.isConnect(game));
		ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A mobile network that exists but is still CONNECTING does not count as connected.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING));
		assertFalse(PaymentUtil.isConnect(game));
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(PaymentUtil.isConnect(game));

		assertFalse(PaymentUtil.isAirModeOn(game));
		Settings.System.putInt(game.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		assertTrue(PaymentUtil.isAirModeOn(game));
	}
}
