/*
 * Facebook video ad unit for one placement ID; unlike the admob video unit, its getters read
 * per-instance inherited fields, so each instance reports its own ready, broken and unit-ID state.
 */
package com.ralvemex.lib.ads.facebook;

import android.content.Context;

import com.ralvemex.lib.ads.AdsBaseUnit;

public class AdsFacebookVideoUnit extends AdsBaseUnit
{
    /**
     * Package-private, so only code in the facebook package can create video units.
     */
    AdsFacebookVideoUnit(Context context, String placementID) {

    }

    public boolean isReady()
    {
        return m_isReady;
    }

    public boolean isBroken()
    {
        return m_isBroken;
    }

    public int getUnitID()
    {
        return m_unitID;
    }


    public void startLoad()
    {

    }

    public void startShow(int index) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void destroy() {

    }
}
