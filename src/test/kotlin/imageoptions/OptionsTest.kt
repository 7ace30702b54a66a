/*
 * Checks Option lookups: an unset option yields its default, an explicit null stays null, and
 * putAll copies both.
 */
package imageoptions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OptionsTest {

    @Test
    fun anUnsetOptionGivesItsDefaultAnExplicitNullStaysNullAndPutAllCopiesBoth() {
        val quality = Option.withDefault("quality", 90)
        val format = Option.withDefault("format", "jpeg")
        val source = Options().set(quality, 70).set(format, null)

        assertEquals(90, Options().get(quality))
        assertNull(source.get(format))

        val copy = Options().apply { putAll(source) }
        assertEquals(70, copy.get(quality))
        // Equality includes the explicit null for format, so putAll copied that entry as set.
        assertEquals(source, copy)
    }
}
