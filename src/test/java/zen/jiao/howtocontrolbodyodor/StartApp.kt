package zen.jiao.howtocontrolbodyodor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start, not a test (the test command does not pick it up): `mvn -q test -Dtest=StartApp`
 * launches MainActivity under Robolectric as its host, lets tab 1 load and prints its rows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val main = launchApp().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewTab1)
        // This waits for tab 1 to load; only rows already laid out are printed.
        waitUntil { list.childCount > 0 }
        println("${main.getString(R.string.app_name_full)}, ${main.getString(R.string.bottom_navigation_tab1)}:")
        for (row in 0 until list.childCount) {
            println("  " + list.getChildAt(row).findViewById<TextView>(R.id.txtTitle).text)
        }
    }
}
