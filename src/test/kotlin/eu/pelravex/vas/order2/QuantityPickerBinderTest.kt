/*
 * Creates one picker from QuantityPickerBinder and updates it twice. The first update uses a
 * config whose minimum and maximum are both 1; the second uses a maximum of 5 and is followed by a
 * click on the increment button. The change listener records each value it reports.
 */
package eu.pelravex.vas.order2

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.android.resource.WidgetIds
import com.calnono.flame.testing.fake
import eu.pelravex.vas.amount2.OnChangeListener
import eu.pelravex.vas.amount2.Quantity
import eu.pelravex.vas.amount2.QuantityConfig
import eu.pelravex.vas.amount2.QuantityStep
import eu.pelravex.vas.amount2.Unit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** An order line's quantity picker: shown and reporting changes when the amount can vary, hidden (value kept) when min equals max. */
@RunWith(RobolectricTestRunner::class)
class QuantityPickerBinderTest {

    private val pieces = QuantityStep("pcs", BigDecimal.ONE)

    /**
     * Minimum and step are fixed at 1, so only the maximum decides whether the amount can vary.
     */
    private fun config(max: String) = object : QuantityConfig {
        override fun getMinimum() = BigDecimal.ONE
        override fun getMaximum() = BigDecimal(max)
        override fun getStep() = BigDecimal.ONE
        override fun getUnit(): Unit = pieces
        override fun getLabel3(): String = "pcs"
    }

    @Test
    fun aFixedAmountHidesThePickerAndAVariableOneShowsItWithChanges() {
        val changes = mutableListOf<BigDecimal?>()
        // The fake passed third returns an empty string for every call.
        val binder = QuantityPickerBinder(OnChangeListener { changes += it?.value }, null,
            fake { _, _ -> "" }, null, QuantityViewFactory.Mode.PICKER)
        val picker = binder.createView(ApplicationProvider.getApplicationContext())

        binder.updateView(picker, Quantity(BigDecimal.ONE, pieces), config("1"))
        assertEquals(View.GONE, picker.view.visibility)
        assertEquals(BigDecimal.ONE, picker.quantity.value)

        binder.updateView(picker, Quantity(BigDecimal("2"), pieces), config("5"))
        picker.view.findViewById<View>(WidgetIds.incrementButton).performClick()
        assertEquals(View.VISIBLE, picker.view.visibility)
        // Only the click reports a change: the value goes from 2 by the step of 1 to 3, and
        // neither update added an entry.
        assertEquals(listOf(BigDecimal("3")), changes)
    }
}
