/*
 * Target of EventTracker's fan-out for events, purchases, ad revenue, player level and stage
 * progress. No method here checks m_isInit and every body is empty, so calls have no effect in any
 * order.
 */
package com.ralvemex.lib.tracker;

import android.app.Activity;

public class FirebaseTracker {
	static private boolean m_isInit = false;

	static public void init(Activity activity) {
	}

	static public void trackEvent(String eventName) {
	}

	static public void trackEvent(String eventName, String eventData) {
	}

	static public void trackEvent(String eventName, String eventData, String eventValue) {
	}

	static public void trackEvent(String eventName, String eventDataKey1, String eventDataValue1, String eventDataKey2, String eventDataValue2) {
	}

	static public void trackPurchase(double coins, double costRMB) {
	}

	static public void trackPurchase(String itemName, int itemCount, double itemCoins, double costRMB) {
	}

	/**
	 * EventTracker.trackAdsRevenue passes its eventData here as unitId.
	 */
	static public void trackAdsRevenue(String unitId, double cpm) {
	}

	static public void trackPlayerLevel(int level) {
	}

	static public void trackLimitStageStart(String stageName) {
	}

	static public void trackLimitStageSuccess(String stageName) {
	}

	static public void trackLimitStageFailed(String stageName) {
	}
}
