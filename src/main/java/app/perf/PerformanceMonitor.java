/*
 * Keeps the most recently built monitor in a static field and hands it out through getInstance.
 * The constructor only stores the seven objects it is given and registers itself; no method here
 * reads them back.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * The app's performance monitor. getInstance() throws IllegalStateException until one has been
 * constructed.
 */
public class PerformanceMonitor {
    private static PerformanceMonitor instance;

    private final m2.f_2 firebaseApp;
    private final Q2.b_2 clock;
    private final R2.e_2 transport;
    private final Q2.b_2 logSource;
    private final RemoteConfigManager remoteConfigManager;
    private final com.google.firebase.perf.config.a_2 config;
    private final SessionManager sessionManager;

    public PerformanceMonitor(m2.f_2 firebaseApp, Q2.b_2 clock, R2.e_2 transport, Q2.b_2 logSource, RemoteConfigManager remoteConfigManager, com.google.firebase.perf.config.a_2 config, SessionManager sessionManager) {
        this.firebaseApp = firebaseApp;
        this.clock = clock;
        this.transport = transport;
        this.logSource = logSource;
        this.remoteConfigManager = remoteConfigManager;
        this.config = config;
        this.sessionManager = sessionManager;
        // Each construction replaces any earlier instance, so getInstance always returns the
        // newest monitor.
        instance = this;
    }

    public static PerformanceMonitor getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PerformanceMonitor is not initialized");
        }
        return instance;
    }
}
