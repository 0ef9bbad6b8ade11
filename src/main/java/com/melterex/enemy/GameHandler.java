/*
 * Static bridge between the game and the activity. Messages are forwarded to the activity's
 * Handler, and purchase results are queued onto the GL view's thread before the native methods are
 * called. init must run first, because onBuySuccess and onBuyFail use mGLView without a null
 * check.
 */
package com.melterex.enemy;

import android.os.Handler;
import android.os.Message;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameHandler {
	public static Cocos2dxGLSurfaceView mGLView;
	public static Handler mHandler;

	public static void init(Cocos2dxGLSurfaceView glView, Handler handler){
		mGLView=glView;
		mHandler=handler;
	}
	
	public static void handleMessage(int msgId, String content){
		// Messages sent before init are dropped without notice.
		if (mHandler != null) {
    		Message msg = new Message();
    		msg.what = msgId;
    		msg.obj = content;
    		mHandler.sendMessage(msg);
		}
	}
	
	public static void onBuySuccess(final String productId){
		// queueEvent runs the native callback on the GL render thread, not on the caller's thread.
		mGLView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nativeBuySuccess(productId);
			}
		});
	}

	public static void onBuyFail(final String productId){
		mGLView.queueEvent(new Runnable(){
			@Override
			public void run() {
				nativeBuyFail(productId);
			}			
		});
	}
	
	public static native void nativeBuySuccess(String productId);
	
	public static native void nativeBuyFail(String productId);
	
	public static native void nativeCancelGame();
	
	public static native boolean nativeOnBackPressed();

}
