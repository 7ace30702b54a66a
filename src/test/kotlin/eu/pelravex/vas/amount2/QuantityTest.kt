package eu.pelravex.vas.amount2

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

/** A product quantity: rounded up to its unit's step, moved a step at a time, shown with the step's decimals and the unit. */
class QuantityTest {

    @Test
    fun theQuantityIsRoundedUpToTheStepAndShownWithItsUnit() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            val kilos = Quantity(BigDecimal("2.3"), QuantityStep("kg", BigDecimal("0.5")))
            assertEquals(listOf("2.5 kg", "3.0 kg", "2.0 kg"),
                listOf(kilos.toDisplayString(), kilos.add().toDisplayString(), kilos.subtract().toDisplayString()))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
