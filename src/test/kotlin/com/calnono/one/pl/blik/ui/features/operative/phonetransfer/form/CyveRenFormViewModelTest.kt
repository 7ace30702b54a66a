/*
 * Exercises the phone-transfer form view model against the real confirmation use case and phone
 * normaliser, with only the API, the customer context and the strings faked. Each test builds a
 * fresh view model through viewModel(answer), which logs every number sent to the API in asked and
 * every navigation event in events. Tests then type a number, confirm, drain the Robolectric main
 * looper so queued coroutine work runs, and assert on the state, the logged requests and the
 * events.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form

import android.os.Looper
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.core.result.Result2
import app.navigation22.NavigationEvent
import app.resources5.LocalizedStrings
import blik2.BlikConfirmPhoneTransferNumberModel
import blik2.BlikConfirmState
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.usecase.ConfirmPhoneTransferNumberUseCase
import com.calnono.one.pl.blik.domain.usecase.PhoneNumberNormalizer
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.state.CyveRenFormViewState.PhoneNumberValidationState
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CyveRenFormViewModelTest {

    /**
     * Numbers passed as the first argument of fetchNumber, in call order, so tests can check the
     * normalised form that reaches the API rather than what was typed.
     */
    private val asked = mutableListOf<String>()
    /**
     * Navigation events taken from eventFlow; collection runs in MainScope, so tests idle the main
     * looper before reading this list.
     */
    private val events = mutableListOf<NavigationEvent>()

    /** The form with the real use case for a regular customer, the API answering [answer]. */
    private fun viewModel(answer: Result2<BlikConfirmPhoneTransferNumberModel, BlikConfirmState>): CyveRenFormViewModel {
        val dispatchers = UnconfinedDispatchers
        // The API fake fails the test through check on any name other than fetchNumber, so the use
        // case may touch only that endpoint; each request's first argument is logged and the fixed
        // answer returned.
        val api = fake<BlikApiService> { name, args -> check(name == "fetchNumber") { name }; asked += args[0] as String; answer }
        // getContext answers REGULAR; any other call treats its first argument as a map keyed by
        // context and invokes the lambda stored under REGULAR, so the per-context branch always
        // takes the regular-customer path.
        val context = fake<BlikCustomerContextProvider> { name, args ->
            if (name == "getContext") BlikCustomerContextModel.REGULAR
            else ((args[0] as Map<*, *>)[BlikCustomerContextModel.REGULAR] as () -> Any?)()
        }
        // The same normaliser type feeds both the use case and the view model, and every localized
        // string lookup returns the fixed title text checked below.
        return CyveRenFormViewModel(
            fake<LocalizedStrings> { _, _ -> "BLIK transfer" },
            ConfirmPhoneTransferNumberUseCase(api, PhoneNumberNormalizer(), dispatchers, context),
            PhoneNumberNormalizer(),
            NoErrorExpected,
        ).apply { eventFlow.onEach { this@CyveRenFormViewModelTest.events += it }.launchIn(MainScope()) }
    }

    @Test
    fun `a known number goes on to the confirmation, asked in normalised form`() {
        val model = BlikConfirmPhoneTransferNumberModel("PL27114020040000300201355387", isTransferInternal = false)
        // A Success answer stands for a known number and carries the model the confirmation event
        // must contain.
        val viewModel = viewModel(Result2.Success(model))

        viewModel.onPhoneNumberChanged("600100200")
        viewModel.onConfirmClick()
        // Drains the main looper so the launched confirmation and the event collector both run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // Nine bare digits are shown grouped in threes, while the API gets 48 in front with no
        // spaces: 600100200 becomes 600 100 200 on screen and 48600100200 in the request.
        assertEquals("600 100 200", viewModel.state.value.phoneNumber)
        assertEquals("BLIK transfer", viewModel.state.value.title)
        assertEquals(listOf("48600100200"), asked)
        assertEquals(listOf(NavigationEvent.NavigateToConfirmation(model)), events)
    }

    @Test
    fun `a short number is flagged after the pause and an unknown number shows the generic error`() {
        // A Failure with BlikConfirmIdle stands for a number the service does not resolve.
        val viewModel = viewModel(Result2.Failure(BlikConfirmState.BlikConfirmIdle))

        viewModel.onPhoneNumberChanged("600 10")
        // Validation is deferred: right after typing, the state is PENDING rather than a verdict.
        assertEquals(PhoneNumberValidationState.PENDING, viewModel.state.value.phoneNumberValidationState)
        // Advancing the looper by one second lets the delayed check run; five digits then count as
        // TOO_SHORT_NUMBER.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(PhoneNumberValidationState.TOO_SHORT_NUMBER, viewModel.state.value.phoneNumberValidationState)

        // With the Failure answer configured, confirming ends in exactly one generic error event
        // and no navigation.
        viewModel.onConfirmClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(NavigationEvent.Error(GlobalErrorType.GENERIC_ERROR)), events)
    }
}
