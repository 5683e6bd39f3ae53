package com.mirivex.groupchat.mvp.data

import com.google.gson.annotations.SerializedName

/**
 * Data class for the subscription details
 */
data class Subscription (
    @SerializedName("product_id") val productId: String,
    @SerializedName("expiry_date") val expiryDate: String,
    @SerializedName("auto_renewing") val isAutoRenewing: Boolean
)
