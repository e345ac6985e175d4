/*
 * Runs performance start-up steps in its constructor. It passes the Context from firebaseApp to
 * the config object and the app state monitor, attaches a PerfStartupCallback, and finally starts
 * gauge collection.
 */
package app.perf;

import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

import m2.o_2;

public class PerfInitializer {

    public PerfInitializer(m2.f_2 firebaseApp, o_2 remoteConfigComponent, Executor executor) {
        Context context = firebaseApp.k();
        com.google.firebase.perf.config.a_2.g().O(context);

        com.google.firebase.perf.application.a_2 appStateMonitor = com.google.firebase.perf.application.a_2.b();
        appStateMonitor.i(context);
        appStateMonitor.j(new PerfStartupCallback());

        // The start trace is set up and queued on executor only when remoteConfigComponent is
        // non-null; the remaining steps run either way.
        if (remoteConfigComponent != null) {
            AppStartTrace trace = AppStartTrace.q();
            trace.z(context);
            executor.execute(new AppStartTrace.c_2(trace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
