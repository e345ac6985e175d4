/*
 * Shows an app open ad when the app comes back to the foreground, no more than once every several
 * foreground starts and never for a purchased user. The process ON_START event drives it all:
 * onStart tries showAdIfReady and then raises a start counter in the preference store.
 * showAdIfReady either shows the held AppOpenAd over the last started or resumed activity or asks
 * loadAd to fetch one. The load callback stores the ad, the show callbacks reset the counter and
 * set the static showingAd flag, and dismissal clears the ad and loads the next one. The
 * constructor registers both the activity callbacks and the process observer, so one instance
 * built with the application is enough.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alikesebi.ehliyet.util.DefaultApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Manages app open ads across the application lifecycle.
 */
public class AppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it holds across instances; it is true from onAdShowedFullScreenContent until
     * dismissal and stops a second show while an ad is on screen.
     */
    private static boolean showingAd = false;
    /**
     * Set by the load callback and cleared on dismissal; being non-null alone does not make it
     * showable, because isAdAvailable also checks the purchase flag and the counter.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final DefaultApplication application;
    /**
     * Set on every start and resume and cleared when any activity is destroyed; the ad is shown
     * over this activity.
     */
    private Activity currentActivity;

    public AppOpenManager(DefaultApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Despite the key name, the stored value counts foreground starts: onStart raises it and a
     * shown ad resets it to 0, and a missing key reads as 0. With a limit of 7, the values 0 to 7
     * return false and 8 returns true.
     */
    private boolean exceedsDayCount(int daysLimit) {
        int currentDay = DefaultApplication.getPreferenceStore().getInt("LAST_APPOPEN_DATE", 0);
        Log.d("AppOpenManager", String.valueOf(currentDay));
        return currentDay > daysLimit;
    }

    public void loadAd() {
        // Availability also depends on the purchase flag and the start counter, so this guard
        // skips loading only when an ad is held and the counter is above 7; otherwise a new
        // request is made and its result replaces appOpenAd.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };

        AdRequest request = createAdRequest();
        AppOpenAd.load(
                this.application,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                request,
                loadCallback);
    }

    public boolean isAdAvailable() {
        if (DefaultApplication.isPurchased()) {
            return false;
        }
        // All three must hold: not purchased, an ad loaded, and the start counter above 7.
        return appOpenAd != null && exceedsDayCount(7);
    }

    public void showAdIfReady() {
        // When blocked, a load is started so an ad can be ready on a later start; loadAd returns
        // at once if one is already available.
        if (showingAd || !isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
            return;
        }

        Log.d("AppOpenManager", "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppOpenManager.this.appOpenAd = null;
                        AppOpenManager.showingAd = false;
                        // An app open ad is shown once, so dismissal drops it and prefetches the
                        // next one, which is then held until the counter allows another show.
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Resetting to 0 means exceedsDayCount(7) fails until eight more onStart
                        // increments have brought the value to 8.
                        DefaultApplication.getPreferenceStore().setInt("LAST_APPOPEN_DATE", 0);
                        AppOpenManager.showingAd = true;
                    }
                };
        this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        this.appOpenAd.show(this.currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(
            Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The show check runs before the increment, so it sees the count of earlier starts.
        showAdIfReady();

        // A missing key starts the count at 0.
        int currentDay = DefaultApplication.getPreferenceStore().getInt("LAST_APPOPEN_DATE", 0);
        currentDay++;

        DefaultApplication.getPreferenceStore().setInt("LAST_APPOPEN_DATE", currentDay);
        Log.d("AppOpenManager", "onStart");
    }
}
