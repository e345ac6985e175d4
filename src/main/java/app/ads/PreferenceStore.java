/*
 * Contract for storing and reading boolean and int settings by key, where each getter returns the
 * given default for a missing key.
 */
package app.ads;

public interface PreferenceStore {
    public void setBoolean(String key, boolean value);

    public void setInt(String key, int value);

    public boolean getBoolean(String key, boolean defaultBool);

    public int getInt(String key, int defaultInt);
}
