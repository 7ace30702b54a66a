/*
 * Opens GeneralListFragment over three city items with the CITY parameter and reads the row labels
 * through a helper that forces a layout. It then types into the search field and reads the labels
 * again. The filter runs on the main looper, so the looper is idled between typing and reading.
 * The one remaining row is clicked, and the activity's result must carry that item and the
 * parameter the window was created with.
 */
package pl.britero.britero24.ui.selveria.list

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import unnamed.FormSymbolItem

/** The searchable list window: typing narrows the rows to the names holding the text; a row returns its item with the list's kind. */
@RunWith(RobolectricTestRunner::class)
class GeneralListFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    /**
     * Measures and lays the list out at 480 by 800 exact pixels before reading, since a
     * RecyclerView has no child views until it is laid out. The result lists only the rows that
     * fit.
     */
    private fun labels(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { (list.getChildAt(it).findViewById<View>(R.id.item_label) as TextView).text.toString() }
    }

    @Test
    fun searchNarrowsTheRowsAndARowReturnsItsItem() {
        val cities = arrayListOf(FormSymbolItem("1", "Warszawa", false), FormSymbolItem("2", "Kraków", false), FormSymbolItem("3", "Wrocław", false))
        val window = GeneralListFragment.newInstance("City", cities, GeneralListDataResult.Param.CITY)
        val activity = windows.show(window)
        val list = window.requireView().findViewById<View>(R.id.city_recycler) as RecyclerView
        assertEquals(listOf("Warszawa", "Kraków", "Wrocław"), labels(list))

        // "wr" in lower case still matches Wrocław, so the match ignores case. Warszawa starts
        // with W but holds no "wr", so it drops out.
        window.requireView().findViewById<EditText>(R.id.search_view).setText("wr")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Wrocław"), labels(list))

        // After filtering, child 0 is the Wrocław row, whose id is 3.
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getSerializableExtra(GeneralListFragment.WINDOW_RESULT_BUNDLE_TAG) as GeneralListDataResult
        assertEquals("3", result.result.id)
        assertEquals(GeneralListDataResult.Param.CITY, result.parameter)
    }
}
