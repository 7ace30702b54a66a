/*
 * Checks OTP validation when creating a payee. The code goes to the fake provider's loadScenario
 * as a request. Success becomes OtpOk with the returned scenario, and a general API error becomes
 * a service error carrying its message. Either way the view state ends as idle.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.otp

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.errors2.ApiError
import app.payees2.PayeesValidateOtpRequest
import app.sca.otp.OtpResult
import app.sca.scenario.ScaScenarioProvider
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.ValidateOtpPayeesUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreatePayeeOneOtpViewModelTest {

    /**
     * Records every request the provider receives. A new test instance starts it empty.
     */
    private val requests = mutableListOf<PayeesValidateOtpRequest>()

    private fun validate(answer: Result2<ScaScenarioModel, ApiError>): List<OtpResult> {
        val provider = fake<ScaScenarioProvider> { n, a -> if (n == "loadScenario") answer.also { requests += a[0] as PayeesValidateOtpRequest } else error(n) }
        val viewModel = CreatePayeeOneOtpViewModel(
            ValidateOtpPayeesUseCase(provider, UnconfinedIoDispatchers),
            NoErrorExpected,
            MapStore()
        )
        val events = mutableListOf<OtpResult>()
        // Collection starts and the looper idles before validateOtp, so the result event is
        // caught.
        viewModel.events.onEach { events += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.validateOtp("123456")
        shadowOf(Looper.getMainLooper()).idle()
        // Checked for both outcomes, so the loading state must be cleared on success and on
        // failure alike.
        assertEquals(CreatePayeeOneOtpViewModel.ViewState.IdleState, viewModel.state.value)
        return events
    }

    @Test
    fun aValidCodeConfirmsTheNewPayee() {
        assertEquals(listOf(OtpResult.OtpOk(ScaScenarioModel.NoScaValidation())), validate(Result2.Success(ScaScenarioModel.NoScaValidation())))
        // With an empty store the request carries the typed code and isSepaPayee set to false.
        assertEquals(listOf(PayeesValidateOtpRequest("123456", isSepaPayee = false)), requests)
    }

    @Test
    fun aRejectedCodeShowsTheServiceMessage() {
        // The second argument of the general error is the text shown.
        assertEquals(listOf(OtpResult.ServiceError("Wrong code")), validate(Result2.Failure(ApiError.GeneralError("E1", "Wrong code"))))
    }
}
