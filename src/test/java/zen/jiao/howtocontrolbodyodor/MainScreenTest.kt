/*
 * Checks the main screen's four tabs, the error path when a tab's list cannot load, and the More
 * menu. The helpers read the titles of the visible rows, count Volley's live request threads, and
 * pick a More menu item and return the intent it starts. Every wait polls through waitUntil, since
 * lists, images and started screens arrive asynchronously.
 */
package zen.jiao.howtocontrolbodyodor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.NetworkDispatcher
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun titles(main: Activity, list: Int): List<String> {
        // A list not in the view tree gives no titles instead of failing, so waitUntil can poll a
        // tab before it is shown.
        val recyclerView = main.findViewById<RecyclerView>(list) ?: return emptyList()
        return (0 until recyclerView.childCount).map {
            recyclerView.getChildAt(it).findViewById<TextView>(R.id.txtTitle).text.toString()
        }
    }

    @Test
    fun tab1ListsItsArticlesAndTheLoaderFades() {
        val main = launchApp().get()
        // The wait needs both rows present and the loader's alpha at 0, so it ends only once the
        // loader has faded out after loading.
        waitUntil { titles(main, R.id.recyclerViewTab1).isNotEmpty() && main.findViewById<View>(R.id.tab1Loader).alpha == 0f }
        assertEquals(listOf("Why the body smells", "Choosing a deodorant"), titles(main, R.id.recyclerViewTab1))
        val rows = main.findViewById<RecyclerView>(R.id.recyclerViewTab1)
        waitUntil { (0 until rows.childCount).all { rows.getChildAt(it).findViewById<ImageView>(R.id.imgArticle).drawable != null } }
    }

    /**
     * Counts live Volley NetworkDispatcher threads, the threads that carry out network requests.
     */
    private fun requestThreads() = Thread.getAllStackTraces().keys.count { it is NetworkDispatcher && it.isAlive }

    @Test
    fun tabs2To4ListTheirOwnArticles() {
        val main = launchApp().get()
        waitUntil { titles(main, R.id.recyclerViewTab1).isNotEmpty() }
        // This count, taken while only tab 1 has loaded, is the baseline the final wait compares
        // against.
        val threads = requestThreads()
        for ((item, list, first) in listOf(
            Triple(R.id.bottom_navigation_tab2, R.id.recyclerViewTab2, "Daily washing"),
            Triple(R.id.bottom_navigation_tab3, R.id.recyclerViewTab3, "Foods that affect odor"),
            Triple(R.id.bottom_navigation_tab4, R.id.recyclerViewTab4, "When to see a doctor"),
        )) {
            // Setting selectedItemId selects the item as a tap would, which calls the navigation's
            // selection listener.
            main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
            waitUntil { titles(main, list).isNotEmpty() }
            assertEquals(first, titles(main, list).first())
        }
        // Back on tab 1, the request threads of the tabs left behind have stopped.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_navigation_tab1
        waitUntil { titles(main, R.id.recyclerViewTab1).isNotEmpty() && requestThreads() <= threads }
    }

    @Test
    fun aTabWhoseListFailsToLoadSaysSoAndStopsItsLoader() {
        // The path is relative to the working directory. Moving tab1.json away makes tab 1's list
        // fail to load, and the finally block moves it back even when an assertion fails.
        val file = File("stubs/content/how-to-control-body-odor/tab1.json")
        val away = File("${file.path}.away")
        // check stops the test at once if the rename fails, rather than running with the file
        // still in place.
        check(file.renameTo(away))
        try {
            val main = launchApp().get()
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(main.getString(R.string.articles_not_loaded), ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, main.findViewById<View>(R.id.tab1Loader).visibility)
        } finally {
            away.renameTo(file)
        }
    }

    private fun chooseFromMore(main: Activity, item: Int): Intent {
        main.findViewById<View>(R.id.btnMore).performClick()
        // No real popup window is shown to tap, so the item is chosen by calling the menu's click
        // listener with it directly.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener
            .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(item))
        var started: Intent? = null
        // The started intent may come after the click, so it is polled; the first non-null one is
        // stored and ends the wait.
        waitUntil { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun moreMenuOpensAboutAndRateUs() {
        val main = launchApp().get()
        assertEquals(AboutActivity::class.java.name, chooseFromMore(main, R.id.menuAbout).component!!.className)
        val rate = chooseFromMore(main, R.id.menuRateUs)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=zen.jiao.howtocontrolbodyodor"), rate.data)
    }
}
