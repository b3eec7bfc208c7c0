/*
 * Bridges Java to the C++ engine. callNative queues a fire-and-forget native call through
 * SdkCenter's GL-thread runner, while the getNative methods call into C++ directly and return its
 * answer; init only stores the activity.
 */
package com.ralvemex.lib;

import com.games.sdk.SdkCenter;

import org.cocos2dx.cpp.AppActivity;

public class PlatformBridge {
    private static AppActivity m_MainActivity = null;
    public static void init(AppActivity activity) {
        m_MainActivity = activity;
    }

    public static void callNative(final String method, final int value1, final String value2) {
        // Returns before C++ has handled the call; the lambda captures the three arguments at
        // queue time.
        SdkCenter.getInstance().runOnGLThread(() -> callNativeVoid(method, value1, value2));
    }

    /**
     * These run on the caller's thread and wait for the C++ result, unlike callNative.
     */
    public static native boolean getNativeBool(String method, int value1, String value2);
    public static native int getNativeInt(String method, int value1, String value2);
    public static native String getNativeString(String method, int value1, String value2);

    //Generic call into the C++ side, dispatched by method name.
    private static native void callNativeVoid(String method, int value1, String value2);
}
