/*
 * Builds a QuantityEditor under Robolectric with a kilogram config of minimum 0.5, maximum 3 and
 * step 0.5. It then types into the editor's input field to see which change and exceed events
 * follow.
 */
package eu.pelravex.vas.quantity

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.android.resource.WidgetIds
import eu.pelravex.vas.amount2.QuantityConfig
import eu.pelravex.vas.amount2.QuantityStep
import eu.pelravex.vas.amount2.Unit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Cart quantity field: typed text is rounded up to the unit step; a quantity over the maximum is cut to it and reported. */
@RunWith(RobolectricTestRunner::class)
class QuantityEditorTest {

    @Test
    fun typedQuantityIsRoundedToTheStepAndCutAtTheMaximum() {
        val kilos = QuantityStep("kg", BigDecimal("0.5"))
        val events = mutableListOf<String>()
        val editor = QuantityEditor(ApplicationProvider.getApplicationContext()).apply {
            setQuantityConfig(object : QuantityConfig {
                override fun getMinimum() = BigDecimal("0.5")
                override fun getMaximum() = BigDecimal("3")
                override fun getStep() = BigDecimal("0.5")
                override fun getUnit(): Unit = kilos
                override fun getLabel3(): String = "kg"
            })
            // With a zero delay, the events from each setText are already recorded when the assert
            // runs.
            setQuantityCalculateDelay(0)
            setOnChangeListener { events += "changed to ${it?.value}" }
            setOnExceedListener { value, _, max -> events += "exceeded ${value.value} of $max" }
        }
        val input = editor.findViewById<EditText>(WidgetIds.quantityInput)
        input.setText("1.2")
        input.setText("7")
        // 1.2 is rounded up to the next step, 1.5. 7 is cut to the maximum 3, and the exceed
        // listener then gets the typed value as 7.0.
        assertEquals(listOf("changed to 1.5", "changed to 3", "exceeded 7.0 of 3"), events)
    }
}
