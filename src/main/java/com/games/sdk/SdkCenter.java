/*
 * Connects the game's AppActivity to ad, in-app purchase, subscription and analytics helpers
 * through one eager singleton. init must run first: it stores the activity, loads the VIP flags
 * from preferences, which switch off banner and full-screen ads, builds the pay listener and
 * purchase manager, and preloads a reward ad. Most entry points give up when checkInit fails and
 * move SDK work onto the UI thread through the activity. Ad and purchase callbacks set flags such
 * as m_isVideoAdPlaying, m_allowVideoAdReward, m_isIapPaying and m_allowPayReward, which the game
 * reads through the getters at the end. Position names are turned into numeric codes by getCode
 * for event tracking.
 */
package com.games.sdk;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.billingclient.api.nTQNx;
import com.ralvemex.lib.ads.AdsGroupController;
import com.ralvemex.lib.purchase.PurchaseManager;
import com.prosfun.core.pay.PayResult;
import com.prosfun.core.pay.PayListener;

import java.util.List;

import org.cocos2dx.cpp.AppActivity;

import unnamed.AdManager;
import unnamed.AnalyticsEventLogger;
import unnamed.EventTracker2;
import unnamed.InAppPurchaseManager;
import unnamed.PreferenceProvider;
import unnamed.PreferenceStore;
import unnamed.SubscriptionManager;
import unnamed.UrlLauncher;

public class SdkCenter {

    static SdkCenter instance = new SdkCenter();
    /**
     * The video position is remembered for the one-argument trackVideoEvent, and the full-screen
     * position for trackFullEvent, which the ad callbacks use later.
     */
    private static String m_videoPointId;
    private static String m_fullPointId;

    public static void logDebug(String msg) {
        Log.i("SdkCenter", msg);
    }
    private AppActivity m_activity;
    private boolean m_isInit = false;
    private boolean m_isVip = false;
    /**
     * Counts onEnterForeground calls so that the first one, at launch, can be skipped.
     */
    private int m_resumeCount;
    private boolean m_isMaxVip;
    private InAppPurchaseManager inappManager;
    private PayListener m_payListener;
    private String m_payProductId;
    private String m_payItemId;
    private SubscriptionManager subsManager;
    private boolean m_allowVideoAdReward;
    private boolean m_allowPayReward;
    private boolean m_isIapPaying;
    private boolean m_isVideoAdPlaying;
    //配置文件
    private PreferenceStore m_preference;

    private boolean m_allowShowBanner = true;
    private boolean m_allowShowFull = true;

    private boolean m_isShowingAD = true;
    private boolean m_homeEnterFullAdEnabled = true;
    private boolean m_isOpenTest;

    public static SdkCenter getInstance() {
        return instance;
    }

    public void init(AppActivity activity) {
        m_isInit = true;
        m_activity = activity;
        m_preference = PreferenceProvider.getPreferences(activity);
        // Both flags default to false when the preference has not been stored yet.
        m_isVip = m_preference.getBoolean("is_vip", false);
        m_isMaxVip = m_preference.getBoolean("max_vip", false);

        // VIP users get neither banner nor full-screen ads; showBanner, setBannerVisible,
        // showFullAd and loadFullAd check these flags.
        m_allowShowBanner = !m_isVip;
        m_allowShowFull = !m_isVip;

        m_payListener = new PayListener() {
            @Override
            public void onQuerySuccess(String type, List<nTQNx> productIdList) {

            }

            @Override
            public void onPaySuccess(String orderID, nTQNx info) {
                m_isIapPaying = false;

                logDebug("onPaySuccess ssssss:" + orderID);

                // A success for a different product than the one being bought is only logged. A
                // null info, as passed on the test-mode path, goes on to grant the reward.
                if (info != null && !info.wYAHX().equals(m_payProductId)) {
                    logDebug("onPaySuccessOther:" + info);
                    return;
                }
                if (m_payItemId != null) {
                    logDebug("onPaySuccess:" + m_payItemId + ", " + info);
                    AnalyticsEventLogger.logEvent("c_iap_ok", getIapEventId(m_payItemId));
                }
                // The reward flag is set before PurchaseManager is told, so allowPayReward already
                // reads true when the game reacts.
                m_allowPayReward = true;
                PurchaseManager.onPaySuccess();
            }

            @Override
            public void onPayFail(String orderID, String errorMsg, @Nullable nTQNx info, PayResult payResult) {
                // The reward flag and the paying flag are cleared before the product check, so
                // even another product's failure clears them.
                m_allowPayReward = false;
                m_isIapPaying = false;

                if (info != null && !info.wYAHX().equals(m_payProductId)) {
                    logDebug("onPayFailOther:" + m_payProductId);
                    return;
                }
                logDebug("onPayFail:" + m_payItemId + ", code:" + payResult.resultCode + ", " + payResult.toString());
                PurchaseManager.onPayFailed();
            }
        };
        inappManager = new InAppPurchaseManager(activity, m_payListener);
        // A reward ad is preloaded so that it may be ready by the first showVideoAd.
        AdManager.getInstance().loadRewardAd(m_activity);
    }

