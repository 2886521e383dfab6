/*
 * Checks how the app at startup keeps the local subscription flag in step with the user's database
 * record. It also checks that a recreated screen reacts to a change only once. Other cases are
 * that a new user is saved with location data after a delay, and that a returning user is left
 * untouched. Each case goes through launchApp with a chosen record.
 */
package zen.jiao.howtocontrolbodyodor

import android.os.Looper
import android.preference.PreferenceManager
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class StartUpSyncTest {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    // The local flag after a start with [subscription] in the database and [before] as the flag.
    private fun flagAfterStart(subscription: String?, before: Boolean): Boolean {
        // commit, not apply, so the flag is written before the app starts and reads it.
        preferences.edit().putBoolean("LLIBSubscriptionStatus", before).commit()
        // The record always has a city, so the user counts as returning; a subscription is added
        // only when one is given.
        launchApp(mapOf("city" to "Paris") + listOfNotNull(subscription?.let { "subscription" to it }))
        shadowOf(Looper.getMainLooper()).idle()
        return preferences.getBoolean("LLIBSubscriptionStatus", false)
    }

    @Test
    fun subscriptionInTheDatabaseSetsTheLocalFlag() {
        assertEquals(true, flagAfterStart("yes", before = false))
        assertEquals(false, flagAfterStart("no", before = true))
        // With no subscription in the record, the flag set beforehand stays true.
        assertEquals(true, flagAfterStart(null, before = true))

        // A change in the database while the app runs must reach it and set the flag without a
        // restart.
        Firebase.database.getReference("users/$ANDROID_ID/subscription").setValue("yes")
        waitUntil { preferences.getBoolean("LLIBSubscriptionStatus", false) }
    }

    @Test
    fun aRecreatedScreenFollowsTheSubscriptionOnce() {
        launchApp(id = "recreated-device").recreate()
        // Logs are cleared after recreation, so only reactions to the change below are counted. A
        // count of one means the screen before and after recreation did not both react.
        ShadowLog.clear()
        Firebase.database.getReference("users/recreated-device/subscription").setValue("yes")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowLog.getLogsForTag("ActivityMain").count { it.msg == "This user has a subscription" })
    }

    @Test
    fun newUserIsSavedWithGeolocationAfterFiveSeconds() {
        // Clearing the location values makes the wait below depend on this launch's own lookup.
        Constants.CITY = ""
        Constants.LATITUDE = 0.0
        launchApp(user = null)
        waitUntil { Constants.CITY == "Mumbai" }
        // When the city is known, the record still does not exist; it must appear later, with 17
        // fields.
        assertEquals(null, readDatabase("users/$ANDROID_ID"))
        waitUntil { (readDatabase("users/$ANDROID_ID") as Map<*, *>?)?.size == 17 }
        val record = readDatabase("users/$ANDROID_ID") as Map<*, *>
        assertEquals("Mumbai", record["city"])
        assertEquals("India", record["country"])
        assertEquals("Asia", record["continent"])
        assertEquals(18.9388, record["latitude"])
        assertEquals("127.0.0.1", record["ip"])
        assertEquals("2.0", record["appVersion"])
        assertEquals(ANDROID_ID, record["androidID"])
        assertEquals("no", record["subscription"])
        assertTrue((record["osVersion"] as String).startsWith("Android "))
    }

    @Test
    fun returningUserIsNotSavedAgain() {
        val user = mapOf("city" to "Paris", "subscription" to "yes")
        launchApp(user)
        // 5500 ms is past the five-second delay after which a new user would be saved, so an
        // unchanged record shows no save happened.
        Thread.sleep(5500)
        assertEquals(user, readDatabase("users/$ANDROID_ID"))
    }
}
