/*
 * Checks the summary step. ChangePaymentSummaryViewModel reads the shared state from a MapStore
 * and shares text through a ShareableManager fake. The fake records each shareText argument and
 * rejects any other member.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.selection.RalleLioSharedState
import share.ShareableManager

/** The card payment-method change summary shares the flow's headers with the values the screen shows. */
class ChangePaymentSummaryViewModelTest {

    private val shared = mutableListOf<String>()

    private fun share(state: RalleLioSharedState?) {
        // The state may be null; it is stored under the key either way.
        val store = MapStore().apply { put(RalleLioSharedState::class.java.canonicalName!!, state) }
        ChangePaymentSummaryViewModel(store, fake<ShareableManager> { n, a -> if (n == "shareText") shared += a[0] as String else error(n); null }, NoErrorExpected)
            .shareSummary("1234", "Monthly", "Full", "01/02/2026")
    }

    @Test
    fun theSummaryTextJoinsTheFlowHeadersWithTheShownValues() {
        share(RalleLioSharedState(shareableHeader = "Payment method changed", shareableCardHeader = "Card:",
            shareablePreviousPaymentMethodHeader = "Before:", shareableNewPaymentMethodHeader = "Now:"))
        // With no shared state nothing is shared, so the list below holds only the first call's
        // text.
        share(null)

        // Traced: the header, a blank line, then each flow header with its shown value, the last
        // value and a trailing newline.
        assertEquals(listOf("Payment method changed\n\nCard: 1234\nBefore: Monthly\nNow: Full\n01/02/2026\n"), shared)
    }
}