    boolean checkInit() {
        // Both are needed: sdkExit clears m_isInit but leaves the activity set.
        if (m_isInit && m_activity != null) {
            return true;
        }
        logDebug("checkInit failed");
        return false;
    }

    public void sdkExit() {
        m_isInit = false;
    }

    public void jumpToPrivacy() {
        if (m_activity == null) return;
        logDebug("jumpToPrivacy");
        m_activity.runOnUiThread(() -> {
            // Checked again because the runnable runs later on the UI thread.
            if (m_activity == null) return;
            Uri uri = Uri.parse("https://policy.example/privacy/");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            m_activity.startActivity(intent);
        });
    }

    //回到ui线程执行操作
    public void runOnUiThread(final Runnable runnable) {
        if (m_activity != null) {
            m_activity.runOnUiThread(runnable);
        }
    }

    //回到GL线程
    public void runOnGLThread(final Runnable runnable) {
        if (m_activity != null) {
            m_activity.runOnGLThread(runnable);
        }
    }

    public String getIapProductId(String itemId) {
        // Unknown item ids fall to the default product. For example, "105" gives the default
        // product id here, and getIapEventId gives 0 for it.
        switch (itemId) {
            case "106":
                return "com.games.space.explorer1";
            case "107":
                return "com.games.space.explorer2";
            case "108":
                return "com.games.space.explorer3";
            case "109":
                return "com.games.space.explorer4";
            case "110":
                return "com.games.space.explorer5";
            case "104":
                return "com.games.space.explorer6";

            default:
                return "com.games.ball.adventure1";
        }
    }
    public int getIapEventId(String itemId) {
        switch (itemId) {
            case "106":
                return 1;
            case "107":
                return 2;
            case "108":
                return 3;
            case "109":
                return 4;
            case "110":
                return 5;
            case "104":
                return 6;
            default:
                return 0;
        }
    }

    public void querySubscribe() {
        if (subsManager != null) {
            subsManager.querySubscriptions();
        }
    }

    public void iapBuyProduct(String itemId) {
        if (!checkInit()) return;

        // The reward flag is cleared and the item and product are recorded before buying, because
        // the pay listener matches the result against m_payProductId.
        m_allowPayReward = false;
        m_payItemId = itemId;
        m_payProductId = getIapProductId(itemId);
        m_isIapPaying = true;
        logDebug("IapBuyProduct:" + m_payProductId);
        AnalyticsEventLogger.logEvent("c_iap_button", getIapEventId(itemId));

        // In test mode 1, success is reported straight away with a null info, which the listener
        // treats as a match.
        if (getTestMode() == 1) {
            m_payListener.onPaySuccess("inapp", null);
        } else {
            runOnUiThread(() -> inappManager.purchase(m_activity, m_payProductId));
        }
    }

    static int getCode(String posId) {
        // Positions not listed keep code 0; for example, "Revive" gives 1 and "Shop" gives 0.
        int code = 0;
        switch (posId) {
            case "Ads Box":
                code = 2;
                break;
            case "Revive":
                code = 1;
                break;
            case "Trade":
                code = 3;
                break;
            case "Double Coin":
                code = 4;
                break;
        }
        return code;
    }

    enum VideoState {
        ShowFinish,//看完视频
        ShowFailed,//视频播放失败
        ShowSkip,//视频播放放弃
    }

    public void trackVideoEvent(String eventId) {
        trackVideoEvent(eventId, m_videoPointId);
    }

