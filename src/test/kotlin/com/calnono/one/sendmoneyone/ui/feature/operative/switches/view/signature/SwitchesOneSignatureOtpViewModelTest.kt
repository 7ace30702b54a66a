/*
 * Checks that SwitchesOneSignatureOtpViewModel builds each request through SwitchesOneOperations,
 * sends it to SwitchesRepository and maps the answer to one Event. The stub operations and the
 * fake repository both append to the shared sent list. Its order therefore shows that the inputs
 * are recorded when the request is built, followed by the repository method name paired with that
 * request. eventsOf subscribes to eventsFlow, idles the main looper, runs the action and idles
 * again.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature

import android.os.Looper
import app.core.result.Result2
import app.markers.ScaScenarioRequest
import app.markers.SwitchStateRequest
import app.markers.SwitchesConfirmRequest
import app.markers.SwitchesValidateSignatureRequest
import app.sca.errors.ErrorState
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ReloadOtpInternalTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ValidateOtpInternalTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ValidateSignatureInternalTransferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.switches2.SwitchesOneOperations
import switches2.SwitchesRepository

@RunWith(RobolectricTestRunner::class)
class SwitchesOneSignatureOtpViewModelTest {
    private val dispatchers = UnconfinedDispatchers
    private val signatureRequest = object : SwitchesValidateSignatureRequest {}
    private val otpRequest = object : SwitchesConfirmRequest {}
    /**
     * Shared log of builder inputs and repository calls, in call order; JUnit gives each test a
     * new instance, so it starts empty.
     */
    private val sent = mutableListOf<Any>()
    /**
     * The summary and submission builders throw if reached; the two builders used here log their
     * inputs and return fixed markers.
     */
    private val operations = object : SwitchesOneOperations {
        override fun buildSwitchesSummary(switchesOneInfoWrapper: SwitchesOneSendForm): ScaScenarioRequest = error("unused")
        override fun buildSwitchesSubmission(switchesOneInfoWrapper: SwitchesOneSendForm): SwitchStateRequest = error("unused")
        // For values ["1", "2"] and positions [3, 7], the log gains "1", "2", 3, 7 in that order
        // before the request is returned.
        override fun validateSwitchValues(switchesOneInfoWrapper: SwitchesOneSendForm, values: List<String>, positions: List<Int>) =
            signatureRequest.also { sent.addAll(values + positions) }
        override fun validateOtp(switchesOneInfoWrapper: SwitchesOneSendForm, otpCode: String) = otpRequest.also { sent += otpCode }
    }

    private fun viewModel(answer: Result2<ScaScenarioModel, ErrorState>): SwitchesOneSignatureOtpViewModel {
        // Logs each call as its method name paired with its first argument, then returns the same
        // answer whatever the method is; the asserted log is what pins the method.
        val repository = fake<SwitchesRepository> { n, a ->
            sent += n to a[0]; answer
        }
        return SwitchesOneSignatureOtpViewModel(
            NoErrorExpected,
            MapStore(),
            ValidateOtpInternalTransferUseCase(repository, dispatchers),
            ValidateSignatureInternalTransferUseCase(repository, dispatchers),
            ReloadOtpInternalTransferUseCase(repository, dispatchers),
            operations
        ).apply {
            // A fresh empty form with currency "EUR", set after construction so the builders
            // receive a non-null form.
            infoWrapper = SwitchesOneSendForm(mutableListOf(), mutableListOf(), null, null, null, "EUR", emptyList(), null,
                null, null, null, null, null, null)
        }
    }

    /**
     * The first idle starts the collector before the action; the second drains the work it posts,
     * so the list holds every emitted event.
     */
    private fun SwitchesOneSignatureOtpViewModel.eventsOf(action: SwitchesOneSignatureOtpViewModel.() -> Unit): List<Event> {
        val events = mutableListOf<Event>()
        eventsFlow.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        action()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun validatedSignatureIsSentAndItsScenarioPassedOn() {
        val scenario = ScaScenarioModel.NoScaValidation()
        val events = viewModel(Result2.Success(scenario)).eventsOf { validateSignature(listOf("1", "2"), listOf(3, 7)) }
        assertEquals(listOf<Event>(Event.SignatureValidated(scenario)), events)
        // The full log shows the builder was called with the inputs before validateSignature
        // received the built request.
        assertEquals(listOf<Any>("1", "2", 3, 7, "validateSignature" to signatureRequest), sent)
    }

    @Test
    fun rejectedOtpShowsTheServiceMessage() {
        // A GeneralError with code "E1" and message "Wrong code" becomes a ServiceError carrying
        // only the message.
        val events = viewModel(Result2.Failure(ErrorState.GeneralError("E1", "Wrong code"))).eventsOf { validateOtp("123456") }
        assertEquals(listOf<Event>(Event.ServiceError("Wrong code")), events)
        // validateOtp reaches the repository as confirmScenario, with the request built from the
        // typed code.
        assertEquals(listOf<Any>("123456", "confirmScenario" to otpRequest), sent)
    }
}
