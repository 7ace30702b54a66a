/*
 * Checks PaymentItemsAdapter.ItemDiffCallback, which tells the list which items are the same entry
 * and whether an entry's content changed.
 */
package app.payments.adapters

import app.blik.items.ContactlessPaymentContentItem
import app.blik.items.ContactlessPaymentEmptyItem
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import contactless.state.ContactlessCardModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentItemsAdapterDiffTest {

    private val callback = PaymentItemsAdapter.ItemDiffCallback()

    /**
     * Only the payment method id, the name and the selection flag vary and everything else is
     * fixed, so any difference comes from those three.
     */
    private fun card(id: String, name: String, selected: Boolean) = ContactlessPaymentContentItem(
        name = name, description = "", selectText = "", activateText = null,
        model = ContactlessCardModel(
            isActivated = true, isSelected = selected, isEnabled = true, isDedicatedPaymentAppSelected = false,
            dedicatedPaymentApp = PaymentAppType.SANTANDER, absoluteImageMiniatureUrl = "", absoluteImageNormalUrl = "",
            paymentMethodModel = PaymentMethodModel.Blik(id, "**** 1234", "Account", PaymentMethodModel.Blik.Status.ACTIVE)
        )
    )

    @Test
    fun `a card keeps its identity by payment method id while its content changes`() {
        val before = card("7", "Card", selected = false)
        val after = card("7", "Renamed card", selected = true)

        // The same id 7 with a new name and selection is the same item with changed contents,
        // while id 8 is another item.
        assertTrue(callback.areItemsTheSame(before, after))
        assertFalse(callback.areContentsTheSame(before, after))
        assertFalse(callback.areItemsTheSame(before, card("8", "Card", selected = false)))
    }

    @Test
    fun `empty items match by header and never match a card`() {
        // Two empty items with the header "No cards" match though their second values differ, and
        // an empty item never matches a card.
        assertTrue(callback.areItemsTheSame(ContactlessPaymentEmptyItem("No cards", "a"), ContactlessPaymentEmptyItem("No cards", "b")))
        assertFalse(callback.areItemsTheSame(ContactlessPaymentEmptyItem("No cards", "a"), card("7", "Card", false)))
    }
}
