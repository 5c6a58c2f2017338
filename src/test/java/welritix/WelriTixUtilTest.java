/*
 * Checks the analytics events that WelriTixUtil sends, by reading the MobclickAgent log, where map
 * events print with their keys sorted.
 */
package welritix;

import static org.junit.Assert.assertEquals;

import com.ellemex.CandyLegend.GameTest;

import java.util.Arrays;

import org.junit.Test;

public class WelriTixUtilTest extends GameTest {

	@Test
	public void playAndShopEventsCarryTheirIdsLabelsAndMaps() {
		// Sets the current level that later events name, padded to two digits as Level_05.
		WelriTixUtil.onStart(5);
		WelriTixUtil.useTool(3);
		WelriTixUtil.onOpenShop();
		WelriTixUtil.openShopFrom(2);
		WelriTixUtil.onClickBuy(7);
		WelriTixUtil.onClickPay("007", "MM_1.10");
		// The price 3 shows as 3元, and the id and channel pass through as given.
		WelriTixUtil.onPayFinish("007", "MM_1.10", true, 3);
		WelriTixUtil.shareComplete(1);
		// Score 250 falls in the 200~299 bucket, and a level done within 5 s falls in 0~5秒.
		WelriTixUtil.onFinish(true, 250, 3);
		WelriTixUtil.onExit();

		assertEquals(Arrays.asList("00_START Level_05",
				"05_USE_TOOL {Level=Level_05, Tool ID=3}",
				"07_OPEN_SHOP Level_05",
				"12_OPEN_SHOP_FROM_BUTTON ButtonID_2",
				"08_CLICK_BUY ID_7",
				"09_CLICK_PAY {ID=ID_007, 渠道=MM_1.10}",
				"10_PAY_SUCCESS {ID=ID_007, 价格=3元, 渠道=MM_1.10}",
				"13_SHARE_COMPLETE 平台:1",
				"01_FINISH_SUCCESS {Level=Level_05, 分数=200~299, 时间=0~5秒, 星级=3星}",
				"06_USER_EXIT Level_05"), log("MobclickAgent"));
	}

	@Test
	public void failureQuitAndLossDependOnWhetherALevelIsInProgress() {
		WelriTixUtil.onStart(12);
		// The one-argument form reports 02_FINISH_FAIL, and score 99 lands in 0~99.
		WelriTixUtil.onFinish(99);
		WelriTixUtil.onExit();
		WelriTixUtil.onStart(0);
		// Unlike onFinish(99), failing level 0 with score -1 reports 03_GAMING_QUIT and
		// 04_USER_LOSS instead of 02_FINISH_FAIL.
		WelriTixUtil.onFinish(false, -1, 0);
		WelriTixUtil.onExit();

		assertEquals(Arrays.asList("00_START Level_12",
				"02_FINISH_FAIL {Level=Level_12, 分数=0~99, 时间=0~5秒}",
				"06_USER_EXIT Level_12",
				"00_START Level_00",
				"03_GAMING_QUIT {Level=Level_00, 时间=0~5秒}",
				"04_USER_LOSS Level_00",
				"06_USER_EXIT Level_00"), log("MobclickAgent"));
	}
}
