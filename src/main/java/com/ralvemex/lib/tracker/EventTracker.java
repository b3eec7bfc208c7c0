/*
 * Fans each analytics call out to several tracker classes, so game code reports an event once and
 * every tracker that supports that call gets a copy. Callers must run preInit with the Application
 * and then init with the Activity. Only when both ran in that order does m_isInit become true;
 * until then every track method returns and does nothing. After that, each track method posts one
 * Runnable through the stored activity's runOnUiThread, and the Runnable calls the trackers in a
 * fixed order. The lifecycle and SdkCenter helpers forward without any init check.
 */
package com.ralvemex.lib.tracker;

import android.app.Activity;
import android.app.Application;

import com.games.sdk.SdkCenter;

public class EventTracker {
	/**
	 * Set by preInit; init reads it to decide whether tracking turns on.
	 */
	static private boolean m_isPreInit = false;
	/**
	 * Gate for every track method; it is true only after preInit and then init.
	 */
	static private boolean m_isInit = false;

	/**
	 * Activity from the latest init call, kept in a static field; its runOnUiThread carries every
	 * tracked call.
	 */
	static private Activity m_activity = null;

	/**
	 * Only the three trackers that take an Application are pre-initialised here. The flag is set
	 * whatever those calls do.
	 */
	static public void preInit(Application application) {
		AppsFlyerTracker.preInit(application);
		UmengTracker.preInit(application);
		TalkingDataTracker.preInit(application);

		m_isPreInit = true;
	}

	/**
	 * Stores the activity and initialises four trackers on every call, but enables tracking only
	 * if preInit already ran. If init comes first, m_isInit stays false, and tracking turns on
	 * only after preInit and another init call. AppsFlyerTracker has no init step.
	 */
	static public void init(Activity activity) {
		m_activity = activity;

		FirebaseTracker.init(activity);
		FacebookTracker.init(activity);
		UmengTracker.init(activity);
		TalkingDataTracker.init(activity);

		if (m_isPreInit) {
			m_isInit = true;
		}
	}

	/**
	 * The device ID comes from AppsFlyerTracker alone and needs neither preInit nor init.
	 */
	static public String getDeviceID() {
		return AppsFlyerTracker.getDeviceID();
	}

	/**
	 * The lifecycle calls and sendReportImmediately go to UmengTracker only and skip the m_isInit
	 * check, so they may run before init.
	 */
	static public void onPause() {
		UmengTracker.onPause();
	}

	static public void onResume() {
		UmengTracker.onResume();
	}

	static public void sendReportImmediately() {
		UmengTracker.sendReportImmediately();
	}

