/*
 * Acts as the Android Application and the hub that the C++ side calls for device, window and
 * lifecycle services. onCreate runs optional SDK setup, then initApp records device-level values
 * and pre-initializes the event tracker. initActivity must follow with the main activity, which
 * has to be an AppActivity: it reads the package version, shows a splash, sets full-screen flags,
 * initializes the helper classes and takes the tracker's device ID. The state is kept in static
 * fields, and most utility methods read m_mainActivity, so they depend on initActivity having run
 * first.
 */
package com.ralvemex.lib;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralvemex.lib.ads.AdsGroupController;
import com.ralvemex.lib.purchase.PurchaseManager;
import com.ralvemex.lib.signin.SignInFacebook;
import com.ralvemex.lib.signin.SignInGoogle;
import com.ralvemex.lib.tracker.EventTracker;
import com.games.sdk.SdkCenter;
import com.games.space.explorer.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.cpp.AppActivity;

import unnamed.SdkInitializer;
import unnamed.InitGate;
import unnamed.EventTracker2;

/**
 * This class is the major access point to handle all
 * actions performed from C++ side
 */
public class SDKManager extends Application {
	/**
	 * Runs before onCreate, so classes in secondary dex files are available by the time onCreate
	 * and initApp execute.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDexApplication fix
		MultiDex.install(this);
	}

	// Device identifier.
	private static String m_deviceID = "";
	/**
	 * True exactly while m_cpuWakeLock is held; setWakeLockEnabled uses it to pair each acquire
	 * with one release.
	 */
	private static boolean m_isLockedCpu = false;
	/**
	 * These defaults are what the getters return before initActivity, or when the package lookup
	 * fails.
	 */
	private static int m_versionCode = 0;
	private static String m_versionName = "0.0.0";
	/**
	 * Set once in initApp from the default locale, for example "en_US" here and "US" in m_country;
	 * later locale changes are not picked up.
	 */
	private static String m_systemLanguage = "";
	private static String m_country = "";
	private static Activity m_mainActivity = null;
	private static Vibrator m_shakeDeviceManager = null;
	private static PowerManager.WakeLock m_cpuWakeLock = null;
	/**
	 * Non-null from showSplash until the queued removal in removeSplash runs.
	 */
	private static FrameLayout m_splashView = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// SdkInitializer and EventTracker2 are set up only when InitGate allows it, but initApp
		// runs in both cases.
		if (InitGate.isEnabled(this)) {
			SdkInitializer.getInstance().init(this, this);
			EventTracker2.init(this);
		}
		initApp(this);
	}

	// Here is the code/constant that will be used by both Activity and Application.

	public static void initApp(Application app) {
		// A pseudo-unique ID of this device; initActivity later replaces it with the tracker's ID.
		m_deviceID = getUniquePseudoID();
		// May be null on a device without a vibrator service; shakeDevice checks for that.
		m_shakeDeviceManager = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		m_systemLanguage = Locale.getDefault().toString();
		m_country = Locale.getDefault().getCountry();

		_initUtilsInApplication(app);
	}

	/**
	 * The cast in _initUtilsInActivity throws ClassCastException unless the activity is an
	 * AppActivity. The splash and window-flag calls touch views directly, so this is meant to run
	 * on the UI thread.
	 */
	public static void initActivity(Activity activity) {
		m_mainActivity = activity;
		_refreshVersionNameAndVersionCode();
		showSplash();
		hideSystemUI();
		keepScreenOn();

		_initUtilsInActivity(m_mainActivity);

		// Placed after _initUtilsInActivity so that EventTracker.init has already run before its
		// device ID replaces the pseudo ID set in initApp.
		m_deviceID = EventTracker.getDeviceID();
	}

	private static void _initUtilsInActivity(Activity activity) {
		// PlatformBridge is initialized first so the later helpers can already call into C++.
		PlatformBridge.init((AppActivity) activity);
		RalveMex.init(activity);
		EventTracker.init(activity);
		TrackMediaPlayer.init(activity);
		GameService.init(activity);
		SignInFacebook.init(activity);
		SignInGoogle.init(activity);
		PurchaseManager.init(activity);
		AdsGroupController.init(activity);
	}

	private static void _initUtilsInApplication(Application app) {
		EventTracker.preInit(app);
	}

	/////////////////
	////Utilis
	////////////////

	public static void shakeDevice(int time) {
		// Without a vibrator service the call does nothing.
		if (m_shakeDeviceManager == null) {
			return;
		}

		// Maps the level to milliseconds: 0 gives 10, 1 gives 20, 2 gives 80, and any other value,
		// including negatives, gives 500.
		int duration = 10;
		switch (time) {
		case 0:
			duration = 10;
			break;
		case 1:
			duration = 20;
			break;
		case 2:
			duration = 80;
			break;
		default:
			duration = 500;
			break;
		}
		m_shakeDeviceManager.vibrate(duration);
	}

	public static boolean isAutoSyncTime() {
		//Check whether the system is synchronized automatically, 1, automatically synchronized; 0, manual
		int autoTime = Settings.System.getInt(m_mainActivity.getContentResolver(), Settings.Global.AUTO_TIME, 0);
		// A missing setting falls back to 0, which reads as manual time; any nonzero value counts
		// as automatic.
		return (autoTime != 0);
	}

	public static String getDeviceID() {
		return m_deviceID;
	}

	/**
	 * Adds a frame that fills the content view and draws the splash drawable over the game;
	 * initActivity calls this on the activity's thread.
	 */
	public static void showSplash() {
		ViewGroup maincontent = m_mainActivity.findViewById(android.R.id.content);
		m_splashView = new FrameLayout(m_mainActivity);
		m_splashView.setBackgroundResource(R.drawable.game_splash);
		maincontent.addView(m_splashView);
	}

	/**
	 * Can be called from any thread. The check skips the call when no splash is shown, and the
	 * view is removed and the field cleared on the UI thread.
	 */
	public static void removeSplash() {
		if (m_splashView == null) {
			return;
		}

		m_mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ViewGroup maincontent = m_mainActivity.findViewById(android.R.id.content);
				maincontent.removeView(m_splashView);
				m_splashView = null;
			}
		});
	}

	public static void setClipboardText(final String text) {
		m_mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ClipboardManager clipboard = (ClipboardManager) m_mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
				// The clip is labelled with the app name and carries the text as plain text.
				ClipData clip = ClipData.newPlainText(m_mainActivity.getString(R.string.app_name), text);
				clipboard.setPrimaryClip(clip);
			}
		});
	}

	public static String getSystemLanguage() {
		return m_systemLanguage;
	}

	public static String getCountry() {
		return m_country;
	}

	/**
	 * 32 hex characters (a UUID without its dashes), built from this device's Build fields.
	 */
	public static String getUniquePseudoID() {
		// The result is deterministic: nameUUIDFromBytes hashes the same Build string to the same
		// UUID, so the ID is stable across reinstalls, and devices with identical Build values get
		// the same ID.
		String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
		return UUID.nameUUIDFromBytes(device.getBytes()).toString().replace("-", "");
	}

	public static boolean getNetworkState() {
		return RalveMex.getNetworkState();
	}

	public static String getVersionName() {
		return m_versionName;
	}

	public static int getVersionCode() {
		return m_versionCode;
	}

	public static void goAppStore() {
		SdkCenter.getInstance().gotoAppStore();
	}

	public static void goAppStore(String appId) {
		SdkCenter.getInstance().gotoAppStore();
	}

	public static void showLog(String msg) {
		Log.i("SDKManagerLog", msg);
	}

	public static void sdkActivityResult(int requestCode, int resultCode, Intent data) {
	}
	public static void sdkNewIntent(Intent intent) {
	}
	/**
	 * The sdk methods forward activity lifecycle events to the ad, tracker, sign-in and
	 * game-service helpers.
	 */
	public static void sdkPause() {
		AdsGroupController.onPause();
		EventTracker.onPause();
	}
	public static void sdkResume() {
		AdsGroupController.onResume();
		EventTracker.onResume();
		SignInGoogle.onResume();
	}
	public static void sdkStop() {
		GameService.onStop();
	}
	public static void sdkStart() {
		GameService.onStart();
	}
	/**
	 * After a restart, the ad controller may ask C++ to show the background page ad.
	 */
	public static void sdkRestart() {
		AdsGroupController.onRestart();
		AdsGroupController.checkToShowBackgroundPage();
	}
	public static void sdkExit() {
		AdsGroupController.destroy();
	}

	public static void setWakeLockEnabled(boolean enable) {
		// A partial wake lock keeps the CPU running; it is taken once and released once.
		if (enable && !m_isLockedCpu) {
			// Repeated enable calls while the lock is held, and disable calls while it is not
			// held, do nothing.
			PowerManager pm = (PowerManager) m_mainActivity.getSystemService(Context.POWER_SERVICE);
			m_cpuWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SDKManager:cpu");
			m_cpuWakeLock.acquire();
			m_isLockedCpu = true;
		} else if (!enable && m_isLockedCpu) {
			m_cpuWakeLock.release();
			m_isLockedCpu = false;
		}
	}

	public static String getTimeOrderString(final int size) {
		// The pattern always yields 17 digits, for example 20240105093015123 for 09:30:15.123,
		// using the device time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
		String datestr = sdf.format(new Date());
		String uuid = SDKManager.getUniquePseudoID();
		// Takes 16 hex characters from the pseudo ID: positions 8 to 15 and 24 to 31.
		String randstr = uuid.substring(8, 16) + uuid.substring(24, 32);
		if (size <= 8) {
			// Returns only 7 characters (hour, minute, second and the first millisecond digit),
			// for any size up to 8.
			return datestr.substring(8, 15);
		} else if (size > 8 && size <= 17) {
			// Keeps the last size digits; for size 10, substring(7) gives day digit, hour, minute,
			// second and millisecond.
			return datestr.substring(17 - size);
		} else if (size > 17 && size <= 33) {
			// Appends the last size-17 random characters; for size 20, randstr.substring(13) adds
			// 3 characters, giving 20 in total.
			return datestr + randstr.substring(33 - size);
		} else {
			// Sizes above 33 are capped at 33 characters.
			return datestr + randstr;
		}
	}

	/**
	 * Does nothing below API 19. It must run on the UI thread because it changes window flags and
	 * the decor view.
	 */
	public static void hideSystemUI() {
		// This selects the display mode
		// Set the full screen on it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Fully transparent status bar
			m_mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// Transparent navigation bar
			m_mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

			// Immersive full screen: lay out behind and hide the status bar and the navigation bar.
			int fullscreenflags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE;
			// With plain IMMERSIVE rather than IMMERSIVE_STICKY, a swipe brings the bars back and
			// they stay until these flags are set again.
			m_mainActivity.getWindow().getDecorView().setSystemUiVisibility(fullscreenflags);
		}
	}

	public static void keepScreenOn() {
		// Keeps the screen on only while this window is visible; no lock is needed.
		m_mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private static void _refreshVersionNameAndVersionCode() {
		try {
			PackageInfo pinfo = m_mainActivity.getPackageManager().getPackageInfo(m_mainActivity.getPackageName(), 0);
			m_versionCode = pinfo.versionCode;
			m_versionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			m_versionCode = 0;
			m_versionName = "0.0.0";
		}
	}
}
