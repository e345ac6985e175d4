/*
 * Checks the app-wide PreferenceStore and PreferencesSnapshot over Robolectric's shared
 * preferences. A purchase flag written through the store is what DefaultApplication.isPurchased
 * reads. A snapshot copies every entry, or only the requested keys that exist, and gives string
 * sets as new instances.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppTestRunner;
import app.ads.PreferenceStore;

import com.alikesebi.ehliyet.util.DefaultApplication;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class PreferencesTest {
    @Test
    public void theAppStoreKeepsFlagsAndCounters() {
        PreferenceStore store = DefaultApplication.getPreferenceStore();
        assertFalse(store.getBoolean("IS_PURCHASED", false));
        store.setBoolean("IS_PURCHASED", true);
        store.setInt("LAST_APPOPEN_DATE", 5);
        assertTrue(DefaultApplication.isPurchased());
        assertEquals(5, store.getInt("LAST_APPOPEN_DATE", 0));
    }

    @Test
    public void snapshotFiltersKeysAndCopiesSets() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
        prefs.edit().putInt("count", 3).putString("name", "Ali").putStringSet("tags", Set.of("a", "b")).commit();

        // A null key set takes every entry; count comes back as the Integer 3, so values keep
        // their stored type.
        Map all = new PreferencesSnapshot(prefs, null).snapshot();
        assertEquals(3, all.size());
        assertEquals(3, all.get("count"));

        // missing is not stored, so it is left out of the snapshot rather than mapped to null.
        Map some = new PreferencesSnapshot(prefs, Set.of("tags", "name", "missing")).snapshot();
        assertEquals(Set.of("tags", "name"), some.keySet());
        assertEquals(Set.of("a", "b"), some.get("tags"));
        assertNotSame(prefs.getStringSet("tags", null), some.get("tags"));
    }
}
