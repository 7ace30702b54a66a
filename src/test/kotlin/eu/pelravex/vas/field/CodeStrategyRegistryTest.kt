/*
 * Checks that CodeStrategyRegistry builds a field view with the strategy added for the item's
 * code. It uses the default strategy when no code matches or when the matching strategy returns
 * null.
 */
package eu.pelravex.vas.field

import com.calnono.flame.testing.fake
import eu.pelravex.vas.fields.FieldType
import eu.pelravex.vas.matchers.HasCode
import org.junit.Assert.assertSame
import org.junit.Test

class CodeStrategyRegistryTest {

    /**
     * Each call builds a distinct fake whose calls all answer null, so assertSame can tell the
     * views apart.
     */
    private fun field() = fake<FieldView<*>> { _, _ -> null }

    private fun code(c: String) = object : HasCode { override fun getCode() = c }

    @Test
    fun picksTheStrategyOfTheItemCodeAndFallsBackToTheDefaultOnNull() {
        val defaultView = field()
        val passwordView = field()
        val registry = CodeStrategyRegistry<HasCode>(ViewStrategy { _, _, _ -> defaultView })
        registry.addStrategy("Password", ViewStrategy { _, _, _ -> passwordView })
        registry.addStrategy("Empty", ViewStrategy { _, _, _ -> null })

        assertSame(passwordView, registry.create(code("Password"), FieldType.STRING, 0))
        assertSame(defaultView, registry.create(code("Other"), FieldType.STRING, 1))
        // "Empty" has a strategy, but its null result falls back to the default view.
        assertSame(defaultView, registry.create(code("Empty"), FieldType.STRING, 2))
    }
}
