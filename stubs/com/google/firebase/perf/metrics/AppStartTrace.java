package com.google.firebase.perf.metrics;

import android.content.Context;
import android.os.SystemClock;

/**
 * Stand-in for Firebase Performance's app start trace as app.perf names it: it keeps the context,
 * and its c_2 runnable records when it ran.
 */
public class AppStartTrace {
    private static final AppStartTrace instance = new AppStartTrace();
    private Context context;
    private long startedAt;

    public static AppStartTrace q() {
        return instance;
    }

    public void z(Context context) {
        this.context = context;
    }

    public static class c_2 implements Runnable {
        private final AppStartTrace trace;

        public c_2(AppStartTrace trace) {
            this.trace = trace;
        }

        @Override
        public void run() {
            trace.startedAt = SystemClock.uptimeMillis();
        }
    }
}