    public void trackVideoEvent(String eventId, String posId) {
        logDebug("trackVideoEvent:" + eventId + ", pointId:" + posId + ", parma1:" + getCode(posId));
        EventTracker2.getInstance().event(eventId).param("eb_key1", getCode(posId)).send();
    }

    public void trackFullEvent(String eventId) {
        logDebug("trackFullEvent:" + eventId + ", pointId:" + m_fullPointId + ", parma1:" + getCode(m_fullPointId));
        EventTracker2.getInstance().event(eventId).param("eb_key1", getCode(m_fullPointId)).send();
    }

    public void trackBannerEvent(String eventId, String posId) {
        logDebug("trackBannerEvent:" + eventId + ", parma1:" + getCode(posId));
        EventTracker2.getInstance().event(eventId).param("eb_key1", getCode(posId)).send();
    }

    public void trackEvent(String eventId) {
        logDebug("trackEvent:" + eventId);
        EventTracker2.getInstance().event(eventId).send();
    }

    public void adReward(VideoState state) {
        if (!checkInit()) return;

        // Only ShowFinish grants the reward; a failure or a skip both report false to
        // AdsGroupController.
        m_isVideoAdPlaying = false;
        //ShowFinish pass
        if (state == VideoState.ShowFinish) {
            m_allowVideoAdReward = true;
        } else {
            m_allowVideoAdReward = false;
        }
        AdsGroupController.onVideoAdsClosed(m_allowVideoAdReward);
    }

    //播放视频广告
    public void showVideoAd(String adId) {
        if (!checkInit()) return;

        // Stored before tracking, so the "c_ad_button" event and later ad callbacks carry this
        // position's code.
        m_videoPointId = adId;
        m_isVideoAdPlaying = true;
        m_allowVideoAdReward = false;
        trackVideoEvent("c_ad_button");
        runOnUiThread(() -> {
            AdManager.getInstance().setPlacementId(adId);
            AdManager.getInstance().setRewardPlacementId(adId);
            logDebug("showRewardAd:start");
            if (getTestMode() == 1) {
                adReward(VideoState.ShowFinish);
                return;
            }

            // If the ad cannot be shown, the failure is reported through adReward at once, so the
            // game does not wait for a close callback.
            if (AdManager.getInstance().showRewardAd(m_activity)) {
                m_isVideoAdPlaying = true;
                logDebug("showRewardAd:" + adId + ", ok");
            } else {
                m_isVideoAdPlaying = false;
                logDebug("showRewardAd:" + adId + ", failed");
                adReward(VideoState.ShowFailed);
            }

        });
    }

    //检测视频广告是否准备好
    public boolean isRewardAdReady() {
        if (!checkInit()) return false;
        // Any non-zero test mode reports a reward ad as ready without asking AdManager.
        if (getTestMode() != 0) return true;

        return AdManager.getInstance().isRewardAdReady();
    }

    public boolean isFullAdReady() {
        if (!checkInit()) return false;

        return AdManager.getInstance().isFullAdReady();
    }

    //展示全屏广告
    public void showFullAd(String posId) {
        if (!checkInit()) return;
        // The "Level Failed" position never gets a full-screen ad; this return comes before the
        // VIP check and the tracking.
        if (posId.equals("Level Failed")) return;

        if (!m_allowShowFull) {
            logDebug("vip not allow loadFullAd:" + posId);
            return;
        }
        m_fullPointId = posId;
        trackFullEvent("c_ad_button");
        runOnUiThread(() -> {
            AdManager.getInstance().showFullAd(m_activity);
        });
    }

    //加载视频广告
    public void loadVideoAd(String posId) {
        if (!checkInit()) return;

        logDebug("loadVideoAd:" + posId);
        // The position is recorded, but AdManager.loadRewardAd is not given it.
        m_videoPointId = posId;
        runOnUiThread(() -> {
            AdManager.getInstance().loadRewardAd(m_activity);
        });
    }

    public void loadFullAd(String posId) {
        if (!checkInit()) return;
        if (posId.equals("Level Failed")) return;

        if (!m_allowShowFull) {
            logDebug("vip not allow loadFullAd:" + posId);
            return;
        }
        logDebug("loadFullAd:" + posId);
        m_fullPointId = posId;
        runOnUiThread(() -> {
            AdManager.getInstance().loadFullAd(m_activity);
        });
    }

