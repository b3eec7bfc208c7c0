/*
 * Checks what a normal AppActivity start leaves behind: SDKManager as the application class, a
 * single splash child under the content view, keep-screen-on set, and a reward ad already ready.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.games.sdk.SdkCenter;
import com.ralvemex.lib.SDKManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppActivityTest extends GameTestBase {
    @Test
    public void startShowsSplashKeepsScreenOnAndPreloadsRewardAd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SDKManager);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // A bit test on the window flags, so other flags may also be set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(SdkCenter.getInstance().isRewardAdReady());
    }
}
