/*
 * Builds the quantity picker view in Robolectric and configures it for whole pieces between 1 and
 * 5. It sets the value 2 and taps the increment button found by its widget id, then checks both
 * the held value and the shown text.
 */
package eu.pelravex.vas.amount2

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.android.resource.WidgetIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import text.EditableTexts

/** The marketplace's quantity picker: its layout holds the value and both step buttons, and a tap steps the value. */
@RunWith(RobolectricTestRunner::class)
class QuantityViewsTest {

    @Test
    fun tappingPlusStepsTheShownQuantity() {
        val pieces = QuantityStep("pcs", BigDecimal.ONE)
        val picker = QuantityViews.createQuantityView(ApplicationProvider.getApplicationContext())
        picker.setQuantityConfig(object : QuantityConfig {
            override fun getMinimum() = BigDecimal.ONE
            override fun getMaximum() = BigDecimal("5")
            override fun getStep() = BigDecimal.ONE
            // Here Unit resolves to a type that QuantityStep fits, not to Kotlin's Unit, as
            // returning pieces shows.
            override fun getUnit(): Unit = pieces
            override fun getLabel3(): String = "pcs"
        })
        picker.setCurrentValue(Quantity(BigDecimal("2"), pieces))

        picker.findViewById<android.view.View>(WidgetIds.incrementButton).performClick()

        assertEquals(BigDecimal("3"), picker.quantity.value)
        // The shown text is compared with EditableTexts' rendering of the quantity instead of a
        // literal, so the test does not fix the number format.
        assertEquals(EditableTexts.asString(picker.quantity), picker.findViewById<TextView>(WidgetIds.valueText).text.toString())
    }
}
