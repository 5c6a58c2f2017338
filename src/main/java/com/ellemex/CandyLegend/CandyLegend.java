/*
 * Hosts a native game activity, loading its native library when the class loads and wiring
 * payment, analytics, push and ad-wall SDKs into the activity lifecycle. onCreate publishes the
 * activity in the static instance field before starting the SDKs, and the resume, pause and
 * destroy callbacks pass those events on to the payment, WelriTix and game analytics helpers. The
 * handler shows text posted from other threads as a toast, and the two getters read device and SIM
 * operator identifiers.
 */
package com.ellemex.CandyLegend;

import adsdk.AdCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.ellemex.adsdk.AdSuccessCallback;
import com.ellemex.adsdk.AdWallSdkUtil;
import com.ellemex.adsdk.model.AppItem;
import com.ellemex.adsdk.view.TipCenter;
import com.ellemex.datastatisticsdk.SdkManager;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.message.PushAgent;

import common.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;

import payment.Payment;

import welritix.WelriTixUtil;

public class CandyLegend extends Cocos2dxActivity{
	public static CandyLegend instance;

	static{
        // The static initializer runs before any instance exists, so the native code is loaded
        // before super.onCreate can call into it.
        System.loadLibrary("game");
    }	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    // Set before the SDK setup because the push agent below is fetched through this field.
	    instance=this;   
	    WelriTixUtil.setContext(this);
	    Payment.init(this);
		  UMGameAgent.setDebugMode(true);
		  UMGameAgent.init(this);
		 //-----------友盟推送-----------
	    PushAgent mPushAgent = PushAgent.getInstance(instance);
	    mPushAgent.enable();
	    PushAgent.getInstance(instance).onAppStart();
	    //-------------------------------
	    Utils.init(this);
	    AdWallSdkUtil.init(this, new AdSuccessCallback(){
			@Override
			public void onActiveOfferSuccess(AppItem item) {		
				// A completed offer reports its score, starts this activity again and shows a
				// one-button alert telling the user they won two missiles.
				AdCallback.offerActiveSuccess(item.score);
				startActivity(new Intent(CandyLegend.this, CandyLegend.class));
				TipCenter.getInstance(CandyLegend.this).showAlertDialogWithOneBtn("通知", "恭喜您获得了两个导弹", "确定", 0);
    		}					
		});
	  //====================数据统计======================
	    SdkManager.initSdk(this);
	    SdkManager.userLogin();
		SdkManager.uploadInfo();	   
	}
	
	public Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg) {
			// msg.obj must be a String or the cast throws; the handler is created during
			// construction, so it runs on the main thread.
			Toast.makeText(instance, (String)msg.obj, Toast.LENGTH_LONG).show();
		};
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		WelriTixUtil.onResume();
		Payment.onResume();

		 UMGameAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {		
		super.onPause();
		WelriTixUtil.onPause(); 		
		Payment.onPause();
		
		 UMGameAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Payment.onDestroy();
		WelriTixUtil.onExit();	
	}

	public String GetDeviceId() {
	    TelephonyManager telManager = (TelephonyManager) this
	            .getSystemService(Context.TELEPHONY_SERVICE);
	    String deviceID = telManager.getDeviceId();
	    // When telephony gives no id, the secure Android ID is returned instead.
	    if (deviceID == null) {
	        deviceID = Settings.Secure.getString(
	                    getApplicationContext().getContentResolver(),
	                    Settings.Secure.ANDROID_ID);
	    }
	    return deviceID;
	}

	public String GetImsi() {
	    TelephonyManager telManager = (TelephonyManager) this
	            .getSystemService(Context.TELEPHONY_SERVICE);
	    // getSimOperator returns the operator's MCC and MNC digits, not a subscriber identity.
	    return telManager.getSimOperator();
	}
}
