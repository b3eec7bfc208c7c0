/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which is not rebuilt here. It has no GL
 * thread: runOnGLThread posts the runnable to the main looper, so the caller returns first.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler m_glHandler = new Handler(Looper.getMainLooper());

    /**
     * The engine's own version runs this on its GL render thread instead.
     */
    public void runOnGLThread(Runnable runnable) {
        m_glHandler.post(runnable);
    }
}
