/*
 * Tracks static Google game sign-in state for one Activity. init stores the Activity. onResume
 * starts a silent sign-in on the calling thread, while signIn posts the attempt to the UI thread
 * with the caller's silently flag. Both return without action until init has stored an Activity.
 * _onSignOut clears the last user ID to an empty string.
 */
package com.ralvemex.lib.signin;

import android.app.Activity;
import android.content.Intent;

// Google游戏登录
public class SignInGoogle {
    private static boolean m_autoSignInFirebase = false;
    private static Activity m_activity = null;
    private static String m_lastUserID = "";

    public static void init(Activity activity) {
        // Overwrites any earlier Activity; unlike the ads controllers there is no one-time guard.
        m_activity = activity;
    }

    /**
     * 自动登录
     */
    public static void onResume() {
        if (m_activity == null) {
            return;
        }

        // Passes silently as true and runs on the calling thread, with no post to the UI thread.
        signInInternal(true);
    }

    public static void signIn(final boolean silently) {
        if (m_activity == null) {
            return;
        }

        // Posts to the UI thread so signIn can be called from any thread; silently is final so the
        // anonymous Runnable can capture it.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                signInInternal(silently);
            }
        });
    }

    private static void _onSignOut() {
        // An empty string marks that no user ID is recorded.
        m_lastUserID = "";
    }

    public static void signOut() {

    }

    public static boolean isSignedIn() {
        return false;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private static void signInInternal(boolean silently) {

    }
}
