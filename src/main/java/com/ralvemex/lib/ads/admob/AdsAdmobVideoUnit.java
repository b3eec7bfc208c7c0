/*
 * Video ad unit that keeps its load and show status in static fields, so every instance shares one
 * completed, in-load, ready and shown state. The instances also share one unit ID, Context, log
 * tag, ad type and last placement ID. An instance holds only the placement ID that its constructor
 * stores. destroyStatic, resume and pause are class-level methods to match this shared state.
 */
package com.ralvemex.lib.ads.admob;

import android.content.Context;

import com.ralvemex.lib.ads.AdsBaseUnit;
import com.ralvemex.lib.ads.AdsGroupController;

public class AdsAdmobVideoUnit extends AdsBaseUnit
{
    /**
     * Static, so a completion recorded for one instance is seen by every other instance.
     */
    private static boolean m_isCompletedStatic = false;

    private static boolean m_isInLoadStatic = false;

    private static boolean m_isReadyStatic = false;

    private static boolean m_isInShownStatic = false;

    private static String m_logTagStatic =  "AdsAdmobVideoUnit";
    private static int m_unitIDStatic;

    private static Context m_contextStatic = null;

    /**
     * Fixed to AdsType.Video for the shared state, since all instances are video units.
     */
    private static AdsGroupController.AdsType m_adsTypeStatic = AdsGroupController.AdsType.Video;

    private static String m_lastPlacementIDStatic = "";

    /**
     * Only the placement ID is kept per instance; the rest of the unit's state is static.
     */
    AdsAdmobVideoUnit(Context context, String placementID) {
        this.m_placementID = placementID;
    }

    public boolean isReady()
    {
        return false;
    }

    public int getUnitID()
    {
        // Returns the shared static ID, so all instances report the same unit ID instead of the
        // inherited m_unitID.
        return m_unitIDStatic;
    }


    public void startLoad()
    {

    }

    public void startShow(int index) {

    }

    public static void destroyStatic() {

    }

    public static void resume() {

    }

    public static void pause() {

    }

}
