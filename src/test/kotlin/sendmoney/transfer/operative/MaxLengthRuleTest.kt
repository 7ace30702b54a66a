/*
 * Checks that MaxLengthRule.filter keeps the new text within maxLength: "abcdefg" (7) is cut to
 * "abcde" (5), and "abc" passes unchanged.
 */
package sendmoney.transfer.operative

import org.junit.Assert.assertEquals
import org.junit.Test

class MaxLengthRuleTest {

    @Test
    fun longerInputIsCutAtMaxLength() {
        assertEquals("abcde", MaxLengthRule(maxLength = 5).filter("abcd", "abcdefg"))
    }

    @Test
    fun inputWithinTheLimitIsKept() {
        assertEquals("abc", MaxLengthRule(maxLength = 5).filter("ab", "abc"))
    }
}
