/*
 * Stand-in for the publisher SDK's preference provider: a PreferenceStore over the app's own
 * SharedPreferences.
 */
package unnamed;

import android.content.Context;

public class PreferenceProvider {
    public static PreferenceStore getPreferences(Context context) {
        return new PreferenceStore(context.getSharedPreferences(context.getPackageName() + "_sdk", Context.MODE_PRIVATE));
    }
}
