/*
 * Selects a page on one indicator, saves its hierarchy state, sends that state through a Parcel
 * and restores it into a second indicator. Saving again from the second indicator shows which page
 * it now holds.
 */
package pl.soltenix.wallet.ui.view

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The indicator passes page events on and keeps the selected page across a saved and restored state. */
@RunWith(RobolectricTestRunner::class)
class ViewPagerIndicatorTest {

    /**
     * A view id is needed because saveHierarchyState keys state by id. Without one, nothing would
     * be saved under 7.
     */
    private fun indicator() = ViewPagerIndicator(ApplicationProvider.getApplicationContext()).apply { id = 7 }

    @Test
    fun selectedPageIsPassedOnAndSurvivesRestore() {
        val selected = mutableListOf<Int>()
        val first = indicator()
        first.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) { selected += position }
        })
        // Calling the pager callback directly stands in for the pager and should reach the
        // listener set above exactly once.
        first.onPageSelected(2)

        val saved = SparseArray<Parcelable>().also { first.saveHierarchyState(it) }
        val parcel = Parcel.obtain()
        saved[7].writeToParcel(parcel, 0)
        // The parcel must be rewound to the start before the creator reads it, or it would read
        // from the end of what was written.
        parcel.setDataPosition(0)
        val restoredState = ViewPagerIndicator.SavedState.CREATOR.createFromParcel(parcel)
        val second = indicator()
        second.restoreHierarchyState(SparseArray<Parcelable>().apply { put(7, restoredState) })
        // Saving a second time is the only way the test reads the restored current page back out
        // of the view.
        val savedAgain = SparseArray<Parcelable>().also { second.saveHierarchyState(it) }

        assertEquals(listOf(2), selected)
        // The selected page 2 survives the write, read and restore, and the listener saw only the
        // original selection.
        assertEquals(2, (savedAgain[7] as ViewPagerIndicator.SavedState).currentPage)
    }
}
