/*
 * Turns billing states and backend ad-free validation results into one subscription status that
 * subclasses display. observeBillingState collects the billing flow, writes each purchase to
 * DataManager and sends it to the backend through callBackendToSync. The backend reply arrives in
 * the ad-free LiveData observer, which stores the expiry time and reports the final status.
 * DataManager keys such as "hasSubscription", "PlanType", "purchaseTime" and "expiryTime" are the
 * state these methods share. Subclasses implement the three abstract callbacks, which fire only
 * after observeBillingState has been called.
 */
package com.mirivex.groupchat.ui.activities

import android.os.Build
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.BillingState
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.NetworkResult
import com.mirivex.groupchat.utilities.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseSubscriptionActivity : BaseActivity() {
    /**
     * Supplies the billingState flow collected in observeBillingState.
     */
    @Inject
    lateinit var subscriptionViewModel: SubscriptionViewModel

    /**
     * Sends the backend validation request and exposes the LiveData whose results decide the final
     * status.
     */
    @Inject
    lateinit var adFreeViewModel: AdFreeViewModel

    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    /**
     * Each call launches another collector and registers another observer, so subclasses should
     * call it once, typically during setup.
     */
    protected fun observeBillingState() {
        lifecycleScope.launch {
            subscriptionViewModel.billingState.collect { state ->
                val isLoading = state is BillingState.Loading
                // Any non-loading state hides the spinner first. Loading shows it and skips the
                // when block entirely.
                if (!isLoading) showLoading(false)
                if (isLoading) {
                    showLoading(true)
                    return@collect
                }
                when (state) {
                    is BillingState.ProductsLoaded -> {
                        Timber.d("Products loaded.")
                        // Product loading is treated as having no active purchase.
                        // handleSubscriptionExpired reads the old flag before clearing it, so a
                        // previously subscribed user is reported to the backend as expired.
                        handleSubscriptionExpired()
                        onProductsLoaded(state.products)
                        onSubscriptionStatusChanged(false)
                    }
                    is BillingState.PurchaseSuccess -> {
                        Timber.d("New purchase successful: ${state.purchase.orderId}")
                        updateLocalSubscriptionData(state.purchase)
                        // Only a new purchase sets "isSubscribed"; the AlreadyOwned branch below
                        // leaves it untouched.
                        DataManager.getInstance().setBoolean("isSubscribed", true)
                        savePurchaseDetailsForDebug(state.purchase)
                        // No status is reported here; it arrives later through the ad-free
                        // observer once the backend answers.
                        callBackendToSync(false, state.purchase)
                    }
                    is BillingState.AlreadyOwned -> {
                        Timber.d("Subscription already owned: ${state.purchase.orderId}")
                        updateLocalSubscriptionData(state.purchase)
                        savePurchaseDetailsForDebug(state.purchase)
                        callBackendToSync(false, state.purchase)
                    }
                    is BillingState.UserCancelled -> {
                        Timber.d("User cancelled purchase flow.")
                    }
                    is BillingState.Error -> {
                        Timber.e("Billing Error: ${state.message}")
                        // On a billing error, the cached local flag is reported in place of live
                        // billing data.
                        val hasSubscription = DataManager.getInstance()
                            .getBoolean("hasSubscription", false)
                        onSubscriptionStatusChanged(hasSubscription)
                    }
                    is BillingState.SubscriptionExpired -> {}
                    else -> {}
                }
            }
        }

        val adFreeValidationObserver = adFreeViewModel.checkAdFreeObserver()
        adFreeValidationObserver.observe(this) { result ->
            if (result is NetworkResult.Error) {
                Timber.e("Ad-free backend sync error: ${result.message}")
                onSubscriptionStatusChanged(false)
                return@observe
            }
            if (result is NetworkResult.Loading) return@observe

            // Any result that is neither Error nor Loading is treated as Success here.
            val data = (result as NetworkResult.Success).data
            // The backend accepts the subscription only when it returns a body with rc equal to 0.
            // A null body or an rc of 1 counts as invalid.
            val isValid = data != null && data.rc == 0

            if (isValid) {
                Timber.d("Backend sync successful.")
                // If the expiry string cannot be parsed, 0 is stored as the expiry time.
                val ms = getMillisecondsFromString(data!!.expiryDate)
                DataManager.getInstance().setLong("expiryTime", ms)
            }
            // Both the local flag and the backend must agree. After an expired sync,
            // "hasSubscription" is already false, so even an rc of 0 reports false.
            onSubscriptionStatusChanged(DataManager.getInstance()
                .getBoolean("hasSubscription", false) && isValid)
        }
    }

    abstract fun onProductsLoaded(products: List<ProductDetails>)
    abstract fun onSubscriptionStatusChanged(isSubscribed: Boolean)
    abstract fun showLoading(isLoading: Boolean)

    /**
     * Checks for expired subscriptions and informs the backend.
     */
    private fun handleSubscriptionExpired() {
        // Read before anything clears it, so this reflects the state from the last session or
        // purchase.
        val hadSubscriptionBefore = DataManager.getInstance()
            .getBoolean("hasSubscription", false)

        if (hadSubscriptionBefore) {
            Timber.d("State Change: Subscription has expired or been canceled.")
            // Must run before clearLocalSubscriptionData. With no purchase, callBackendToSync
            // reads "PlanType" and "purchaseTime" from storage, and clearing first would send
            // "monthly" and the epoch-0 date.
            callBackendToSync(true)
            clearLocalSubscriptionData()
        }
    }

    /**
     * Stores all available details of a Google Play Subscription for debugging.
     */
    internal fun savePurchaseDetailsForDebug(purchase: Purchase) {
        // Format the purchaseTime from milliseconds to a readable string
        val purchaseDate = Utils.getFormatTimeWithTZ(Date(purchase.purchaseTime))

        // Handle potential null values
        val formattedPurchaseTime = purchaseDate ?: "N/A"

        // Returns "yearly" or "monthly"; this becomes the first line of the stored text.
        val planType = getPlanType(purchase)

        // This block explains the purchase state and auto-renewal status.
        val subscriptionStatus = """
        Subscription Status: ${getPurchaseStateString(purchase.purchaseState)}
        Auto-Renewing: ${if (purchase.isAutoRenewing) "Yes (Active)" else "No (Cancelled or Expired)"}
        Acknowledged by App: ${if (purchase.isAcknowledged) "Yes" else "No (Pending Acknowledgement)"}
    """.trimIndent()

        // Overwrites the previous value under "Purchase_Details" on every purchase or owned state.
        val detailsToStore = """
                $planType
                -----------------------------------
                $subscriptionStatus
                -----------------------------------
                Order ID: ${purchase.orderId ?: "Not available"}
                Purchase Time: $formattedPurchaseTime
                Purchase Token: ${purchase.purchaseToken}
                Developer Payload: ${purchase.developerPayload ?: "None"}
                """.trimIndent()

        // Save this string to a separate, clearly named key in DataManager
        DataManager.getInstance().setString("Purchase_Details", detailsToStore)
    }

    /**
     * Helper function to convert the integer purchase state to a readable string.
     */
    fun getPurchaseStateString(state: Int): String {
        // Any int other than the three known constants maps to "UNKNOWN_STATE".
        return when (state) {
            Purchase.PurchaseState.PURCHASED -> "PURCHASED (Successfully purchased)"
            Purchase.PurchaseState.PENDING -> "PENDING (The payment is being processed.)"
            Purchase.PurchaseState.UNSPECIFIED_STATE -> "UNSPECIFIED (Status is unknown)"
            else -> "UNKNOWN_STATE"
        }
    }

    /**
     * Calls the backend API to sync subscription/expiry status.
     */
    internal fun callBackendToSync(isExpired: Boolean, purchase: Purchase? = null) {
        val dm = DataManager.getInstance()
        // Uses the purchase's plan when one is given, otherwise the stored plan, falling back to
        // "monthly".
        val planType = purchase?.let {
            getPlanType(it)
        } ?: dm.getString("PlanType", "monthly")

        // Expiry syncs pass no purchase, so this reads the stored time. If it was never stored, 0
        // yields the 1970 epoch date.
        val purchaseTimeMillis = purchase?.purchaseTime ?: dm.getLong("purchaseTime", 0L)

        val map: ArrayMap<String, String?> = getArrayMapParams()
        map["uid"] = Constants.GroupUID
        map["isuserexpired"] = if (isExpired) "1" else "0"
        map["subscriptiontype"] = planType
        map["subscriptiondate"] = Utils.getFormatTimeWithTZ(Date(purchaseTimeMillis))
        // Sends the device's zone id so the backend can read subscriptiondate in local time.
        map["tz"] = TimeZone.getDefault().id

        // The response is delivered to the observer registered in observeBillingState.
        adFreeViewModel.checkAdFreeValidation(map)
    }

    /**
     * Updates local storage with new purchase data.
     */
    internal fun updateLocalSubscriptionData(purchase: Purchase) {
        val dm = DataManager.getInstance()
        dm.setString("orderId", purchase.orderId)
        // Only the first product id of the purchase is kept.
        dm.setString("productId", purchase.products.first())
        dm.setLong("purchaseTime", purchase.purchaseTime)
        dm.setString("purchaseToken", purchase.purchaseToken)
        // This flag is read by the expiry check, the error branch and the backend result observer.
        dm.setBoolean("hasSubscription", true)
        dm.setString("PlanType", getPlanType(purchase))
    }

    /**
     * Clears local storage when a subscription expires.
     */
    private fun clearLocalSubscriptionData() {
        val dm = DataManager.getInstance()
        dm.remove("orderId")
        dm.remove("productId")
        dm.remove("purchaseTime")
        dm.remove("purchaseToken")
        dm.remove("expiryTime")
        dm.remove("PlanType")
        // Stored as false rather than removed, so later reads get an explicit false.
        dm.setBoolean("hasSubscription", false)
    }

    /**
     * Helper to determine the plan type (yearly/monthly) from the product ID.
     */
    private fun getPlanType(purchase: Purchase): String? {
        // A substring match: a product id such as "pro_yearly_v2" gives "yearly", and anything
        // without "yearly" gives "monthly". It never returns null.
        return if (purchase.products.any { it.contains("yearly") }) "yearly" else "monthly"
    }

    /**
     * Converts a UTC date string ("yyyy-MM-dd HH:mm:ss") to epoch milliseconds, or 0 if it can't be parsed.
     */
    fun getMillisecondsFromString(dateString: String?): Long {
        // Stays 0 for null, blank or unparsable input.
        var millis = 0L
        if (!dateString.isNullOrBlank()) {
            // java.time needs API 26, so older devices fall back to SimpleDateFormat with the same
            // pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    val formatter =
                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    val localDateTime = LocalDateTime.parse(dateString, formatter)
                    // The text is read as UTC, so "1970-01-01 00:00:01" becomes 1000 regardless of
                    // device zone.
                    val zonedDateTime = localDateTime.atZone(ZoneOffset.UTC)
                    millis = zonedDateTime.toInstant().toEpochMilli()
                } catch (e: Exception) {
                    Timber.e(e, "Failed to parse date string with java.time: $dateString")
                }
            } else {
                try {
                    // Locale.US keeps digit parsing independent of the device language.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val date = sdf.parse(dateString)
                    millis = date?.time ?: 0
                } catch (e: ParseException) {
                    Timber.e(e, "Failed to parse date string with SimpleDateFormat: $dateString")
                }
            }
        }
        return millis
    }
}