    public int getRateState() {
        return 0;
    }

    public int getTestMode() {
        return 0;
    }

    public void openDialog(String posId) {
        logDebug("openDialog:" + posId);
        // "Shop" is tracked as the shop-shown event; other positions become an "s_ad" event
        // carrying their code.
        if (posId.equals("Shop")) {
            trackEvent("ic_iap_show");
        } else {
            //only positions with a known code are tracked
            if (getCode(posId) != 0) {
                trackVideoEvent("s_ad", posId);
            }
        }
    }

    public void onVideoAdShowed() {
        m_isShowingAD = true;
        trackVideoEvent("c_ad_show");
    }

    public void onVideoAdClicked() {
        trackVideoEvent("c_ad_jump");
    }

    public void onVideoAdReward(boolean reward) {
        if (reward) {
            trackVideoEvent("c_ad_reward");
        }
        // A false reward is treated as a skip, so the game is told that no reward is allowed.
        adReward(reward ? VideoState.ShowFinish : VideoState.ShowSkip);
    }

    public void onVideoAdClose() {
        // Only the playing flag is cleared here; whether a reward is allowed was settled by
        // onVideoAdReward.
        m_isVideoAdPlaying = false;
    }

    public void onFullAdShowed() {
        m_isShowingAD = true;
        trackFullEvent("c_ad_show");
    }

    public void onFullAdClicked() {
        trackFullEvent("c_ad_jump");
    }

    public void onFullAdClose() {
        AdsGroupController.onFullAdsClosed();
    }

    public void onVideoAdLoadFail() {
        if (!checkInit()) return;
        logDebug("onVideoAdLoadFail");
        AdsGroupController.onVideoAdsLoadError();
    }

    public void onVideoAdLoadFinish() {
        if (!checkInit()) return;
        logDebug("onVideoAdLoadFinish");
        AdsGroupController.onVideoAdsReady();
    }

    public void onFullAdLoadFinish() {
        if (!checkInit()) return;
        logDebug("onFullAdLoadFinish");
        AdsGroupController.onFullAdsReady();
    }

    public void onFullAdLoadFail() {
        if (!checkInit()) return;
        logDebug("onFullAdLoadFail");
        AdsGroupController.onFullAdsLoadError();
    }

    public void onBannerShowed() {

    }

    public void onBannerClicked() {
        m_isShowingAD = true;
    }

    public void gotoAppStore() {
        if (!checkInit()) return;

        runOnUiThread(() -> {
            logDebug("gotoAppStore");
            UrlLauncher.openUrl(m_activity, "market://details?id=" + m_activity.getPackageName(), true);
        });
    }

    public void showBanner(String posId) {
        if (!checkInit()) return;

        if (!m_allowShowBanner) {
            logDebug("vip not allow showBanner:" + posId);
            return;
        }
        logDebug("showBanner:" + posId);

        runOnUiThread(() -> {

        });
    }

    public void setBannerVisible(boolean vis) {
        if (!checkInit()) return;

        if (!m_allowShowBanner) {
            logDebug("vip not allow setBannerVisible");
            return;
        }
        logDebug("setBannerVisible:" + vis);
    }

    public void setIsVip() {
        m_isVip = true;
        m_allowShowBanner = false;
        m_allowShowFull = false;
        // commit writes synchronously. Only is_vip is stored, and max_vip is left unchanged.
        m_preference.putBoolean("is_vip", true).commit();
    }

    public boolean isVip() {
        return m_isVip;
    }

    public void onEnterForeground() {
        m_resumeCount++;
        // The first call is skipped; later returns to the foreground query subscriptions again
        // when a subscription manager is set.
        if (m_resumeCount == 1) return;

        if (subsManager != null) {
            subsManager.querySubscriptions();
        }
    }

    public void setHomeEnterFullAdEnabled(boolean enabled) {
        m_homeEnterFullAdEnabled = enabled;
    }

    public boolean isVideoAdPlaying() {
        return m_isVideoAdPlaying;
    }

    public boolean allowVideoAdReward() {
        return m_allowVideoAdReward;
    }

    public boolean allowPayReward() {
        return m_allowPayReward;
    }

    public boolean isIapPaying() {
        return m_isIapPaying;
    }

    public boolean isMaxVip() {
        return m_isMaxVip;
    }

}
