/*
 * Drives the order repeater with dialog button events and records, in one list, what reaches the
 * cart and the order consumer, so both the calls and their order are checked. Each click packs the
 * chosen products into a Bundle under the key the dialog reads. It then hands the event, with no
 * further argument, to onDialogEvent.
 */
package app.repeat

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.cart2.EntryResultHandler
import app.collect.Factory
import com.calnono.flame.testing.fake
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogManager
import eu.pelravex.vas.amount.ParamEntity
import eu.pelravex.vas.amount.PricedQuantityItem
import eu.pelravex.vas.amount.VariantFlags
import eu.pelravex.vas.order2.ProductConsumer
import eu.pelravex.vas.quantityitem.QuantityItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Repeating an order: the dialog's neutral button puts the chosen products in the cart, another button orders them; cancel or nothing chosen does nothing. */
@RunWith(RobolectricTestRunner::class)
class OrderRepeaterTest {

    @Test
    fun neutralFillsTheCartOtherButtonsOrderTheChosenProducts() {
        // Shared log: cart calls are written as "cart:<entries>" and orders as "order:<products>",
        // so one list shows which path each click took.
        val calls = mutableListOf<String>()
        val cart = object : EntryResultHandler<String> {
            // Fails if called, so the test breaks if the neutral button ever adds a new entry
            // instead of the existing ones.
            override fun addNewEntry(entity: ParamEntity, quantity: BigDecimal) = error("not used")
            override fun addExistingEntries(existingEntries: List<String>) { calls += "cart:$existingEntries" }
        }
        // The first Factory turns each product into its name, which is why the log holds "[Day
        // ticket]" rather than the item itself.
        val repeater = OrderRepeater<String>(cart, ProductConsumer { calls += "order:$it" },
            fake<DialogManager> { _, _ -> null }, Factory { it.name }, Factory { DialogFragment() })
        val ticket = QuantityItem(PricedQuantityItem(12L, "Day ticket", null, emptyMap(), VariantFlags(false, false), null, BigDecimal.ONE, BigDecimal.TEN))
        fun click(button: Int, chosen: List<QuantityItem>) = repeater.onDialogEvent(
            ButtonClickedEvent(button, Bundle().apply { putParcelableArrayList("RepeatOrderDialog.ARG_PRODUCTS", ArrayList(chosen)) }), null)

        click(BUTTON_NEUTRAL, listOf(ticket))
        click(BUTTON_POSITIVE, listOf(ticket))
        click(BUTTON_NEGATIVE, listOf(ticket))
        click(BUTTON_POSITIVE, emptyList())

        // Only the neutral click and the first positive click leave a trace. The negative click
        // and the positive click with an empty list add nothing.
        assertEquals(listOf("cart:[Day ticket]", "order:[Day ticket]"), calls)
    }
}
