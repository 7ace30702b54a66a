package app.collections3

import app.collect.Converter
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.logic.event.EventFilter
import eu.pelravex.vas.functional.TriFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The list helpers the marketplace screens build their rows with: mapping, filtering, inserting, pairing, indexing. */
class CollectionFunctionsTest {

    private val upper = Converter<String, String> { if (it == "skip") null else it.uppercase() }
    private val startsWithA = EventFilter<String> { it.startsWith("a") }

    @Test
    fun mappingKeepsNullElementsOnlyWhenAskedAndAlwaysDropsNullResults() {
        val input = listOf("a", null, "skip", "b")
        assertEquals(listOf("A", null, "B"), CollectionFunctions.mapEachToList(upper).convert(input))
        assertEquals(listOf("A", "B"), CollectionFunctions.mapEachEager(upper).convert(input))
        assertEquals(emptyList<String>(), CollectionFunctions.mapEachToList(upper).convert(null))
    }

    @Test
    fun filteringKeepsAcceptedElementsInOrder() {
        assertEquals(listOf("ab", "ac"), CollectionFunctions.filterList(startsWithA).convert(listOf("ab", "b", "ac")))
        assertEquals(listOf("AB"), CollectionFunctions.filterMapList(startsWithA, upper).convert(listOf("b", "ab")))
        assertEquals("ac", CollectionFunctions.filterIterable(startsWithA).convert(listOf("b", "ac", "ad")))
        assertNull(CollectionFunctions.filterIterable(startsWithA).convert(listOf("b")))
    }

    @Test
    fun insertingPutsTheValueFirstOrLastWithoutTouchingTheInput() {
        val input = mutableListOf("x", "y")
        val value = ValueGetter { "new" }
        assertEquals(listOf("new", "x", "y"), CollectionFunctions.fixedSupplier(value).convert(input))
        assertEquals(listOf("x", "y", "new"), CollectionFunctions.repeatedFrom(value).convert(input))
        assertEquals(listOf("new"), CollectionFunctions.fixedSupplier(value).convert(null))
        assertEquals(listOf("x", "y"), input)
    }

    @Test
    fun pairingAndIndexing() {
        val zipped = CollectionFunctions.zipWith(
            Converter<String, String> { it.take(1) },
            Converter<String, List<Char>> { it.drop(1).toList() },
            TriFunction<String, String, Char> { first, second -> "$first$second" }
        ).convert("k123")
        assertEquals(listOf("k1", "k2", "k3"), zipped)

        val positioned = CollectionFunctions.optionalItems<String>().convert(listOf("p", "q"))
        assertEquals(listOf("p" to 0, "q" to 1), positioned.map { it.item to it.position })

        val lookup = CollectionFunctions.listIndexMapper(listOf("zero", "one"))
        assertEquals("one", lookup.convert(1))
        assertNull(lookup.convert(2))
        assertNull(lookup.convert(-1))
    }
}
