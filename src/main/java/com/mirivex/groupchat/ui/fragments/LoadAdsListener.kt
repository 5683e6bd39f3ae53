package com.mirivex.groupchat.ui.fragments

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.mirivex.groupchat.mvp.DataManager

/**
 * Stores the latest ad load outcome under "isAdsDisplay"; each callback overwrites the previous
 * value.
 * Stores whether the most recent ad load succeeded in the shared "isAdsDisplay" flag.
 */
class LoadAdsListener internal constructor() : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DataManager.getInstance().setBoolean("isAdsDisplay", false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        DataManager.getInstance().setBoolean("isAdsDisplay", true)
    }
}
