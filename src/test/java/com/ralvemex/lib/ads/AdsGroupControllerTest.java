/*
 * Drives AdsGroupController the way the game does, through static load, ready, show and banner
 * calls. It checks what reaches the game in ShadowPlatformBridge.received and what is logged under
 * EventTracker2. VIDEO and PAGE are the type numbers passed as the second argument, and the first
 * argument is always 0.
 */
package com.ralvemex.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.games.sdk.SdkCenter;
import com.ralvemex.lib.ShadowPlatformBridge;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.cpp.GameTestBase;
import org.junit.Test;

public class AdsGroupControllerTest extends GameTestBase {
    private static final int VIDEO = 1;
    private static final int PAGE = 2;

    @Test
    public void rewardedVideoReachesTheGameWithItsPositionCode() {
        // A loaded video reports onAdsReady with its placement. Showing it reports onAdsClosed
        // with position code 5 and 1, the rewarded outcome. The logged events carry eb_key1=1,
        // which is Revive's key in the expected log.
        AdsGroupController.loadAds(0, VIDEO, "video_1", "Revive");
        idle();
        assertTrue(AdsGroupController.isAdsReady(0, VIDEO, "video_1"));
        AdsGroupController.showAds(0, VIDEO, 5, "video_1", "Revive");
        idle();
        assertEquals(Arrays.asList("onAdsReady(0, video_1)", "onAdsClosed(5, 1)"), ShadowPlatformBridge.received);
        assertEquals(Arrays.asList("c_ad_button {eb_key1=1}", "c_ad_show {eb_key1=1}", "c_ad_reward {eb_key1=1}"),
                logs("EventTracker2"));
    }

    @Test
    public void rewardedVideoShownWithNothingLoadedClosesWithoutReward() {
        // Only the second show is judged: received is cleared before it. Nothing is loaded, so it
        // closes with 0, logs only a button event with eb_key1=2 for Ads Box, and leaves
        // allowVideoAdReward false.
        AdsGroupController.showAds(0, VIDEO, 5, "video_1", "Revive");
        idle();
        ShadowPlatformBridge.received.clear();
        AdsGroupController.showAds(0, VIDEO, 6, "video_1", "Ads Box");
        idle();
        assertFalse(AdsGroupController.isAdsReady(0, VIDEO, "video_1"));
        assertEquals(Collections.singletonList("onAdsClosed(6, 0)"), ShadowPlatformBridge.received);
        assertEquals(Arrays.asList("c_ad_button {eb_key1=1}", "c_ad_show {eb_key1=1}", "c_ad_reward {eb_key1=1}",
                "c_ad_button {eb_key1=2}"), logs("EventTracker2"));
        assertFalse(SdkCenter.getInstance().allowVideoAdReward());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        // An interstitial goes through the same ready and show path, but it closes with 0 and logs
        // no reward event; Trade's key is 3.
        AdsGroupController.loadAds(0, PAGE, "page_1", "Trade");
        idle();
        assertTrue(AdsGroupController.isAdsReady(0, PAGE, "page_1"));
        AdsGroupController.showAds(0, PAGE, 9, "page_1", "Trade");
        idle();
        assertEquals(Arrays.asList("onAdsReady(0, page_1)", "onAdsClosed(9, 0)"), ShadowPlatformBridge.received);
        assertEquals(Arrays.asList("c_ad_button {eb_key1=3}", "c_ad_show {eb_key1=3}"), logs("EventTracker2"));
    }

    @Test
    public void interstitialSkipsLevelFailedAndVip() {
        // A Level Failed position neither loads nor shows. Once VIP is set, showing and loading
        // again stay silent, and page_1 stays ready because nothing showed it.
        AdsGroupController.loadAds(0, PAGE, "page_1", "Level Failed");
        idle();
        assertTrue(ShadowPlatformBridge.received.isEmpty());
        AdsGroupController.loadAds(0, PAGE, "page_1", "Home");
        idle();
        ShadowPlatformBridge.received.clear();
        AdsGroupController.showAds(0, PAGE, 9, "page_1", "Level Failed");
        SdkCenter.getInstance().setIsVip();
        AdsGroupController.showAds(0, PAGE, 9, "page_1", "Home");
        AdsGroupController.loadAds(0, PAGE, "page_2", "Home");
        idle();
        assertTrue(ShadowPlatformBridge.received.isEmpty());
        assertTrue(AdsGroupController.isAdsReady(0, PAGE, "page_1"));
    }

    @Test
    public void backgroundPageOnRestartFollowsModeAndCancelFlag() throws InterruptedException {
        // With isPageMode on, a restart shows nothing while isNoPageAds answers true, or while the
        // cancel flag set just below is up.
        ShadowPlatformBridge.answers.put("isPageMode", true);
        ShadowPlatformBridge.answers.put("isNoPageAds", true);
        controller.pause().stop().restart();
        ShadowPlatformBridge.answers.put("isNoPageAds", false);
        AdsGroupController.setCancelPlatformCallNativeAds(true, 0);
        controller.pause().stop().restart();
        idle();
        assertTrue(ShadowPlatformBridge.received.isEmpty());

        AdsGroupController.loadAds(0, PAGE, "page_1", "Home");
        // Showing an interstitial raises the cancel flag by itself, and the flag drops again
        // within the one-second sleep.
        AdsGroupController.showAds(0, PAGE, 9, "page_1", "Home");
        idle();
        assertTrue(AdsGroupController.isCancelPlatformCallNativeAds());
        Thread.sleep(1000);
        assertFalse(AdsGroupController.isCancelPlatformCallNativeAds());
        ShadowPlatformBridge.received.clear();
        // With the flag down and page mode on, a restart asks the game once for the background ads
        // scene.
        controller.pause().stop().restart();
        idle();
        assertEquals(Collections.singletonList("showBackgroundAdsScene(0, )"), ShadowPlatformBridge.received);

        ShadowPlatformBridge.received.clear();
        ShadowPlatformBridge.answers.put("isPageMode", false);
        // With page mode off, a restart sends nothing.
        controller.pause().stop().restart();
        idle();
        assertTrue(ShadowPlatformBridge.received.isEmpty());
    }

    @Test
    public void bannerContainerIsMadeOnceAtTheBottomAndKeepsAnEarlierHide() {
        // The hide is requested before any container exists, yet the container is created
        // invisible, so the earlier hide is kept.
        AdsGroupController.setBannerVisible(false);
        idle();
        LinearLayout container = AdsGroupController.getOrCreateBannerViewContainer();
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertSame(activity.findViewById(android.R.id.content), container.getParent());
        // The container sits in the activity's content view with bottom gravity, and later calls
        // return the same instance.
        assertEquals(Gravity.BOTTOM, container.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertSame(container, AdsGroupController.getOrCreateBannerViewContainer());
        AdsGroupController.setBannerVisible(true);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());

        final int[] destroyed = {0};
        // An anonymous unit counts its destroy calls. Closing twice destroys it only once and
        // clears the shown state.
        AdsGroupController.setBannerInShown(new AdsBaseUnit() {
            @Override
            public void destroy() {
                destroyed[0]++;
            }
        });
        AdsGroupController.closeBannerInShown();
        AdsGroupController.closeBannerInShown();
        idle();
        assertFalse(AdsGroupController.isBannerInShown());
        assertEquals(1, destroyed[0]);
    }
}
