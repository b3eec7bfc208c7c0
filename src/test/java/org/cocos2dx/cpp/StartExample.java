/*
 * Runs the main flow once from start to finish and prints what happened instead of asserting. It
 * removes the splash, loads and shows a rewarded video, then makes one purchase call, and finally
 * prints what the bridge and the pay-result recorders received.
 */
package org.cocos2dx.cpp;

import com.ralvemex.lib.SDKManager;
import com.ralvemex.lib.ShadowPlatformBridge;
import com.ralvemex.lib.ads.AdsGroupController;
import com.ralvemex.lib.purchase.PurchaseManager;
import com.ralvemex.lib.purchase.ShadowPurchaseManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example (not in the default test run): Android starts the app, then this plays the
 * game's C++ side and prints what the game side received.
 */
public class StartExample extends GameTestBase {
    @Test
    public void run() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("activity: " + activity.getClass().getName());
        // Called on the test thread, which here is the main looper's thread.
        SDKManager.removeSplash();
        AdsGroupController.loadAds(0, 1, "video_placement", "Revive");
        // Idling after each game call runs the work it posted before the next step reads any
        // state.
        idle();
        System.out.println("rewarded video ready: " + AdsGroupController.isAdsReady(0, 1, "video_placement"));
        AdsGroupController.showAds(0, 1, 5, "video_placement", "Revive");
        idle();
        PurchaseManager.platformPay(7, "108", true);
        idle();
        // Everything received since GameTestBase's start is printed, which covers both the ad
        // callbacks and the purchase.
        System.out.println("game received: " + ShadowPlatformBridge.received);
        System.out.println("pay results: " + ShadowPurchaseManager.results);
    }
}
