/*
 * Stand-in for the publisher SDK's init gate: the SDK starts only in the app's main process.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class InitGate {
    public static boolean isEnabled(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
