/*
 * Drives the standing-order detail view model through its use case over fake requests and
 * navigations. It reads the final state once the main looper has run. A loaded detail is shown
 * only when it names its transfer type. A detail without one becomes a generic global error, and a
 * service failure shows the domain error's message.
 */
package com.calnono.one.sendmoney.ui.feature.detail.standing_order

import android.os.Looper
import app.core.result.Result2
import app.navigation23.NavigationInterpreter
import app.pl.model.DomainError
import app.survey.error.SurveyError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.usecase.detail.GetStandingOrderDetailUseCase
import com.calnono.one.sendmoney.ui.feature.detail.standing_order.StandingOrdersDetailDialogViewModel.State
import navigation.model.NavigationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.home.SendMoneyHomeRequests
import standingorder.StandingOrderDetailModel

@RunWith(RobolectricTestRunner::class)
class StandingOrdersDetailDialogViewModelTest {

    /**
     * Uses the same IBAN for both account positions and the same subject. Only typeOfTransfer
     * varies.
     */
    private fun detail(type: StandingOrderType?) = IbanModel.createFromString("PL61109010140000071219812874").let {
        StandingOrderDetailModel("so-1", "Main", it, "Anna", it, AmountModel(), subject = "Rent", typeOfTransfer = type)
    }

    private fun stateAfterLoading(summary: Result2<StandingOrderDetailModel, SurveyError>): State {
        // Answers only loadSummary with the given result. The navigation fake returns an empty
        // list for getTertiaryNavigations, and any other call fails.
        val requests = fake<SendMoneyHomeRequests> { n, _ -> if (n == "loadSummary") summary else error(n) }
        val navigations = fake<NavigationProvider> { n, _ -> if (n == "getTertiaryNavigations") emptyList<Any>() else error(n) }
        val viewModel = StandingOrdersDetailDialogViewModel(GetStandingOrderDetailUseCase(requests, navigations, fake<NavigationInterpreter>(),
            UnconfinedIoDispatchers))
        // The load is posted to the main thread, so idling the looper is what settles the state
        // read next.
        viewModel.getStandingOrderDetail()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.observeState().value
    }

    @Test
    fun aStandingOrderWithItsTransferTypeIsShown() {
        val shown = detail(StandingOrderType.PERIODIC)
        assertEquals(State.OnShowStandingOrderDetail(shown), stateAfterLoading(Result2.Success(shown)))
        // A successful load whose type is null is still shown as GENERIC_ERROR, not as a detail.
        assertEquals(State.GlobalError(GlobalErrorType.GENERIC_ERROR), stateAfterLoading(Result2.Success(detail(null))))
    }

    @Test
    fun aServiceErrorShowsItsMessage() {
        // The failure state carries the DomainError's message text, not the error object.
        assertEquals(State.Failure("Order not found"), stateAfterLoading(Result2.Failure(SurveyError.ServiceError(DomainError(message = "Order not found")))))
    }
}
