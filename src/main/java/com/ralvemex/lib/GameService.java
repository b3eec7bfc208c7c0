/*
 * Holds the game-service entry points that SDKManager calls during activity setup and on start and
 * stop. Here init, sign-in, achievement, leaderboard and lifecycle methods all return without
 * doing anything, and isSignedIn always reports false. The only method with a body is showAlert,
 * which builds a message dialog, and two native methods are declared so the C++ side can receive
 * upload results.
 */
package com.ralvemex.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

public class GameService {

    private static Activity m_Context = null;

    public static void init(Activity activity) {
    }

    static private boolean m_AutoStartSignInFlow = true;
    static private boolean m_SignInClicked = false;
    static private boolean m_ResolvingConnectionFailure = false;

    public static boolean isSignedIn() {
        return false;
    }

    static public void loginGameService() {
    }

    static public void unlockAchievement(String achievementId) {
    }

    static public void uploadScore(String leaderboardId, long score) {
    }


    static public void showAchievements() {
    }

    static public void showLeaderboard(String leaderboardId) {
    }

    static public void showAllLeaderboards() {
    }

    static public void onStart() {
    }

    static public void onStop() {
    }

    static public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Implemented in the native library through JNI and receives an achievement ID with a success
     * flag.
     */
    static private native void onPlatformUploadAchievementFinished(String uniqueId, boolean isSucceed);

    static private void onPlatformUploadAchievementFinishedInternal(String uniqueId, boolean isSucceed) {
    }

    static private native void onPlatformUploadScoreFinished(String uniqueId, long score, boolean isSucceed);

    static private void onPlatformUploadScoreFinishedInternal(String uniqueId, long score, boolean isSucceed) {
    }

     /**
      * Must run on the UI thread; the OK button has a null listener, so pressing it only dismisses
      * the dialog.
      */
     static private void showAlert(Activity context, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context).setMessage(message);
        alertDialogBuilder.setNeutralButton(android.R.string.ok, null);
        alertDialogBuilder.create().show();
    }
}
