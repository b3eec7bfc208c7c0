/*
 * Receives the widest set of EventTracker calls: preInit, init, pause and resume, report flushing,
 * events, sums, purchases, player level, stage progress, and every item and coin call. Only init
 * reads m_isInit and returns early if it is true. Nothing here sets the flag, and every other body
 * is empty.
 */
package com.ralvemex.lib.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class UmengTracker {
	static private boolean m_isInit = false;
	static private Context m_appContext = null;
	static private Context m_activityContext = null;

	static public void preInit(final Application application) {

	}

	/**
	 * Returns early when already initialised; the activity is not stored.
	 */
	static public void init(Activity activity) {
		if (m_isInit) {
			return;
		}

	}

	/**
	 * onPause, onResume and sendReportImmediately are reached through EventTracker without its
	 * init check, so they can be called before init.
	 */
	static public void onPause() {

	}

	static public void onResume() {

	}

	static public void sendReportImmediately() {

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

	static public void trackPurchase(String itemName, int itemCount, double itemCoins, double costRMB) {

	}

	static public void trackPlayerLevel(int level) {

	}

	static public void trackLimitStageStart(String stageName) {

	}

	static public void trackLimitStageSuccess(String stageName) {

	}

	static public void trackLimitStageFailed(String stageName) {

	}

	static public void trackLimitUseItems(String itemName, int itemCount, double itemCoins) {

	}

	static public void trackLimitBuyItems(String itemName, int itemCount, double itemCoins) {

	}

	/**
	 * The only tracker that EventTracker.trackLimitGetItems calls.
	 */
	static public void trackLimitGetItems(String itemName, int itemCount, double itemCoins) {

	}

	static public void trackLimitGetCoins(double coins) {

	}
}
