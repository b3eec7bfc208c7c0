/*
 * Facebook full-page ad unit for one placement ID; its getters return the ready, broken and
 * unit-ID fields inherited from AdsBaseUnit.
 */
package com.ralvemex.lib.ads.facebook;

import android.content.Context;

import com.ralvemex.lib.ads.AdsBaseUnit;

public class AdsFacebookPageUnit extends AdsBaseUnit
{
    /**
     * Package-private, so only code in the facebook package can create page units.
     */
    AdsFacebookPageUnit(Context context, String placementID) {

    }

    public boolean isReady() { return m_isReady; }

    public boolean isBroken() { return m_isBroken; }

    public int getUnitID() {
        return m_unitID;
    }


    public void startLoad() {

    }

    public void startShow(int index) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onRestart() {

    }
}
