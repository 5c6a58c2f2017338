/*
 * Holds the channel and game identifiers and five parallel tables, all indexed by the same item
 * id: pay codes for three billing services, item names and prices. It also wraps the Android
 * telephony, settings and connectivity queries that decide whether a purchase may start. Payment
 * and MMPay look up entries by id and call these checks before ordering.
 */
package payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PaymentUtil {
	
	public static final String CHANNEL_ID = "200001";
	
	public static final String GAME_ID = "100029";
	
	public static final String WELRITIX_CHANNEL = "MM_1.10";
	
	public static final String CHINA_MOBILE_APP_ID = "YOUR_CHINA_MOBILE_APP_ID";
	
	public static final String CHINA_MOBILE_APP_KEY = "YOUR_CHINA_MOBILE_APP_KEY";
	
	public static final String CHINA_TELECOM_APP_ID = "YOUR_CHINA_TELECOM_APP_ID";
	
	public static final String CHINA_TELECOM_APP_KEY = "YOUR_CHINA_TELECOM_APP_KEY";
	
	/**
	 * Entry i of every table describes the same item, so a valid id runs from 0 to 13. A larger or
	 * negative id makes the getters throw ArrayIndexOutOfBoundsException. Slots 0, 3, 6 and 8 hold
	 * "空" in each text table and 0 in Prices.
	 */
	private static String[] ChinaMobileCodes = 
	{
        "空",
        "30000883540606",
        "30000883540607",
        "空",
        "30000883540601",
        "30000883540608",
        "空",
        "30000883540609",
        "空",
        "30000883540603",
        "30000883540604",
        "30000883540602",
        "30000883540605",
        "30000883540610"
	};
	
	private static String[] ChinaTelecomCodes = 
	{
		"空",
		"F5A7271901024AA4E0430100007FBC33",
		"F5A7271901034AA4E0430100007FBC33",
		"空",
		"F5A7271900FD4AA4E0430100007FBC33",
		"F5A7271901044AA4E0430100007FBC33",
		"空",
		"F5AAD623DA135869E0430100007F55F6",
		"空",
		"F5A7271900FF4AA4E0430100007FBC33",
		"F5A7271901004AA4E0430100007FBC33",
		"F5A7271900FE4AA4E0430100007FBC33",
		"F5A7271901014AA4E0430100007FBC33",
		"F7C4D2B9346941EFE0430100007FDD36"
	};
	
	/**
	 * Unlike the other two code tables, slot 13 is also "空" here, so id 13 has no code in this
	 * table.
	 */
	private static String[] PlaycnCodes = 
	{
		"空",
		"5001590",
		"5001591",
		"空",
		"5001585",
		"5001592",
		"空",
		"5001593",
		"空",
		"5001587",
		"5001588",
		"5001586",
		"5001589",
		"空"
	};
	
	private static String[] Names = 
		{
		"空",
		"导弹特价包",
		"随机特价包",
		"空",
		"补满汉堡",
		"行动力礼包",
		"空",
		"神秘钥匙包",
		"空",
		"导弹大礼包",
		"重排大礼包",
		"复活",
		"钥匙大礼包",
		"一毛钱礼包"
		};
	
	/**
	 * Id 13 has codes in the first two tables but a price of 0 here.
	 */
	private static int[] Prices = 
		{
		0,
		200,
		200,
		0,
		500,
		200,
		0,
		300,
		0,
		1000,
		1000,
		300,
		1000,
		0
		};
	
	/**
	 * These getters are plain array lookups with no bounds check, so callers such as MMPay.pay
	 * must pass an id that is already in range.
	 */
	public static String getChinaMobileCodeById(int id) {
		return ChinaMobileCodes[id];
	}
	
	public static String getChinaTelecomCodeById(int id) {
		return ChinaTelecomCodes[id];
	}
	
	public static String getPlaycnCodeById(int id) {
		return PlaycnCodes[id];
	}
	
	public static String getNameById(int id) {
		return Names[id];
	}
	
	public static int getPriceById(int id) {
		return Prices[id];
	}
	
	/***
	 * 检查手机当前是否是飞行模式状态
	 * 
	 * @param context
	 *            上下文环境
	 * @return true：是飞行模式 false：非飞行模式
	 */
	public static boolean isAirModeOn(Context context) {
		// The default of 0 means a missing setting reads as not in airplane mode.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) == 1;
	}
	
	/**
	 * 获取设备唯一识别码，非SIM手机返回Android ID
	 * 
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String id = telephonyManager.getDeviceId();
		// When the telephony device id is null, the Secure ANDROID_ID is returned instead.
		if (id == null) {
			id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id;
	}
	
	/**
	 * 是否为中国移动用户
	 */
	
	public static Boolean isChinaMobile(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = tm.getSubscriberId();
		
		// Only the prefix of the subscriber ID is tested: an ID starting "46002" gives true, while
		// one starting "46001" gives false here and true in isUnicomMobile. The result is a boxed
		// Boolean.
		if (imsi.startsWith("46000"))
			return true;
		else if (imsi.startsWith("46002"))
			return true;
		else if (imsi.startsWith("46007"))
			return true;
		else
			return false;
	}
	
	/**
	 * 是否为中国电信用户
	 */
	
	public static Boolean isTelecomMobile(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = tm.getSubscriberId();
		
		if (imsi.startsWith("46003"))
			return true;
		else if (imsi.startsWith("46005"))
			return true;
		else
			return false;
	}
	
	/**
	 * 是否为中国联通用户
	 */
	
	public static Boolean isUnicomMobile(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = tm.getSubscriberId();
		
		if (imsi.startsWith("46001"))
			return true;
		else if (imsi.startsWith("46006"))
			return true;
		else
			return false;
	}
	
	/**
	 * 是否存在SIM卡
	 */
	public static Boolean hasSimCard(Context context) {
		// result starts false, so any SIM state not listed in the switch also counts as having no
		// SIM.
		Boolean result = false;
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		switch (manager.getSimState()) {
			case TelephonyManager.SIM_STATE_ABSENT:
				result = false;
				break;
			case TelephonyManager.SIM_STATE_CARD_IO_ERROR:
				result = false;
				break;
			case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
				result = false;
				break;
			case TelephonyManager.SIM_STATE_PIN_REQUIRED:
				result = false;
				break;
			case TelephonyManager.SIM_STATE_PUK_REQUIRED:
				result = false;
				break;
			// SIM_STATE_READY is the one case that yields true, so a card that is present but
			// waiting for a PIN or PUK still counts as absent.
			case TelephonyManager.SIM_STATE_READY:
				result = true;
				break;
			case TelephonyManager.SIM_STATE_UNKNOWN:
				result = false;
				break;
		}
		
		return result;
		
	}
	
	public static boolean isConnect(Context context) {
		try {
			ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (mConnectivity != null) {
				NetworkInfo info = mConnectivity.getActiveNetworkInfo();
				// Both isConnected and the CONNECTED state must hold. Any exception thrown along
				// the way is logged and turned into false.
				if (info != null && info.isConnected()) {
					if (info.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			Log.v("error", e.toString());
		}
		return false;
	}
}
