/*
 * Holds static Facebook ad state shared by all callers. init stores the Activity and creates maps
 * from placement ID to the video, page and banner units, plus a SparseArray from unit ID to the
 * unit now showing. Until init runs the maps are null, and repeat calls to init return early, so
 * the first Activity is kept. loadAds, showAds, doAdsClose and setAdsMuted each return at once
 * before init. The callbacks identify a unit either by its int unit ID or by its placement ID.
 */
package com.ralvemex.lib.ads.facebook;

import android.app.Activity;
import android.util.SparseArray;

import com.ralvemex.lib.ads.AdsBaseUnit;
import com.ralvemex.lib.ads.AdsGroupController;

import java.util.HashMap;

public class AdsFacebookController {
    private static boolean m_isInit = false;
    private static Activity m_activity = null;

    /**
     * 所有视频缓存
     */
    private static HashMap<String, AdsFacebookVideoUnit> m_videoUnits = null;
    // 所有页面缓存
    private static HashMap<String, AdsFacebookPageUnit> m_pageUnits = null;
    // 所有Banner缓存
    private static HashMap<String, AdsFacebookBannerUnit> m_bannerUnits = null;

    /**
     * Keyed by the int unit ID that onAdsClicked and onAdsClosed receive, unlike the maps above,
     * which use placement IDs.
     */
    private static SparseArray<AdsBaseUnit> m_adUnitsInShowing = null;// unit id - unit 目前展示的广告列表


    /**
     * Runs only once: unlike the admob controller it takes no app ID, and any later call keeps the
     * first Activity and the existing maps.
     */
    public static void init(Activity activity) {
        if (m_isInit)
            return;

        m_isInit = true;
        m_activity = activity;

        m_videoUnits = new HashMap<>();
        m_pageUnits = new HashMap<>();
        m_bannerUnits = new HashMap<>();
        m_adUnitsInShowing = new SparseArray<>();
    }

    public static void onRestart() {

    }

    public static void destroy() {

    }

    public static boolean isAdsReady(AdsGroupController.AdsType type, final String placementID) {
        return false;
    }

    public static void loadAds(AdsGroupController.AdsType type, final String placementID) {
        // Returns before init, while the unit maps are still null.
        if (!m_isInit)
            return;
    }

    public static void showAds(final AdsGroupController.AdsType type, final int unitID, final String placementID) {
        // Returns before init, so a show request made too early is dropped rather than queued.
        if (!m_isInit)
            return;
    }

    public static void doAdsClose(final AdsGroupController.AdsType type, final String placementID) {
        if (!m_isInit)
            return;
    }

    public static void setAdsMuted(boolean isMuted)
    {
        // Returns before init, so the muted setting is not recorded when it is set too early.
        if (!m_isInit)
            return;
    }

    public static void onAdsClicked(int unitID) {

    }

    public static void onAdsClosed(final int unitID, final boolean isCompleted, AdsGroupController.AdsType type) {

    }

    public static void onAdsReady(final String placementID) {

    }

    public static void onAdsLoadError(final String placementID, boolean isBroken) {

    }


}
