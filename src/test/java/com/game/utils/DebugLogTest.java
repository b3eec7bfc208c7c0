/*
 * Checks that DebugLog.log writes under the DebugLog tag only while the feature.log property is
 * on, by logging once with it off and once with it on.
 */
package com.game.utils;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {
    /** DebugLog reads its flag once, when its class loads, so each case loads the class anew. */
    private static void logWithFlag(boolean on, String message) throws Exception {
        System.setProperty("feature.log", String.valueOf(on));
        try (InputStream in = DebugLog.class.getResourceAsStream("DebugLog.class")) {
            final byte[] bytes = in.readAllBytes();
            // This child loader defines the class from its own bytes instead of asking its parent,
            // so it yields a new Class whose static initialiser has not run yet.
            Class<?> fresh = new ClassLoader(DebugLog.class.getClassLoader()) {
                Class<?> define() {
                    return defineClass(DebugLog.class.getName(), bytes, 0, bytes.length);
                }
            }.define();
            // The static initialiser runs here, on the first static call, while the property set
            // above is still in place.
            fresh.getMethod("log", String.class).invoke(null, message);
        } finally {
            // Cleared even if loading or invoking throws, so the flag never carries over into
            // other tests.
            System.clearProperty("feature.log");
        }
    }

    @Test
    public void logWritesOnlyWithTheLogFlagOn() throws Exception {
        logWithFlag(false, "hidden");
        logWithFlag(true, "shown");
        // Only the flag-on call may log, so there must be exactly one entry and it must read
        // "shown".
        assertEquals(1, ShadowLog.getLogsForTag("DebugLog").size());
        assertEquals("shown", ShadowLog.getLogsForTag("DebugLog").get(0).msg);
    }
}
