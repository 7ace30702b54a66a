/*
 * Each key is checked against the rules in the order they were registered; the first match handles
 * the value, and otherwise catches the rest.
 */
package app.favourites

import org.junit.Assert.assertEquals
import org.junit.Test

class MatchingValueHandlerTest {

    @Test
    fun valuesGoToTheHandlerOfTheFirstRuleThatMatchesTheKeyElseTheDefault() {
        val received = mutableListOf<String>()
        // Builds a new handler with the same three rules for each key.
        fun route(key: ProductCondition<*>) = MatchingValueHandler<String>(key).apply {
            _when { it.primaryFlag == true }.then(ValueHandler { received.add("primary:$it") })
            _when { it.secondaryFlag == true }.then(ValueHandler { received.add("secondary:$it") })
            otherwise(ValueHandler { received.add("other:$it") })
        }

        // The key matches both rules, and the earlier primary rule wins.
        route(ProductCondition<ProductCondition<*>>(true, true, null)).handle("a")
        route(ProductCondition<ProductCondition<*>>(false, true, null)).handle("b")
        // Null flags match neither rule, so the value falls through to otherwise.
        route(ProductCondition<ProductCondition<*>>(null, null, null)).handle("c")

        assertEquals(listOf("primary:a", "secondary:b", "other:c"), received)
    }
}
