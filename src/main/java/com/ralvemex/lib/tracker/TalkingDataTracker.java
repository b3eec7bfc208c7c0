/*
 * Target of EventTracker's preInit, init and most tracking calls. Its parameter lists differ from
 * the other trackers: the item purchase and item-use calls drop itemCoins. No method checks
 * m_isInit and every body is empty, so calls have no effect before or after preInit and init.
 */
package com.ralvemex.lib.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class TalkingDataTracker {
	static private boolean m_isInit = false;
	static private Context m_appContext = null;
	static private Context m_activityContext = null;

	/**
	 * Called from EventTracker.preInit with the Application; the parameter is not kept.
	 */
	static public void preInit(final Application application) {

	}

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

	static public void trackSumValue(String eventName, double valueToSum) {

	}

	static public void trackSumValue(String eventName, String eventData, double valueToSum) {

	}

	static public void trackPurchase(double coins, double costRMB) {

	}

	/**
	 * EventTracker passes costRMB as the third argument here, skipping itemCoins.
	 */
	static public void trackPurchase(String itemName, int itemCount, double costRMB) {

	}

	static public void trackPlayerLevel(int level) {

	}

	static public void trackLimitStageStart(String stageName) {

	}

	static public void trackLimitStageSuccess(String stageName) {

	}

	static public void trackLimitStageFailed(String stageName) {

	}

	/**
	 * EventTracker's itemCoins has no slot here, so only the name and count arrive.
	 */
	static public void trackLimitUseItems(String itemName, int itemCount) {

	}

	static public void trackLimitBuyItems(String itemName, int itemCount, double itemCoins) {

	}

	static public void trackLimitGetCoins(double itemCoins) {

	}
}
