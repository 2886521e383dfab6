/*
 * Shows a four-tab screen and, in the background, registers this device in a Firebase Realtime
 * Database and keeps its subscription flag in sync. onCreate starts three independent jobs. The
 * first is an IP geolocation request that fills the Constants fields. The second is a one-time
 * read of users/<ANDROID_ID>, which writes the device record only when that node is absent. The
 * third is a live listener on users/<ANDROID_ID>/subscription that copies "yes"/"no" into the
 * default SharedPreferences. The save step reads whatever the Constants fields hold when its timer
 * fires. onDestroy detaches the subscription listener that checkSubscription registered.
 */
package zen.jiao.howtocontrolbodyodor

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.widget.PopupMenu

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.Fragment

import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import kotlin.concurrent.schedule

import org.json.JSONException

import zen.jiao.howtocontrolbodyodor.Constants.CITY
import zen.jiao.howtocontrolbodyodor.Constants.CONTINENT
import zen.jiao.howtocontrolbodyodor.Constants.COUNTRY
import zen.jiao.howtocontrolbodyodor.Constants.CURRENCY
import zen.jiao.howtocontrolbodyodor.Constants.IP
import zen.jiao.howtocontrolbodyodor.Constants.ISP
import zen.jiao.howtocontrolbodyodor.Constants.LATITUDE
import zen.jiao.howtocontrolbodyodor.Constants.LONGITUDE
import zen.jiao.howtocontrolbodyodor.Constants.REGION
import zen.jiao.howtocontrolbodyodor.Constants.TIMEZONE
import zen.jiao.howtocontrolbodyodor.Constants.ZIP
import zen.jiao.howtocontrolbodyodor.databinding.ActivityMainBinding

/**
 * Deprecation warnings are suppressed for the whole class, which covers
 * android.preference.PreferenceManager and overridePendingTransition used below.
 */
