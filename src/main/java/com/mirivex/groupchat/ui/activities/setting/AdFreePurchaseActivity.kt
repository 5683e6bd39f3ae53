/*
 * Shows the ad-free description fetched from the server and offers monthly and yearly subscription
 * buttons. It switches the screen between purchase options and an active-subscription summary. The
 * overridden hooks from BaseSubscriptionActivity fill in loading, product and status state.
 * Product details cached in fields are what the click listeners hand to buySubscription, so
 * purchasing only works after products arrive. Going back checks a stored "isSubscribed" flag and,
 * if it is set, returns to a refreshed group list instead of the default back behaviour.
 */
package com.mirivex.groupchat.ui.activities.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.ui.activities.BaseSubscriptionActivity
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.mirivex.groupchat.ui.extension.toast
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.databinding.ActivityPurchaseBinding
import timber.log.Timber

class AdFreePurchaseActivity : BaseSubscriptionActivity() {
    private lateinit var binding: ActivityPurchaseBinding

    // Store fetched product details
    private var monthlyProductDetails: ProductDetails? = null
    /**
     * Both stay null until onProductsLoaded finds a product with the matching id; while null, the
     * button is disabled and a click only shows a toast.
     */
    private var yearlyProductDetails: ProductDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        setActivityTitle("Ad Free")

        // Load AdFree description
        adFreeViewModel.getAdFreeDescription(arrayMapParams)
        adFreeDescriptionResult()

        // Observe Billing State
        observeBillingState()
        setupClickListeners()

        // Refresh the current purchase status
        subscriptionViewModel.refreshPurchaseStatus()
    }

    override fun showLoading(isLoading: Boolean) {
        binding.adFreeProgressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onProductsLoaded(products: List<ProductDetails>) {
        // Find specific products for buttons
        monthlyProductDetails = products.firstOrNull { it.productId == "monthly299" }
        yearlyProductDetails = products.firstOrNull { it.productId == "yearly999" }

        // The label text is replaced only when the product exists; otherwise the button keeps its
        // layout text and is disabled.
        if (monthlyProductDetails != null) {
            binding.tvPayMonth.text = "$2.99 / month"
            binding.tvPayMonth.isEnabled = true
        } else {
            binding.tvPayMonth.isEnabled = false
        }

        if (yearlyProductDetails != null) {
            binding.tvPayYear.text = "$9.99 / year"
            binding.tvPayYear.isEnabled = true
        } else {
            binding.tvPayYear.isEnabled = false
        }
    }

    override fun onSubscriptionStatusChanged(isSubscribed: Boolean) {
        if (isSubscribed) {
            binding.subscriptionSuccessInfo.visibility = View.VISIBLE
            binding.adFreeOption.visibility = View.GONE

            // Falls back to "premium" when no plan type is stored.
            val subType = DataManager.getInstance().getString("PlanType", "premium")
            binding.productInfo.text = "You have purchased the $subType subscription"
            binding.status.visibility = View.VISIBLE
            binding.status.text = "Status: Active"
        } else {
            binding.subscriptionSuccessInfo.visibility = View.GONE
            binding.adFreeOption.visibility = View.VISIBLE
            binding.status.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        binding.tvPayMonth.setOnClickListener {
            monthlyProductDetails?.let {
                subscriptionViewModel.buySubscription(this, it)
            } ?: toast("Monthly subscription not available.")
        }

        binding.tvPayYear.setOnClickListener {
            yearlyProductDetails?.let {
                subscriptionViewModel.buySubscription(this, it)
            } ?: toast("Yearly subscription not available.")
        }

        binding.manageSubscription.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // Opens the Play Store subscription management page in whatever app handles the link.
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(intent)
        }
    }

    private fun adFreeDescriptionResult() {
        adFreeViewModel.adFreeObserver.observe(this) { result ->
            when (result) {
                is NetworkResult.Loading -> binding.adFreeProgressbar.visibility = View.VISIBLE
                is NetworkResult.Success -> {
                    binding.adFreeProgressbar.visibility = View.GONE
                    result.data?.let {
                        val rc = it.rc
                        // Only rc == 0 counts as success; any other code shows the server message
                        // rm instead. LinkMovementMethod makes links in the HTML description
                        // tappable.
                        if (rc.toString().isNotEmpty() && rc == 0) {
                            binding.tvAdFreeDes.movementMethod = LinkMovementMethod.getInstance()
                            binding.tvAdFreeDes.text = Html.fromHtml(it.description, Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            toast(it.rm)
                        }
                    } ?: kotlin.run {
                        // Reached when a Success result carries null data.
                        toast("Something went wrong")
                    }
                }
                is NetworkResult.Error -> {
                    binding.adFreeProgressbar.visibility = View.GONE
                    // Network errors are only logged, so the user sees no message.
                    Timber.e(result.message)
                }
            }
        }
    }

    override fun onBackButtonPressed(v: View?) {
        // After a subscription, return to the group list and have it refreshed
        if (DataManager.getInstance().getBoolean("isSubscribed", false)) {
            // Clearing the flag first means a later back press takes the normal path.
            DataManager.getInstance().setBoolean("isSubscribed", false) // Consume flag
            DataManager.getInstance().setBoolean("refresh_list", true) // trigger refresh
            val intent = Intent(this, GroupListActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing GroupListActivity in the back stack and
            // finishes the activities above it, rather than stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        } else {
            super.onBackButtonPressed(v)
        }
    }
}
