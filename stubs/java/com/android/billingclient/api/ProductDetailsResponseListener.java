package com.android.billingclient.api;

/** Stand-in for Play Billing's ProductDetailsResponseListener (Play Billing is not served here; see BillingClient). */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
