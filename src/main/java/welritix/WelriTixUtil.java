/*
 * Reports game-session and shop events to Umeng analytics through MobclickAgent, keeping timing
 * and level in static fields shared by every call. setContext must run before any event so the
 * Activity passed to MobclickAgent is set. onStart resets the timers and records the level,
 * onPause and onResume add up paused time, and onFinish subtracts that time to get play time.
 * onFinish clears the start time for scored games, which lets onExit tell whether a game was left
 * open.
 */
package welritix;

import android.app.Activity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;

public class WelriTixUtil {

	private static Activity context;
	
	/**
	 * A value of -1 means no game is open; onExit checks it.
	 */
	private static long startDateTime = -1;
	private static long pauseDateTime;
	/**
	 * Total milliseconds spent paused since onStart, subtracted from the elapsed time in onFinish.
	 */
	private static long pauseTime;
	
	private static String currentLevel;
	
	public static void setContext(Activity act) {
		context = act;
	}
	
	/**
	 * 开始游戏
	 */
	public static void onStart(int level) {
		Log.v("WelriTix", "START");
		// Pads to two digits so level labels sort as text, e.g. level 5 becomes "05" and level 12
		// stays "12".
		if (level < 10)
			currentLevel = "0" + level;
		else
			currentLevel = level + "";
		pauseTime = 0;
		pauseDateTime = 0;
		startDateTime = new Date().getTime();
		
		MobclickAgent.onEvent(context, "00_START", "Level_" + currentLevel);
	}

	/**
	 * 暂停游戏
	 */
	public static void onPause() {
		Log.v("WelriTix", "PAUSE");
		pauseDateTime = new Date().getTime();
	}
	/**
	 * 继续游戏
	 */
	public static void onResume() {
		Log.v("WelriTix", "Resume");
		// Each onPause and onResume pair adds the length of one pause.
		pauseTime += new Date().getTime() - pauseDateTime;
	}
	/**
	 * 完成游戏
	 */
	public static void onFinish(boolean success, int score, int stars) {
		Log.v("WelriTix", "success=" + success + ", score=" + score + ", stars=" + stars);
		// The long division by 1000 truncates before Math.round, so 12,900 ms gives 12 seconds.
		int finishTime = Math.round((new Date().getTime() - startDateTime - pauseTime) / 1000);
		HashMap<String, String> kvs = new HashMap<String, String>();
		
		// Buckets the time into 5-second ranges, e.g. 12 s becomes "10~15秒".
		kvs.put("时间", finishTime / 5 * 5 + "~" + (finishTime / 5 + 1) * 5 + "秒");
		
		// A score of -1 marks a game quit midway; only time and level are reported.
		if (score == -1) {
			kvs.put("Level", "Level_" + currentLevel);
			MobclickAgent.onEvent(context, "03_GAMING_QUIT", kvs);
		} else {
			// Buckets the score by hundreds, e.g. 250 becomes "200~299".
			kvs.put("分数", score / 100 * 100 + "~" + ((score / 100 + 1) * 100 - 1));
		
			if (success) {
				kvs.put("星级", stars + "星");
				Log.v("WelriTix", "FINISH_SUCCESS!");
				kvs.put("Level", "Level_" + currentLevel);
				MobclickAgent.onEvent(context, "01_FINISH_SUCCESS", kvs);
			} else {
				Log.v("WelriTix", "FINISH_FAIL");
				kvs.put("Level", "Level_" + currentLevel);
				MobclickAgent.onEvent(context, "02_FINISH_FAIL", kvs);
			}
			// Marks the game closed so a later onExit does not report a user loss.
			startDateTime = -1;
		}
	}
	public static void onFinish(int score) {
		// Reports a failed finish with no star rating, or a quit when score is -1.
		onFinish(false, score, -1);
	}
	/**
	 * 用户放弃游戏
	 */
	public static void onExit() {
		if (startDateTime != -1) {
			MobclickAgent.onEvent(context, "04_USER_LOSS", "Level_" + currentLevel);
		}
		MobclickAgent.onEvent(context, "06_USER_EXIT", "Level_" + currentLevel);
	}
	/**
	 * 使用道具
	 */
	public static void useTool(int id) {
		Log.v("WelriTix", "USE_TOOL");
		HashMap<String, String> kv = new HashMap<String, String>();
		kv.put("Tool ID", id + "");
		kv.put("Level", "Level_" + currentLevel);
		MobclickAgent.onEvent(context, "05_USE_TOOL", kv);
	}
	/**
	 * 打开商店
	 */
	public static void onOpenShop() {
		Log.v("WelriTix", "open shop");
		MobclickAgent.onEvent(context, "07_OPEN_SHOP", "Level_" + currentLevel);
	}
	/**
	 * 点击购买 
	 */
	public static void onClickBuy(int id) {
		Log.v("WelriTix", "click buy");
		MobclickAgent.onEvent(context, "08_CLICK_BUY", "ID_" + id);
	}
	/**
	 * 点击支付
	 * @param channel 渠道名
	 */
	public static void onClickPay(String id, String channel) {
		Log.v("WelriTix", "click pay");
		HashMap<String, String> kv = new HashMap<String, String>();
		kv.put("渠道", channel);
		kv.put("ID", "ID_" + id);
		MobclickAgent.onEvent(context, "09_CLICK_PAY", kv);
	}
	/**
	 * 调用支付结束
	 * @param id 商品ID
	 * @param channel 渠道名
	 * @param success true 成功 false 失败
	 * @param price 商品价格，单位元
	 */
	public static void onPayFinish(String id, String channel, boolean success, int price) {
		Log.v("WelriTix", "pay finish, id=" + id + ", success=" + success + ", price=" + price);
		HashMap<String, String> kvs = new HashMap<String, String>();
		kvs.put("渠道", channel);
		kvs.put("价格", price + "元");
		if (success) {
			kvs.put("ID", "ID_" + id);
			MobclickAgent.onEvent(context, "10_PAY_SUCCESS", kvs);
		}
		else {
			kvs.put("ID", "ID_" + id);
			MobclickAgent.onEvent(context, "11_PAY_FAILED", kvs);
		}
	}
	
	public static void openShopFrom(int buttonId) {
		MobclickAgent.onEvent(context, "12_OPEN_SHOP_FROM_BUTTON", "ButtonID_" + buttonId);
	}
	public static void shareComplete(int platformId) {
		// The switch has only a default branch, so every platform id is reported the same way.
		switch (platformId) {
		default:
			MobclickAgent.onEvent(context, "13_SHARE_COMPLETE", "平台:" + platformId);
			break;
		}
	}
}
