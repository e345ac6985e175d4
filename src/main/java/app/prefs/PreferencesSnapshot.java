package app.prefs;

import K3.I_2;
import K3.p_2;

import Y3.t_2;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferencesSnapshot {
    private final Set keys;
    private final SharedPreferences prefs;

    public PreferencesSnapshot(SharedPreferences prefs, Set keys) {
        t_2.e(prefs, "prefs");
        this.prefs = prefs;
        this.keys = keys;
    }

    /**
     * Returns the stored entries, limited to the given keys, or all of them when keys is null.
     */
    public final Map snapshot() {
        Map all = this.prefs.getAll();
        t_2.d(all, "prefs.all");
        Iterable<Map.Entry> entriesIn = all.entrySet();
        Map map = new LinkedHashMap();
        // LinkedHashMap keeps the order in which getAll() hands the entries out.
        for (Map.Entry entry : entriesIn) {
            Set set = this.keys;
            if (set != null) {
                Object obj = entry.getKey();
                if (set.contains(obj)) {
                    map.put(entry.getKey(), entry.getValue());
                }
            } else {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable<Map.Entry> entriesIn2 = map.entrySet();
        Map map2 = new LinkedHashMap(I_2.e(map.size()));
        for (Map.Entry entry : entriesIn2) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Only Set values are passed through p_2.i0; every other value is kept as it is.
            if (value instanceof Set) {
                value = p_2.i0((Iterable) value);
            }
            map2.put(key, value);
        }
        return map2;
    }
}
