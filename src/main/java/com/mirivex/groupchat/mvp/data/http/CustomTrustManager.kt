/*
 * Wraps another X509TrustManager and hands each client check, server check and accepted-issuer
 * query straight to it, so its trust decisions and any thrown CertificateException are exactly the
 * wrapped manager's.
 */
package com.mirivex.groupchat.mvp.data.http

import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

class CustomTrustManager(private val trustManager: X509TrustManager) :
    X509TrustManager {
    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
        trustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        trustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return trustManager.getAcceptedIssuers()
    }
}
