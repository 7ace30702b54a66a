/*
 * Hosts HistoryWindow, an eMobileBankingExtendedListFragment whose presenter is HistoryModel, in a
 * SimpleActivity. One test idles the main looper so the rows from reload() reach the list adapter,
 * then filters them with onQueryTextSubmit and expects the empty text when nothing matches. The
 * other fills an options menu taken from a PopupMenu and finds the model's additional action under
 * ACTION_MENU_ID_BASE. It then checks that selecting the action starts the activity registered for
 * page 342 with the action's parameter.
 */
package eu.pelravex.base.mobilebanking.ui.base.list

import android.os.Bundle
import android.widget.ListView
import android.widget.TextView
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.android.finance.base.window.installWindowInjector
import eu.pelravex.mobilebanking.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.widget.PopupMenu
import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction
import eu.pelravex.base.system.eWindowManager
import org.simpleframework.xml.core.Persister
import unnamed.BasePresenter
import unnamed.ListPageModel

/**
 * A banking list window asks its model for rows when it opens and shows them, narrowed by a search query; the model's
 * additional actions stand in the options menu and open their windows.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendedListFragmentTest {

    /**
     * Runs before each test, so the injector is in place before any window is built.
     */
    @Before
    fun injector() = installWindowInjector()

    @Test
    fun showsTheRowsOfItsModelAndNarrowsThemBySearch() {
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = HistoryWindow()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()

        // The rows reach the adapter only after the main looper runs, so the adapter is read after
        // idle().
        shadowOf(Looper.getMainLooper()).idle()
        val list = window.listView
        // Adapter items are the strings given to setItems, in the same order.
        assertEquals(listOf("Rent 1200.00", "Salary 5000.00"), (0 until list.adapter.count).map { list.adapter.getItem(it) })

        // sal matches Salary but not Rent, so the match ignores case.
        window.onQueryTextSubmit("sal")
        assertEquals(listOf("Salary 5000.00"), (0 until list.adapter.count).map { list.adapter.getItem(it) })

        // tax matches no row: the adapter is empty, and simple_list_empty shows the text from
        // getEmptyListText.
        window.onQueryTextSubmit("tax")
        assertEquals(0, list.adapter.count)
        assertEquals("No transactions", (window.findView(R.id.simple_list_empty) as TextView).text.toString())
    }

    @Test
    fun additionalActionOpensItsWindow() {
        // Maps page 342, the target named in the action row, to SimpleActivity so that opening it
        // resolves to a known class.
        eWindowManager.registerWindow(342, SimpleActivity::class.java)
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = HistoryWindow()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()

        // The PopupMenu serves only as a source of a Menu instance for onCreateOptionsMenu to
        // fill.
        val menu = PopupMenu(activity, window.listView).menu
        window.onCreateOptionsMenu(menu, activity.menuInflater)
        // The first additional action takes ACTION_MENU_ID_BASE as its item id, with its C1 text
        // as the title.
        val item = menu.findItem(MobileBankingListFragment.ACTION_MENU_ID_BASE)
        assertEquals("Overview", item.title.toString())
        window.onOptionsItemSelected(item)

        // Robolectric records started activities; nextStartedActivity returns the intent that the
        // action fired.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleActivity::class.java.name, started.component!!.className)
        // C5 of the action row arrives as the PARAMETR extra.
        assertEquals("ACC-7", started.getStringExtra("PARAMETR"))
    }

    /**
     * Model with fixed rows and one additional action, read from a single XML row with the Simple
     * XML Persister in the constructor.
     */
    class HistoryModel(parameters: Bundle?) : ListPageModel(parameters) {
        init {
            // The row names the title Overview, the kind OPEN_WINDOW, the page 342 and the
            // parameter ACC-7, which the second test checks.
            setAdditionalActions(listOf(Persister().read(AdditionalAction::class.java,
                "<R><C1>Overview</C1><C2>MENU</C2><C3>OPEN_WINDOW</C3><C4>342</C4><C5>ACC-7</C5></R>")))
        }
        override fun getListType() = "history"
        /**
         * Sets the same two rows on every reload, in the order the first test expects.
         */
        override fun reload() = setItems(listOf("Rent 1200.00", "Salary 5000.00"))
    }

    /**
     * List window that creates HistoryModel as its presenter from the window's parameters.
     */
    class HistoryWindow : eMobileBankingExtendedListFragment<HistoryModel>() {
        override fun getPageId() = 11
        override fun createPresenter(parameters: Bundle?): BasePresenter = HistoryModel(parameters)
        /**
         * Text that the empty-list view shows when the adapter has no rows.
         */
        override fun getEmptyListText() = "No transactions"
    }
}
