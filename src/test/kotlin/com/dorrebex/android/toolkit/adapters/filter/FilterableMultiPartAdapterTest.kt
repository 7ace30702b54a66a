/*
 * Checks FilterableMultiPartAdapterImpl built from locally filtered parts. Each part gives an item
 * supplier, a converter used for result strings, and a predicate over (prefix, item). A filter
 * pass keeps the items each part accepts and lists them part after part. filterBy drives the
 * adapter's asynchronous Filter and waits for the reported count.
 */
package com.dorrebex.android.toolkit.adapters.filter

import android.os.Looper
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FilterableMultiPartAdapterTest {

    /**
     * Gives no view for any position; the tests read only items and counts.
     */
    private val noViews = AdapterViewsProvider<String> { _, _ -> null }

    private fun FilterableMultiPartAdapterImpl.filterBy(prefix: String): Int {
        // Starts at -1 so the loop can tell an unfinished pass from one that finished with zero
        // items.
        var count = -1
        filter.filter(prefix) { count = it }
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // android.widget.Filter filters on a worker thread and posts its results to the main
        // looper, which Robolectric runs only when idled. The loop idles the looper every 10 ms
        // for up to 5 seconds and returns -1 if the pass never reports.
        while (count < 0 && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return count
    }

    @Test
    fun `a locally filtered part shows only the items accepted for the typed prefix`() {
        val adapter = FilterableMultiPartAdapterImpl()
        // Arguments in order: item class, views provider, converter, item supplier, then the
        // trailing predicate. The uppercase converter is why convertResultToString gives "ALPINE"
        // below.
        adapter.locallyFilteredPart(
            String::class.java,
            noViews,
            { it.uppercase() },
            { listOf("Alpha", "Beta", "Alpine") },
        ) { prefix, item -> item.startsWith(prefix, ignoreCase = true) }

        // The predicate ignores case, so "al" accepts Alpha and Alpine and rejects Beta, for a
        // count of 2.
        val found = adapter.filterBy("al")

        assertEquals(2, found)
        assertEquals(2, adapter.count)
        assertEquals(listOf("Alpha", "Alpine"), (0 until adapter.count).map { adapter.getItem(it) })
        assertEquals("ALPINE", adapter.filter.convertResultToString("Alpine").toString())
    }

    @Test
    fun `each part is filtered on its own and their items follow one another`() {
        val adapter = FilterableMultiPartAdapterImpl()
        adapter.locallyFilteredPart(String::class.java, noViews, { it }, { listOf("Bank", "Bonds") }) { prefix, item ->
            item.startsWith(prefix)
        }
        adapter.locallyFilteredPart(String::class.java, noViews, { it }, { listOf("Card", "Bill") }) { prefix, item ->
            item.startsWith(prefix)
        }

        adapter.filterBy("B")

        // The match is case-sensitive on "B". Bank and Bonds come from the first part and Bill
        // from the second, while Card is rejected. The order follows the parts, not the alphabet.
        assertEquals(listOf("Bank", "Bonds", "Bill"), (0 until adapter.count).map { adapter.getItem(it) })
    }
}
