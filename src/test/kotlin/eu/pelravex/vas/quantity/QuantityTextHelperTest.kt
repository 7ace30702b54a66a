/*
 * Calls QuantityTextHelper.applyValue with a controller's incremented or decremented value. It
 * checks how the controller's value and the change and exceed listeners respond at both ends of a
 * one-to-three piece range.
 */
package eu.pelravex.vas.quantity

import eu.pelravex.vas.amount2.OnChangeListener
import eu.pelravex.vas.amount2.OnExceedListener
import eu.pelravex.vas.amount2.Quantity
import eu.pelravex.vas.amount2.QuantityConfig
import eu.pelravex.vas.amount2.QuantityStep
import eu.pelravex.vas.amount2.Unit
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The quantity picker's step (as NumberPicker applies it): a step past the maximum keeps the maximum and reports the attempted value; a step below the minimum goes to zero when zero is allowed. */
class QuantityTextHelperTest {

    private val pieces = QuantityStep("pcs", BigDecimal.ONE)

    /**
     * The controller has no view, so both of its view hooks are empty.
     */
    private fun controller() = object : QuantityController() {
        override fun applyValueToView(value: Quantity) {}
        override fun applyInputType(inputType: Int) {}
    }.apply {
        setConfig(object : QuantityConfig {
            override fun getMinimum() = BigDecimal.ONE
            override fun getMaximum() = BigDecimal("3")
            override fun getStep() = BigDecimal.ONE
            override fun getUnit(): Unit = pieces
            override fun getLabel3(): String = "pcs"
        })
    }

    @Test
    fun aStepPastTheMaximumIsReportedAndOneBelowTheMinimumGoesToZero() {
        val events = mutableListOf<Any>()
        val change = OnChangeListener { events += "changed to ${it.value}" }
        val exceed = OnExceedListener { value, min, max -> events += "exceeded ${value.value} of $min..$max" }
        val picker = controller()
        picker.setValue(Quantity(BigDecimal("3"), pieces))
        // From 3 the increment is 4, which is above the maximum. Only the exceed listener fires,
        // with 4 and the bounds 1..3, and no change is reported.
        QuantityTextHelper.applyValue(picker.incrementedValue, picker, change, exceed)
        assertEquals(listOf("exceeded 4 of 1..3"), events)
        assertEquals(BigDecimal("3"), picker.value.value)
        // Zero has to be allowed first. From 1 the decrement is 0, which is below the minimum 1,
        // and it is then applied as 0.
        picker.setZeroAllowed(true)
        picker.setValue(Quantity(BigDecimal.ONE, pieces))
        QuantityTextHelper.applyValue(picker.decrementedValue, picker, change, exceed)
        assertEquals(BigDecimal.ZERO, picker.value.value)
    }
}
