package com.ralvemex.lib;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Static helpers that read the Activity given to init; getNetworkState and showToast dereference
 * it, so init must run before either is called.
 */
public class RalveMex {

    private static Activity m_activity = null;

    public static void init(Activity activity) {
        m_activity = activity;
    }

    /**
     * Get the current network status.
     * Only an available mobile (TYPE_MOBILE) or Wi-Fi (TYPE_WIFI) connection counts as connected;
     * every other network type makes this method return false.
     * @Return Boolean returns whether it has networked
     */
    public static boolean getNetworkState() {
        boolean networkstate = false;
        // getSystemService can return null, and that case is reported as offline.
        ConnectivityManager con=(ConnectivityManager)m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (con == null) {
            return false;
        }
        // With no active network this is null, which also counts as offline.
        NetworkInfo activeNetInfo = con.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            int netState = activeNetInfo.getType();
            switch (netState) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_WIFI:
                    networkstate = true;
                    break;
            }
        }
        return networkstate;
    }


    /**
     * Display Toast
     */
    public static void showToast(final String text) {
        // Toast has to be created on the UI thread, so the work is posted there and callers may
        // use any thread.
        m_activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(m_activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Build a random alphanumeric string of the given length
     */
    public static String getRandomString(int length)
    {
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder randomstr= new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Math.random() is in [0, 1), so the index is 0..61, matching the 62 characters; for
            // example 0.999 * 62 = 61.94 gives 61, the last digit. A length of zero or less
            // returns an empty string.
            int number = (int) (Math.random() * 62);
            randomstr.append(str.charAt(number));
        }
        return randomstr.toString();
    }

    //Determine whether there is Google service
    public static boolean isGoogleServiceAvailable() {
        return false;
    }
}
