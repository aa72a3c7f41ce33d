package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Google Play Billing's BillingClient, a billing service that is not rebuilt here.
 * Setup answers OK; product details come from stubs/resources/billing-catalogue.txt; every
 * purchase flow answers USER_CANCELED, so nothing is ever paid, unless a test calls
 * allowNextPurchase first; acknowledge and consume answer OK. Answers arrive on the main thread.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final List<ProductDetails> CATALOGUE = catalogue();
    private static final List<BillingClientStateListener> connected = new ArrayList<>();
    private static boolean nextPurchaseAllowed;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the next purchase flow buys its product instead of being cancelled. */
    public static void allowNextPurchase() {
        nextPurchaseAllowed = true;
    }

    /** For tests only: every connected client is told that the billing service went away. */
    public static void reportDisconnect() {
        for (BillingClientStateListener stateListener : new ArrayList<>(connected)) {
            stateListener.onBillingServiceDisconnected();
        }
        connected.clear();
    }

    /**
     * The context is ignored here, while the library's builder needs it to reach the Play billing
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * No service is contacted: every listener is recorded and then told OK on the main thread. The
     * library instead binds to Google Play and can report failures.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connected.add(stateListener);
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : CATALOGUE) {
                if (details.productId.equals(product.productId) && details.productType.equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /**
     * The activity is ignored and no purchase screen is shown; the static flag alone decides the
     * answer. The flag is cleared on every call, so one allowNextPurchase covers exactly one flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid = nextPurchaseAllowed;
        nextPurchaseAllowed = false;
        String productId = params.productDetailsParamsList.get(0).productDetails.productId;
        if (paid) {
            Purchase purchase = new Purchase(Collections.singletonList(productId), UUID.randomUUID().toString());
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                    Collections.singletonList(purchase)));
        } else {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener responseListener) {
        // Any token, even null, is answered with OK here, while the library sends the token to
        // Google Play to acknowledge the purchase.
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        main.post(() -> responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken));
    }

    private static List<ProductDetails> catalogue() {
        List<ProductDetails> products = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BillingClient.class.getResourceAsStream("/billing-catalogue.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] f = line.trim().split("\\s+");
                if (f.length >= 3 && !f[0].startsWith("#")) {
                    products.add(new ProductDetails(f[0], f[1], f[2], f.length > 3 ? f[3] : null));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("billing catalogue unreadable", e);
        }
        return products;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This does nothing here, while in the library it turns on support for pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
