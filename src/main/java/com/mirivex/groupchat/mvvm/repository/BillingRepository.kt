/*
 * Wraps the Play Billing client for subscriptions and reports each outcome through one state flow.
 * startBillingConnection must run first. When setup succeeds, it queries owned subscriptions. The
 * result either reports the newest purchased one, acknowledges it, or falls through to loading the
 * subscription products for display. launchPurchaseFlow then starts checkout with the first offer
 * of a chosen product. Results return through the purchases listener, which acknowledges new
 * purchases and emits success, cancellation or an error, and endBillingConnection closes the
 * client only when it is ready.
 */
package com.mirivex.groupchat.mvvm.repository

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.mirivex.groupchat.mvp.data.BillingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillingRepository @Inject constructor(context: Context) {

    /**
     * Holds the latest billing outcome, starting at Idle. The callbacks overwrite it, so
     * collectors see only the most recent state, not a history.
     */
    private val _billingState = MutableStateFlow<BillingState>(BillingState.Idle)
    val billingState: StateFlow<BillingState> = _billingState.asStateFlow()

    /**
     * Enables pending purchases for one-time products; it is passed to the client builder below.
     */
    private val pendingPurchasesParams =
        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()

    /**
     * Declared before billingClient so that it is already initialized when the builder registers
     * it as the listener.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The purchases list is nullable. Only purchases that are purchased and not yet
                // acknowledged are sent on, and success is emitted only after acknowledgement
                // completes.
                purchases?.forEach { purchase ->
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        acknowledgePurchase(purchase)
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                _billingState.value = BillingState.UserCancelled
                Timber.tag("BillingRepository").d("User canceled the purchase flow.")
            }
            // Rather than reporting an error, this re-queries owned subscriptions, so the state
            // becomes AlreadyOwned or the purchase gets acknowledged.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.tag("BillingRepository").d("Item already owned.")
                queryCurrentSubscriptions()
            }
            else -> {
                _billingState.value = BillingState.Error("Purchase Error: ${billingResult.debugMessage}")
                Timber.tag("BillingRepository").e("Purchase Error: ${billingResult.debugMessage}")
            }
        }
    }

    private var billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(pendingPurchasesParams)
        .build()

    /**
     * Sets Loading before connecting. Setup results arrive later through the listener callbacks.
     */
    fun startBillingConnection() {
        _billingState.value = BillingState.Loading
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.tag("BillingRepository").d("BillingClient is ready.")
                    queryCurrentSubscriptions()
                } else {
                    _billingState.value = BillingState.Error("Billing setup failed: ${billingResult.debugMessage}")
                    Timber.tag("BillingRepository").e("Billing setup failed: ${billingResult.debugMessage}")
                }
            }

            // Reconnects by calling this method again, which also resets the state to Loading.
            override fun onBillingServiceDisconnected() {
                Timber.tag("BillingRepository").d("Billing service disconnected. Retrying...")
                startBillingConnection()
            }
        })
    }

    /**
     * Reached only when no purchased subscription is found. It requests details for two fixed
     * subscription product IDs.
     */
    private fun queryAvailableProducts() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("monthly299")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("yearly999")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                _billingState.value = BillingState.ProductsLoaded(productDetailsList)
            } else {
                _billingState.value = BillingState.Error("Failed to query product details: ${billingResult.debugMessage}")
                Timber.tag("BillingRepository").e("Failed to query product details: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Expects a connected client and details taken from ProductsLoaded. userId is attached to the
     * purchase as its account id.
     */
    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, userId: String) {
        // Uses only the first subscription offer. Details with no offers, or with a null offer
        // list, stop here with an Error.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

        if (offerToken == null) {
            _billingState.value = BillingState.Error("No valid offer token found for ${productDetails.productId}")
            Timber.tag("BillingRepository").e("No valid offer token found for ${productDetails.productId}")
            return
        }

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(userId)
            .build()

        // Set before the call. An OK launch result only means the flow started; the final outcome
        // arrives through purchasesUpdatedListener.
        _billingState.value = BillingState.PurchasePending
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)

        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            _billingState.value = BillingState.Error("Failed to launch billing flow: ${billingResult.debugMessage}")
            Timber.tag("BillingRepository").e("Failed to launch billing flow: ${billingResult.debugMessage}")
        }
    }

    /**
     * Shared by new purchases and by owned purchases that are still unacknowledged.
     * PurchaseSuccess is emitted only from this callback.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                _billingState.value = BillingState.PurchaseSuccess(purchase)
                Timber.tag("BillingRepository").d("Purchase acknowledged: ${purchase.orderId}")
            } else {
                _billingState.value = BillingState.Error("Failed to acknowledge purchase: ${billingResult.debugMessage}")
                Timber.tag("BillingRepository").e("Failed to acknowledge purchase: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Called after setup succeeds, on ITEM_ALREADY_OWNED, and by outside callers that want to
     * refresh ownership.
     */
    fun queryCurrentSubscriptions() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // Picks the newest PURCHASED subscription by purchaseTime and ignores other states.
        // Example: entries at times 100 (PURCHASED) and 200 (PENDING) yield the one at 100.
        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Most recent purchased subscription, if any
                val activeSub = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .maxByOrNull { it.purchaseTime }
                if (activeSub != null) {
                    // An unacknowledged match goes through acknowledgePurchase, so it ends as
                    // PurchaseSuccess rather than AlreadyOwned.
                    if (activeSub.isAcknowledged) {
                        _billingState.value = BillingState.AlreadyOwned(activeSub)
                        Timber.tag("BillingRepository").d("User has an active subscription: ${activeSub.orderId}")
                    } else {
                        Timber.tag("BillingRepository").d("Found unacknowledged active purchase, acknowledging now.")
                        acknowledgePurchase(activeSub)
                    }
                } else {
                    Timber.tag("BillingRepository").d("User has no active subscriptions, querying products.")
                    queryAvailableProducts()
                }
            } else {
                _billingState.value = BillingState.Error("Failed to query purchases: ${billingResult.debugMessage}")
                Timber.tag("BillingRepository").e("Failed to query purchases: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Does nothing when the client is not ready.
     */
    fun endBillingConnection() {
        if (billingClient.isReady) {
            Timber.tag("BillingRepository").d("Billing connection ended.")
            billingClient.endConnection()
        }
    }
}
