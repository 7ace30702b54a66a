/*
 * Tests drive the business ZUS transfer form view model through onInit, setupData, onIbanChanged,
 * onAmountChanged and onContinueClick, then read its state and the events it emits. The fake port
 * answers only getFormData, with one fixed details model. Each test sets Main to a fresh
 * StandardTestDispatcher. The run helper wraps each step in runTest, and runTest reuses that
 * dispatcher's scheduler, so work posted by the view model runs on the same virtual clock that
 * advanceUntilIdle drives. Every run call collects into its own new list, so each assertion sees
 * only the events from that block, while the state carries over between blocks.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form

import app.accounts2.BankAccountItem
import app.common.view.formatAmountText
import app.core.result.Result2
import app.port.AccountListPort
import app.sme.model.PelbeDexBankAccountModel
import app.sme.model.SmeAccountDetailsModel
import app.sme.model.SmeZusAccountModel
import app.transfer.errors.InitialState
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeFormDataUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.state.PelbeDexFormViewState
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The business ZUS transfer form (first flow), built by its factory over the real form-data use case (Robolectric:
 * amounts are formatted as spanned text). Validation runs on the test scheduler's virtual time.
 */
@RunWith(RobolectricTestRunner::class)
class PelbeDexFormViewModelTest {

    /**
     * Any port call other than getFormData throws with the call name, which fails the test.
     */
    private val port = fake<AccountListPort> { name, _ ->
        if (name == "getFormData") Result2.Success(SmeAccountDetailsModel("1234_5678")) else error(name)
    }
    private val viewModel = PelbeDexFormViewModelFactory.create(
        Provider { FetchSmeFormDataUseCase(port, UnconfinedIoDispatchers) }, Provider { NoErrorExpected }
    ).get()
    /**
     * The account number ends in 2874, which the first test expects back as the masked "*2874".
     */
    private val account = PelbeDexBankAccountModel("a1", "Firm", "PL61109010140000071219812874", AmountModel(), true, null, null, null, null)
    /**
     * The VAT account holds 100, the limit that the shortfall test measures the amount against.
     */
    private val vat = SmeZusAccountModel("VAT", null, "PL12", AmountModel(BigDecimal("100")))

    /**
     * The dispatcher is created outside runTest; runTest still uses its scheduler because it has
     * been installed as Main.
     */
    @Before
    fun setUp() = Dispatchers.setMain(StandardTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Returns only the events emitted while the block ran; the block's own result is dropped.
     */
    private fun run(block: TestScope.() -> Unit): List<InitialState> {
        val events = mutableListOf<InitialState>()
        runTest {
            // The unconfined dispatcher starts collecting at once, before the block runs, so the
            // first emitted event is also caught.
            val job = launch(UnconfinedTestDispatcher(testScheduler)) { viewModel.eventFlow.collect { events += it } }
            block()
            // Runs all queued and delayed work, such as debounced validation, before the collector
            // stops.
            advanceUntilIdle()
            // collect never completes on its own, and runTest waits for child jobs, so the
            // collector must be cancelled here.
            job.cancel()
        }
        return events
    }

    @Test
    fun theFormTakesTheAccountsAndValidatesTheIbanAgainstTheTransferMask() {
        run {
            viewModel.onInit()
            // The recipient item carries the title "Contribution", which the state is expected to
            // take over.
            viewModel.setupData(account, vat, BankAccountItem("r1", "ZUS", "42123456780000000012345678", "", false, "Contribution"), null)
        }
        val state = viewModel.state.value
        assertEquals("Firm", state.bankAccountName)
        assertEquals("*2874", state.bankAccountNumber)
        assertEquals(true, state.isContentVisible)
        assertEquals(true, state.recipientSelected)
        assertEquals("Contribution", state.title)
        assertEquals(PelbeDexFormViewState.IbanValidationState.CORRECT, state.ibanValidationState)
        assertEquals(PelbeDexFormViewState.RequiredFieldValidationState.CORRECT, state.recipientValidationState)

        // A valid account number outside the ZUS mask.
        run { viewModel.onIbanChanged("61109010140000071219812874") }
        // The number is a valid account but does not fit the ZUS mask, so only the mask check
        // fails.
        assertEquals(PelbeDexFormViewState.IbanValidationState.MASK_NOT_MATCH, viewModel.state.value.ibanValidationState)

        // A zero amount that was typed counts as too small, while an empty field counts as empty,
        // even though both pass BigDecimal.ZERO.
        run { viewModel.onAmountChanged(BigDecimal.ZERO, isAmountEmpty = false) }
        assertEquals(PelbeDexFormViewState.AmountValidationState.TOO_SMALL_AMOUNT, viewModel.state.value.amountValidationState)
        run { viewModel.onAmountChanged(BigDecimal.ZERO, isAmountEmpty = true) }
        assertEquals(PelbeDexFormViewState.AmountValidationState.EMPTY_AMOUNT, viewModel.state.value.amountValidationState)
    }

    @Test
    fun anAmountAboveTheVatFundsReportsTheShortfallAndNoVatAccountEndsTheFlow() {
        // The amount of 130.00 against the VAT funds of 100 leaves a shortfall of 30.00.
        val shortfall = run {
            viewModel.setupData(account, vat, null, null)
            viewModel.onAmountChanged(BigDecimal("130.00"), isAmountEmpty = false)
            // Validation of the amount has to settle before the continue click, or the click would
            // see the previous amount.
            advanceUntilIdle()
            viewModel.onContinueClick()
        }
        // The expected text goes through the same formatter the view model is expected to use, so
        // the test does not depend on locale formatting.
        val expected = AmountModel(BigDecimal("30.00")).formatAmountText(currencyFormat = CurrencyFormat.TEXT).toString()
        assertEquals(listOf(InitialState.NotEnoughFunds(expected)), shortfall)

        // An amount of 100.00 exactly equals the VAT funds, so continuing only emits Loading.
        assertEquals(listOf(InitialState.Loading), run {
            viewModel.onAmountChanged(BigDecimal("100.00"), isAmountEmpty = false)
            advanceUntilIdle()
            viewModel.onContinueClick()
        })
        // With no VAT account, setupData alone ends the flow with Finished.
        assertEquals(listOf(InitialState.Finished), run { viewModel.setupData(account, null, null, null) })
    }
}
