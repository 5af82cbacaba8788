// Stand-in for the store's billing service that the real BillingProcessor binds to (tests only):
// it lists the subscriptions and prices it is given, holds no purchase and refuses every purchase.
package com.ixsavo.control.samsung.host

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import com.android.vending.billing.IInAppBillingService
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

class FakeStoreBillingService(private val subscriptions: List<Subscription>) : IInAppBillingService.Stub() {

    /** One store listing, e.g. Subscription("subscription_remove_ads_all", "$9.99", 9_990_000, "USD", "P1Y"). */
    data class Subscription(
        val productId: String, val priceText: String, val priceMicros: Long,
        val currency: String = "USD", val period: String = "P1M"
    )

    /** Hands this service to every bindService call of the app, as the store would answer. */
    fun register(app: Application) {
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), this)
    }

    override fun isBillingSupported(apiVersion: Int, packageName: String?, type: String?) = OK

    override fun isBillingSupportedExtraParams(apiVersion: Int, packageName: String?, type: String?, extras: Bundle?) = OK

    override fun getSkuDetails(apiVersion: Int, packageName: String?, type: String?, skusBundle: Bundle?): Bundle {
        val wanted = skusBundle?.getStringArrayList("ITEM_ID_LIST").orEmpty()
        // Only the subs type gets listings, so an inapp query always returns an empty list, and
        // each title and description is just the product id, where the Play store gives the
        // listing's own text.
        val details = subscriptions.filter { type == "subs" && it.productId in wanted }.map {
            JSONObject()
                .put("productId", it.productId).put("type", "subs")
                .put("price", it.priceText).put("price_amount_micros", it.priceMicros)
                .put("price_currency_code", it.currency)
                .put("title", it.productId).put("description", it.productId)
                .put("subscriptionPeriod", it.period).toString()
        }
        return Bundle().apply {
            putInt("RESPONSE_CODE", OK)
            putStringArrayList("DETAILS_LIST", ArrayList(details))
        }
    }

    override fun getPurchases(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?) = noPurchases()

    override fun getPurchaseHistory(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?, extras: Bundle?) =
        noPurchases()

    /**
     * Every buy request is refused with code 3, where the Play store would answer code 0 with a
     * BUY_INTENT that starts the purchase.
     */
    override fun getBuyIntent(apiVersion: Int, packageName: String?, sku: String?, type: String?, developerPayload: String?) = refused(sku)

    override fun getBuyIntentExtraParams(apiVersion: Int, packageName: String?, sku: String?, type: String?, developerPayload: String?, extras: Bundle?) =
        refused(sku)

    override fun getBuyIntentToReplaceSkus(apiVersion: Int, packageName: String?, oldSkus: MutableList<String>?, newSku: String?, type: String?, developerPayload: String?) =
        refused(newSku)

    override fun consumePurchase(apiVersion: Int, packageName: String?, purchaseToken: String?) = ITEM_NOT_OWNED

    override fun stub(apiVersion: Int, packageName: String?, type: String?) = OK

    private fun noPurchases() = Bundle().apply {
        putInt("RESPONSE_CODE", OK)
        putStringArrayList("INAPP_PURCHASE_ITEM_LIST", arrayListOf())
        putStringArrayList("INAPP_PURCHASE_DATA_LIST", arrayListOf())
        putStringArrayList("INAPP_DATA_SIGNATURE_LIST", arrayListOf())
    }

    /** No BUY_INTENT: the purchase cannot start. */
    private fun refused(sku: String?) = Bundle().apply {
        println("Store refused the purchase of $sku")
        putInt("RESPONSE_CODE", BILLING_UNAVAILABLE)
    }

    private companion object {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_NOT_OWNED = 8
    }
}
