/*
 * Checks that app startup creates the PerformanceMonitor singleton before the first activity
 * without any "FirebaseApp is not initialized" warning. With no monitor, the startup callback is
 * expected to log exactly one such warning that names IllegalStateException.
 */
package app.perf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.AppTestRunner;

import com.alikesebi.ehliyet.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class PerfTest {
    /**
     * Counts only warn-level log entries whose message begins with the Firebase initialisation
     * text; all other logs are ignored.
     */
    private static int warnings() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.WARN && item.msg.startsWith("FirebaseApp is not initialized")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void startupMakesTheMonitorBeforeTheFirstActivity() {
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertNotNull(PerformanceMonitor.getInstance());
        assertEquals(0, warnings());
    }

    @Test
    public void startupCallbackLogsWhenNoMonitorExists() {
        // Clearing the static instance through reflection makes getInstance throw, which the test
        // confirms first.
        ReflectionHelpers.setStaticField(PerformanceMonitor.class, "instance", null);
        assertThrows(IllegalStateException.class, PerformanceMonitor::getInstance);
        new PerfStartupCallback().a();
        assertEquals(1, warnings());
        assertTrue(ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg.contains("IllegalStateException"));
    }
}
