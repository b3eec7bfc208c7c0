/*
 * Banner ad unit for one placement ID, built on AdsBaseUnit; its ready, broken and unit-ID getters
 * report fields inherited from that base class rather than keeping copies of their own.
 */
package com.ralvemex.lib.ads.admob;

import android.content.Context;

import com.ralvemex.lib.ads.AdsBaseUnit;

public class AdsAdmobBannerUnit extends AdsBaseUnit
{
    private boolean m_hasEverReady = false;

    /**
     * Package-private, so only classes in the admob package can construct a banner unit.
     */
    AdsAdmobBannerUnit(Context context, String placementID) {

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
