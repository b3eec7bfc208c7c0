/*
 * Facebook banner ad unit for one placement ID; the constructor fills the inherited fields, and
 * the getters read the inherited ready, broken and unit-ID state.
 */
package com.ralvemex.lib.ads.facebook;

import android.content.Context;

import com.ralvemex.lib.ads.AdsBaseUnit;
import com.ralvemex.lib.ads.AdsGroupController;

public class AdsFacebookBannerUnit extends AdsBaseUnit
{
    /**
     * Sets the inherited log tag, marks the unit as AdsType.Other rather than Video, and stores
     * the placement ID and Context on the base-class fields.
     */
    AdsFacebookBannerUnit(Context context, String placementID) {
        m_logTag = "AdsFacebookBannerUnit";
        m_adsType = AdsGroupController.AdsType.Other;

        this.m_placementID = placementID;
        this.m_context = context;
    }

    public boolean isReady() { return m_isReady; }

    public boolean isBroken() { return m_isBroken; }

    public int getUnitID() { return m_unitID; }


    public void startLoad() {

    }

    public void startShow(int index) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void destroy() {

    }

    public void createAdView() {

    }

}
