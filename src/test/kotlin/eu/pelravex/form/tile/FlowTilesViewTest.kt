/*
 * Builds a FlowTilesView over an ArrayAdapter of three strings and checks both the tiles it
 * creates and the row count it works out on measure. Removing an item from the adapter is expected
 * to rebuild the tiles with no further refresh call.
 */
package eu.pelravex.form.tile

import android.view.View.MeasureSpec
import android.widget.ArrayAdapter
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Adapter items flow into rows of rowLength tiles (2 by default), and the tiles follow the adapter's data. */
@RunWith(RobolectricTestRunner::class)
class FlowTilesViewTest {

    @Test
    fun tilesFlowIntoRowsOfTwo() {
        val view = FlowTilesView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        val adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, mutableListOf("a", "b", "c"))
        view.setAdapter(adapter)
        view.refresh()
        assertEquals(3, view.childCount)
        // Three tiles at two per row need two rows, since 3 / 2 rounded up is 2, and two tiles
        // need one.
        assertEquals(2, rowsAfterMeasure(view))

        adapter.remove("c")
        assertEquals(2, view.childCount)
        assertEquals(1, rowsAfterMeasure(view))
    }

    private fun rowsAfterMeasure(view: FlowTilesView): Int {
        val spec = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        // yBound is read as the row count after measuring with an exact 400 px width and height.
        return view.yBound
    }
}
