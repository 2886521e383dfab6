package zen.jiao.howtocontrolbodyodor

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import servers.StandInServers

const val ANDROID_ID = "a1b2c3d4e5f60718"

/**
 * Starts the app as Android would: the stand-in servers up, the device given an Android ID as a
 * real device has, and the launcher activity started through its launcher intent.
 */
@Suppress("UNCHECKED_CAST")
fun launchApp(): ActivityController<Activity> {
    StandInServers.start()
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val launcher = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(launcher, intent).setup()
}

/** Runs the main looper (its clock too) until [condition] holds, for at most ten seconds. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
