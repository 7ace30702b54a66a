/*
 * Runs the payment container view model, built by its factory over real use cases, against a fake
 * repository and session whose login state and payment answer each test chooses. pay collects view
 * events, sets one fixed CreatePaymentData, executes the payment and drains the main looper. A
 * logged user is expected to go through createPayment and a guest through sendPayment, and the
 * repository's answer decides between a success event and an error event.
 */
package com.calnono.one.pl.valsarex.ui.payment

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.agreement.Outcome
import app.core.result.Result2
import app.services.SessionManager2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.pl.valsarex.domain.data.CreatePaymentData
import com.calnono.pl.valsarex.domain.data.CreditAccountData
import com.calnono.pl.valsarex.domain.data.CreditAmountData
import com.calnono.pl.valsarex.domain.data.DebitAccountData
import com.calnono.pl.valsarex.domain.data.DebitAmountData
import com.calnono.pl.valsarex.domain.usecase.CreatePaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.GetAccountsForPaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.GetLoginStatusUseCase
import com.calnono.pl.valsarex.domain.usecase.GetUserSessionUseCase
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valsarex.repository.ValsarexPaymentRepository

@RunWith(RobolectricTestRunner::class)
class ValsarexPaymentContainerViewModelTest {

    /**
     * Records each repository call as the method name and its first argument, cast to
     * CreatePaymentData.
     */
    private val sent = mutableListOf<Pair<String, CreatePaymentData>>()

    private fun viewModel(state: LoginState, answer: Result2<Unit, Outcome>): ValsarexPaymentContainerViewModel {
        val repository = fake<ValsarexPaymentRepository> { name, args -> sent += name to args[0] as CreatePaymentData; answer }
        // check fails the call if the session is asked for anything but getState, which answers
        // with the chosen login state.
        val session = fake<SessionManager2> { name, _ -> check(name == "getState"); state }
        return ValsarexPaymentContainerViewModelFactory.createViewModel(
            CreatePaymentUseCase(UnconfinedIoDispatchers, repository, session),
            GetAccountsForPaymentUseCase(UnconfinedIoDispatchers, repository),
            GetUserSessionUseCase(UnconfinedIoDispatchers, session),
            GetLoginStatusUseCase(UnconfinedIoDispatchers, session),
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
        )
    }

    private fun ValsarexPaymentContainerViewModel.pay(): List<ValsarexPaymentContainerViewModel.ViewEvent> {
        val events = mutableListOf<ValsarexPaymentContainerViewModel.ViewEvent>()
        // The collector starts before any payment call, so the single event is not missed.
        viewModelScope.launch { eventFlow.collect { events += it } }
        updatePaymentData(
            CreatePaymentData(
                0, CreditAccountData("Shop", "PL01", 0, 60), CreditAmountData("PLN"), DebitAccountData(1, 2, "PL02"),
                DebitAmountData(BigDecimal.TEN), 1, 7, "title", "INTERNAL", "type", 5, "2030-01-01", "ref", true, null
            )
        )
        executePayment()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun aLoggedUserCreatesThePaymentWithTheStoredSecurityLevelAndSucceeds() {
        val events = viewModel(LoginState.LOGGED, Result2.Success(Unit)).pay()

        assertEquals(listOf(ValsarexPaymentContainerViewModel.ViewEvent.PaymentSuccess), events)
        assertEquals(listOf("createPayment"), sent.map { it.first })
        // The value 2048 appears nowhere in the input, so the logged path fills securityLevel,
        // while shopId keeps the 7 passed in.
        assertEquals(2048, sent.single().second.securityLevel)
        assertEquals(7, sent.single().second.shopId)
    }

    @Test
    fun aGuestSendsThePaymentAndARefusalIsReportedWithItsOutcome() {
        val refusal = Outcome.Generic(12, "refused")
        // The guest state is the first LoginState value other than LOGGED, and the failure carries
        // the refusal that the error event must repeat.
        val events = viewModel(LoginState.values().first { it != LoginState.LOGGED }, Result2.Failure(refusal)).pay()

        assertEquals(listOf(ValsarexPaymentContainerViewModel.ViewEvent.PaymentError(refusal)), events)
        assertEquals(listOf("sendPayment"), sent.map { it.first })
    }
}
