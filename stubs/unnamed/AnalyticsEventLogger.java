/*
 * Stand-in for the publisher SDK's analytics logger: each event is written to the log, tag
 * "AnalyticsEventLogger", as its name and value.
 */
package unnamed;

import android.util.Log;

public class AnalyticsEventLogger {
    public static void logEvent(String name, int value) {
        Log.i("AnalyticsEventLogger", name + " " + value);
    }
}
