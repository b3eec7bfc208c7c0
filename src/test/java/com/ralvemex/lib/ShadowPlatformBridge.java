/*
 * Replaces PlatformBridge's native entry points with plain static Java. Void calls are recorded as
 * "method(value1, value2)" in received, and bool, int and string queries are looked up in answers
 * by method name alone, ignoring both values. Both collections are static, so GameTestBase resets
 * them around each start.
 */
package com.ralvemex.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the game's C++ side for PlatformBridge: records each call the game receives and answers
 * its queries with what a test sets.
 */
@Implements(PlatformBridge.class)
public class ShadowPlatformBridge {
    public static final List<String> received = new ArrayList<>();
    /**
     * Keyed by method name only, and each value must have the type its query casts to.
     */
    public static final Map<String, Object> answers = new HashMap<>();

    @Implementation
    protected static void callNativeVoid(String method, int value1, String value2) {
        received.add(method + "(" + value1 + ", " + value2 + ")");
    }

    @Implementation
    protected static boolean getNativeBool(String method, int value1, String value2) {
        // With no answer set, the queries return false, 0 and "" respectively.
        return (Boolean) answers.getOrDefault(method, false);
    }

    @Implementation
    protected static int getNativeInt(String method, int value1, String value2) {
        return (Integer) answers.getOrDefault(method, 0);
    }

    @Implementation
    protected static String getNativeString(String method, int value1, String value2) {
        return (String) answers.getOrDefault(method, "");
    }
}
