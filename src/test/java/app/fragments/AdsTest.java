/*
 * Builds the main and question screens with and without the purchase flag, and checks banners, the
 * question page's ad view, the interstitial field and the app-open counter. The store is the
 * application's shared PreferenceStore, so values set at the start of a test are read by the
 * activities built after them. toBackgroundAndBack takes an activity through pause, stop, restart
 * and resume so the app-open logic runs again. openTest opens the question screen with the same
 * extras an exam row sends.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.AppTestRunner;
import app.R;
import app.ads.PreferenceStore;
import app.database.QuestionRepository;

import com.alikesebi.ehliyet.activities.ChildActivity;
import com.alikesebi.ehliyet.activities.MainActivity;
import com.alikesebi.ehliyet.util.DefaultApplication;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Banners, the question page's ad, the interstitial and the app-open ad, and the purchase that stops them. */
@RunWith(AppTestRunner.class)
public class AdsTest {
    private final PreferenceStore store = DefaultApplication.getPreferenceStore();

    /**
     * idleFor moves the main looper clock forward one second and runs the tasks that fall due
     * while the activity is stopped, before it comes back.
     */
    private void toBackgroundAndBack(ActivityController<?> controller) {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<ChildActivity> openTest() {
        Bundle data = new Bundle();
        // The question list goes under "questionList" inside a "Data" bundle, and "Fragment" names
        // the fragment class that ChildActivity shows.
        data.putParcelableArrayList("questionList", new QuestionRepository(RuntimeEnvironment.getApplication())
                .prepare().open().getQuestionsByExam(1));
        ActivityController<ChildActivity> child = Robolectric.buildActivity(ChildActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
                        .putExtra("Fragment", QuestionFragment.class.getName()).putExtra("Data", data)).setup();
        // Runs the work posted during setup, so the fragment and its ad views exist before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return child;
    }

    private static QuestionFragment questions(ActivityController<ChildActivity> child) {
        // The question fragment is the only top-level fragment of the child activity, so it is at
        // index 0.
        return (QuestionFragment) child.get().getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void unpaidScreensShowAds() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup banner = main.get().findViewById(R.id.adLayout);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        // A positive height shows the banner was laid out with a size, not just added to the
        // container.
        assertTrue(banner.getChildAt(0).getHeight() > 0);
        main.destroy();

        ActivityController<ChildActivity> child = openTest();
        assertNotNull(questions(child).interstitialAd);
        assertEquals(View.VISIBLE, child.get().findViewById(R.id.adView).getVisibility());
        child.destroy();
    }

    @Test
    public void purchaseStopsEveryAd() {
        store.setBoolean("IS_PURCHASED", true);
        store.setInt("LAST_APPOPEN_DATE", 8);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, ((ViewGroup) main.get().findViewById(R.id.adLayout)).getChildCount());
        toBackgroundAndBack(main);
        // The counter still climbs when purchased: 8 becomes 9 at start and 10 after the return.
        // Without the purchase, a counter of 8 before the return would show the ad and reset, as
        // the next test shows.
        assertEquals(10, store.getInt("LAST_APPOPEN_DATE", 0));
        main.destroy();

        ActivityController<ChildActivity> child = openTest();
        assertNull(questions(child).interstitialAd);
        assertEquals(View.GONE, child.get().findViewById(R.id.adView).getVisibility());
        child.destroy();
    }

    @Test
    public void appOpenAdShowsOnceTheCounterPassesSeven() {
        store.setInt("LAST_APPOPEN_DATE", 6);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(7, store.getInt("LAST_APPOPEN_DATE", 0));
        toBackgroundAndBack(main);
        assertEquals(8, store.getInt("LAST_APPOPEN_DATE", 0));
        // Shown: the counter starts again.
        toBackgroundAndBack(main);
        // The counter goes 6 to 7 at start, then 8 after the first return, because 7 has not
        // passed seven. The second return finds 8, shows the ad and sets the counter to 1.
        assertEquals(1, store.getInt("LAST_APPOPEN_DATE", 0));
        main.destroy();
    }
}
