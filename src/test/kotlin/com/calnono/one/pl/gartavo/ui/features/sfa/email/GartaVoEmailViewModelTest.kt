/*
 * Tests the email-code step with real use cases, a real error mapper and a real code validator
 * over a fake API that answers only getChallengeStatus, returning the given devices model. The
 * continueWith extension collects UI events on an unconfined scope, enters a code, presses
 * continue and idles the main looper before returning what was emitted. The challenge counter
 * shows whether the API was reached at all.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa.email

import android.os.Looper
import app.apierror.DevicesModel
import app.core.result.Result2
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.gartavo.domain.usecase.DevicesUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendActivationCodeUseCase
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidationState
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidatorImpl
import gartavo.api.GartaVoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GartaVoEmailViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    /**
     * Counts getChallengeStatus calls; it starts at zero in each test because each test gets a new
     * instance.
     */
    private var challengeCalls = 0

    private fun viewModel(devices: DevicesModel): GartaVoEmailViewModel {
        val api = fake<GartaVoApi> { name, _ ->
            check(name == "getChallengeStatus") { name }
            challengeCalls++
            Result2.Success(devices)
        }
        return GartaVoEmailViewModel(
            SendActivationCodeUseCase(api, dispatchers), DevicesUseCase(api, dispatchers), GlobalErrorMapperImpl(), CodeValidatorImpl()
        )
    }

    private fun GartaVoEmailViewModel.continueWith(code: String): List<GartaVoEmailViewModel.UiEvent> {
        val events = mutableListOf<GartaVoEmailViewModel.UiEvent>()
        // A launch on Dispatchers.Unconfined starts collecting at once, inside this call, so the
        // events from the following steps are captured.
        this.events.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        onSfaValueChanged(code)
        onContinueClick()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `a software-token user continues to the SMS code when SMS is available`() {
        // With SMS_CODE in the third argument, the test expects the code to be saved first and
        // then navigation to the SMS OTP screen, in that order.
        val events = viewModel(DevicesModel("SOFTWARE_TOKEN", emptyList(), listOf("TOKEN_TIME_CHALLENGE_RESPONSE", "SMS_CODE")))
            .continueWith("1234")
        assertEquals(
            listOf(GartaVoEmailViewModel.UiEvent.SaveCodeInSharedViewModel("1234"), GartaVoEmailViewModel.UiEvent.NavigateToOtpSms),
            events
        )
    }

    @Test
    fun `a code shorter than the email code length is refused without a request`() {
        val viewModel = viewModel(DevicesModel("SMS_CODE", emptyList(), emptyList()))
        // Three characters fail validation, so no event is emitted.
        assertEquals(emptyList<Any>(), viewModel.continueWith("123"))
        assertEquals(CodeValidationState.CODE_TOO_SHORT, viewModel.state.value.validationError)
        // Zero calls shows that validation stops the flow before the API is asked.
        assertEquals(0, challengeCalls)
    }
}
