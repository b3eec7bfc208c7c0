/*
 * Tests the static device helpers of SDKManager and RalveMex against a started AppActivity and
 * Android's shadowed services. Helpers that post work to the main thread are followed by idle()
 * before anything is asserted, and state-changing helpers are left as they were found where later
 * tests could see them.
 */
package com.ralvemex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.ViewGroup;

import com.ralvemex.lib.tracker.EventTracker;

import java.util.Locale;

import org.cocos2dx.cpp.GameTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

public class SDKManagerTest extends GameTestBase {
    @Test
    public void shakeDeviceMapsLevelsToDurations() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Levels 0 to 3 map to 10, 20, 80 and 500 ms; -1, outside that range, also gets 500.
        int[][] levelToMillis = {{0, 10}, {1, 20}, {2, 80}, {3, 500}, {-1, 500}};
        for (int[] pair : levelToMillis) {
            SDKManager.shakeDevice(pair[0]);
            // getMilliseconds reports only the latest vibration, so each level is checked straight
            // after its own call.
            assertEquals(pair[1], shadowOf(vibrator).getMilliseconds());
        }
    }

    @Test
    public void wakeLockIsTakenOnceAndReleased() {
        // Enabling twice keeps the same held lock. Disabling releases it, and enabling again
        // creates a new lock instead of reusing the released one. The last disable leaves nothing
        // held for later tests.
        SDKManager.setWakeLockEnabled(true);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        SDKManager.setWakeLockEnabled(true);
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());
        SDKManager.setWakeLockEnabled(false);
        assertFalse(lock.isHeld());
        SDKManager.setWakeLockEnabled(true);
        assertNotSame(lock, ShadowPowerManager.getLatestWakeLock());
        SDKManager.setWakeLockEnabled(false);
    }

    @Test
    public void clipboardTextIsLabelledWithAppName() {
        SDKManager.setClipboardText("code-42");
        // Idling runs any clipboard work that the call posted to the main thread.
        idle();
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("code-42", clip.getItemAt(0).getText().toString());
        // The clip's label is expected to be the application's name.
        assertEquals("Game", clip.getDescription().getLabel().toString());
    }

    @Test
    public void removeSplashFromAnotherThreadTakesItOffOnce() throws InterruptedException {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // Called off the main thread, the removal has to reach the main looper; join and then idle
        // make sure it has run. The second call, with no splash left, must leave the content view
        // unchanged and not fail.
        Thread gameThread = new Thread(SDKManager::removeSplash);
        gameThread.start();
        gameThread.join();
        idle();
        assertEquals(0, content.getChildCount());
        SDKManager.removeSplash();
        idle();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void storeAndPrivacyPagesOpenViewIntents() {
        // The store link is expected to be a VIEW intent to the market details page for the app's
        // package id; the privacy page also opens through a VIEW intent.
        SDKManager.goAppStore();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.games.space.explorer", store.getDataString());
        EventTracker.jumpToPrivacy();
        idle();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy/", privacy.getDataString());
    }

    @Test
    public void deviceInfoComesFromLocaleAndPackage() {
        // The language is the full Locale.toString (for example "en_US"), while the country is
        // only the country part.
        assertEquals(Locale.getDefault().toString(), SDKManager.getSystemLanguage());
        assertEquals(Locale.getDefault().getCountry(), SDKManager.getCountry());
        assertEquals("1.0", SDKManager.getVersionName());
        assertEquals(1, SDKManager.getVersionCode());
    }

    @Test
    public void networkStateCountsMobileAndWifiOnly() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected mobile and wifi count as online; connected ethernet does not, and neither does
        // having no active network.
        int[] types = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET};
        boolean[] expected = {true, true, false};
        for (int i = 0; i < types.length; i++) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(expected[i], SDKManager.getNetworkState());
        }
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(SDKManager.getNetworkState());
    }

    @Test
    public void autoSyncTimeFollowsTheDeviceSetting() {
        // Android moves this key from System to Global; Robolectric keeps the tables apart, so the
        // setting is put in the table that the code reads.
        Settings.System.putInt(activity.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // Reading 1 means automatic time is on, and 0 means off.
        assertTrue(SDKManager.isAutoSyncTime());
        Settings.System.putInt(activity.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        assertFalse(SDKManager.isAutoSyncTime());
    }

    @Test
    public void toastShowsTheTextAndRandomStringsUseTheAlphabet() {
        RalveMex.showToast("Saved");
        idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // 64 characters drawn only from letters and digits; length 0 gives an empty string.
        assertTrue(RalveMex.getRandomString(64).matches("[a-zA-Z0-9]{64}"));
        assertEquals("", RalveMex.getRandomString(0));
    }

    @Test
    public void timeOrderStringHasTheAskedLengthAndStartsWithTheTime() {
        // Size 8 yields 7 characters, sizes from 10 to 33 yield exactly that many, and 40 is
        // capped at 33.
        int[][] sizeToLength = {{8, 7}, {10, 10}, {17, 17}, {18, 18}, {20, 20}, {33, 33}, {40, 33}};
        for (int[] pair : sizeToLength) {
            String order = SDKManager.getTimeOrderString(pair[0]);
            assertEquals(pair[1], order.length());
            // Up to the first 17 characters are decimal time digits, and anything after them is
            // lowercase hex. For example, size 20 gives 17 digits and 3 hex characters, and size
            // 10 gives 10 digits.
            int digits = Math.min(pair[1], 17);
            assertTrue(order, order.substring(0, digits).matches("\\d+"));
            assertTrue(order, order.substring(digits).matches("[0-9a-f]*"));
        }
    }
}
