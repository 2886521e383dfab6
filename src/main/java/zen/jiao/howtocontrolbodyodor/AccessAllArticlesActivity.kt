/*
 * Sells a one-time in-app product that unlocks all articles, through the Play Billing library.
 * onCreate builds and connects the BillingClient; once connected, the product price is queried and
 * written into the price label, and the continue button queries the product again and starts the
 * purchase flow. Results come back through onPurchasesUpdated, which passes each purchase to
 * handlePurchase. A completed, unacknowledged purchase is acknowledged, reported to a server with
 * Volley, recorded as "yes" under the user's Android ID in Firebase Realtime Database, and then
 * the screen closes after a delay. Every billing step shares the lateinit billingClient, so
 * setupBillingClient must run first.
 */
package zen.jiao.howtocontrolbodyodor

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.util.Timer
import kotlin.concurrent.schedule
import zen.jiao.howtocontrolbodyodor.databinding.ActivityAccessAllArticlesBinding

class AccessAllArticlesActivity : AppCompatActivity(), PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener {

    private lateinit var billingClient: BillingClient
    private lateinit var binding: ActivityAccessAllArticlesBinding
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = ActivityAccessAllArticlesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the button listeners are set, so billingClient is initialised before
        // launchPurchaseFlow can touch it.
        setupBillingClient()

        binding.btnClose.setOnClickListener { backPress() }

        binding.btnContinue.setOnClickListener {
            launchPurchaseFlow()
        }
    }

    /**
     * The same value keys the user's node in Firebase and is sent with the payment notice, so both
     * records identify the buyer the same way.
     */
    private fun getAndroidID(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(
            object : BillingClientStateListener {
                // Only an OK setup result triggers the price query; any other code, or a
                // disconnect, is only logged here.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        querySkuDetails()
                        Log.i(TAG, "Billing service is ready to use")
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.i(TAG, "Billing service disconnected")
                }
            }
        )
    }

    fun querySkuDetails() {
        val skuList = ArrayList<String>()
        skuList.add("unlock_all_articles")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        // The query is asynchronous; the label is updated only when the result is OK and at least
        // one SKU comes back, otherwise it keeps its layout text.
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            // Process the result.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null
                && skuDetailsList.isNotEmpty()) {

                val paymentString = this.getString(R.string.payment_price)
                // Every "???" in the resource string is replaced by the first SKU's formatted
                // price, e.g. "Pay ??? once" with price "$1.99" becomes "Pay $1.99 once".
                val customisedPayment = paymentString.replace("???", skuDetailsList[0].price)
                binding.txtPaymentPrice.text = customisedPayment
            }
        }
    }

    /**
     * Fetches the SKU details again on each press and uses only the first entry; if the query
     * fails or returns nothing, the press has no visible effect.
     */
    private fun launchPurchaseFlow() {
        val skuList = ArrayList<String>()
        skuList.add("unlock_all_articles")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null
                && skuDetailsList.isNotEmpty()) {

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList[0])
                    .build()
                billingClient.launchBillingFlow(this, billingFlowParams)
            }
        }
    }

    /**
     * There are three outcomes: OK with a list handles each purchase, a user cancel shows a toast,
     * and every other code, or OK with a null list, is only logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null){
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED){
            Toast.makeText(this, R.string.payment_cancelled, Toast.LENGTH_LONG).show()
        } else{
            Log.i(TAG, "onPurchaseUpdated error: " + billingResult.responseCode)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Only PURCHASED and not yet acknowledged purchases go through acknowledge, notice,
        // Firebase write and close; an already acknowledged one does nothing, and a PENDING one
        // only shows a toast.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                // This activity is the listener, so the acknowledge result arrives in
                // onAcknowledgePurchaseResponse.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), this)

                // Send notification email
                Timer("timerAccessAllArticles", false).schedule(500) {
                    // This block runs on the Timer's own background thread 500 ms after
                    // scheduling, and the values are read at that moment rather than when the
                    // purchase arrived.
                    val country = Constants.COUNTRY
                    val appVersion = AppUtils.getAppVersionName(this@AccessAllArticlesActivity)
                    val city = Constants.CITY
                    val region = Constants.REGION
                    val zip = Constants.ZIP
                    val continent = Constants.CONTINENT
                    val timezone = Constants.TIMEZONE
                    val currency = Constants.CURRENCY
                    val androidID = getAndroidID()
                    val handset = getHandset()
                    val osVersion = "Android " + Build.VERSION.RELEASE
                    val ip = Constants.IP
                    val isp = Constants.ISP
                    if (handset != null) {
                        // Queues the thirteen values as one form POST; the log line after it
                        // follows queuing, not a server reply.
                        shootPaymentEmail(
                            country,
                            appVersion,
                            city,
                            region,
                            zip,
                            continent,
                            timezone,
                            currency,
                            androidID,
                            handset,
                            osVersion,
                            ip,
                            isp)
                        Log.d(TAG, "Payment email sent successfully")
                    }
                }

                // Confirm payment on Firebase
                val myRef = Firebase.database.getReference("users").child(getAndroidID()).child("subscription")
                // The single read serves only as a trigger: whatever the node holds, onDataChange
                // overwrites it with "yes", while a cancelled read logs and writes nothing.
                myRef.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        myRef.setValue("yes")
                    }

                    override fun onCancelled(error: DatabaseError) {
                        Log.d(TAG, "Failed to read value", error.toException())
                    }
                })

                // Finish
                Timer("SettingUp", false).schedule(1000) {
                    // Runs on a timer thread 1000 ms after scheduling, later than the 500 ms
                    // notice, and closes the screen with a slide to the bottom.
                    finish()
                    overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_bottom)
                }
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Toast.makeText(
                applicationContext,
                "Purchase is pending, please complete transaction",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
    }

    /**
     * The prefix check is case-sensitive, e.g. manufacturer "Acme" with model "Acme X1" gives
     * "Acme X1", and with model "X1" also gives "Acme X1".
     */
    private fun getHandset(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    private fun shootPaymentEmail(
        country: String,
        appVersion: String,
        city: String,
        region: String,
        zip: String,
        continent: String,
        timezone: String,
        currency: String,
        androidID: String,
        handset: String,
        osVersion: String,
        ip: String,
        isp: String
    ) {
        // A new request queue is created on each call.
        val queue = Volley.newRequestQueue(this)
        val url =
            "https://bodycare-apps.example/how-to-control-body-odor/mailers/new-payment.php"
        // Posts form-encoded data built by getParams; the response body is ignored and an error is
        // only logged.
        val stringRequest: StringRequest = object :
            StringRequest(Method.POST, url, Response.Listener {
            }, Response.ErrorListener { error: VolleyError? ->
                Log.d(TAG, "Error shooting email")
            }) {

            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded"
            }

            // Volley encodes this map as the form body, so each key becomes one form field
            // carrying its value unchanged.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["country"] = country
                params["appVersion"] = appVersion
                params["city"] = city
                params["region"] = region
                params["zip"] = zip
                params["continent"] = continent
                params["timezone"] = timezone
                params["currency"] = currency
                params["androidID"] = androidID
                params["handset"] = handset
                params["osVersion"] = osVersion
                params["ip"] = ip
                params["isp"] = isp
                return params
            }
        }
        queue.add(stringRequest)
    }

    /**
     * Used by both the close button and the back callback, closing with a slide to the bottom.
     */
    private fun backPress(){
        finish()
        overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_bottom)
    }

    companion object {
        private const val TAG = "ActivityAccessAll"
    }

}
