/*
 * Keeps process-wide ad state for one network in static fields shared by every caller. init stores
 * the Activity and allocates three maps keyed by placement ID, one each for video, page and banner
 * units, plus a SparseArray from unit ID to the unit currently showing. The maps stay null until
 * init runs, and a second init returns at once, so the first Activity passed in is the one kept.
 * The other entry points take an AdsGroupController.AdsType with a placement ID, while the click
 * and close callbacks carry only an int unit ID.
 */
package com.ralvemex.lib.ads.admob;

import android.app.Activity;
import android.util.SparseArray;

import com.ralvemex.lib.ads.AdsBaseUnit;
import com.ralvemex.lib.ads.AdsGroupController;

import java.util.HashMap;

public class AdsAdmobController {
    /**
     * Set once by init and never reset here; doAdsClose reads it to avoid touching the maps while
     * they are still null.
     */
    private static boolean m_isInit = false;
    private static Activity m_activity = null;

    /**
     * 所有视频缓存
     */
    private static HashMap<String, AdsAdmobVideoUnit> m_videoUnits = null;
    // 所有页面缓存
    private static HashMap<String, AdsAdmobPageUnit> m_pageUnits = null;
    // 所有Banner缓存
    private static HashMap<String, AdsAdmobBannerUnit> m_bannerUnits = null;

    /**
     * Keyed by the int unit ID, which is the only identifier onAdsClicked receives, rather than by
     * placement ID like the three maps above.
     */
    private static SparseArray<AdsBaseUnit> m_adUnitsInShowing = null;// unit id - unit 目前展示的广告列表


    /**
     * Runs only once: the flag is set before the maps are created, and any later call returns
     * early and leaves the first Activity and the existing maps in place.
     */
    public static void init(Activity activity, String appID) {
        if (m_isInit)
            return;

        m_isInit = true;
        m_activity = activity;

        m_videoUnits = new HashMap<>();
        m_pageUnits = new HashMap<>();
        m_bannerUnits = new HashMap<>();
        m_adUnitsInShowing = new SparseArray<>();
    }

    public static void destroy() {

    }

    public static void pause() {

    }

    public static void resume() {

    }

    public static boolean isAdsReady(AdsGroupController.AdsType type, final String placementID) {
        return false;
    }

    public static void loadAds(AdsGroupController.AdsType type, final String placementID) {

    }

    public static void showAds(final AdsGroupController.AdsType type, final int unitID, final String placementID) {

    }

    public static void doAdsClose(final AdsGroupController.AdsType type, final String placementID) {
        // Returns before init, when the unit maps have not been created yet.
        if (!m_isInit)
            return;
    }

    public static void setAdsMuted(boolean isMuted)
    {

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
