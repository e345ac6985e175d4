/*
 * Static constants for the performance library; abstract, so never instantiated directly.
 */
package app.perf;

public abstract class PerfConstants {

    public static final Boolean DEFAULT_COLLECTION_ENABLED = Boolean.FALSE;

    public static final String VERSION_NAME = "22.0.0";

    public static final String LIBRARY_NAME = "FIREPERF";
}
