/*
 * Exercises the social-insurance form built by its factory with a transfer mask of 12345678,
 * covering an empty form, a valid one, an IBAN outside the mask and a zero amount. Each test sets
 * inputs, collects the navigation events sent by a continue click and reads the error fields from
 * the state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.AmountValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientIbanValidationError
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The social-insurance transfer form, built by its factory with its own validator. */
class IxteFenFormViewModelNewTest {

    /**
     * Only the default description is expected; any other resource id fails the test.
     */
    private val strings = fake<LocalizedStrings> { _, args ->
        if (args[0] == ResourceIds2.defaultDescription) "Social insurance payment" else error("string ${args[0]}")
    }
    /**
     * The mask is set on a new view model for each test instance.
     */
    private val viewModel = IxteFenFormViewModelNewFactory.create(
        Provider { IxteFenFormValidatorFactory.get() }, Provider { strings }, Provider { fake<SafeFlowUseCaseDelegate>() }
    ).get().apply { setTransferMask("12345678") }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The collector starts before continueClicked so an event sent during the click is recorded,
     * and it is cancelled afterwards so runTest does not wait on it.
     */
    private fun continueAndCollect(): List<IxteFenFormViewModelNew.NavigationEvent> {
        val events = mutableListOf<IxteFenFormViewModelNew.NavigationEvent>()
        runTest(UnconfinedTestDispatcher()) {
            val job = launch { viewModel.events.collect { events += it } }
            viewModel.continueClicked()
            job.cancel()
        }
        return events
    }

    @Test
    fun anEmptyFormShowsItsErrorsAndDoesNotContinue() {
        // A click on an untouched form sends no event.
        assertEquals(emptyList<Any>(), continueAndCollect())

        val state = viewModel.state.value
        // Both the amount and the IBAN are marked empty after the click.
        assertEquals(AmountValidationError.EMPTY, state.amountAndDescription.amount.error)
        assertEquals(RecipientIbanValidationError.EMPTY, state.recipientAccountInput.recipientIban.error)
    }

    @Test
    fun aValidFormContinuesToZusWithTheDefaultDescription() {
        viewModel.onAmountChanged(BigDecimal("120.50"))
        viewModel.onIbanChanged("42123456780000000012345678")
        // Leaving the IBAN field is when its error is set or cleared.
        viewModel.onIbanFocusChanged(hasFocus = false)
        // The IBAN's digits after its first two are 12345678, the mask set at construction, and no
        // error is shown.
        assertEquals(null, viewModel.state.value.recipientAccountInput.recipientIban.error)

        val data = (continueAndCollect().single() as IxteFenFormViewModelNew.NavigationEvent.NavigateToConfirmation).transferData

        assertEquals(BigDecimal("120.50"), data.amount)
        // No description was typed, so the default string is used; the recipient name is ZUS.
        assertEquals("Social insurance payment", data.description)
        assertEquals("ZUS", data.recipientName)
        assertEquals("42123456780000000012345678", data.recipientBankAccountItem!!.number)
    }

    @Test
    fun anIbanOutsideTheTransferMaskIsNotAZusAccountOnceTheFieldIsLeft() {
        viewModel.onIbanChanged("42123456780000000012345678")
        // The mask is changed after the IBAN is typed; the check uses the mask in force when the
        // field loses focus.
        viewModel.setTransferMask("99999999")
        viewModel.onIbanFocusChanged(hasFocus = false)

        // With the mask now 99999999, the same IBAN is flagged as not a ZUS account.
        assertEquals(RecipientIbanValidationError.NOT_ZUS_IBAN, viewModel.state.value.recipientAccountInput.recipientIban.error)
    }

    @Test
    fun aZeroAmountTypedWithDecimalsIsEmpty() {
        viewModel.onAmountChanged(BigDecimal("0.00"))

        assertEquals(emptyList<Any>(), continueAndCollect())
        // 0.00 counts as an empty amount, so no event is sent.
        assertEquals(AmountValidationError.EMPTY, viewModel.state.value.amountAndDescription.amount.error)
    }
}
