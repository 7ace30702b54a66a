/*
 * Tests the recurring payment alias unregister view model against a fake gateway. The gateway
 * accepts only fetchRecurringDetails, stores the request passed as its first argument in sent, and
 * returns the given result. stateAfter calls unregisterRecurringPaymentAlias, drains the main
 * looper and returns the resulting RequestState. A successful gateway result gives Success, a
 * failed one gives Failure, and a null id gives Failure without a gateway call.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.unregisteralias

import android.os.Looper
import app.blik.BlikRecurringTransactionsGateway
import app.blik.recurring.RecurringPaymentResult
import app.blik.recurring.UnregisterRecurringPaymentAliasRequestModel
import app.core.result.Result2
import app.state2.RequestState
import blik.recurring.BlikRecurringPaymentId
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.UnregisterRecurringPaymentAliasUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnregisterRecurringPaymentViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    private val delegate = NoErrorExpected
    /**
     * Shared by every view model built in one test, so it must be cleared by hand between cases.
     */
    private var sent: UnregisterRecurringPaymentAliasRequestModel? = null

    private fun viewModel(answer: Result2<Unit, RecurringPaymentResult>): UnregisterRecurringPaymentViewModel {
        val gateway = fake<BlikRecurringTransactionsGateway> { n, a ->
            if (n != "fetchRecurringDetails") error(n)
            // The first argument is cast to the request model; an argument of another type throws
            // here.
            sent = a[0] as UnregisterRecurringPaymentAliasRequestModel
            answer
        }
        return UnregisterRecurringPaymentViewModel(delegate, UnregisterRecurringPaymentAliasUseCase(gateway, dispatchers))
    }

    /**
     * Extension helper: it unregisters the id, drains the looper so the use case finishes, and
     * only then reads uiState.
     */
    private fun UnregisterRecurringPaymentViewModel.stateAfter(id: BlikRecurringPaymentId?): RequestState {
        unregisterRecurringPaymentAlias(id)
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value
    }

    @Test
    fun `the id's alias is unregistered and the screen shows success`() {
        val state = viewModel(Result2.Success(Unit)).stateAfter(BlikRecurringPaymentId("merchant", 7, "alias"))
        assertEquals(RequestState.Success, state)
        // The id's fields map into the request: BlikRecurringPaymentId("merchant", 7, "alias")
        // becomes acquirerId = 7, merchantId = "merchant", alias = "alias".
        assertEquals(UnregisterRecurringPaymentAliasRequestModel(acquirerId = 7, merchantId = "merchant", alias = "alias"), sent)
    }

    @Test
    fun `a refused request or a missing id ends in failure, the latter without a request`() {
        assertEquals(
            RequestState.Failure,
            viewModel(Result2.Failure(RecurringPaymentResult.GenericError)).stateAfter(BlikRecurringPaymentId("m", 1, "a"))
        )
        // Cleared so that the null-id case can show that no request was sent.
        sent = null
        // The gateway would answer Success here, so the Failure can only come from the null id.
        assertEquals(RequestState.Failure, viewModel(Result2.Success(Unit)).stateAfter(null))
        assertNull(sent)
    }
}
