/*
 * Runs four summary view models one after another and checks the state each ends in after the main
 * looper idles. Each is built over an inline EasyPayFlow that returns a fixed card-details result.
 * The confirmation and the holder's name come from the same flow through two use cases. Failures
 * pass through SafeFlowUseCaseDelegate.Default over a GlobalErrorManager, and the last case also
 * collects errorEvents to see the global error sent.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.summary

import android.os.Looper
import app.core.result.Result2
import app.operative.EasyPayFlow
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.easypay.GetConfirmationEasyPayUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.GetUserFullNameUseCase
import com.calnono.one.cards.ui.feature.operative.easypay.summary.CardEasyPaySummaryViewModel.ErrorEvent
import com.calnono.one.cards.ui.feature.operative.easypay.summary.CardEasyPaySummaryViewModel.UiState
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import easypay.model.EasyPayAmortizationModel
import easypay.model.EasyPayConfirmationModel
import easypay.model.EasyPayError
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The card instalment (easy pay) summary: a confirmed operation shows with the holder's name; a refused confirmation
 * shows its description (empty without one); any other failure goes to the global error handling and leaves the
 * screen loading.
 */
@RunWith(RobolectricTestRunner::class)
class CardEasyPaySummaryViewModelTest {

    /**
     * One amortization serves as both the first and the last one of the confirmation.
     */
    private val fee = EasyPayAmortizationModel(Date(0), AmountModel(), AmountModel(BigDecimal.TEN), AmountModel(), AmountModel())
    /**
     * Fields in order: financing zone enabled, total 30, number of fees "3", amount 30, first and
     * last amortization, concept "TV".
     */
    private val confirmation = EasyPayConfirmationModel(true, AmountModel(BigDecimal("30")), "3", AmountModel(BigDecimal("30")), fee, fee, "TV")

    private fun viewModel(details: Result2<EasyPayConfirmationModel, EasyPayError>): CardEasyPaySummaryViewModel {
        val flow = object : EasyPayFlow {
            // The summary's name is taken from what this flow returns here, as the SummaryData
            // expected below shows.
            override val currencyCode get() = "Anna Nowak"
            // Every call returns the same result given to viewModel.
            override fun getCardDetails() = details
        }
        return CardEasyPaySummaryViewModel(
            GetConfirmationEasyPayUseCase(flow, UnconfinedDispatchers), GetUserFullNameUseCase(flow, UnconfinedDispatchers),
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())), LoadingViewModelManager()
        )
    }

    /**
     * GlobalScope below needs this opt-in.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun theSummaryShowsTheConfirmationARefusalItsTextOtherFailuresGoToTheGlobalError() {
        val confirmed = viewModel(Result2.Success(confirmation))
        confirmed.getConfirmationEasyPay()
        shadowOf(Looper.getMainLooper()).idle()
        // SummaryData pairs the name with the confirmation object the flow returned.
        assertEquals(UiState.SummaryData("Anna Nowak", confirmation), confirmed.state.value)

        val refused = viewModel(Result2.Failure(EasyPayError.ConfirmError("Limit exceeded")))
        refused.getConfirmationEasyPay()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UiState.Failure("Limit exceeded"), refused.state.value)

        val refusedWithoutText = viewModel(Result2.Failure(EasyPayError.ConfirmError(null)))
        refusedWithoutText.getConfirmationEasyPay()
        shadowOf(Looper.getMainLooper()).idle()
        // A refusal without a description becomes an empty string, not null.
        assertEquals(UiState.Failure(""), refusedWithoutText.state.value)

        val failed = viewModel(Result2.Failure(EasyPayError.SimulationError("x")))
        val events = mutableListOf<ErrorEvent>()
        // Unconfined with UNDISPATCHED starts collecting at once on this thread, so the collector
        // is subscribed before getConfirmationEasyPay runs. GlobalScope keeps it off the main
        // looper that the test idles.
        val collecting = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { failed.errorEvents.collect { events += it } }
        failed.getConfirmationEasyPay()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelled so the collector does not outlive the test.
        collecting.cancel()
        assertEquals(listOf(ErrorEvent.GlobalError()), events)
        // Nothing moves the state on after a global error, so it is still Loading.
        assertEquals(UiState.Loading, failed.state.value)
    }
}
