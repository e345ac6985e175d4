/*
 * Implements PreferenceStore on an Android SharedPreferences file; each setter writes one key
 * through its own editor.
 */
package app.ads;

import android.content.SharedPreferences;

public class SharedPreferencesStore implements PreferenceStore {
    private SharedPreferences preferences;
    private PreferenceSource preferenceSource;

    public SharedPreferencesStore(SharedPreferences preferences, PreferenceSource preferenceSource) {
        this.preferences = preferences;
        this.preferenceSource = preferenceSource;
    }

    @Override
    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this returns the new value.
        editor.apply();
    }

    @Override
    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultBool) {
        // The default is returned when the key is absent; a key stored with another type throws
        // ClassCastException.
        return preferences.getBoolean(key, defaultBool);
    }

    @Override
    public int getInt(String key, int defaultInt) {
        return preferences.getInt(key, defaultInt);
    }
}
