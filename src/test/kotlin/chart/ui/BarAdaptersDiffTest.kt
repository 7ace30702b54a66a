/*
 * Registers a recording observer on each chart adapter, hands an empty adapter new items and
 * checks the notifications in order. The recorder turns each callback into a string. The expected
 * list therefore shows the diff's inserted range arriving before the full onChanged refresh, and
 * itemCount confirms the items were kept.
 */
package chart.ui

import androidx.recyclerview.widget.RecyclerView
import app.chart.OneBarChartEntry
import app.chart.OneBarChartItem
import app.chart.OneBarChartStyle
import app.chart.OneBarLinearGraphEntry
import app.chart.OneBarLinearGraphItem
import app.chart.OneBarLinearGraphStyle
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chart adapters diff the bars they hold against the new ones and send the changes to their
 * observers before the full refresh: bars that come in are reported as inserted.
 */
@RunWith(RobolectricTestRunner::class)
class BarAdaptersDiffTest {

    private val strings = fake<LocalizedStrings> { _, _ -> "" }

    /**
     * onChanged records a plain "changed", while range changes record "changed start+count", so
     * the two stay distinct in the list.
     */
    private class Recorder : RecyclerView.AdapterDataObserver() {
        val events = mutableListOf<String>()
        override fun onChanged() { events += "changed" }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart+$itemCount" }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart+$itemCount" }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "changed $positionStart+$itemCount" }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { events += "moved $fromPosition>$toPosition" }
    }

    @Test
    fun barsGivenToAnEmptyBarChartAreReportedAsInserted() {
        val adapter = BarChartAdapter(strings, 1000, OneBarChartStyle(), null)
        // Registered before updateItems, so every notification from the update is captured.
        val recorder = Recorder().also(adapter::registerAdapterDataObserver)

        adapter.updateItems(listOf("Jan", "Feb", "Mar").map { period ->
            OneBarChartItem(
                OneBarChartEntry(period, period, period, AmountModel(BigDecimal.TEN)),
                OneBarChartStyle(), false, null, null
            )
        })

        // Worked case: three bars into an empty adapter give one insert of 3 at position 0, then
        // one full change, with no removal or move.
        assertEquals(listOf("inserted 0+3", "changed"), recorder.events)
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun barsGivenToAnEmptyLinearGraphAreReportedAsInserted() {
        val adapter = LinearBarAdapter(strings, 1000, false, OneBarLinearGraphStyle(), 6, null, null)
        val recorder = Recorder().also(adapter::registerAdapterDataObserver)

        adapter.updateItems(listOf("Jan", "Feb").map { period ->
            OneBarLinearGraphItem(OneBarLinearGraphEntry(period, period, period), false, OneBarLinearGraphStyle())
        })

        // Two items give "inserted 0+2", followed by the same full refresh.
        assertEquals(listOf("inserted 0+2", "changed"), recorder.events)
        assertEquals(2, adapter.itemCount)
    }
}
