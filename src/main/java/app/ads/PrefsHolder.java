/*
 * Creates a c_2 instance on construction and holds it as a PreferenceSource.
 */
package app.ads;

import o3.c_2;

public class PrefsHolder implements PreferenceSource {
    private c_2 store;

    public PrefsHolder() {
        store = new c_2();
    }
}
