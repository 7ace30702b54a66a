/*
 * Robolectric tests open the finder with three accounts through createInstance. They drive it
 * through row clicks, the query callback and the confirm button. The rows helper measures and lays
 * out the RecyclerView on every call, so the rows it returns reflect the adapter's current data,
 * for example after a filter. An accepted confirm returns the chosen items as the activity's OK
 * result under finderFragmentResultObjectKey. A refused confirm shows a toast and leaves the
 * result short of OK.
 */
package pl.britero.britero24.ui.finder

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.britero.britero24.R
import unnamed.AccountItem2

/** The finder window: with one choice allowed a second tap moves the choice; confirming returns the chosen entries; too few shows the message. */
@RunWith(RobolectricTestRunner::class)
class FinderFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    /**
     * Keys 1, 2 and 3 are what the returned choice is checked against.
     */
    private fun accounts() = arrayListOf<AccountItem2<*>>(
        AccountItem2<java.io.Serializable>("1", "Main account", "11 1111", 1, false),
        AccountItem2<java.io.Serializable>("2", "Savings", null, 2, false),
        AccountItem2<java.io.Serializable>("3", "Wallet", null, 3, false),
    )

    /**
     * Choose one is the toast text the confirm shows when too few entries are chosen; the other
     * arguments are passed as they stand.
     */
    private fun open(items: ArrayList<AccountItem2<*>>) =
        FinderFragment.createInstance("Accounts", items, 1, "Choose one", 1, "Only one", true)

    /**
     * Runs layout again on each call, so the views match the current adapter contents.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aSecondTapMovesTheChoiceAndConfirmReturnsIt() {
        val window = open(accounts())
        val activity = windows.show(window)
        val list = window.requireView().findViewById<RecyclerView>(R.id.finder_recycler)
        assertEquals(listOf("Main account", "Savings", "Wallet"), rows(list).map { it.findViewById<TextView>(R.id.item_label).text.toString() })

        // Tapping row 0 and then row 2 leaves only Wallet chosen, since one choice is allowed. The
        // rows are fetched again before each tap, so the views are current.
        rows(list)[0].performClick()
        rows(list)[2].performClick()
        window.requireView().findViewById<View>(R.id.confirm_button).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra(FinderFragment.finderFragmentResultObjectKey) as ArrayList<*>
        // Only key 3 comes back, so the first tap's Main account was dropped.
        assertEquals(listOf("3"), chosen.map { (it as AccountItem2<*>).key })
    }

    @Test
    fun searchNarrowsTheRowsAndTooFewChosenShowsTheMessage() {
        val window = open(accounts())
        val activity = windows.show(window)
        val list = window.requireView().findViewById<RecyclerView>(R.id.finder_recycler)

        // The query callback is called directly, and the looper is idled so any posted filter
        // result is applied before the rows are read.
        window.onQueryTextChange("sav")
        shadowOf(Looper.getMainLooper()).idle()
        // sav matches Savings, which starts with a capital S, so the filter ignores letter case.
        assertEquals(listOf("Savings"), rows(list).map { it.findViewById<TextView>(R.id.item_label).text.toString() })
        assertEquals(View.GONE, window.requireView().findViewById<View>(R.id.list_empty_text).visibility)
        // xyz matches nothing, so the empty text shows.
        window.onQueryTextChange("xyz")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, window.requireView().findViewById<View>(R.id.list_empty_text).visibility)

        // Nothing was chosen here, so the confirm shows Choose one and the result is not OK.
        window.requireView().findViewById<View>(R.id.confirm_button).performClick()
        assertEquals("Choose one", ShadowToast.getTextOfLatestToast())
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
