package com.mirivex.groupchat.infra

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.os.RemoteException
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.internal.play_billing.zzan
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.ui.activities.setting.AdFreePurchaseActivity
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** The ad-free offer and subscription sync, and sharing the app. */
@RunWith(AppTestRunner::class)
class AdFreeAndShareTest {
    private val host = AppHost()
    private val plan get() = synchronized(host.server.store) { host.server.store.user("101").adFreePlan }
    /** While set, the test store is slow: it holds its answer to a purchases query. */
    private val storeSlow = AtomicBoolean(false)

    /** No app store on this device: the billing library can't bind to it and answers unavailable. */
    private fun noStore() = shadowOf(host.app).run {
        declareActionUnbindable(BIND)
        setUnbindServiceCallsOnServiceDisconnected(false) // as on Android: unbinding reports no disconnect
    }

    /**
     * An app store for this test alone, installed as the device's store service that the billing library
     * binds to: it sells the plans asked for and holds the purchases in [owned] (JSON, as the store keeps them).
     * `zzan` is billing 7.1.1's name for the store's IInAppBillingService; the library uses a local one as it is.
     */
    private fun testStore(owned: MutableList<String>) {
        val store = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        shadowOf(host.app.packageManager).apply {
            addServiceIfNotPresent(store)
            addIntentFilterForService(store, IntentFilter(BIND))
        }
        val binder = Binder()
        val service = Proxy.newProxyInstance(zzan::class.java.classLoader, arrayOf(zzan::class.java)) { _, m, args ->
            when (m.name) {
                "asBinder" -> binder
                "zzy", "zza", "zzc" -> 0 // isBillingSupported: every API level and product type
                "zzj" -> Bundle().apply { // getPurchases
                    val end = System.currentTimeMillis() + 30_000
                    while (storeSlow.get() && System.currentTimeMillis() < end) Thread.sleep(10)
                    putInt("RESPONSE_CODE", 0)
                    putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(owned.map { org.json.JSONObject(it).getString("productId") }))
                    putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(owned))
                    putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(owned.map { "" }))
                }
                "zzl" -> Bundle().apply { // getSkuDetails
                    putInt("RESPONSE_CODE", 0)
                    putStringArrayList("DETAILS_LIST", ArrayList((args[3] as Bundle).getStringArrayList("ITEM_ID_LIST")!!.map {
                        """{"productId":"$it","type":"subs","title":"Ad free","name":"Ad free","description":"No ads"}"""
                    }))
                }
                "hashCode" -> System.identityHashCode(binder)
                "equals" -> false
                "toString" -> "test store"
                else -> throw RemoteException(m.name)
            }
        }
        binder.attachInterface(service as IInterface, "com.android.vending.billing.IInAppBillingService")
        shadowOf(host.app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(BIND).setPackage(store.packageName).setComponent(store), store, binder)
    }

    private fun openAdFree(): AdFreePurchaseActivity {
        host.click(R.id.iv_group_profile)
        return host.click(R.id.tv_ad_free) as AdFreePurchaseActivity
    }

    @After
    fun close() = host.close()

    /** The profile's ad-free entry shows the server's offer; with no store on the device nothing is sold. */
    @Test
    fun adFreeScreenShowsTheServersOfferAndTheStoreSellsNothing() {
        noStore()
        host.signIn("lena.hart@example.com", "lena-pass-101")
        val screen = openAdFree()
        assertTrue(host.waitFor { screen.findViewById<TextView>(R.id.tv_ad_free_des).text.startsWith("Go ad free") })
        screen.findViewById<TextView>(R.id.tv_pay_month).performClick()
        assertEquals("Monthly subscription not available.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, plan)
    }

    /** A subscription the store holds is synced at sign-in; once the store no longer has it, the next ad-free visit syncs its end. */
    @Test
    fun expiredSubscriptionIsSyncedToTheServer() {
        val owned = CopyOnWriteArrayList(listOf("""{"orderId":"GPA.1","packageName":"com.zalledor.app","productId":"monthly299",
            "purchaseTime":${System.currentTimeMillis() - 86_400_000},"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}"""))
        testStore(owned)
        host.signIn("lena.hart@example.com", "lena-pass-101")
        assertTrue(host.waitFor { plan == "monthly" })
        owned.clear() // the month ran out: the store no longer lists it
        // A new billing screen first re-syncs the purchase it last saw; the store answers after the server here.
        storeSlow.set(true)
        val screen = openAdFree()
        assertTrue(host.waitFor { screen.adFreeViewModel.checkAdFreeObserver().value is NetworkResult.Success })
        storeSlow.set(false)
        assertTrue(host.waitFor { plan == null && !DataManager.getInstance().getBoolean("hasSubscription", false) })
        assertEquals("$2.99 / month", screen.findViewById<TextView>(R.id.tv_pay_month).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.adFreeOption).visibility)
    }

    @Test
    fun shareButtonOffersEmailSmsAndMore() {
        noStore()
        host.signIn("lena.hart@example.com", "lena-pass-101")
        val share = host.open(Intent(host.app, AdFreePurchaseActivity::class.java)).findViewById<View>(R.id.common_topbar_sharebutton)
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

    private companion object {
        const val BIND = "com.android.vending.billing.InAppBillingService.BIND"
    }
}
