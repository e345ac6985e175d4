/*
 * Runs once per process, before any activity, and sets up the static state that other classes
 * reach through it. That state is the application context, the preference store that isPurchased
 * reads, and a billing manager that connects at once. onCreate then creates the app-open ad
 * manager and runs the performance start-up. isPurchased and getPreferenceStore need onCreate to
 * have run, because preferenceStore is null until then.
 */
package com.alikesebi.ehliyet.util;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.ads.AppOpenManager;
import app.ads.PreferenceStore;
import app.ads.PrefsHolder;
import app.ads.PurchaseManager;
import app.ads.SharedPreferencesStore;
import app.perf.PerfComponentFactory;
import app.perf.PerfInitializer;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * The application: it holds the preference store and billing, and starts the app-open ads and
 * performance monitoring.
 */
public class DefaultApplication extends Application {
    public static Context appContext;
    public static PurchaseManager billing;
    private static PreferenceStore preferenceStore;

    public static PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public static boolean isPurchased() {
        // False until the "IS_PURCHASED" flag is stored as true in the "ehliyet" preferences.
        return preferenceStore.getBoolean("IS_PURCHASED", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        preferenceStore = new SharedPreferencesStore(getSharedPreferences("ehliyet", MODE_PRIVATE), new PrefsHolder());
        billing = new PurchaseManager();
        billing.connect();
        new AppOpenManager(this);
        startPerformanceMonitoring();
    }

    private void startPerformanceMonitoring() {
        m2.f_2 firebaseApp = new m2.f_2(this);
        new PerfInitializer(firebaseApp, new m2.o_2(), ContextCompat.getMainExecutor(this));
        PerfComponentFactory.create(() -> firebaseApp, Q2.b_2::new, R2.e_2::new, Q2.b_2::new,
                RemoteConfigManager::new, com.google.firebase.perf.config.a_2::g, SessionManager::getInstance).get();
    }
}
