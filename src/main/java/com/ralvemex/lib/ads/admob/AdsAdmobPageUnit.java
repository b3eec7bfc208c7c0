/*
 * Full-page ad unit for one placement ID on top of AdsBaseUnit, whose inherited ready, broken and
 * unit-ID fields its getters return.
 */
package com.ralvemex.lib.ads.admob;

import android.content.Context;

import com.ralvemex.lib.ads.AdsBaseUnit;

public class AdsAdmobPageUnit extends AdsBaseUnit
{
    /**
     * Package-private, so only code in the admob package can create page units.
     */
    AdsAdmobPageUnit(Context context, String placementID) {

    }

    public boolean isReady() { return m_isReady; }

    public boolean isBroken() { return m_isBroken; }

    public int getUnitID() { return m_unitID; }

    public void startLoad() {

    }

    public void startShow(int index) {

    }

}
