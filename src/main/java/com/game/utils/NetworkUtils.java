/*
 * Answers two connectivity questions about the device's active network through
 * ConnectivityManager. Each returns false when the context is null or ACCESS_NETWORK_STATE is not
 * held, as checked by RunTimePermissionUtils.hasPermission.
 */
package com.game.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.game.utils.permission.RunTimePermissionUtils;

/**
 * 网络工具类
 */
public class NetworkUtils {
	/**
	 * 是否有网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;
		if (context == null || !RunTimePermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
			return result;
		}
		// This check is already settled by the guard above, so execution always enters this block.
		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				// isAvailable is used rather than isConnected, so a network that can be used but
				// is still connecting counts as available.
				if (info != null && info.isAvailable()) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * 是否有wifi连接
	 */
	public static boolean isWifiConnected(Context context) {
		if (context == null || !RunTimePermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
			return false;
		}

		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = null;
		if (connectivityManager != null) {
			activeNetInfo = connectivityManager.getActiveNetworkInfo();
		}

		// All three conditions must hold: an active mobile network that is connected gives false,
		// and so does a Wi-Fi network that is not yet connected.
		return (activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI);
	}
}
