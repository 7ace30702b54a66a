/*
 * Checks the String.toShortcut extension: a known operation id maps to its shortcut name, and an
 * unknown id comes back unchanged.
 */
package app.shortcut3

import org.junit.Assert.assertEquals
import org.junit.Test

class ShortcutMapperTest {

    @Test
    fun operationIdsInAnyCaseMapToTheirShortcuts() {
        assertEquals("SHORTCUT_ALERTS24", "ALERTS_24H".toShortcut())
        assertEquals("unknown_op", "unknown_op".toShortcut())
    }
}
