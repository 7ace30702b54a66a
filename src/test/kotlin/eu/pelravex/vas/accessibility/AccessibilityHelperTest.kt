/*
 * Checks AccessibilityHelper's spelled text and maximum length on a freshly obtained
 * AccessibilityNodeInfoCompat.
 */
package eu.pelravex.vas.accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessibilityHelperTest {

    @Test
    fun spelledTextDropsWhitespaceAndSpacesEveryCharacter() {
        val node = AccessibilityNodeInfoCompat.obtain()
        AccessibilityHelper.INSTANCE.setSpelledText(node, "12 3\n4")
        // "12 3\n4" loses its space and newline to become "1234", then gets one space between
        // characters.
        assertEquals("1 2 3 4", node.text.toString())
    }

    @Test
    fun maxLengthCountsTheSeparators() {
        val node = AccessibilityNodeInfoCompat.obtain()
        AccessibilityHelper.INSTANCE.applyMaxLength(node, 5)
        // 5 characters need 4 separating spaces, so 5 + 4 = 9.
        assertEquals(9, node.maxTextLength)
    }

    @Test
    fun noLimitIsSetForLengthZero() {
        val node = AccessibilityNodeInfoCompat.obtain()
        val before = node.maxTextLength
        AccessibilityHelper.INSTANCE.applyMaxLength(node, 0)
        // Length 0 leaves the node's own default untouched.
        assertEquals(before, node.maxTextLength)
    }
}
