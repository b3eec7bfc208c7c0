/*
 * Target of EventTracker's fan-out for events, purchases, ad revenue, player level and user
 * events, plus a set of log methods. Every method, init included, checks m_isInit first. The flag
 * starts false and nothing in this class assigns it, so init falls through without setting it.
 * Each tracking or log method then returns at its guard, whatever arguments it gets.
 */
package com.ralvemex.lib.tracker;

import android.app.Activity;

public class FacebookTracker {
	/**
	 * Guard flag shared by all methods here; it is false when the class loads.
	 */
	static private boolean m_isInit = false;

	/**
	 * Returns early when m_isInit is already true; otherwise it falls through without storing the
	 * activity or changing the flag.
	 */
	static public void init(Activity activity) {
		if (m_isInit) {
			return;
		}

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

	static public void trackPurchase(double coins, double costRMB) {
		if (!m_isInit) return;

	}

	static public void trackPurchase(String itemName, int itemCount, double itemCoins, double costRMB) {
		if (!m_isInit) return;

	}

	/**
	 * EventTracker.trackAdsRevenue passes its eventData here as unitId and its summed value as
	 * cpm.
	 */
	static public void trackAdsRevenue(String unitId, double cpm) {
		if (!m_isInit) return;

	}

	static public void trackPlayerLevel(int level) {
		if (!m_isInit) return;
	}

	/**
	 * EventTracker routes its one-name event and both summed-value calls through these three
	 * logUserEvent overloads rather than trackEvent.
	 */
	static public void logUserEvent(String eventName) {
		if (!m_isInit) return;
	}

	static public void logUserEvent(String eventName, double valueToSum) {
		if (!m_isInit) return;
	}

	static public void logUserEvent(String eventName, String eventData, double valueToSum) {
		if (!m_isInit) return;
	}

	/**
	 * EventTracker does not call any of the log methods from here on; each contains only the init
	 * guard.
	 */
	static public void logAchievedLevelEvent(String level) {
		if (!m_isInit) return;
	}

	static public void logAddedPaymentInfoEvent(boolean result) {
		if (!m_isInit) return;
	}

	static public void logAddedToCartEvent(String id, String type, String currency, String details, double cost) {
		if (!m_isInit) return;
	}

	static public void logAddedToWishlistEvent(String id, String type, String currency, String details, double cost) {
		if (!m_isInit) return;
	}

	static public void logCompletedRegistrationEvent(String registrationMethod) {
		if (!m_isInit) return;
	}

	static public void logCompletedTutorialEvent(String contentId, String contentType, boolean success) {
		if (!m_isInit) return;
	}

	/**
	 * The two currency strings, item count and payment flag are not read past the guard, like the
	 * parameters of the other log methods.
	 */
	static public void logInitiatedCheckoutEvent(String contentId, String contentType, String currency, int numItems, boolean paymentInfoAvailable, String currency2, double totalPrice) {
		if (!m_isInit) return;
	}

	static public void logPurchaseEvent(String currency, double totalPrice) {
		if (!m_isInit) return;
	}

	static public void logRatedEvent(String contentId, String contentType, String currency, int numItems, double totalPrice) {
		if (!m_isInit) return;
	}

	static public void logSearchedEvent(String contentId, String contentType, String currency, String searchString, boolean success) {
		if (!m_isInit) return;
	}

	static public void logSpentCreditsEvent(String spentCredits, String contentId, String contentType, double totalPrice) {
		if (!m_isInit) return;
	}

	static public void logUnlockedAchievementEvent(String achievementId) {
		if (!m_isInit) return;
	}

	static public void logViewedContentEvent(String contentId, String contentType, String currency, String contentData, double price) {
		if (!m_isInit) return;
	}
}
