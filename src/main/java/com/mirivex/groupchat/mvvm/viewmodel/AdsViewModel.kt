/*
 * Holds one banner AdView and rebuilds it on each load, recording in the shared DataManager
 * whether an ad arrived. loadAds destroys any earlier view, builds a new one with the ad unit id
 * from resources, sets the size when given, starts the request and attaches a listener; callers
 * read the view through adView, and onCleared releases it.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mirivex.groupchat.mvp.DataManager
import com.zalledor.app.R
import javax.inject.Inject

class AdsViewModel @Inject constructor() : ViewModel() {


    private var _adView: AdView? = null

    val adView: AdView?
        get() = _adView

    fun initAds(context: Context?) {
    }

    fun loadAds(context: Context?, adSize: AdSize?) {
        // A null context skips the whole reload, so any existing view stays in place.
        if (context != null) {
            // Destroying the old view first means only one AdView is held here after each reload.
            _adView?.destroy()
            _adView = AdView(context)
            with(_adView) {
                this?.adUnitId = context.resources.getString(R.string.ad_unit_id)
            }
            if (adSize != null) {
                _adView?.setAdSize(adSize)
            }
            _adView?.loadAd(AdRequest.Builder().build())
            // Record whether an ad is currently shown
            _adView?.setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(loadAdError)
                    // The isAdsDisplay flag ends up reflecting whichever callback fired last:
                    // false after a failure, true after a load.
                    DataManager.getInstance().setBoolean("isAdsDisplay", false)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    DataManager.getInstance().setBoolean("isAdsDisplay", true)
                }

            })
        }
    }

    override fun onCleared() {
        _adView?.destroy()
        _adView = null
        super.onCleared()
    }
}
