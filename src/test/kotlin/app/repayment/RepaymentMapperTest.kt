/*
 * Checks how the repayment mapper turns account and card models into screen data. An account
 * number is shown as "* " followed by its last four characters. A card keeps its related account's
 * number whole.
 */
package app.repayment

import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import com.calnono.one.domain.model.common.AmountModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.math.BigDecimal

class RepaymentMapperTest {

    private val mapper = RepaymentMapperFactory.newInstance()

    /**
     * Builds an account model in which only the number varies, so each test changes just that one
     * value.
     */
    private fun account(number: String) =
        SolmeTraAccountModel("acc-1", "Main account", number, AmountModel(BigDecimal.TEN), null, true)

    @Test
    fun accountShowsOnlyTheLastFourDigits() {
        val data = mapper.mapAccount(account("12345678"), isAccountSelectionEnabled = false)

        assertEquals("* 5678", data.maskedNumber)
        assertEquals("Main account", data.accountName)
        assertFalse(data.accountSelectionEnabled)
        // A two-digit number stays whole after the "* " prefix, so the masking takes at most the
        // last four characters and still works on shorter input.
        assertEquals("* 12", mapper.mapAccount(account("12"), true).maskedNumber)
    }

    @Test
    fun cardKeepsTheFullRelatedAccountNumber() {
        val card = SolmeTraCardModel(
            virtualPan = "vpan-9", maskedPan = "**** 4321", name = "Credit card",
            minimalPayment = AmountModel(), totalPayment = AmountModel(), disposedAmount = AmountModel(BigDecimal.ONE),
            relatedAccount = account("12345678"), isAdditionalCard = false
        )

        val data = mapper.mapCard(card, isCardSelectionEnabled = true)

        assertEquals("vpan-9", data.selectedCardVpan)
        assertEquals("12345678", data.relatedAccountNumber)
    }
}