	/**
	 * runOnUiThread runs the Runnable inline when called on the UI thread and queues it otherwise,
	 * so from a worker thread the tracker calls happen later, in posting order. FacebookTracker
	 * gets the single-name event through logUserEvent.
	 */
	static public void trackEvent(final String eventName) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FacebookTracker.logUserEvent(eventName);
				UmengTracker.trackEvent(eventName);
				AppsFlyerTracker.trackEvent(eventName);
				TalkingDataTracker.trackEvent(eventName);
				FirebaseTracker.trackEvent(eventName);
			}
		});
	}

	/**
	 * FirebaseTracker is not called for summed values; FacebookTracker receives them through
	 * logUserEvent with the value.
	 */
	static public void trackSumValue(final String eventName, final double valueToSum) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FacebookTracker.logUserEvent(eventName, valueToSum);
				UmengTracker.trackSumValue(eventName, valueToSum);
				AppsFlyerTracker.trackSumValue(eventName, valueToSum);
				TalkingDataTracker.trackSumValue(eventName, valueToSum);
			}
		});
	}

	static public void trackSumValue(final String eventName, final String eventData, final double valueToSum) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FacebookTracker.logUserEvent(eventName, eventData, valueToSum);
				UmengTracker.trackSumValue(eventName, eventData, valueToSum);
				AppsFlyerTracker.trackSumValue(eventName, eventData, valueToSum);
				TalkingDataTracker.trackSumValue(eventName, eventData, valueToSum);
			}
		});
	}

	/**
	 * Two Runnables go out. trackSumValue first posts the name, data and value to four trackers;
	 * then a second Runnable sends eventData with the value as ad revenue to three trackers.
	 * eventName reaches only the first group. Off the UI thread both are queued and run in that
	 * order; on it both run before this method returns. Example: ("ad", "unitA", 0.5) logs a sum
	 * of 0.5 under "ad" and revenue of 0.5 for "unitA".
	 */
	static public void trackAdsRevenue(final String eventName, final String eventData, final double valueToSum) {
		if (!m_isInit) return;
		trackSumValue(eventName, eventData, valueToSum);
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppsFlyerTracker.trackAdsRevenue(eventData, valueToSum);
				FacebookTracker.trackAdsRevenue(eventData, valueToSum);
				FirebaseTracker.trackAdsRevenue(eventData, valueToSum);
			}
		});
	}

	/**
	 * Both amounts go unchanged to all five trackers; no conversion is done here.
	 */
	static public void trackPurchase(final double coins, final double costRMB) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FacebookTracker.trackPurchase(coins, costRMB);
				UmengTracker.trackPurchase(coins, costRMB);
				AppsFlyerTracker.trackPurchase(coins, costRMB);
				TalkingDataTracker.trackPurchase(coins, costRMB);
				FirebaseTracker.trackPurchase(coins, costRMB);
			}
		});
	}

	/**
	 * TalkingDataTracker takes no coin value, so itemCoins reaches the other four trackers only;
	 * for example ("gem", 3, 30.0, 6.0) gives TalkingDataTracker ("gem", 3, 6.0).
	 */
	static public void trackPurchase(final String itemName,
	                                 final int itemCount,
	                                 final double itemCoins,
	                                 final double costRMB) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FacebookTracker.trackPurchase(itemName, itemCount, itemCoins, costRMB);
				UmengTracker.trackPurchase(itemName, itemCount, itemCoins, costRMB);
				AppsFlyerTracker.trackPurchase(itemName, itemCount, itemCoins, costRMB);
				TalkingDataTracker.trackPurchase(itemName, itemCount, costRMB);
				FirebaseTracker.trackPurchase(itemName, itemCount, itemCoins, costRMB);
			}
		});
	}

	/**
	 * Unlike the one-argument overload, FacebookTracker gets this pair through trackEvent rather
	 * than logUserEvent.
	 */
	static public void trackEvent(final String eventName, final String eventData) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FacebookTracker.trackEvent(eventName, eventData);
				UmengTracker.trackEvent(eventName, eventData);
				AppsFlyerTracker.trackEvent(eventName, eventData);
				TalkingDataTracker.trackEvent(eventName, eventData);
				FirebaseTracker.trackEvent(eventName, eventData);
			}
		});
	}

	/**
	 * The key and value go to each of the five trackers as one pair, position for position.
	 */
	static public void trackEvent(final String eventName,
	                              final String eventDataKey,
	                              final String eventDataValue) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FacebookTracker.trackEvent(eventName, eventDataKey, eventDataValue);
				UmengTracker.trackEvent(eventName, eventDataKey, eventDataValue);
				AppsFlyerTracker.trackEvent(eventName, eventDataKey, eventDataValue);
				TalkingDataTracker.trackEvent(eventName, eventDataKey, eventDataValue);
				FirebaseTracker.trackEvent(eventName, eventDataKey, eventDataValue);
			}
		});
	}

	/**
	 * Both key/value pairs are forwarded in the same order to all five trackers.
	 */
	static public void trackEvent(final String eventName,
	                              final String eventDataKey1,
	                              final String eventDataValue1,
	                              final String eventDataKey2,
	                              final String eventDataValue2) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FacebookTracker.trackEvent(eventName, eventDataKey1, eventDataValue1, eventDataKey2, eventDataValue2);
				UmengTracker.trackEvent(eventName, eventDataKey1, eventDataValue1, eventDataKey2, eventDataValue2);
				AppsFlyerTracker.trackEvent(eventName, eventDataKey1, eventDataValue1, eventDataKey2, eventDataValue2);
				TalkingDataTracker.trackEvent(eventName, eventDataKey1, eventDataValue1, eventDataKey2, eventDataValue2);
				FirebaseTracker.trackEvent(eventName, eventDataKey1, eventDataValue1, eventDataKey2, eventDataValue2);
			}
		});
	}

	static public void trackPlayerLevel(final int level) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FacebookTracker.trackPlayerLevel(level);
				UmengTracker.trackPlayerLevel(level);
				AppsFlyerTracker.trackPlayerLevel(level);
				TalkingDataTracker.trackPlayerLevel(level);
				FirebaseTracker.trackPlayerLevel(level);
			}
		});
	}

	/**
	 * Stage start, success and failure go only to UmengTracker, TalkingDataTracker and
	 * FirebaseTracker; FacebookTracker and AppsFlyerTracker are not called.
	 */
	static public void trackLimitStageStart(final String stageName) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UmengTracker.trackLimitStageStart(stageName);
				TalkingDataTracker.trackLimitStageStart(stageName);
				FirebaseTracker.trackLimitStageStart(stageName);
			}
		});
	}

	static public void trackLimitStageSuccess(final String stageName) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UmengTracker.trackLimitStageSuccess(stageName);
				TalkingDataTracker.trackLimitStageSuccess(stageName);
				FirebaseTracker.trackLimitStageSuccess(stageName);
			}
		});
	}

	static public void trackLimitStageFailed(final String stageName) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UmengTracker.trackLimitStageFailed(stageName);
				TalkingDataTracker.trackLimitStageFailed(stageName);
				FirebaseTracker.trackLimitStageFailed(stageName);
			}
		});
	}

	/**
	 * TalkingDataTracker's version has no coin parameter, so itemCoins goes to UmengTracker only.
	 */
	static public void trackLimitUseItems(final String itemName,
	                                      final int itemCount,
	                                      final double itemCoins) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UmengTracker.trackLimitUseItems(itemName, itemCount, itemCoins);
				TalkingDataTracker.trackLimitUseItems(itemName, itemCount);
			}
		});
	}

	/**
	 * Both trackers receive all three values.
	 */
	static public void trackLimitBuyItems(final String itemName,
	                                      final int itemCount,
	                                      final double itemCoins) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UmengTracker.trackLimitBuyItems(itemName, itemCount, itemCoins);
				TalkingDataTracker.trackLimitBuyItems(itemName, itemCount, itemCoins);
			}
		});
	}

	/**
	 * Earned coins go to UmengTracker and TalkingDataTracker only.
	 */
	static public void trackLimitGetCoins(final double coins) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UmengTracker.trackLimitGetCoins(coins);
				TalkingDataTracker.trackLimitGetCoins(coins);
			}
		});
	}

	/**
	 * UmengTracker is the only tracker that records received items.
	 */
	static public void trackLimitGetItems(final String itemName,
				                          final int itemCount,
				                          final double itemCoins) {
		if (!m_isInit) return;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UmengTracker.trackLimitGetItems(itemName, itemCount, itemCoins);
			}
		});
	}

	/**
	 * The helpers from here down call SdkCenter's singleton directly on the caller's thread, with
	 * no m_isInit check.
	 */
	public static void jumpToPrivacy() {
		SdkCenter.getInstance().jumpToPrivacy();
	}

	public static void openDialog(String privacyUrl) {
		SdkCenter.getInstance().openDialog(privacyUrl);
	}

	/**
	 * Returns SdkCenter's int value unchanged; this class does not interpret it.
	 */
	public static int getTestMode() {
		return SdkCenter.getInstance().getTestMode();
	}

	public static int getRateState() {
		return  SdkCenter.getInstance().getRateState();
	}
}
