package com.google.firebase.perf.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Performance's app state monitor as app.perf names it: it watches the
 * activities of the application it is given and calls the a_3 callback once, when the first
 * activity starts (a cold start).
 */
public class a_2 implements Application.ActivityLifecycleCallbacks {
    private static final a_2 instance = new a_2();
    private a_3 callback;
    private boolean started;

    public interface a_3 {
        void a();
    }

    public static a_2 b() {
        return instance;
    }

    public void i(Context context) {
        Application application = (Application) context.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
        started = false;
    }

    public void j(a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!started) {
            started = true;
            if (callback != null) {
                callback.a();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
