/*
 * Drives the IxteFen form view model through loading its form data, taking a debit account and a
 * recipient, and validating edits to the account number, title and amount. The form data returned
 * by the port supplies the mask that account numbers are checked against. Each step runs inside
 * run(), which collects the emitted events and lets all queued work finish before the state is
 * read.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form

import app.accounts2.BankAccountItem
import app.core.result.Result2
import app.port.TransactionPort
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusFormDataUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.state.IxteFenFormViewState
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
import packages.state.InitialState
import transfer.IxteFenBankAccountModel
import transfer.TopupAccountNumber

/**
 * The ZUS transfer form (first flow), built by its factory over the real form-data use case (Robolectric: the
 * balance is formatted as spanned text). Validation runs on the test scheduler's virtual time.
 */
@RunWith(RobolectricTestRunner::class)
class IxteFenFormViewModelTest {

    /**
     * Returned for every port call. Its value is the mask that account numbers are checked
     * against, and a test may replace it with a failure before onInit.
     */
    private var formData: Result2<TopupAccountNumber, Any> = Result2.Success(TopupAccountNumber("1234_5678"))
    /**
     * Built once per test instance through the factory's newInstance.
     */
    private val viewModel = IxteFenFormViewModelFactory.newInstance(
        Provider { FetchZusFormDataUseCase(fake<TransactionPort> { _, _ -> formData }, UnconfinedIoDispatchers) },
        Provider { NoErrorExpected }
    ).get()

    /**
     * A standard, non-eager test dispatcher serves as Main. runTest then shares its scheduler, so
     * queued main work and virtual delays run only when that scheduler advances.
     */
    @Before
    fun setUp() = Dispatchers.setMain(StandardTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The collector uses an unconfined dispatcher on the same scheduler, so it subscribes before
     * block runs. advanceUntilIdle then runs everything queued, including pending validation. The
     * job is cancelled because runTest waits for unfinished children. Only events from this call
     * are returned.
     */
    private fun run(block: TestScope.() -> Unit): List<InitialState> {
        val events = mutableListOf<InitialState>()
        runTest {
            val job = launch(UnconfinedTestDispatcher(testScheduler)) { viewModel.events.collect { events += it } }
            block()
            advanceUntilIdle()
            job.cancel()
        }
        return events
    }

    @Test
    fun theFormTakesTheAccountsAndValidatesItsFieldsAgainstTheTransferMask() {
        run {
            viewModel.onInit()
            // The account's number is expected in the state masked to an asterisk plus its last
            // four digits.
            viewModel.onSelectedAccountChange(
                IxteFenBankAccountModel("a1", "Main", "PL61109010140000071219812874", AmountModel(), true, null, null)
            )
            // This recipient's number is expected to fit the mask, so both the account number and
            // the title are valid right after selection.
            viewModel.onSelectedRecipientChange(BankAccountItem("r1", "ZUS", "42123456780000000012345678", "", false, "Contribution"))
        }
        val state = viewModel.state.value
        assertEquals("Main", state.bankAccountName)
        assertEquals("*2874", state.bankAccountNumber)
        assertEquals(true, state.isContentVisible)
        assertEquals(true, state.recipientSelected)
        assertEquals(IxteFenFormViewState.IbanValidationState.CORRECT, state.ibanValidationState)
        assertEquals(IxteFenFormViewState.TitleValidationState.CORRECT, state.titleValidationState)

        // A valid account number outside the ZUS mask; a title with a character outside the allowed set.
        run {
            viewModel.onIbanChange("61109010140000071219812874")
            viewModel.onTitleChange("Contribution <1>")
            // One grosz over 100000 is expected to be too large.
            viewModel.onAmountChange(BigDecimal("100000.01"), isAmountEmpty = false)
        }
        val changed = viewModel.state.value
        assertEquals(IxteFenFormViewState.IbanValidationState.MASK_NOT_MATCH, changed.ibanValidationState)
        assertEquals(IxteFenFormViewState.TitleValidationState.INVALID_CHARACTERS, changed.titleValidationState)
        assertEquals(IxteFenFormViewState.AmountValidationState.TOO_LARGE_AMOUNT, changed.amountValidationState)
    }

    @Test
    fun aFailedFormDataLoadIsAnError() {
        formData = Result2.Failure("down")

        // A failed form-data load is expected to yield a single generic error event and nothing
        // else.
        assertEquals(listOf(InitialState.InitialError(GlobalErrorType.GENERIC_ERROR)), run { viewModel.onInit() })
    }
}
