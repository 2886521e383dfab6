/*
 * Stand-in for Play Billing (a billing service, not rebuilt), with only the members the app calls.
 * The connection sets up OK; product queries answer with the prices kept in
 * stubs/billing-products.properties; a billing flow answers unpaid (USER_CANCELED) unless a test's
 * own call to BillingClient.reportNextPurchase has made it report a purchase. Callbacks run on the
 * main thread, as the real client's do.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.Properties
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ERROR = 6
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        /**
         * Pending-purchase support is neither recorded nor required here, whereas the real
         * builder's build throws IllegalArgumentException when enablePendingPurchases was not
         * called.
         */
        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener!!)
    }

    fun startConnection(listener: BillingClientStateListener) {
        // Setup always succeeds and the connection never drops in this stub, so
        // onBillingServiceDisconnected is never called, unlike the real client, whose service
        // connection can be lost.
        onMain { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val prices = Properties().apply { File("stubs/billing-products.properties").reader().use(::load) }
        val details = params.skus.filter(prices::containsKey).map { SkuDetails(it, prices.getProperty(it)) }
        onMain { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val state = nextPurchaseState
        nextPurchaseState = null
        onMain {
            if (state == null) {
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            } else {
                val purchase = Purchase(state, UUID.randomUUID().toString())
                purchases[purchase.purchaseToken] = purchase
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        purchases[params.purchaseToken]?.isAcknowledged = true
        onMain { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK)) }
    }

    private fun onMain(block: () -> Unit) = Handler(Looper.getMainLooper()).post(block)

    companion object {
        private var nextPurchaseState: Int? = null
        private val purchases = HashMap<String, Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For a test's own call only: the next billing flow reports a purchase in [state]. */
        fun reportNextPurchase(state: Int) {
            nextPurchaseState = state
        }
    }
}

class BillingResult(val responseCode: Int)

class SkuDetails(val sku: String, val price: String)

class SkuDetailsParams private constructor(val skus: List<String>) {
    class Builder internal constructor() {
        private var skus = listOf<String>()

        fun setSkusList(skus: List<String>) = apply { this.skus = skus }

        /**
         * The product type is ignored in this stub, so any listed id is priced; the real client
         * queries only products of the given type.
         */
        fun setType(type: String) = this

        fun build() = SkuDetailsParams(skus)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun build() = BillingFlowParams(skuDetails!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }

        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class Purchase(val purchaseState: Int, val purchaseToken: String) {
    var isAcknowledged = false
        internal set

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
