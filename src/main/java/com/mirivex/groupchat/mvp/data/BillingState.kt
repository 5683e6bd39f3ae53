/*
 * Models the subscription as a closed set of states, so a when over BillingState can be exhaustive
 * without an else.
 */
package com.mirivex.groupchat.mvp.data

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * State of the ad-free subscription as the billing repository reports it.
 */
sealed class BillingState {
    /**
     * States with no payload are singleton objects; states that carry data are data classes
     * compared by value.
     */
    object Idle : BillingState()
    object Loading : BillingState()
    data class ProductsLoaded(val products: List<ProductDetails>) : BillingState()
    object PurchasePending : BillingState()
    data class PurchaseSuccess(val purchase: Purchase) : BillingState()
    data class AlreadyOwned(val purchase: Purchase) : BillingState()
    object UserCancelled : BillingState()
    data class Error(val message: String) : BillingState()
    object SubscriptionExpired : BillingState()
}
