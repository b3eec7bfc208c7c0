/*
 * Checks SdkCenter's purchase, VIP and dialog-tracking paths from the game's side.
 * PurchaseManager.platformPay stands in for the game's call, InAppPurchaseManager.setAnswerPaid
 * chooses whether the store answers paid, and results are read from ShadowPurchaseManager, the
 * bridge recorder and the log tags.
 */
package com.games.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvemex.lib.ShadowPlatformBridge;
import com.ralvemex.lib.ads.AdsGroupController;
import com.ralvemex.lib.purchase.PurchaseManager;
import com.ralvemex.lib.purchase.ShadowPurchaseManager;
import com.ralvemex.lib.tracker.EventTracker;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.GameTestBase;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.InAppPurchaseManager;

public class SdkCenterTest extends GameTestBase {
    /**
     * Reset after each test so a paid answer set by one test never reaches the next.
     */
    @After
    public void answerUnpaid() {
        InAppPurchaseManager.setAnswerPaid(false);
    }

    @Test
    public void purchaseAnsweredUnpaidReachesTheGameAsFailed() {
        // Index 7 comes back unchanged in the pay result; for item "108" the analytics log expects
        // the number 3 and SdkCenter logs the product bought.
        PurchaseManager.platformPay(7, "108", true);
        idle();
        assertEquals(Collections.singletonList("c_iap_button 3"), logs("AnalyticsEventLogger"));
        assertTrue(logs("SdkCenter").contains("IapBuyProduct:com.games.space.explorer3"));
        // The format is (index, success, restored, message): unpaid gives success false, not
        // restored, and an empty message. allowPayReward also stays false.
        assertEquals(Collections.singletonList("(7, false, false, \"\")"), ShadowPurchaseManager.results);
        assertFalse(SdkCenter.getInstance().allowPayReward());
    }

    @Test
    public void paidPurchaseIsRewardedAndUnknownItemsTakeTheDefaultProduct() {
        InAppPurchaseManager.setAnswerPaid(true);
        PurchaseManager.platformPay(7, "108", true);
        idle();
        assertEquals(Arrays.asList("c_iap_button 3", "c_iap_ok 3"), logs("AnalyticsEventLogger"));
        assertTrue(SdkCenter.getInstance().allowPayReward());
        assertEquals(Collections.singletonList("(7, true, false, \"\")"), ShadowPurchaseManager.results);

        // "999" is not a known item, so the log shows the default product and the analytics number
        // 0; a paid answer still gives success for index 8.
        PurchaseManager.platformPay(8, "999", false);
        idle();
        assertTrue(logs("SdkCenter").contains("IapBuyProduct:com.games.ball.adventure1"));
        assertEquals(Arrays.asList("c_iap_button 3", "c_iap_ok 3", "c_iap_button 0", "c_iap_ok 0"), logs("AnalyticsEventLogger"));
        assertEquals("(8, true, false, \"\")", ShadowPurchaseManager.results.get(1));
    }

    @Test
    public void vipPersistsAcrossRestartAndKeepsInterstitialsAndBannersOff() {
        // VIP is set and the activity is fully torn down, then a new AppActivity starts, so isVip
        // has to hold across that restart.
        SdkCenter.getInstance().setIsVip();
        controller.pause().stop().destroy();
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        // Cleared so that only calls made after the restart are checked.
        ShadowPlatformBridge.received.clear();
        assertTrue(SdkCenter.getInstance().isVip());
        AdsGroupController.loadAds(0, 2, "page_1", "Home");
        SdkCenter.getInstance().showBanner("Home");
        idle();
        // Neither the interstitial load nor the banner reaches the game while VIP is on; the
        // banner refusal is logged with its position.
        assertTrue(ShadowPlatformBridge.received.isEmpty());
        assertTrue(logs("SdkCenter").contains("vip not allow showBanner:Home"));
    }

    @Test
    public void dialogTrackingLogsShopAndCodedPositionsOnly() {
        // Only Shop and Trade are logged, and Settings logs nothing. Shop gives the iap show
        // event, and Trade gives an ad event with eb_key1=3.
        EventTracker.openDialog("Shop");
        EventTracker.openDialog("Trade");
        EventTracker.openDialog("Settings");
        assertEquals(Arrays.asList("ic_iap_show {}", "s_ad {eb_key1=3}"), logs("EventTracker2"));
    }
}
