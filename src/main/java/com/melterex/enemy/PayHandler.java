/*
 * Starts billing-SDK purchases on the UI thread and passes each result back to native code through
 * GameHandler. init must be called with the activity first, since buy posts through mActivity and
 * the SDK is initialised there.
 */
package com.melterex.enemy;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

public class PayHandler {

	static Activity mActivity;
	public static String channelId = "20150112150711";//渠道ID
	
	public static void init(Activity activity){
		mActivity = activity;
		GameInterface.initializeApp(mActivity);
	}
    
	public static void buy(final String productId){
		mActivity.runOnUiThread( new Runnable(){
        	@Override
        	public void run() {
        		GameInterface.doBilling(mActivity, true, true, productId, null, new GameInterface.IPayCallback() {
        		@Override
					public void onResult(int resultCode, String billingIndex, Object obj) {
						String result = "";
						// Code 1 is reported as success. Code 2 and every other code, including
						// cancellation, reach native code as a failure.
						switch (resultCode) {
						case 1:
							result = "购买道具：[" + billingIndex + "] 成功！";
							GameHandler.onBuySuccess(billingIndex);
							break;
						case 2:
							result = "购买道具：[" + billingIndex + "] 失败！";
							GameHandler.onBuyFail(billingIndex);
							break;
						default:
							result = "购买道具：[" + billingIndex + "] 取消！";
							GameHandler.onBuyFail(billingIndex);
							break;
						}
					}
				});
        	}
        	});
    }
}
