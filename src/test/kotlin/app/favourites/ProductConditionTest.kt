/*
 * A ProductCondition checks only the flags it sets; an event flag left null counts as false.
 */
package app.favourites

import eu.pelravex.vas.context.ContextParamMode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductConditionTest {

    private fun event(primary: Boolean?, secondary: Boolean?, type: ContextParamMode?) =
        ProductCondition<ProductCondition<*>>(primary, secondary, type)

    @Test
    fun setFlagsMustMatchWithMissingEventFlagsCountingAsFalse() {
        val condition = ProductCondition<ProductCondition<*>>(false, true, null)
        // The condition's type is null, so the event's type is not checked.
        assertTrue(condition.accepts(event(null, true, ContextParamMode.SINGLE_PARAMETRIZED_ONLY)))
        // The event's null secondary flag counts as false, and the condition needs true.
        assertFalse(condition.accepts(event(null, null, null)))
        assertFalse(condition.accepts(event(true, true, null)))
    }

    @Test
    fun conditionWithNothingSetAcceptsEveryEvent() {
        assertTrue(ProductCondition<ProductCondition<*>>(null, null, null).accepts(event(true, false, null)))
    }
}
