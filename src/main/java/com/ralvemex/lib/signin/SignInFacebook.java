/*
 * Holds static Facebook login and sharing state and declares the native callbacks onLoginResult
 * and onShareResult. isInit is true only when the feature flag is on and an Activity has been
 * stored. getAccessToken, getUID and reloadUserGraph return constant strings.
 */
package com.ralvemex.lib.signin;

import android.app.Activity;
import android.content.Intent;

// Facebook登录、分享
public class SignInFacebook {
    private static final String ACCESS_TOKEN = "123456789";

    /**
     * Defaults to true, so by default isInit depends only on whether an Activity has been stored.
     */
    private static boolean m_useSignInFacebook = true;
    private static boolean m_autoSignInFirebase = false;
    private static Activity m_activity = null;

    public static boolean isInit() {
        // Both conditions must hold: with the flag on but no Activity stored, this is still false.
        return m_useSignInFacebook && m_activity != null;
    }

    public static void init(Activity activity) {

    }

    private static void _onLogIn() {

    }

    private static void _onLogInFailed() {

    }

    public static void login() {

    }

    public static boolean isLogin() {
        return false;
    }

    private static void _onLogOut() {

    }

    public static void logout() {

    }

    public static String getAccessToken() {
        return ACCESS_TOKEN;
    }

    public static String getUID() {
        return "1234234";
    }

    public static void shareImage(String imagePath) {

    }

    public static String reloadUserGraph() {
        return "12234234";
    }

    // Activity Result

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Declared native, so the Java side sends the login outcome to native code as a success flag
     * and a message.
     */
    private static native void onLoginResult(boolean success, String message);

    private static void onLoginResultInternal(boolean success, String message) {

    }

    /**
     * Native receiver for the share outcome, which carries a success flag only and no message.
     */
    private static native void onShareResult(boolean success);

    private static void onShareResultInternal(boolean success) {

    }
}
