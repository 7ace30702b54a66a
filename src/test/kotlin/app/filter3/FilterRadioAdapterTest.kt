/*
 * Runs FilterRadioAdapter under Robolectric. Two rows are created and bound, and the row whose id
 * matches selectedItemId shows the tick. A click on the other row reports that row's id through
 * the callback, and after rebinding the tick has moved to the clicked row.
 */
package app.filter3

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.util.android.TimestampHolder
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemFilterRadioButtonBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import packages.filter.PackageTransactionsFilterItem

@RunWith(RobolectricTestRunner::class)
class FilterRadioAdapterTest {

    @Test
    fun tappingARowReportsItsIdAndOnlyThatRowShowsTheTick() {
        val selected = mutableListOf<String>()
        val adapter = FilterRadioAdapter({ selected += it }, selectedItemId = "all")
        adapter.setItems(listOf(PackageTransactionsFilterItem("all", "All"), PackageTransactionsFilterItem("fees", "Fees")))
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // Binds positions 0 and 1 to separate holders, so both rows can be inspected through their
        // views.
        val rows = (0..1).map { adapter.onCreateViewHolder(parent, 0).also { holder -> adapter.onBindViewHolder(holder, it) } }
        val binding = { i: Int -> ItemFilterRadioButtonBinding.bind(rows[i].itemView) }

        assertEquals(View.VISIBLE, binding(0).filterImage.visibility)
        assertEquals(View.GONE, binding(1).filterImage.visibility)

        TimestampHolder.setTimestamp(0L) // the tap throttle's last tap is shared by all tests
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the tap throttle
        binding(1).filterContainer.performClick()
        // Rebinds every holder, so the checks below read views that were bound after the click.
        rows.forEachIndexed { i, holder -> adapter.onBindViewHolder(holder, i) }

        // The callback fires only for the click, not for the preset selection, so exactly one id
        // is recorded.
        assertEquals(listOf("fees"), selected)
        assertEquals("Fees", binding(1).filterText.text.toString())
        assertEquals(View.GONE, binding(0).filterImage.visibility)
        assertEquals(View.VISIBLE, binding(1).filterImage.visibility)
    }
}
