/*
 * Runs EvtaRelBeforeLoginViewModel's start-up with no user logged in and a label-options call that
 * the service refuses. Real fetch and poll use cases share one
 * FetchBlikTransactionToConfirmUseCase over a single fake API. The customer-context handler is
 * built from a NOT_LOGGED session. After onInit and an idle main looper, the code state must be
 * ErrorState, and exactly one UnrecoverableError with GENERIC_ERROR must have been emitted.
 */
package com.calnono.one.pl.blik.ui.features.code.before

import android.os.Looper
import app.blik.BlikApiService
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import blik2.AliasOutcome
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.blik.domain.usecase.FetchBlikInfoUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.domain.usecase.PollBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState
import cyravia.EvtaRelEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EvtaRelBeforeLoginViewModelTest {

    @Test
    fun `a refused label fetch before login shows the error state and an unrecoverable error`() {
        val dispatchers = UnconfinedDispatchers
        // fetchLabelOptions is the only call allowed, and it always fails with
        // AliasOutcome.Unspecified; any other name fails the check.
        val api = fake<BlikApiService> { n, _ -> check(n == "fetchLabelOptions") { n }; Result2.Failure(AliasOutcome.Unspecified) }
        val context = BlikCustomerContextHandlerImpl(
            fake<SessionStateHolder> { _, _ -> LoginState.NOT_LOGGED }, fake<CustomerContextProvider>()
        )
        // One instance goes both to the view model and to the poll use case, so fetching and
        // polling run through the same use case.
        val fetchTransaction = FetchBlikTransactionToConfirmUseCase(api, dispatchers, context)
        val viewModel = EvtaRelBeforeLoginViewModel(
            FetchBlikInfoUseCase(api, dispatchers, context),
            fetchTransaction,
            PollBlikTransactionToConfirmUseCase(fetchTransaction, dispatchers),
            NoErrorExpected,
        )
        val events = mutableListOf<EvtaRelEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())

        viewModel.onInit()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(EvtaRelState.ErrorState, viewModel.state.value.codeState)
        assertEquals(listOf(EvtaRelEvent.UnrecoverableError(GlobalErrorType.GENERIC_ERROR)), events)
    }
}
