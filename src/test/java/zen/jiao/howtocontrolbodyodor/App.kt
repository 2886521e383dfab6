package zen.jiao.howtocontrolbodyodor

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import servers.StandInServers

const val ANDROID_ID = "a1b2c3d4e5f60718"

/**
 * Starts the app as Android would: the stand-in servers up, the device given an Android ID as a
 * real device has, and the launcher activity started through its launcher intent. The database
 * holds [user] as the record of device [id] (null: a new user); the default, a returning user,
 * starts no registration timer that could outlive the test.
 */
@Suppress("UNCHECKED_CAST")
fun launchApp(user: Map<String, Any>? = mapOf("subscription" to "no"), id: String = ANDROID_ID): ActivityController<Activity> {
    StandInServers.start()
    // Mails from earlier launches are dropped so a test sees only its own.
    StandInServers.mails.clear()
    // This replaces the whole users node, so no record from an earlier launch survives; a null
    // user leaves it empty.
    Firebase.database.getReference("users").setValue(user?.let { mapOf(id to it) })
    val app = RuntimeEnvironment.getApplication()
    // This is set before the launch, so the app's start sees this ID.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val launcher = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(launcher, intent).setup()
}

/** Runs the main looper (its clock too) until [condition] holds, for at most ten seconds. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // idleFor moves the looper's clock, so delayed posts such as five-second timers run; the
        // sleep gives background threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** The value at [path] in the database replacement, read as the app reads it. */
fun readDatabase(path: String): Any? {
    var value: Any? = null
    var read = false
    Firebase.database.getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            value = dataSnapshot.value
            read = true
        }

        // A cancelled read never sets read, so waitUntil fails with "timed out".
        override fun onCancelled(databaseError: DatabaseError) {}
    })
    waitUntil { read }
    return value
}
