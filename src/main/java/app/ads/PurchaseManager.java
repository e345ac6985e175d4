/*
 * Handles the one-time in-app product "ehliyetpro" through the Play Billing client and copies
 * ownership into the IS_PURCHASED preference. connect builds the client and, once setup succeeds,
 * fetches the product details into productDetails and queries existing purchases.
 * launchPurchaseFlow needs both a ready client and loaded details; if either is missing, it
 * restarts the fetch and returns, so the caller must try again. New purchases arrive at
 * onPurchasesUpdated and existing ones at onPurchasesQueried. Both paths acknowledge
 * unacknowledged purchases, and new purchases are also announced with a local "buypro" broadcast.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alikesebi.ehliyet.util.DefaultApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PurchaseManager {

    /**
     * Null until connect runs; each call to connect replaces it with a new client.
     */
    private BillingClient billingClient;
    /**
     * Holds the first details entry from the last successful query; it is null before that query
     * completes and after a failed one.
     */
    private ProductDetails productDetails;

    /**
     * This single listener is given to every client that connect builds, so all purchase updates
     * reach onPurchasesUpdated.
     */
    private final PurchasesUpdatedListener purchaseListener = this::onPurchasesUpdated;

    public PurchaseManager() {
    }

    /**
     * The result is only logged and not retried here, but queryPurchases acknowledges any purchase
     * that is still unacknowledged on the next successful connect.
     */
    private void acknowledgePurchase(String purchaseToken) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

        billingClient.acknowledgePurchase(params, result -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.d("AdManager", "Purchase acknowledged");
            } else {
                Log.w("AdManager", "Acknowledge failed: " + result.getResponseCode() + " - " + result.getDebugMessage());
            }
        });
    }

    private void handlePurchase(Purchase purchase) {
        // Only a purchase in PURCHASED state unlocks; a pending purchase does not pass this check
        // and is skipped.
        if (purchase.getProducts() != null
                && purchase.getProducts().contains("ehliyetpro")
                && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Uygulama içi durum
            DefaultApplication.getPreferenceStore().setBoolean("IS_PURCHASED", true);

            // Acknowledge (tek sefer)
            if (!purchase.isAcknowledged()) {
                acknowledgePurchase(purchase.getPurchaseToken());
            }

            // Satın alma olayını yayınla
            Intent buy = new Intent("buypro");
            // Sent through the application context's LocalBroadcastManager so in-process receivers
            // of the "buypro" action can react; it is sent even when the purchase was already
            // acknowledged.
            LocalBroadcastManager.getInstance(DefaultApplication.appContext).sendBroadcast(buy);
        }
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // An OK result with a null list does not enter the loop and falls through to the failure
        // log below.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
            return;
        }

        if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("AdManager", "Purchase canceled by user");
        } else {
            Log.w("AdManager", "Purchase failed: " + result.getResponseCode() + " - " + result.getDebugMessage());
        }
    }

    private void onPurchasesQueried(BillingResult result, List<Purchase> purchases) {
        // Starts as false, so a failed query, or one with no ehliyetpro purchase, ends by writing
        // false.
        boolean owns = false;

        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains("ehliyetpro")) {
                    if (!purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase.getPurchaseToken());
                    }
                    owns = true;
                }
            }
        } else {
            Log.w("AdManager", "queryPurchasesAsync failed: " + result.getResponseCode() + " - " + result.getDebugMessage());
        }

        // The flag is overwritten rather than only set, so a stored true is cleared when the query
        // does not return the product or fails.
        DefaultApplication.getPreferenceStore().setBoolean("IS_PURCHASED", owns);
    }

    private void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult r) {
        // Only one product is requested, so the first entry is the ehliyetpro details; an empty
        // list is handled as a failure.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !r.getProductDetailsList().isEmpty()) {
            productDetails = r.getProductDetailsList().get(0);
            Log.d("AdManager", "ProductDetails loaded for ehliyetpro");
        } else {
            productDetails = null;
            Log.w("AdManager", "Failed to load ProductDetails: " + result.getResponseCode() + " - " + result.getDebugMessage());
        }
    }

    /**
     * Only INAPP purchases are queried, which matches the product type requested in
     * queryProductDetails.
     */
    private void queryPurchases() {
        QueryPurchasesParams inappParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchasesAsync(inappParams, (result, purchases) -> onPurchasesQueried(result, purchases));
    }

    private void queryProductDetails() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("ehliyetpro")
                .setProductType(BillingClient.ProductType.INAPP)
                .build());

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build();

        billingClient.queryProductDetailsAsync(params, (result, list) -> onProductDetailsResponse(result, list));
    }

    public void launchPurchaseFlow(Activity activity, String productId) {
        // This covers a client that was never connected and one that has disconnected; the
        // reconnect is asynchronous, so this call does nothing more and the purchase must be
        // started again.
        if (billingClient == null || !billingClient.isReady()) {
            Log.w("AdManager", "BillingClient not ready; trying to re-init");
            connect();
            return;
        }
        // Any other productId is rejected, because productDetails only ever holds ehliyetpro.
        if (productDetails == null || !"ehliyetpro".equals(productId)) {
            Log.w("AdManager", "ProductDetails not loaded yet or wrong product id: " + productId);
            queryProductDetails();
            return;
        }

        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build();

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();

        // OK here only means the purchase screen started; the outcome arrives later through
        // onPurchasesUpdated.
        BillingResult br = billingClient.launchBillingFlow(activity, flowParams);
        if (br.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w("AdManager", "launchBillingFlow failed: " + br.getResponseCode() + " - " + br.getDebugMessage());
        }
    }

    public void connect() {
        // Pending one-time purchases are allowed; they reach handlePurchase in PENDING state and
        // are skipped until they complete.
        billingClient = BillingClient.newBuilder(DefaultApplication.appContext)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(purchaseListener)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Both queries run at once, and their callbacks can arrive in either order.
                    queryProductDetails();
                    queryPurchases();
                } else {
                    Log.w("AdManager", "Billing setup failed: " + result.getResponseCode() + " - " + result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing reconnects here; launchPurchaseFlow calls connect again when it finds
                // the client not ready.
                Log.w("AdManager", "Billing service disconnected");
            }
        });
    }
}
