/*
 * Holds a purchase verification result: a status string and an entitlement flag.
 */
package com.mirivex.groupchat.mvp.data.purchase

data class VerificationResponse(
    val status: String,
    val isEntitled: Boolean
)
