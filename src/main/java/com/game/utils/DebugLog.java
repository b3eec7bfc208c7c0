package com.game.utils;

import android.util.Log;

/**
 * 打印 log 的功能
 */
public class DebugLog {

	/**
	 * 是否显示 log 开关
	 */
	private static boolean enabled = FeatureFlags.isEnabled("log");

	/**
	 * 获取开关状态
	 */
	public static boolean isEnabled() {
		// The flag is read once, when the class loads. Later changes to the feature flag are not
		// seen.
		return enabled;
	}

	public static String arrowSeparator = " --> ";

	/**
	 * 打印Log
	 */
	public static void log(String log) {
		if (DebugLog.isEnabled()) {
			Log.d("DebugLog", log);
		}
	}

}
