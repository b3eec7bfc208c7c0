/*
 * Gives every game test the same start. Recorded shadow state is reset, AppActivity runs through
 * create, start and resume, posted main-thread work is drained, and the calls the start itself
 * made are then dropped, so each test sees only its own calls.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvemex.lib.ShadowPlatformBridge;
import com.ralvemex.lib.purchase.ShadowPurchaseManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts AppActivity as Android does and clears what the game's side has recorded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() {
        // Reset before the activity starts, so the start runs with no answers set and no leftover
        // results from earlier tests.
        ShadowPlatformBridge.answers.clear();
        ShadowPurchaseManager.results.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
        // Cleared only after idle, so calls made during start, including posted ones, never appear
        // in a test's expectations.
        ShadowPlatformBridge.received.clear();
    }

    /**
     * Runs every task queued on the main looper, which makes helpers that post their work finish
     * before the next assertion.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects only the message text for the tag, in the order it was logged.
     */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
