/*
 * Bracket balance must respect nesting and order, not just equal counts.
 */
package app.expression

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExpressionValidatorTest {

    @Test
    fun bracketsMustCloseInnermostFirst() {
        assertTrue(ExpressionValidator("(a + [b * {c}])").hasBalancedBrackets())
        assertFalse(ExpressionValidator("(a + [b)]").hasBalancedBrackets())
        // A closer that appears before any opener fails, even though the counts match.
        assertFalse(ExpressionValidator("a) + (b").hasBalancedBrackets())
        assertFalse(ExpressionValidator("((a)").hasBalancedBrackets())
    }
}
