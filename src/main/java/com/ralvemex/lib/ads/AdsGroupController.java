/*
 * Routes ad requests from C++, which arrive as integer platform and type codes. Video and page
 * (full-screen) ads go to SdkCenter no matter which platform is given. The placement and unit IDs
 * from load and show calls are kept, so the later SdkCenter-driven onVideoAds and onFullAds
 * callbacks can report them back through PlatformBridge. Init, close and lifecycle events, plus
 * mute, are passed to the Facebook and Admob controllers. A shared flag decides whether a
 * background page ad may be requested, and a lazily built banner container holds banners. init
 * must run before any method that uses m_activity.
 */
package com.ralvemex.lib.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvemex.lib.PlatformBridge;
import com.ralvemex.lib.ads.admob.AdsAdmobController;
import com.ralvemex.lib.ads.facebook.AdsFacebookController;
import com.games.sdk.SdkCenter;

public class AdsGroupController {

	/**
	 * Built from C++ codes by _convertToAdsType: 1, 2 and 3 map to the first three values, and any
	 * other code maps to Other.
	 */
	public enum AdsType {
		Video,
		Page,
		Native,

		Other,
	}

	/**
	 * Built from codes 1 to 7 in declaration order; unknown codes fall back to Facebook.
	 */
	public enum AdsPlatform {
		Facebook,
		Admob,
		Vungle,
		Unity,
		Mobvista,
		IronSource,
		Applovin,
	}

	private static Activity m_activity = null;
	/**
	 * Holds the string "null" until a load or show call stores a real placement; the callbacks
	 * report whatever is stored.
	 */
	static private String m_fullPlacementId = "null";
	static private String m_videoPlacementId = "null";
	/**
	 * While true, checkToShowBackgroundPage returns without calling C++; onAdsClosed clears it 500
	 * ms after a page or video ad closes.
	 */
	static private boolean m_isCancelPlatformCallNativeAds = false;
	static private boolean m_isAdsMuted = false;
	/**
	 * Kept so that a banner container created later starts with the last requested visibility.
	 */
	static private boolean m_isBannerVisible = true;
	static private LinearLayout m_bannerViewContainer = null;
	/**
	 * Unit IDs from the most recent show calls; each show of the same type overwrites them, and
	 * the close callbacks report them.
	 */
	private static int m_fullUnitId = 0;
	private static int m_videoUnitId = 0;
	private static AdsBaseUnit m_bannerUnitInShown = null;

	public static void init(Activity activity) {
		m_activity = activity;
	}

	/**
	 * Only the type code matters; platform and placementId are ignored, and native or other types
	 * always report not ready.
	 */
	public static boolean isAdsReady(int platform, int type, String placementId) {
		AdsType adsType = _convertToAdsType(type);
		if (adsType == AdsType.Video) {
			return SdkCenter.getInstance().isRewardAdReady();
		} else if (adsType == AdsType.Page) {
			return SdkCenter.getInstance().isFullAdReady();
		}
		return false;
	}

	public static void loadAds(int platform, int type, String placementId, String extraArgs) {
		AdsType adsType = _convertToAdsType(type);
		if (adsType == AdsType.Video) {
			// The placement is stored before the load starts, so a ready or error callback can
			// report it; native and other types are ignored.
			m_videoPlacementId = placementId;
			SdkCenter.getInstance().loadVideoAd(extraArgs);
		} else if (adsType == AdsType.Page) {
			m_fullPlacementId = placementId;
			SdkCenter.getInstance().loadFullAd(extraArgs);
		}
	}

	public static void showAds(int platform, int type, int unitId, String placementId, String extraArgs) {
		AdsType adsType = _convertToAdsType(type);
		if (adsType == AdsType.Video) {
			// The IDs are stored before the ad is shown, so onVideoAdsClosed or onFullAdsClosed
			// reports this unit.
			m_videoUnitId = unitId;
			m_videoPlacementId = placementId;
			SdkCenter.getInstance().showVideoAd(extraArgs);
		} else if (adsType == AdsType.Page) {
			m_fullUnitId = unitId;
			m_fullPlacementId = placementId;
			SdkCenter.getInstance().showFullAd(extraArgs);
		}
	}

