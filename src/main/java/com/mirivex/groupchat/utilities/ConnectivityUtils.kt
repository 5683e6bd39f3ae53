/*
 * Reports whether the device's active network can reach the internet over a common transport.
 */
package com.mirivex.groupchat.utilities

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.mirivex.groupchat.ApplicationController

object ConnectivityUtils {
    /**
     * Resolved once when the object is first used; the !! throws if there is no application
     * context or no service, and the object then fails to initialize.
     */
    private val connectivityManager =
        ApplicationController.getContext()
            ?.let { ContextCompat.getSystemService(it, ConnectivityManager::class.java) }!!

    /**
     * The active network's capabilities may be null, and that is treated as not connected.
     */
    fun isNetworkConnected(): Boolean {
        return isNetworkCapabilitiesValid(
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        )
    }

    private fun isNetworkCapabilitiesValid(networkCapabilities: NetworkCapabilities?): Boolean {
        // Requires both internet and validated capabilities plus Wi-Fi, VPN, cellular or Ethernet;
        // a validated network on any other transport returns false.
        return networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
