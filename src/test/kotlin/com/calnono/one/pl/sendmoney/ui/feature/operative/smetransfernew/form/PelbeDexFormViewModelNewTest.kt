/*
 * Exercises the business social-insurance form from the continue click onward. A view model made
 * by its factory is set up with a VAT account of 100.00 and an IBAN, an amount is typed, and the
 * navigation effects the click sends are collected. Amounts up to the VAT funds lead to
 * confirmation, larger ones to a split payment offer, and a zero amount to no effect.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.sme.model.SmeZusAccountModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.AmountValidationError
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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The business social-insurance transfer form, built by its factory with its own validator (Robolectric: the split amount is a spanned text). */
@RunWith(RobolectricTestRunner::class)
class PelbeDexFormViewModelNewTest {

    /**
     * Only the default description string is expected; any other resource id fails the test.
     */
    private val strings = fake<LocalizedStrings> { _, args ->
        if (args[0] == ResourceIds.Se0) "Social insurance payment" else error("string ${args[0]}")
    }
    /**
     * Built for each test instance before setUp runs, so every test starts from the same inputs.
     */
    private val viewModel = PelbeDexFormViewModelNewFactory.create(
        Provider { PelbeDexFormValidatorFactory.get() }, Provider { strings }, Provider { fake<SafeFlowUseCaseDelegate>() }
    ).get().apply {
        // The IBAN set below begins with these same ten digits.
        initialize("4212345678")
        onVatAccountSelected(SmeZusAccountModel("VAT", null, "111", AmountModel(BigDecimal("100.00"))))
        onIbanChanged("42123456780000000012345678")
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The collector is launched before continueClicked so an effect sent during the click is
     * recorded, and it is cancelled afterwards so runTest does not wait on it.
     */
    private fun continueAndCollect(): List<PelbeDexFormViewModelNew.Effect> {
        val effects = mutableListOf<PelbeDexFormViewModelNew.Effect>()
        runTest(UnconfinedTestDispatcher()) {
            val job = launch { viewModel.navigationEvents.collect { effects += it } }
            viewModel.continueClicked()
            job.cancel()
        }
        return effects
    }

    @Test
    fun anAmountCoveredByTheVatAccountGoesToConfirmation() {
        // 80.00 is not more than the 100.00 on the VAT account.
        viewModel.onAmountChanged(BigDecimal("80.00"))

        val data = (continueAndCollect().single() as PelbeDexFormViewModelNew.Effect.NavigateToConfirmation).transferData

        assertEquals(BigDecimal("80.00"), data.amount)
        assertEquals("Social insurance payment", data.description)
        assertEquals("ZUS", data.recipientName)
        assertFalse(data.recipientSelected)
        // No saved recipient is chosen, so the typed IBAN is the recipient account and the name is
        // ZUS.
        assertEquals("42123456780000000012345678", data.recipientBankAccountItem!!.number)
    }

    @Test
    fun anAmountAboveTheVatFundsOffersASplitPaymentOfTheDifference() {
        viewModel.onAmountChanged(BigDecimal("130.00"))

        val effect = continueAndCollect().single() as PelbeDexFormViewModelNew.Effect.ShowSplitPaymentBottomSheet

        assertEquals(BigDecimal("130.00"), effect.transferData.amount)
        // 130.00 minus the 100.00 VAT funds leaves 30.00; the formatted text is filtered down to
        // digits and separators, and it shows a decimal comma.
        assertEquals("30,00", effect.amount.filter { it.isDigit() || it == ',' || it == '.' })
    }

    @Test
    fun aZeroAmountTypedWithDecimalsIsEmpty() {
        viewModel.onAmountChanged(BigDecimal("0.00"))

        assertEquals(emptyList<Any>(), continueAndCollect())
        // 0.00 counts as an empty amount, so no effect is sent and the field shows EMPTY.
        assertEquals(AmountValidationError.EMPTY, viewModel.state.value.amountAndDescription.amount.error)
    }
}
