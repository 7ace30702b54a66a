/*
 * Checks the converters that CollectionFunctions builds: mapping elements to a list, filtering to
 * a list or to the first match, and looking up a list element by index.
 */
package app.collections3

import app.collect.Converter
import com.dorrebex.android.logic.event.EventFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The list helpers the marketplace screens build their rows with: mapping, filtering, indexing. */
class CollectionFunctionsTest {

    /**
     * Returns null for "skip" so the tests can show null results being dropped.
     */
    private val upper = Converter<String, String> { if (it == "skip") null else it.uppercase() }
    private val startsWithA = EventFilter<String> { it.startsWith("a") }

    @Test
    fun mappingKeepsNullElementsAndDropsNullResults() {
        val input = listOf("a", null, "skip", "b")
        // The null element is kept without reaching the converter, while "skip" maps to null and
        // is left out.
        assertEquals(listOf("A", null, "B"), CollectionFunctions.mapEachToList(upper).convert(input))
        assertEquals(emptyList<String>(), CollectionFunctions.mapEachToList(upper).convert(null))
    }

    @Test
    fun filteringKeepsAcceptedElementsInOrder() {
        assertEquals(listOf("ab", "ac"), CollectionFunctions.filterList(startsWithA).convert(listOf("ab", "b", "ac")))
        // Returns the first accepted element, "ac" and not "ad", or null when none is accepted.
        assertEquals("ac", CollectionFunctions.filterIterable(startsWithA).convert(listOf("b", "ac", "ad")))
        assertNull(CollectionFunctions.filterIterable(startsWithA).convert(listOf("b")))
    }

    @Test
    fun indexLookupAnswersNullOutsideTheList() {
        val lookup = CollectionFunctions.listIndexMapper(listOf("zero", "one"))
        assertEquals("one", lookup.convert(1))
        assertNull(lookup.convert(2))
        assertNull(lookup.convert(-1))
    }
}
