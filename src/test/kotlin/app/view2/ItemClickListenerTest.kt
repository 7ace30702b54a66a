/*
 * Checks that ItemClickListener takes the adapter item at the clicked or selected position, maps
 * it through its Converter and hands the result to its ItemHandler.
 */
package app.view2

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import app.collect.Converter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemClickListenerTest {

    private val handled = mutableListOf<String>()
    /**
     * The converter adds the prefix "mapped:", so the handled values show that it ran.
     */
    private val listener = ItemClickListener<String>(
        ItemHandler { handled += it },
        Converter<Any?, String> { "mapped:$it" }
    )
    private val list = ListView(ApplicationProvider.getApplicationContext<Context>()).apply {
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("alpha", "beta", "gamma"))
    }

    @Test
    fun clickedRowReachesTheHandlerThroughTheMapper() {
        list.onItemClickListener = listener
        // Position 1 holds "beta" in the adapter.
        list.performItemClick(null, 1, 1L)
        assertEquals(listOf("mapped:beta"), handled)
    }

    @Test
    fun selectionTakesTheClickPath() {
        // Called directly with a null view; position 2 gives "gamma" and goes the same way as a
        // click.
        listener.onItemSelected(list, null, 2, 2L)
        assertEquals(listOf("mapped:gamma"), handled)
    }
}
