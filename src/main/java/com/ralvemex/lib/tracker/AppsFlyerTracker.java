/*
 * Static tracker with one flag: preInit sets it, and each track method checks it before a body
 * that has no statements, so calls return with no effect whether or not preInit ran. EventTracker
 * calls the track methods from runnables posted with runOnUiThread, and it calls preInit and
 * getDeviceID directly.
 */
package com.ralvemex.lib.tracker;

import android.app.Application;
import android.content.Context;

public class AppsFlyerTracker {
	/**
	 * Set once by preInit and never cleared; each track method returns at once while it is false.
	 */
	static private boolean m_isInit = false;
	static private Context m_appContext = null;


	/**
	 * A second call sees the flag and returns early. The Application argument is neither stored
	 * nor read.
	 */
	static public void preInit(Application application) {
		if (m_isInit) {
			return;
		}

		m_isInit = true;
	}

	/**
	 * Returns the same fixed literal on every call, whether or not preInit ran;
	 * EventTracker.getDeviceID passes it straight through.
	 */
	static public String getDeviceID() {
		return "12345";
	}

	/**
	 * After the init guard the body is empty, so the event is dropped in both states; the other
	 * track overloads below have the same shape.
	 */
	static public void trackEvent(String eventName) {
		if (!m_isInit) return;

	}

	static public void trackSumValue(String eventName, double valueToSum) {
		if (!m_isInit) return;

	}

	static public void trackSumValue(String eventName, String eventData, double valueToSum) {
		if (!m_isInit) return;

	}

	/**
	 * EventTracker.trackAdsRevenue passes its eventData here as eventName, not its own eventName.
	 */
	static public void trackAdsRevenue(String eventName, double valueToSum) {
		if (!m_isInit) return;

	}

	static public void trackPurchase(double coins, double costRMB) {
		if (!m_isInit) return;

	}

	static public void trackPurchase(String itemName, int itemCount, double itemCoins, double costRMB) {
		if (!m_isInit) return;

	}

	static public void trackEvent(String eventName, String eventData) {
		if (!m_isInit) return;

	}

	static public void trackEvent(String eventName, String eventData, String eventValue) {
		if (!m_isInit) return;

	}

	static public void trackEvent(String eventName, String eventDataKey1, String eventDataValue1, String eventDataKey2, String eventDataValue2) {
		if (!m_isInit) return;

	}

	static public void trackPlayerLevel(int level) {
		if (!m_isInit) return;

	}
}
