/*
 * Builds a TLS SSLContext that trusts only through the given manager; the null key managers and
 * random source leave those to the provider's defaults.
 */
package com.mirivex.groupchat.mvp.data.http

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

object CustomSSLSocketFactory {
    @JvmStatic
    fun getSSLContext(trustManager: TrustManager): SSLContext {
        val sc = SSLContext.getInstance("TLS")
        sc.init(null, arrayOf(trustManager), null)
        return sc
    }
}
