/*
 * Gives every ad unit the same protected state with empty defaults, plus lifecycle hooks that do
 * nothing. A subclass overrides only the hooks it needs; AdsGroupControllerTest builds an
 * anonymous unit that overrides destroy alone.
 */
package com.ralvemex.lib.ads;

import android.content.Context;

/**
 * Base of every ad unit: the state that the units read and write, and the lifecycle calls that
 * AdsGroupController and the controllers make on them.
 */
public abstract class AdsBaseUnit {
	protected Context m_context = null;
	protected String m_placementID = "";
	protected String m_logTag = "AdsBaseUnit";
	protected AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Other;
	protected boolean m_isReady = false;
	protected boolean m_isBroken = false;
	protected int m_unitID = 0;

	public void destroy() {
	}

	public void onRestart() {
	}
}
