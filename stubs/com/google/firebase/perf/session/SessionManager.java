package com.google.firebase.perf.session;

/** Stand-in for Firebase Performance's session manager: it only records that gauges were set up. */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private boolean gaugeCollectionInitialized;

    public static SessionManager getInstance() {
        return instance;
    }

    public void initializeGaugeCollection() {
        gaugeCollectionInitialized = true;
    }
}