@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity() {

    // Initializing variables.
    private lateinit var binding: ActivityMainBinding
    /**
     * This field and the next are set together in checkSubscription, so that onDestroy can detach
     * the exact listener it registered; onDestroy needs onCreate to have run that call first.
     */
    private lateinit var subscriptionRef: DatabaseReference
    private lateinit var subscriptionListener: ValueEventListener

    // When MainActivity is created.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating layout with data binding.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Getting android ID.
        Log.d(TAG, "Android ID: ${getAndroidID()}")

        // Getting user's geolocation.
        getGeoLocation()

        // Determining whether user is new or not.
        isNewUser()

        // Checking if user has an active subscription.
        checkSubscription()

        // Intializing my fragments.
        val tab1Fragment = Tab1Fragment()
        // The four tab fragments are built once per onCreate and reused, so each tab switch puts
        // back the same instance rather than a new one.
        val tab2Fragment = Tab2Fragment()
        val tab3Fragment = Tab3Fragment()
        val tab4Fragment = Tab4Fragment()

        // Setting default fragment.
        setCurrentFragment(tab1Fragment)

        // Setting up bottom navigation.
        binding.bottomNavigation.setOnItemSelectedListener {
            // Returning true makes the bottom bar show the tapped item as selected; any other item
            // id returns false and the selection stays unchanged.
            when (it.itemId) {
                R.id.bottom_navigation_tab1 -> {
                    setCurrentFragment(tab1Fragment)
                    true
                }
                R.id.bottom_navigation_tab2 -> {
                    setCurrentFragment(tab2Fragment)
                    true
                }
                R.id.bottom_navigation_tab3 -> {
                    setCurrentFragment(tab3Fragment)
                    true
                }
                R.id.bottom_navigation_tab4 -> {
                    setCurrentFragment(tab4Fragment)
                    true
                }
                else -> false
            }
        }

        // Setting up more menu.
        binding.btnMore.setOnClickListener {
            // The popup is anchored to the tapped button and aligned to its end edge. A new popup
            // and listener are built on every tap, so nothing is shared between taps.
            val popupMenu = PopupMenu(this, it, Gravity.END)
            popupMenu.setOnMenuItemClickListener { item ->
                onMenuItemClick(item)
            }
            popupMenu.inflate(R.menu.more_menu)
            popupMenu.show()
        }

    }

    // Stopping the subscription check with this activity.
    override fun onDestroy() {
        // Without this, Firebase would keep calling onDataChange and writing preferences through
        // this destroyed activity's context.
        subscriptionRef.removeEventListener(subscriptionListener)
        super.onDestroy()
    }

    // Fragment function.
    private fun setCurrentFragment(fragment: Fragment) =
            supportFragmentManager.beginTransaction().apply {
                // replace removes whatever fragment is in the container, so returning to a tab
                // runs its view setup again (Tab1Fragment fetches its articles again); commit only
                // schedules the transaction.
                replace(R.id.fragmentContainer, fragment)
                commit()
            }

    // Getting android ID.
    @SuppressLint("HardwareIds")
    private fun getAndroidID(): String {
        // This value is the device's key under "users" in isNewUser, checkSubscription and
        // saveGeoLocation, so all three read and write the same node.
        return Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID)
    }

    // Getting user's geolocation.
    private fun getGeoLocation() {
        // A fresh queue is built for this single request, and both callbacks stop it once they are
        // done.
        val requestQueue: RequestQueue = Volley.newRequestQueue(this)
        // The fields parameter limits the reply to the listed keys, which include "status" and
        // every key read below.
        val url = "http://ip-api.com/json/?fields=status,message,continent,country,countryCode,region,regionName,city,zip,lat,lon,timezone,currency,isp,org,as,query"
        val jsonObjectRequest = object: JsonObjectRequest(Method.GET, url, null,
                { response ->
                    // This queue serves this one request only.
                    requestQueue.stop()
                    try {
                        // Only a "success" status copies values; any other status leaves the
                        // Constants fields as they were.
                        if (response.getString("status") == "success") {
                            // The assignments run in order, so a missing key throws partway and
                            // leaves the earlier fields updated and the later ones unchanged.
                            CITY = response.getString("city")
                            CONTINENT = response.getString("continent")
                            COUNTRY = response.getString("country")
                            CURRENCY = response.getString("currency")
                            IP = response.getString("query")
                            ISP = response.getString("isp")
                            LATITUDE = response.getDouble("lat")
                            LONGITUDE = response.getDouble("lon")
                            REGION = response.getString("regionName")
                            TIMEZONE = response.getString("timezone")
                            ZIP = response.getString("zip")
                            Log.d(TAG, "City: $CITY")
                            Log.d(TAG, "Continent: $CONTINENT")
                            Log.d(TAG, "Country: $COUNTRY")
                            Log.d(TAG, "Currency: $CURRENCY")
                            Log.d(TAG, "IP: $IP")
                            Log.d(TAG, "ISP: $ISP")
                            Log.d(TAG, "Latitude: $LATITUDE")
                            Log.d(TAG, "Longitude: $LONGITUDE")
                            Log.d(TAG, "Region: $REGION")
                            Log.d(TAG, "Timezone: $TIMEZONE")
                            Log.d(TAG, "Zip: $ZIP")
                        }
                    } catch (e: JSONException) {
                        // In case of Json exceptions.
                    }
                },
                {
                    Log.d(TAG, "Failed to fetch data.")
                    // Failure also stops the queue, so it ends the same way on both paths.
                    requestQueue.stop()
                }) {
            // The anonymous subclass exists only to send a custom User-agent header with the GET.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["User-agent"] = "java-ipapi-client"
                return headers
            }
        }
        requestQueue.add(jsonObjectRequest)
    }

    // Checking if user is new or returning.
    private fun isNewUser() {
        val myRef = Firebase.database
                .getReference("users")
                .child(getAndroidID())
        // This is a single read, not a live listener, so the new-or-returning check runs once per
        // onCreate.
        myRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Any data at users/<ANDROID_ID> counts as a returning user; a null value means
                // the node does not exist.
                if (dataSnapshot.value != null) {
                    // User is not new.
                    // No need to save user's data again.
                    Log.d(TAG, "This is a returning user")
                } else {
                    // User is new.
                    // Time to save user's data.
                    Log.d(TAG, "This is a new user")
                    // Only this branch writes the record, so an existing node is never overwritten
                    // here.
                    saveGeoLocation()
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d(TAG, "Failed to read value", databaseError.toException())
            }
        })
    }

    // Checking user's subscription status.
    private fun checkSubscription() {
        val myRef = Firebase.database
                .getReference("users")
                .child(getAndroidID())
                .child("subscription")
        subscriptionRef = myRef
        // The listener fires once with the current value and again after every change until
        // onDestroy removes it; addValueEventListener returns it so it can be stored.
        subscriptionListener = myRef.addValueEventListener(object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.value != null) {
                    // The value is compared with the strings "yes" and "no"; any other non-null
                    // value matches neither branch and leaves the stored flag unchanged.
                    if (dataSnapshot.value == "yes") {
                        Log.d(TAG, "This user has a subscription")
                        // The edit block applies the change asynchronously; the following read
                        // returns the new value because the in-memory preferences update at once.
                        PreferenceManager.getDefaultSharedPreferences(this@MainActivity).edit {
                            putBoolean("LLIBSubscriptionStatus", true)
                        }
                        Log.d(TAG, "Subscription = ${
                            PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                                    .getBoolean("LLIBSubscriptionStatus", false)
                        }")
                    } else if (dataSnapshot.value == "no") {
                        Log.d(TAG, "This user does not have a subscription")
                        PreferenceManager.getDefaultSharedPreferences(this@MainActivity).edit {
                            putBoolean("LLIBSubscriptionStatus", false)
                        }
                        Log.d(TAG, "Subscription = ${
                            PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                                    .getBoolean("LLIBSubscriptionStatus", false)
                        }")
                    }
                } else {
                    // A missing node writes nothing, so a flag stored earlier stays in place.
                    Log.d(TAG, "Subscription parameter does not exist for this user")
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d(TAG, "Failed to read value", databaseError.toException())
            }
        })
    }

    // Getting the user's device model.
    // This is returning the full handset name.
    // E.g. Google Pixel 4a
    private fun getHandset(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive. For example, manufacturer "M" with model "M 10" returns "M
        // 10", while model "Z 10" returns "M Z 10".
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    // Saving user's data.
    private fun saveGeoLocation() {
        // The 5000 ms delay gives the geolocation request from onCreate time to fill the Constants
        // fields; the record gets whatever values they hold when the timer fires.
        val timer = Timer("SettingUp", false)
        timer.schedule(5000) {
            val myRef = Firebase.database
                    .getReference("users")
                    .child(getAndroidID())
            // Each setValue is a separate write under the same node; the "subscription" child
            // starts as "no", which checkSubscription's listener then receives and stores as
            // false.
            myRef.child("androidID").setValue(getAndroidID())
            myRef.child("appVersion").setValue(AppUtils.getAppVersionName(this@MainActivity))
            myRef.child("city").setValue(CITY)
            myRef.child("continent").setValue(CONTINENT)
            myRef.child("country").setValue(COUNTRY)
            myRef.child("currency").setValue(CURRENCY)
            myRef.child("handset").setValue(getHandset())
            myRef.child("installationDate").setValue(getDateTime())
            myRef.child("ip").setValue(IP)
            myRef.child("isp").setValue(ISP)
            myRef.child("latitude").setValue(LATITUDE)
            myRef.child("longitude").setValue(LONGITUDE)
            myRef.child("osVersion").setValue("Android ${Build.VERSION.RELEASE}")
            myRef.child("region").setValue(REGION)
            myRef.child("subscription").setValue("no")
            myRef.child("timezone").setValue(TIMEZONE)
            myRef.child("zip").setValue(ZIP)
            Log.d(TAG, "Geolocation + user data saved")
        }
    }

    // Getting time stamp.
    fun getDateTime(): String {
        // Always formats the current time in the Asia/Calcutta zone as a two-digit day, short
        // month name, four-digit year, then unpadded 12-hour hour, minutes and AM/PM. Month names
        // and the AM/PM marker follow the default locale.
        val calender = Calendar.getInstance()
        calender.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, h:mm a")
        simpleDateFormat.timeZone = calender.timeZone
        return simpleDateFormat.format(calender.time)
    }

    // Function for the more menu.
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // About option.
            R.id.menuAbout -> {
                // The task runs on the Timer's own thread after 300 ms; cancelling it inside the
                // task ends that thread once the activity has been started.
                val timer = Timer("SettingUp", false)
                timer.schedule(300) {
                    startActivity(Intent(this@MainActivity, AboutActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_to_dark)
                    timer.cancel()
                }
                return true
            }
            // Rate us option.
            R.id.menuRateUs -> {
                val timer = Timer("SettingUp", false)
                // This follows the same delayed pattern as About, but opens the app's store page
                // with ACTION_VIEW.
                timer.schedule(300) {
                    val browserIntent = Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=zen.jiao.howtocontrolbodyodor"))
                    startActivity(browserIntent)
                    timer.cancel()
                }
                return true
            }
            else -> return false
        }
    }

    // Companion object for tag name of this activity.
    companion object {
        /**
         * This tag is shared by every Log.d call in the activity.
         */
        private const val TAG = "ActivityMain"
    }

}
