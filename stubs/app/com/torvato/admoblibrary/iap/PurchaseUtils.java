// Stand-in for the billing wrapper: it starts the real BillingProcessor, but nothing is ever paid
// and no subscription is granted from the licence string or the billing service.
package com.torvato.admoblibrary.iap;

import android.app.Application;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.HashSet;
import java.util.Set;

public class PurchaseUtils {
    private static final PurchaseUtils instance = new PurchaseUtils();
    private static final Set<String> subscribedForTest = new HashSet<>();

    public static BillingProcessor bp;
    public static TransactionDetails purchaseTransactionDetails;

    public static PurchaseUtils getInstance() {
        return instance;
    }

    public void initBilling(Application application, String licenseKey) {
        bp = BillingProcessor.newBillingProcessor(application, licenseKey, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
            }

            @Override
            public void onPurchaseHistoryRestored() {
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
            }

            @Override
            public void onBillingInitialized() {
            }
        });
        bp.initialize();
    }

    /** Unpaid (false) unless a test has marked the product subscribed. */
    public boolean isSubscriptiond(String productId) {
        return subscribedForTest.contains(productId);
    }

    /** Test-only: marks a product subscribed or not. The app and start commands never call it. */
    public static void setSubscribedForTest(String productId, boolean subscribed) {
        if (subscribed) subscribedForTest.add(productId);
        else subscribedForTest.remove(productId);
    }
}
