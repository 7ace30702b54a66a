package com.calnono.one.pl.cards.ui.feature.repayment.confirmation

import android.os.Looper
import app.datetime2.DateFormatter
import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import cards.repayment.model.RepaymentOptionModel
import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import cards.repayment.model.SolmeTraSelectionModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.ConfirmSolmeTraUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetRepaymentSummaryUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetShowAutomaticRepaymentEncouragementUseCase
import currency.format.CurrencyLocaleInfo
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.PaymentSelector

/**
 * Checks the confirmation summary built from the payment selector's current selection. The view
 * model loads on its own once created and the main looper is drained. LocalizedStrings is a
 * dynamic proxy that knows one resource id, so the repayment type label shows whether FULL was
 * resolved to that id.
 */
@RunWith(RobolectricTestRunner::class)
class SolmeTraConfirmationViewModelTest {

    @Test
    fun `the summary shows the card's masked pan and the repayment type's label`() {
        val dispatchers = UnconfinedDispatchers
        val account = SolmeTraAccountModel("1", "Main", "PL61109010140000071219812874", AmountModel(BigDecimal.TEN), null, true)
        val card = SolmeTraCardModel(
            "vpan-7", "**** 4321", "Credit card", AmountModel(), AmountModel(), AmountModel(), account, false
        )
        val selection = SolmeTraSelectionModel(
            card, account, RepaymentOptionModel(SolmeTraTypeModel.FULL, AmountModel(BigDecimal.ONE), true),
            GregorianCalendar(2024, 4, 20)
        )
        // Only getSelection is answered; any other selector call fails the test.
        val selector = fake<PaymentSelector> { n, _ ->
            if (n == "getSelection") selection else error(n)
        }
        // Arguments are null for methods without parameters, hence the safe call. Only the first
        // argument equal to repaymentTypeFull gives "Full repayment", and everything else gives
        // "?".
        val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalizedStrings::class.java)) { _, _, a ->
            if (a?.get(0) == ResourceIds2.repaymentTypeFull) "Full repayment" else "?"
        } as LocalizedStrings
        // The locale info overrides nothing, so its interface defaults apply.
        val locale = object : CurrencyLocaleInfo {}

        val viewModel = SolmeTraConfirmationViewModel(
            ConfirmSolmeTraUseCase(selector, dispatchers), GetRepaymentSummaryUseCase(selector, dispatchers),
            GetShowAutomaticRepaymentEncouragementUseCase(selector, dispatchers), strings, IbanFormatter(),
            DateFormatter(strings, TimeManagerImpl(locale), locale),
        )
        // No method is called before idling, so the data load is started by the view model itself
        // when it is constructed.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws if the state is not LoadedData, which fails the test when loading did
        // not finish.
        val summary = (viewModel.uiState.value as SolmeTraConfirmationState.LoadedData).confirmationDetails
        assertEquals("Credit card", summary.cardName)
        assertEquals("**** 4321", summary.cardData)
        // "Full repayment" can come only from the proxy's repaymentTypeFull branch, so the FULL
        // type was mapped to that id.
        assertEquals("Full repayment", summary.typeOfPayment)
    }
}
