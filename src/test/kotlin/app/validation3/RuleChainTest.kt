/*
 * Checks RuleChain, which applies its FilterRules in the order they were added and reports the
 * message of the first rule that fails. Also checks RequiredRuleChain, which takes a required flag
 * and an emptiness rule and gives a ValidationStatus for each case.
 */
package app.validation3

import com.dorrebex.android.logic.event.EventFilter
import eu.pelravex.vas.validation.ValidationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RuleChainTest {

    private val notEmpty = FilterRule<String>("required", EventFilter { it.isNotEmpty() })
    private val short = FilterRule<String>("too long", EventFilter { it.length <= 3 })
    private val digits = FilterRule<String>("digits only", EventFilter { it.all(Char::isDigit) })

    @Test
    fun chainStopsAtTheFirstFailingRule() {
        val chain = RuleChain<String>()
        chain.addRule(short)
        chain.addRule(digits)
        // "abcd" fails short first, so only "too long" is reported even though digits would fail
        // too.
        assertEquals("too long", chain.validate("abcd").message())
        // "ab" passes short and fails digits.
        assertEquals("digits only", chain.validate("ab").message())
        assertTrue(chain.validate("12").isValid)
        // An empty chain returns the shared Validity.VALID instance itself, which is checked by
        // identity.
        assertSame(Validity.VALID, RuleChain<String>().validate("anything"))
    }

    @Test
    fun nullNeverPassesAFilterRule() {
        // Passing null gives an invalid result.
        assertFalse(digits.validate(null).isValid)
    }

    @Test
    fun requiredChainGivesAStatusForEachCase() {
        val chain = RequiredRuleChain<String>(true, notEmpty)
        chain.addRule(digits)
        assertEquals(ValidationStatus.VALID, chain.validate("12").validity)
        assertEquals(ValidationStatus.INVALID, chain.validate("ab").validity)
        assertEquals("digits only", chain.validate("ab").message())
        // With required on, empty text gives EMPTY_REQUIRED instead of a digits failure.
        assertEquals(ValidationStatus.EMPTY_REQUIRED, chain.validate("").validity)
        chain.setRequired(false)
        val optionalEmpty = chain.validate("")
        // Once the chain is no longer required, empty text is EMPTY, and message() returns null.
        assertEquals(ValidationStatus.EMPTY, optionalEmpty.validity)
        assertNull(optionalEmpty.message())
    }

    /**
     * Local helper so the identity check reads like the other assertions.
     */
    private fun assertSame(expected: Any, actual: Any) = org.junit.Assert.assertSame(expected, actual)
}
