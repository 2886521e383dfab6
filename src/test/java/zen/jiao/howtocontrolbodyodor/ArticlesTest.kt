/*
 * Taps rows of tab 1 in a launched app and checks the screen each tap opens: a free article, the
 * paywall with its store price, and what a purchase does. The tests use the database, the billing
 * client and the recorded mails that launchApp resets. A purchase must send a mail with the device
 * and location, set the subscription to "yes", and unlock the row.
 */
package zen.jiao.howtocontrolbodyodor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.StandInServers

@RunWith(RobolectricTestRunner::class)
class ArticlesTest {

    // Taps row [row] of tab 1 in a launched MainActivity and starts the screen it asks for.
    private fun tap(main: Activity, row: Int): AppCompatActivity {
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewTab1)
        // Rows appear only after the list loads, so the wait needs more children than the index:
        // row 1 needs at least two.
        waitUntil { list.childCount > row }
        list.getChildAt(row).performClick()
        // Robolectric records a started activity instead of running it, so its class is taken from
        // the intent and built with that same intent.
        val intent: Intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun freeRowOpensTheArticleAndBackClosesIt() {
        val main = launchApp().get()
        val article = tap(main, 0)
        assertTrue(article is ArticleActivity)
        assertEquals("Why the body smells", text(article, R.id.txtArticleTitle))
        assertEquals("Sweat itself has almost no smell; odor comes from skin bacteria breaking it down.",
            text(article, R.id.txtArticleDescription))
        waitUntil { article.findViewById<ImageView>(R.id.imgArticle).drawable != null }
        article.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(article.isFinishing)

        // A second tap on the same row checks that the system back press also finishes the
        // article, not only the back button.
        val again = tap(main, 0)
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun lockedRowOpensThePaywallWithTheStorePrice() {
        // launchApp's default user has subscription "no", so row 1 leads to the paywall. The price
        // is waited for because the store query answers through a posted callback.
        val paywall = tap(launchApp().get(), 1)
        assertTrue(paywall is AccessAllArticlesActivity)
        waitUntil { text(paywall, R.id.txtPaymentPrice) == "One payment of $2.99" }
        paywall.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun purchaseMailsRecordsTheSubscriptionAndUnlocksEveryRow() {
        val main = launchApp().get()
        // Waiting for the country first makes sure the location is known before the purchase, so
        // the mail can carry India and Mumbai.
        waitUntil { Constants.COUNTRY == "India" }
        val paywall = tap(main, 1)
        // Without this call the billing flow answers as a cancelled payment; with it, the next
        // flow reports a purchased item.
        BillingClient.reportNextPurchase(Purchase.PurchaseState.PURCHASED)
        paywall.findViewById<View>(R.id.btnContinue).performClick()

        waitUntil { StandInServers.mails.isNotEmpty() && paywall.isFinishing }
        val mail = StandInServers.mails.single()
        assertEquals(ANDROID_ID, mail["androidID"])
        assertEquals("2.0", mail["appVersion"])
        assertEquals("India", mail["country"])
        assertEquals("Mumbai", mail["city"])
        assertEquals("yes", readDatabase("users/$ANDROID_ID/subscription"))

        assertTrue(tap(main, 1) is ArticleActivity)
    }

    @Test
    fun unpaidPendingAndFailedPurchasesOpenNothing() {
        val paywall = tap(launchApp().get(), 1) as AccessAllArticlesActivity
        val continueButton = paywall.findViewById<View>(R.id.btnContinue)
        // No purchase is set up here, so the billing flow answers USER_CANCELED and the paywall
        // shows the cancel toast.
        continueButton.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Payment cancelled" }

        BillingClient.reportNextPurchase(Purchase.PurchaseState.PENDING)
        continueButton.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Purchase is pending, please complete transaction" }

        ShadowToast.reset()
        // An ERROR result with no purchases is passed straight to the listener. It must cause no
        // toast, no finish and no mail, which is why the toasts were reset just before.
        paywall.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.ERROR), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getLatestToast())
        assertFalse(paywall.isFinishing)
        assertTrue(StandInServers.mails.isEmpty())
    }
}
