/*
 * Callback whose a() forces PerformanceMonitor.getInstance(). If that throws
 * IllegalStateException, it passes a message and the exception to logger.k instead of rethrowing.
 */
package app.perf;

public final class PerfStartupCallback implements com.google.firebase.perf.application.a_2.a_3 {
    private static final Z2.a_2 logger = Z2.a_2.e();

    @Override
    public void a() {
        try {
            PerformanceMonitor.getInstance();
        } catch (IllegalStateException e) {
            logger.k("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", e);
        }
    }

}
