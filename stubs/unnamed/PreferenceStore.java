/*
 * Stand-in for the publisher SDK's preference store: reads and edits SharedPreferences, so the
 * values persist.
 */
package unnamed;

import android.content.SharedPreferences;

public class PreferenceStore {
    private final SharedPreferences preferences;

    PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value);
    }
}
