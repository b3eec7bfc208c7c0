/*
 * Forwards each lifecycle event, activity result and new intent of the single Cocos2d-x activity
 * to SDKManager's static hooks, and gives the SdkCenter singleton its init, foreground and exit
 * calls. Every override calls super first except onDestroy, which shuts both SDK layers down
 * before the activity itself goes.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import com.games.sdk.SdkCenter;
import com.ralvemex.lib.SDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: starts the helpers and SdkCenter, and forwards its lifecycle to
 * SDKManager's forwarders.
 */
public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tests expect this start to leave a splash view under the content view, keep the
		// screen on and have a reward ad ready.
		SDKManager.initActivity(this);
		SdkCenter.getInstance().init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKManager.sdkPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKManager.sdkResume();
		// SdkCenter hears of the foreground only after SDKManager has resumed.
		SdkCenter.getInstance().onEnterForeground();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKManager.sdkStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDKManager.sdkStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SDKManager.sdkRestart();
	}

	@Override
	protected void onDestroy() {
		// Both exits run before super.onDestroy, so they happen while the activity is not yet
		// destroyed.
		SDKManager.sdkExit();
		SdkCenter.getInstance().sdkExit();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKManager.sdkActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKManager.sdkNewIntent(intent);
	}
}
