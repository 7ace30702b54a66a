/*
 * Checks the share text built from a transaction item plus extra shareable items. Labels come from
 * a fake string lookup, and each field becomes a "label value" line ending in a newline. The null
 * field in the item is left out, and the card line carries an empty value. An empty shareable text
 * adds no line, while a non-empty one adds its own line.
 */
package app.navigation.share

import app.cards.model.DebitCardModel
import app.cards.transactiondetail.TelbeRexItem
import app.common.view.formatAmountText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayTransactionState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import share.ShareableItem

@RunWith(RobolectricTestRunner::class)
class TransactionShareConfigTest {

    private val labels = mapOf(
        ResourceIds2.conceptLabel to "Concept:", ResourceIds2.cardAliasLabel to "Card:",
        ResourceIds2.amountLabel to "Amount:", ResourceIds2.bookingDateLabel to "Booked:",
    )
    /**
     * Returns the label for the resource id passed first, or null for any id not in the map.
     */
    private val strings = fake<LocalizedStrings> { _, args ->
        labels[args[0]]
    }

    private fun shareable(text: String?) = object : ShareableItem {
        // A null text becomes an empty string, the case the formatter leaves out of the share
        // text.
        override val shareableText: String = text ?: ""
    }

    @Test
    fun `share text has a labelled line per field, drops a null date and empty details`() {
        val amount = AmountModel(BigDecimal("12.50"), CurrencyModel.ZLOTY)
        val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())
        val item = TelbeRexItem(
            "t1", "Coffee", card, amount, null, "2024-01-02", false, false,
            EasyPayTransactionState.NOT_INITIALIZED, false, false, null, null,
        )

        val text = TransactionShareConfig.TransactionShareConfigImpl(strings)
            .formatShareText(item, listOf(shareable("Ref 7"), shareable("")))

        assertEquals(
            "Concept: Coffee\nCard: \nAmount: ${amount.formatAmountText()}\nBooked: 2024-01-02\nRef 7\n",
            text,
        )
    }
}
