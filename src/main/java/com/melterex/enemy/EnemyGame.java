/*
 * Main Cocos2d-x activity: on creation it keeps the screen on, initialises billing through
 * PayHandler and registers itself in actInstance. onCreateView builds the GL view and a Handler
 * and gives both to GameHandler, so messages sent through GameHandler reach this activity and turn
 * into purchases or an exit prompt. Exit always goes through the billing SDK's confirmation
 * dialog, whether it comes from the back key or from a message whose id is not 1. Confirming ends
 * the process, and cancelling tells native code the game continues.
 */
package com.melterex.enemy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class EnemyGame extends Cocos2dxActivity{
	public static String channelId = "20150421170550";//渠道ID
    private boolean debug = false; 
    public static EnemyGame actInstance = null;
    
    static {
        // The library is loaded in a static block, so it is present when the class is first
        // initialised, before any native call.
        System.loadLibrary("cocos2dcpp");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.setKeepScreenON();
        PayHandler.init( EnemyGame.this ) ;
        // exitGame reads this static field.
        actInstance=  EnemyGame.this;
        initSdk();
    }
    
    private void initSdk()
    {
    	
    }
    
    public Cocos2dxGLSurfaceView onCreateView(){
    	Cocos2dxGLSurfaceView mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Requests a 5-6-5 RGB colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
    	// stencil buffer.
    	mGLSurfaceView.setEGLConfigChooser(5,6,5,0,16,8);
    	// A no-argument Handler binds to the looper of the thread that creates it, so
    	// handleMessage runs on that thread.
    	Handler handler = new Handler(){
            public void handleMessage(Message msg){
                final int msgId=msg.what;
                String content = (String)msg.obj;
                // Content must parse as an integer, or NumberFormatException is thrown before any
                // dispatch.
                Integer.parseInt(content);
                // Id 1 starts a purchase with content as the product id, and every other id opens
                // the exit prompt.
                if(msgId == 1){
                    Log.e("is price = ", content);
                    PayHandler.buy( content ) ;
                }else{
                    exitGame();
                }
            }
        };//handler用处理接收到的消息
        GameHandler.init(mGLSurfaceView, handler);
    	return mGLSurfaceView;
    }
    
    private void setKeepScreenON()
    {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(this.debug){Log.i("EnemyGame", ">>>>>Set keep screen on !");}
    }
    
    public void exitGame(){
    	// The exit dialog is shown from the UI thread, so exitGame may be called from any thread.
    	actInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameInterface.exit(actInstance, new GameInterface.GameExitCallback() {
					@Override
					public void onConfirmExit() {
						EnemyGame.this.finish();
						System.exit(0);
					}
					@Override
					public void onCancelExit() {
						GameHandler.nativeCancelGame();
					}
				});
			}
		});
    }
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
            //按返回键退出游戏
			exitGame();
			// Returning true consumes the back key, so the default back handling does not run.
			return true;
        } else {  
        return super.onKeyDown(keyCode, event);
        }  
    }
    
    public static int getMusicEnable()
	{
		// The SDK's boolean is returned as 1 when music is enabled and 0 otherwise.
		return GameInterface.isMusicEnabled() ? 1 : 0 ; 
	}
}
