/*
 * Checks the accessibility builder. With no source, every description is null and font scaling is
 * false. With a source, build returns an equal value, and later changes to the builder reach only
 * later builds.
 */
package app.selector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectorHorizontalAccessibilityBuilderTest {

    @Test
    fun withoutASourceTheDescriptionsAreEmptyAndFontScalingIsOff() {
        val built = SelectorHorizontalAccessibilityBuilder().build()

        assertNull(built.contentDescription)
        assertFalse(built.fontScaling)
        assertNull(built.stateSelectedDescription)
        assertNull(built.stateUnselectedDescription)
    }

    @Test
    fun aSourceIsCopiedAndLaterChangesDoNotReachAnEarlierBuild() {
        val source = SelectorHorizontalAccessibilityBuilder().apply {
            contentDescription = "Currency"
            fontScaling = true
            stateSelectedDescription = "selected"
            stateUnselectedDescription = "PLN"
        }.build()

        val builder = SelectorHorizontalAccessibilityBuilder(source)
        val copy = builder.build()
        // Set after copy was built, so copy must still hold "PLN" while the next build shows
        // "EUR".
        builder.stateUnselectedDescription = "EUR"

        assertEquals(source, copy)
        assertTrue(copy.fontScaling)
        assertEquals("PLN", copy.stateUnselectedDescription)
        assertEquals("EUR", builder.build().stateUnselectedDescription)
    }
}
