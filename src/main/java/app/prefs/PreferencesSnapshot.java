/*
 * Takes a snapshot of SharedPreferences. snapshot reads all stored entries and keeps those whose
 * key is in the given key set, or every entry when that set is null. It returns them in a new map
 * that keeps the iteration order of getAll.
 */
package app.prefs;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferencesSnapshot {
    private final Set keys;
    private final SharedPreferences prefs;

    public PreferencesSnapshot(SharedPreferences prefs, Set keys) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.keys = keys;
    }

    public final Map snapshot() {
        Map all = this.prefs.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "prefs.all");
        Iterable<Map.Entry> entriesIn = all.entrySet();
        Map map = new LinkedHashMap();
        for (Map.Entry entry : entriesIn) {
            // With keys {"a"} and stored {a=1, b=2}, the result is {a=1}. A key that is in the set
            // but not stored produces no entry.
            if (this.keys != null) {
                if (this.keys.contains(entry.getKey())) {
                    map.put(entry.getKey(), entry.getValue());
                }
            } else {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable<Map.Entry> entriesIn2 = map.entrySet();
        // The second map is sized from the filtered entry count and is the map returned to the
        // caller.
        Map map2 = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : entriesIn2) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Only Set values are passed through CollectionsKt.toSet; every other value is kept as it is.
            if (value instanceof Set) {
                value = CollectionsKt.toSet((Iterable) value);
            }
            map2.put(key, value);
        }
        return map2;
    }
}
