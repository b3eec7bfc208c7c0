/*
 * A single static slot for the Activity, and each init call overwrites whatever it held before.
 */
package com.ralvemex.lib;

import android.app.Activity;

/**
 * Keeps the main Activity for media playback; init is its only member that is called.
 */
public class TrackMediaPlayer {

	private static Activity m_activity = null;

	public static void init(Activity activity) {
		m_activity = activity;
	}
}