	public static void checkToShowBackgroundPage() {
		// Both native queries are answered by C++ on the calling thread before the cancel flag is
		// checked.
		if (!isNoPageAds() && isPageMode()) {
			if (isCancelPlatformCallNativeAds()) {
				Log.i("AdsGroupController", "isCancelPlatformCallNativeAds == true");
				return;
			}
			// Queued to the GL thread, so the scene change happens after this method returns.
			PlatformBridge.callNative("showBackgroundAdsScene", 0, "");
		}
	}

	public static void doAdsClose(final int _platform, final int _type, final String _placementId) {
		// Runs on the UI thread. An unknown platform code becomes Facebook, for example 9 closes
		// through the Facebook controller, while the other named platforms fall to the default
		// branch and nothing happens.
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdsPlatform platform = _convertToAdsPlatform(_platform);
				AdsType type = _convertToAdsType(_type);
				switch (platform) {
					case Facebook:
						AdsFacebookController.doAdsClose(type, _placementId);
						break;
					case Admob:
						AdsAdmobController.doAdsClose(type, _placementId);
						break;
					default:
						break;
				}
			}
		});
	}

	public static void onAdsReady(String placementID) {
		PlatformBridge.callNative("onAdsReady", 0, placementID);
	}

	public static void onAdsLoadError(String placementID, boolean isErrorNoFill) {
		// The int argument encodes the reason: 1 for no fill and 0 for any other load error.
		PlatformBridge.callNative("onAdsLoadError", isErrorNoFill ? 1 : 0, placementID);
	}

	public static void onAdsClosed(int unitId, boolean isGameReward, AdsType type) {
		//After a full-screen or video ad closes, allow native ad calls again after a short delay.
		if (type == AdsType.Page || type == AdsType.Video) {
			// Re-enables background page requests on a timer thread instead of at once.
			setCancelPlatformCallNativeAds(false, 500);
		}
		// Reward is passed as the string "1" or "0" in the string slot of the bridge call.
		PlatformBridge.callNative("onAdsClosed", unitId, isGameReward ? "1" : "0");
	}

	public static void onAdsClicked(int unitId) {
		PlatformBridge.callNative("onAdsClicked", unitId, "");
	}

	/**
	 * Uses the same platform mapping as doAdsClose; only Admob receives the app ID.
	 */
	public static void doAdsInit(final int _platform, final int _type, final String _appID) {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdsPlatform platform = _convertToAdsPlatform(_platform);
				switch (platform) {
					case Facebook:
						AdsFacebookController.init(m_activity);
						break;
					case Admob:
						AdsAdmobController.init(m_activity, _appID);
						break;
					default:
						break;
				}
			}
		});
	}

	public static void setCancelPlatformCallNativeAds(final boolean isCancel, final int milliseconds) {
		// A zero delay sets the flag on the caller's thread. Otherwise a new thread sleeps and
		// then sets it; if that thread is interrupted, the flag keeps its old value.
		if (milliseconds == 0) {
			m_isCancelPlatformCallNativeAds = isCancel;
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(milliseconds);
						m_isCancelPlatformCallNativeAds = isCancel;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	public static boolean isCancelPlatformCallNativeAds() {
		return m_isCancelPlatformCallNativeAds;
	}

	public static String getAdsSettingExtraArgs(String extraArgs) {
		// The answer comes synchronously from C++ on the caller's thread, as it does for
		// isPageMode and isNoPageAds.
		return PlatformBridge.getNativeString("getAdsSettingExtraArgs", 0, extraArgs);
	}

	public static boolean isPageMode() {
		return PlatformBridge.getNativeBool("isPageMode", 0, "");
	}

	public static boolean isNoPageAds() {
		return PlatformBridge.getNativeBool("isNoPageAds", 0, "");
	}

	private static native void initNative();

	/**
	 * Run from SDKManager.sdkExit and tears down both platform controllers.
	 */
	public static void destroy() {
		AdsFacebookController.destroy();
		AdsAdmobController.destroy();
	}

	public static void onPause() {
		AdsAdmobController.pause();
	}

	public static void onResume() {
		AdsAdmobController.resume();
	}

	public static void onRestart() {
		AdsFacebookController.onRestart();
	}

	public static void setAdsMuted(boolean isMuted) {
		// The field is read inside the runnable, so when two calls are close together, both queued
		// updates apply whichever value was set last.
		m_isAdsMuted = isMuted;
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdsFacebookController.setAdsMuted(m_isAdsMuted);
				AdsAdmobController.setAdsMuted(m_isAdsMuted);
			}
		});
	}

	/**
	 * Must run on the UI thread because it adds a view. The container fills the content view,
	 * stacks children vertically and pins them to the bottom, and it is built once and then
	 * reused.
	 */
	public static LinearLayout getOrCreateBannerViewContainer() {
		if (m_bannerViewContainer == null) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			);
			m_bannerViewContainer = new LinearLayout(m_activity);
			m_bannerViewContainer.setLayoutParams(layoutParams);
			m_bannerViewContainer.setOrientation(LinearLayout.VERTICAL);
			m_bannerViewContainer.setGravity(Gravity.BOTTOM);
			ViewGroup contentview = m_activity.findViewById(android.R.id.content);
			contentview.addView(m_bannerViewContainer);
			if (!m_isBannerVisible) {
				m_bannerViewContainer.setVisibility(View.INVISIBLE);
			}
		}
		return m_bannerViewContainer;
	}

	public static void setBannerVisible(final boolean visible) {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The visibility is stored even when no container exists yet, so
				// getOrCreateBannerViewContainer can apply it later.
				m_isBannerVisible = visible;
				if (m_bannerViewContainer == null) {
					return;
				}
				int state = visible ? View.VISIBLE : View.INVISIBLE;
				m_bannerViewContainer.setVisibility(state);
			}
		});
	}

	public static boolean isBannerInShown() {
		return m_bannerUnitInShown != null;
	}

	public static void setBannerInShown(AdsBaseUnit unit) {
		m_bannerUnitInShown = unit;
	}

	public static void closeBannerInShown() {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (m_bannerUnitInShown == null) {
					return;
				}

				AdsBaseUnit unit = m_bannerUnitInShown;
				// The field is cleared before destroy, so isBannerInShown already reads false
				// while the unit is being torn down.
				m_bannerUnitInShown = null;
				unit.destroy();
			}
		});
	}

	/**
	 * Translates the C++ platform code, for example 2 to Admob and 0 or 8 to Facebook.
	 */
	private static AdsPlatform _convertToAdsPlatform(int value) {
		switch (value) {
			case 1:
				return AdsPlatform.Facebook;
			case 2:
				return AdsPlatform.Admob;
			case 3:
				return AdsPlatform.Vungle;
			case 4:
				return AdsPlatform.Unity;
			case 5:
				return AdsPlatform.Mobvista;
			case 6:
				return AdsPlatform.IronSource;
			case 7:
				return AdsPlatform.Applovin;
			default:
				return AdsPlatform.Facebook;
		}
	}

	/**
	 * Translates the C++ ad type code, for example 2 to Page and 0 or 4 to Other.
	 */
	private static AdsType _convertToAdsType(int value) {
		switch (value) {
		case 1:
			return AdsType.Video;
		case 2:
			return AdsType.Page;
		case 3:
			return AdsType.Native;
		default:
			return AdsType.Other;
		}
	}

	public static void onVideoAdsClosed(boolean isGameReward) {
		// Unlike onAdsClosed, this reports the stored video unit and does not schedule the
		// cancel-flag reset.
		PlatformBridge.callNative("onAdsClosed", m_videoUnitId, isGameReward ? "1" : "0");
	}

	public static void onVideoAdsReady() {
		PlatformBridge.callNative("onAdsReady", 0, m_videoPlacementId);
	}

	public static void onVideoAdsLoadError() {
		// Always reported as a no-fill error (1) for the stored video placement.
		PlatformBridge.callNative("onAdsLoadError", 1, m_videoPlacementId);
	}

	public static void onFullAdsClosed() {
		// Reports the unit ID from the last page showAds call.
		onAdsClosed(m_fullUnitId, false, AdsType.Page);
	}

	public static void onFullAdsReady() {
		onAdsReady(m_fullPlacementId);
	}

	public static void onFullAdsLoadError() {
		// Reported as no fill, with the placement stored by the last page load or show.
		onAdsLoadError(m_fullPlacementId, true);
	}

	public static void destroyAds(int existingPlatform, int type, String existingPlacementId) {
	}
}
