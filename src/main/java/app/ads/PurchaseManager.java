package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alikesebi.ehliyet.util.DefaultApplication;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PurchaseManager {

    private a_2 billingClient;
    private f_2 productDetails;

    private final Z0.h_2 purchaseListener = this::onPurchasesUpdated;

    public PurchaseManager() {
    }

    private void acknowledgePurchase(String purchaseToken) {
        Z0.a_2 params = Z0.a_2.b()
                .b(purchaseToken)
                .a();

        billingClient.a(params, result -> {
            if (result.c() == 0) {
                Log.d("AdManager", "Purchase acknowledged");
            } else {
                Log.w("AdManager", "Acknowledge failed: " + result.c() + " - " + result.a());
            }
        });
    }

    private void handlePurchase(Purchase purchase) {
        if (purchase.b() != null
                && purchase.b().contains("ehliyetpro")
                && purchase.c() == 1) {

            // Uygulama içi durum
            DefaultApplication.getPreferenceStore().setBoolean("IS_PURCHASED", true);

            // Acknowledge (tek sefer)
            if (!purchase.f()) {
                acknowledgePurchase(purchase.d());
            }

            // Satın alma olayını yayınla
            Intent buy = new Intent("buypro");
            i0.a_2.b(DefaultApplication.appContext).d(buy);
        }
    }

    private void onPurchasesUpdated(d_2 result, List purchases) {
        if (result.c() == 0 && purchases != null) {
            for (Object obj : purchases) {
                Purchase purchase = (Purchase) obj;
                handlePurchase(purchase);
            }
            return;
        }

        if (result.c() == 1) {
            Log.d("AdManager", "Purchase canceled by user");
        } else {
            Log.w("AdManager", "Purchase failed: " + result.c() + " - " + result.a());
        }
    }

    private void onPurchasesQueried(d_2 result, List purchases) {
        boolean owns = false;

        if (result.c() == 0 && purchases != null) {
            for (Object obj : purchases) {
                Purchase purchase = (Purchase) obj;
                if (purchase.b().contains("ehliyetpro")) {
                    if (!purchase.f()) {
                        acknowledgePurchase(purchase.d());
                    }
                    owns = true;
                }
            }
        } else {
            Log.w("AdManager", "queryPurchasesAsync failed: " + result.c() + " - " + result.a());
        }

        DefaultApplication.getPreferenceStore().setBoolean("IS_PURCHASED", owns);
    }

    private void onProductDetailsResponse(d_2 result, h_2 r) {
        if (result.c() == 0 && !r.a().isEmpty()) {
            productDetails = (f_2) r.a().get(0);
            Log.d("AdManager", "ProductDetails loaded for ehliyetpro");
        } else {
            productDetails = null;
            Log.w("AdManager", "Failed to load ProductDetails: " + result.c() + " - " + result.a());
        }
    }

    private void queryPurchases() {
        Z0.i_2 inappParams = Z0.i_2.a()
                .b("inapp")
                .a();
        billingClient.f(inappParams, (result, purchases) -> onPurchasesQueried(result, purchases));
    }

    private void queryProductDetails() {
        List products = new ArrayList<>();
        products.add(g_2.b_2.a()
                .b("ehliyetpro")
                .c("inapp")
                .a());

        g_2 params = g_2.a()
                .b(products)
                .a();

        billingClient.e(params, (result, list) -> onProductDetailsResponse(result, list));
    }

    public void launchPurchaseFlow(android.app.Activity activity, String productId) {
        if (billingClient == null || !billingClient.b()) {
            Log.w("AdManager", "BillingClient not ready; trying to re-init");
            connect();
            return;
        }
        if (productDetails == null || !"ehliyetpro".equals(productId)) {
            Log.w("AdManager", "ProductDetails not loaded yet or wrong product id: " + productId);
            queryProductDetails();
            return;
        }

        c_2.b_2 productParams = c_2.b_2.a()
                .b(productDetails)
                .a();

        c_2 flowParams = c_2.a()
                .b(Collections.singletonList(productParams))
                .a();

        d_2 br = billingClient.c(activity, flowParams);
        if (br.c() != 0) {
            Log.w("AdManager", "launchBillingFlow failed: " + br.c() + " - " + br.a());
        }
    }

    public void connect() {
        billingClient = a_2.d(DefaultApplication.appContext)
                .b(com.android.billingclient.api.e_2.c().b().a())
                .c(purchaseListener)
                .a();

        billingClient.g(new Z0.d_2() {
            @Override
            public void a(d_2 result) {
                if (result.c() == 0) {
                    queryProductDetails();
                    queryPurchases();
                } else {
                    Log.w("AdManager", "Billing setup failed: " + result.c() + " - " + result.a());
                }
            }

            @Override
            public void b() {
                Log.w("AdManager", "Billing service disconnected");
            }
        });
    }
}
