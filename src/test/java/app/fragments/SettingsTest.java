/*
 * Opens the settings list from MainActivity and checks its entries, the share and store intents
 * they start, and the manufacturer check that hides the remove-ads entry. It also checks how the
 * application's PurchaseManager handles a connection that is not ready and a completed purchase.
 * The billing client and purchase listener are reached by reflection on the "billingClient" and
 * "purchaseListener" fields, so a purchase can be delivered without a store. Results are read back
 * through DefaultApplication.isPurchased, the visible list and the banner container.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTestRunner;
import app.R;
import app.ads.PurchaseManager;

import com.alikesebi.ehliyet.activities.MainActivity;
import com.alikesebi.ehliyet.util.DefaultApplication;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/** The settings list, and the purchase that removes the ads. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    private ActivityController<MainActivity> main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void close() {
        main.destroy();
    }

    private RecyclerView showSettings() {
        main.get().findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get().findViewById(R.id.list);
    }

    private List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        // Only attached children are read, in screen order, which covers all three short rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.tvText)).getText().toString());
        }
        return labels;
    }

    private Intent tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent the tap started, or null if it started nothing.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void entriesShareAndOpenOtherApps() throws Exception {
        RecyclerView list = showSettings();
        assertEquals(List.of("Reklamları Kaldır", "Paylaş", "Diğer Uygulamalarımız"), labels(list));

        Intent chooser = tap(list, 1);
        // Sharing goes through a chooser that wraps an ACTION_SEND intent whose text begins with
        // "Ehliyet".
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ehliyet"));

        // Until activity checking is turned on, Robolectric records the market link even though
        // nothing handles it.
        assertEquals("market", tap(list, 2).getData().getScheme());
        // With no store app, the web page opens in the browser.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // An implicit startActivity only resolves to activities whose filter has the DEFAULT
        // category, so the browser needs it to match a view intent.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checking on, starting an intent that no activity handles throws. The market link
        // then fails, and the entry falls back to an https link the browser filter matches.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("https", tap(list, 2).getData().getScheme());
    }

    @Test
    public void removeAdsIsLeftOutOnHuawei() {
        // With manufacturer HUAWEI the list leaves out the remove-ads entry.
        ShadowBuild.setManufacturer("HUAWEI");
        assertEquals(List.of("Paylaş", "Diğer Uygulamalarımız"), labels(showSettings()));
    }

    @Test
    public void removeAdsWithoutBillingStaysUnpaid() {
        RecyclerView list = showSettings();
        PurchaseManager billing = DefaultApplication.billing;
        // The client is compared by identity after the tap, so a new object shows a reconnection
        // was attempted.
        Object client = ReflectionHelpers.getField(billing, "billingClient");
        tap(list, 0);
        assertFalse(DefaultApplication.isPurchased());
        // The client was not ready, so a new connection was tried.
        assertTrue(client != ReflectionHelpers.getField(billing, "billingClient"));
    }

    @Test
    public void purchaseDropsTheEntryAndTheBanner() throws Exception {
        RecyclerView list = showSettings();
        View banner = main.get().findViewById(R.id.adLayout);
        assertEquals(1, ((android.view.ViewGroup) banner).getChildCount());

        PurchasesUpdatedListener listener = ReflectionHelpers.getField(DefaultApplication.billing, "purchaseListener");
        // The purchase is built from its JSON form with the product id, state and token, plus a
        // signature string. Response code 0 is the billing library's OK code.
        Purchase purchase = new Purchase("{\"productIds\":[\"ehliyetpro\"],\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":false}", "signature");
        listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), List.of(purchase));
        // Runs the updates the listener posted to the main thread, before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DefaultApplication.isPurchased());
        assertEquals(List.of("Paylaş", "Diğer Uygulamalarımız"), labels(list));
        // After the purchase the list is rebuilt without the remove-ads entry, and the banner
        // container is hidden.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
