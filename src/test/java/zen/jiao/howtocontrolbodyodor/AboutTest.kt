/*
 * Starts AboutActivity under Robolectric and checks, in one pass, the version text, that each of
 * the two link buttons starts an ACTION_VIEW intent for its own page, and that the close button
 * finishes the screen.
 */
package zen.jiao.howtocontrolbodyodor

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun showsVersionOpensLinksAndCloses() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("How to Control Body Odor 2.0", about.findViewById<TextView>(R.id.txtVersion).text)

        for ((button, page) in listOf(R.id.btnTermsOfService to "terms-of-service", R.id.btnPrivacyPolicy to "privacy-policy")) {
            about.findViewById<View>(button).performClick()
            // nextStartedActivity consumes the intent it returns, so each pass of the loop checks
            // only the intent its own click started.
            val intent = shadowOf(about).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse("https://bodycare-apps.example/how-to-control-body-odor/$page.htm"), intent.data)
        }

        about.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(about.isFinishing)
    }
}
