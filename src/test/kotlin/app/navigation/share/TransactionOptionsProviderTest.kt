/*
 * Checks the default members of TransactionOptionsProvider through an object that implements only
 * the abstract ones. The alternate expanded header shows just the filter shortcut in its middle
 * slot, and the default options leave the middle slot empty.
 */
package app.navigation.share

import app.cards.home.getFilterShortcut
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import product.header.HeaderButtonsProvider

class TransactionOptionsProviderTest {

    private val provider = object : TransactionOptionsProvider {
        override fun isTransactionTypeVisible(transactionType: BraveTecModel.TransactionType) = true
        override fun pdfTransactionOptions(): HeaderButtonsProvider = TODO()
        override fun expandedTransactionOptions(showSearchButton: Boolean): HeaderButtonsProvider = TODO()
        override fun collapsedTransactionOptionsPDFVisible(showSearch: Boolean): HeaderButtonsProvider = TODO()
        override fun collapsedTransactionOptionsPDFVisibleV2(showSearch: Boolean): HeaderButtonsProvider = TODO()
    }

    @Test
    fun expandedAltHeaderDefaultsToSearchSetWithOnlyTheFilterInTheMiddle() {
        val buttons = provider.expandedTransactionOptionsAlt(showSearchButton = true)
        // assertSame requires the same instance, so getFilterShortcut has to return a shared
        // object here, not a new one per call.
        assertSame(getFilterShortcut(), buttons.secondButton)
        assertNull(buttons.firstButton)
        assertNull(buttons.thirdButton)
        assertNull(provider.defaultTransactionOptions().secondButton)
    }
}
