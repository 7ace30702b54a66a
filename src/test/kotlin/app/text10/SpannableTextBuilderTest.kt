/*
 * Checks that a builder joining the first part, an optional second part and a closing "end" drops
 * both the second part and its ", " separator when the filter rejects the item.
 */
package app.text10

import com.dorrebex.android.logic.event.EventFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannableTextBuilderTest {

    /**
     * The filter passes only pairs whose second value is not null, so ("a", null) gives "a, end".
     */
    private val name = SpannableTextBuilder.of<Pair<String, String?>> { it.first }
        .joinWhere(EventFilter { it.second != null }, { it.second }, ", ")
        .commaSeparated { "end" }

    @Test
    fun aRejectedPartAddsNeitherTextNorSeparator() {
        assertEquals("a, b, end", name.convert("a" to "b").toString())
        assertEquals("a, end", name.convert("a" to null).toString())
    }
}
