/*
 * Builds a PerformanceMonitor for Dagger from seven injected providers. The providers are stored
 * at construction, through the constructor or create. Each get() call asks every provider for its
 * value, casts it to the type provideInstance expects and constructs a new PerformanceMonitor.
 * provideInstance can also be called directly with arguments that are already built.
 */
package app.perf;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfComponentFactory implements Factory {
    /**
     * The providers are raw types, so nothing is type-checked here; a provider bound to the wrong
     * object fails only when get() casts its result.
     */
    private final Provider firebaseAppProvider;

    private final Provider clockProvider;

    private final Provider transportProvider;

    private final Provider logSourceProvider;

    private final Provider remoteConfigProvider;

    private final Provider configProvider;

    private final Provider sessionManagerProvider;

    public PerfComponentFactory(Provider firebaseAppProvider, Provider clockProvider, Provider transportProvider, Provider logSourceProvider, Provider remoteConfigProvider, Provider configProvider, Provider sessionManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.clockProvider = clockProvider;
        this.transportProvider = transportProvider;
        this.logSourceProvider = logSourceProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.configProvider = configProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static PerfComponentFactory create(Provider firebaseAppProvider, Provider clockProvider, Provider transportProvider, Provider logSourceProvider, Provider remoteConfigProvider, Provider configProvider, Provider sessionManagerProvider) {
        return new PerfComponentFactory(firebaseAppProvider, clockProvider, transportProvider, logSourceProvider, remoteConfigProvider, configProvider, sessionManagerProvider);
    }

    public static PerformanceMonitor provideInstance(m2.f_2 firebaseApp, Q2.b_2 clock, R2.e_2 transport, Q2.b_2 logSource, RemoteConfigManager remoteConfigManager, com.google.firebase.perf.config.a_2 config, SessionManager sessionManager) {
        return new PerformanceMonitor(firebaseApp, clock, transport, logSource, remoteConfigManager, config, sessionManager);
    }

    @Override
    public PerformanceMonitor get() {
        // Values are taken in constructor order. clockProvider and logSourceProvider are both cast
        // to Q2.b_2, so swapping those two compiles and casts without error but passes the
        // arguments in the wrong positions.
        return provideInstance((m2.f_2) firebaseAppProvider.get(), (Q2.b_2) clockProvider.get(), (R2.e_2) transportProvider.get(), (Q2.b_2) logSourceProvider.get(), (RemoteConfigManager) remoteConfigProvider.get(), (com.google.firebase.perf.config.a_2) configProvider.get(), (SessionManager) sessionManagerProvider.get());
    }
}
