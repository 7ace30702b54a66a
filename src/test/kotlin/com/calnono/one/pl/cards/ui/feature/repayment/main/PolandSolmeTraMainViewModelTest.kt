/*
 * Checks the main repayment screen's view model end to end over real use cases that share one
 * payment selector fake. getData fills the UI state from the loaded cards, accounts and selection,
 * and proceedRepayment emits an event that opens the summary. The main looper is drained after
 * each call so their coroutines finish before the state or events are read.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import android.os.Looper
import app.core.result.Result2
import app.repayment.RepaymentMapper
import cards.repayment.model.RepaymentOptionModel
import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import cards.repayment.model.SolmeTraSelectionModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.*
import java.math.BigDecimal
import java.util.GregorianCalendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.PaymentSelector

@RunWith(RobolectricTestRunner::class)
class PolandSolmeTraMainViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    /**
     * The third field of the account is the number that the ShowSummary event is expected to
     * carry.
     */
    private val account = SolmeTraAccountModel("acc-1", "Main", "PL61109010140000071219812874", AmountModel(BigDecimal.TEN), null, true)
    private val card = SolmeTraCardModel(
        "vpan-7", "**** 4321", "Credit card", AmountModel(BigDecimal.ONE), AmountModel(BigDecimal.TEN),
        AmountModel(), account, false
    )
    private val date = GregorianCalendar(2024, 4, 20)
    /**
     * The selection uses the MINIMAL type with an amount of one and the date checked against the
     * state below.
     */
    private val selection = SolmeTraSelectionModel(
        card, account, RepaymentOptionModel(SolmeTraTypeModel.MINIMAL, AmountModel(BigDecimal.ONE), true), date
    )

    @Test
    fun `loaded selection fills the screen and the summary gets the card's virtual pan and account`() {
        // refresh and confirm succeed, one card and one account are loaded, there is no
        // transaction title, and isValid is true. Any other name returns null instead of failing,
        // so unlisted calls pass silently.
        val selector = fake<PaymentSelector> { n, _ ->
            when (n) {
                "refresh", "confirm" -> Result2.Success(app.common.kotlin.Unit)
                "loadCards" -> Result2.Success(listOf(card))
                "loadAccounts" -> Result2.Success(listOf(account))
                "getTransactionTitle" -> null
                "isValid" -> true
                "getSelection" -> selection
                else -> null
            }
        }
        val viewModel = PolandSolmeTraMainViewModel(
            SetUpCreditSolmeTraUseCase(selector, dispatchers), GetSolmeTraSelectionUseCase(selector, dispatchers),
            GetAccountsToBeRepaidUseCase(selector, dispatchers), GetPaymentOptionsUseCase(selector, dispatchers),
            GetCreditCardsForRepaymentUseCase(selector, dispatchers), IsCardSelectionPossibleUseCase(selector, dispatchers),
            SetSelectedPaymentTypeUseCase(selector, dispatchers), SetSolmeTraAmountUseCase(selector, dispatchers),
            SetSelectedAccountUseCase(selector, dispatchers), SetSelectedCardUseCase(selector, dispatchers),
            RepaymentMapper(), SetSelectedPaymentDateUseCase(selector, dispatchers),
            GetAutoRepaymentAlertShouldBeShownUseCase(selector, dispatchers),
            NoErrorExpected,
        )

        viewModel.getData()
        // Draining the looper lets the loading coroutines finish before uiState is read.
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.uiState.value
        // The selected card's vpan comes from the loaded card, "vpan-7".
        assertEquals("vpan-7", state.cardData.selectedCardVpan)
        // One card only: card selection is not offered.
        assertEquals(false, state.cardData.cardSelectionEnabled)
        assertEquals(date, state.repaymentDate)
        // The button is enabled because the fake selector answers isValid with true.
        assertEquals(true, state.nextButtonEnabled)

        viewModel.proceedRepayment()
        shadowOf(Looper.getMainLooper()).idle()
        // first suspends until an event arrives; runBlocking waits for the one that
        // proceedRepayment queued.
        val event = runBlocking { viewModel.events.first() }
        // The event pairs the selected card's vpan with the selected account's number.
        assertEquals(RepaymentEvent.ShowSummary("vpan-7", "PL61109010140000071219812874"), event)
    }
}
