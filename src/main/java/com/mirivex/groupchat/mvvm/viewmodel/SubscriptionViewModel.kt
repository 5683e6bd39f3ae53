package com.mirivex.groupchat.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails
import com.mirivex.groupchat.mvp.data.BillingState
import com.mirivex.groupchat.mvvm.repository.BillingRepository
import com.mirivex.groupchat.utilities.Constants
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The screens' handle on the ad-free subscription. Every instance wraps the one BillingRepository,
 * so they all report the same billing state.
 */
class SubscriptionViewModel @Inject constructor(
    private val billingRepository: BillingRepository
) : ViewModel() {

    val billingState: StateFlow<BillingState> = billingRepository.billingState

    /**
     * Connects to billing and asks for the current subscriptions; with none active the products
     * are loaded instead.
     */
    fun refreshPurchaseStatus() {
        billingRepository.startBillingConnection()
    }

    /**
     * The purchase is tied to the signed-in user.
     */
    fun buySubscription(activity: Activity, productDetails: ProductDetails) {
        billingRepository.launchPurchaseFlow(activity, productDetails, Constants.GroupUID.orEmpty())
    }
}
