/*
 * Shows QuantityInputDialog's input dialog on a Robolectric activity, driven by a
 * QuantityController with empty view hooks and a config of one to nine pieces. Each answer types
 * text into the dialog's field, presses OK and runs the main looper. The change listener records
 * what OK applied.
 */
package eu.pelravex.vas.quantity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import app.android.resource.MessageIds
import eu.pelravex.vas.amount2.OnChangeListener
import eu.pelravex.vas.amount2.Quantity
import eu.pelravex.vas.amount2.QuantityConfig
import eu.pelravex.vas.amount2.QuantityStep
import eu.pelravex.vas.amount2.Unit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** The typed-quantity dialog: titled with the unit; OK applies the typed amount, OK on an empty field changes nothing. */
@RunWith(RobolectricTestRunner::class)
class QuantityInputDialogTest {

    private val pieces = QuantityStep("pcs", BigDecimal.ONE)

    @Test
    fun okAppliesTheTypedAmountAndIgnoresAnEmptyField() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view hooks are empty because no view shows the value here.
        val controller = object : QuantityController() {
            override fun applyValueToView(value: Quantity) {}
            override fun applyInputType(inputType: Int) {}
        }.apply {
            setConfig(object : QuantityConfig {
                override fun getMinimum() = BigDecimal.ONE
                override fun getMaximum() = BigDecimal("9")
                override fun getStep() = BigDecimal.ONE
                override fun getUnit(): Unit = pieces
                override fun getLabel3(): String = "pcs"
            })
            setValue(Quantity(BigDecimal.ONE, pieces))
        }
        val changes = mutableListOf<BigDecimal>()
        val dialog = QuantityInputDialog(activity, controller).apply { setChangeListener(OnChangeListener { changes += it.value }) }

        fun answer(text: String): AlertDialog {
            val builder = AlertDialog.Builder(activity)
            // buildInputDialog sets up the given builder, so calling show() on that builder is
            // what opens the dialog.
            val input = dialog.buildInputDialog(null, null, builder)
            // Idling the main looper lets the work posted by the click finish before the next
            // answer or assert.
            return builder.show().also { input.editText.setText(text); it.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        }
        val first = answer("4")
        answer("")

        // The title is the string resource followed by the unit label in parentheses and a colon,
        // here " (pcs):".
        assertEquals(activity.getString(MessageIds.quantityTitle) + " (pcs):", shadowOf(first).title.toString())
        // Only the 4 was applied, and the empty answer added no change.
        assertEquals(listOf(4), changes.map { it.toInt() })
    }
}
