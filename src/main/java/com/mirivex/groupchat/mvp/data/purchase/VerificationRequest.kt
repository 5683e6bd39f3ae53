package com.mirivex.groupchat.mvp.data.purchase

/**
 * Purchase verification request data class
 */

data class VerificationRequest(
    val purchaseToken: String
)
