package com.mirivex.groupchat.infra

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.setting.AdFreePurchaseActivity
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** S7 (ad-free offer; the store answers unpaid here) and S10 (share the app). */
@RunWith(AppTestRunner::class)
class AdFreeAndShareTest {
    private val host = AppHost()

    /** No app store on this device: the billing library can't bind to it and answers unavailable. */
    private fun noStore() = shadowOf(host.app).run {
        declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
        setUnbindServiceCallsOnServiceDisconnected(false) // as on Android: unbinding reports no disconnect
    }

    @After
    fun close() = host.close()

    @Test
    fun adFreeScreenShowsTheServersOfferAndTheStoreSellsNothing() {
        noStore()
        host.signIn("lena.hart@example.com", "lena-pass-101")
        val screen = host.open(Intent(host.app, AdFreePurchaseActivity::class.java))
        assertTrue(host.waitFor { screen.findViewById<TextView>(R.id.tv_ad_free_des).text.startsWith("Go ad free") })
        screen.findViewById<TextView>(R.id.tv_pay_month).performClick()
        assertEquals("Monthly subscription not available.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, host.server.store.user("101").adFreePlan)
    }

    @Test
    fun shareButtonOffersEmailSmsAndMore() {
        noStore()
        host.signIn("lena.hart@example.com", "lena-pass-101")
        val share = host.open(Intent(host.app, AdFreePurchaseActivity::class.java)).findViewById<android.view.View>(R.id.common_topbar_sharebutton)
        val sent = listOf(1, 2, 3).map { row ->
            share.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.listView.performItemClick(null, row, row.toLong())
            shadowOf(host.app).nextStartedActivity
        }
        assertEquals("message/rfc822", sent[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        assertEquals("sms:", sent[1].dataString)
        assertEquals("text/plain", sent[2].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }
}
