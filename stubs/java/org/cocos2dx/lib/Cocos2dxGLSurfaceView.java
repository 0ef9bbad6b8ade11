// Stand-in for the cocos2d-x engine's GL view: no renderer or GL thread runs here.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	/** Runs the event at once, in place of the engine's GL thread. */
	@Override
	public void queueEvent(Runnable event) {
		event.run();
	}
}
