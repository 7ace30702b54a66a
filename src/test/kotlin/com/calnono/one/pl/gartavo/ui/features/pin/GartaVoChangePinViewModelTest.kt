/*
 * Tests the change-PIN view model through real use cases, with only the PIN service and the API
 * faked. The confirm helper builds the view model, collects its effects, types the new and
 * repeated PIN, taps confirm and idles the main looper, then returns the view model with the
 * effects. Every confirmChangePin request is also recorded in requests. One test expects an
 * accepted PIN to be sent once and to yield a success effect that carries the first field of the
 * service's result. The other expects a descending run of digits to be refused before anything is
 * sent.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import android.os.Looper
import app.core.result.Result2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase.GartaVoPinTypeEnum
import com.calnono.one.pl.gartavo.domain.usecase.SaveVelreRoCodeUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pin.change.ChangePinResult
import pin.change.ConfirmChangePinRequestModel
import security.pin.PinChangeService

@RunWith(RobolectricTestRunner::class)
class GartaVoChangePinViewModelTest {

    /**
     * Filled by the fake PIN service; a new list for each test because each test gets its own
     * instance.
     */
    private val requests = mutableListOf<ConfirmChangePinRequestModel>()

    private fun confirm(newPin: String, repeatedPin: String): Pair<GartaVoChangePinViewModel, List<Any>> {
        val io = UnconfinedIoDispatchers
        // Fails on any member other than confirmChangePin and always answers with a success
        // result.
        val pins = fake<PinChangeService> { n, a ->
            check(n == "confirmChangePin") { n }
            requests += a[0] as ConfirmChangePinRequestModel
            Result2.Success(ChangePinResult("auth-1", "", ""))
        }
        val store = fake<GartaVoApi>()
        // The error mapper rethrows whatever it receives, so an unexpected failure surfaces in the
        // test instead of being mapped away.
        val viewModel = GartaVoChangePinViewModel(
            GartaVoPinUseCase(io), ConfirmVelreRoUseCase(pins, io), SaveVelreRoCodeUseCase(store, io),
            NoErrorExpected,
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = throw throwable }
        )
        val effects = mutableListOf<Any>()
        viewModel.getEffects().onEach { effects += it }.launchIn(MainScope())
        viewModel.onNewPinChanged(newPin)
        viewModel.onRepeatedPinChanged(repeatedPin)
        viewModel.confirmChangePinClicked()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to effects
    }

    @Test
    fun `a valid new PIN entered twice is sent for confirmation`() {
        val (_, effects) = confirm("1357", "1357")
        // Besides the new PIN, the request carries 465 and "PIN", values the test does not supply
        // itself.
        assertEquals(listOf(ConfirmChangePinRequestModel("1357", 465, "PIN")), requests)
        assertEquals(listOf<Any>(GartaVoChangePinViewModel.ViewEffect.ConfirmedChangePinSuccess("auth-1")), effects)
    }

    @Test
    fun `a PIN of running digits is refused on the screen and not sent`() {
        val (viewModel, effects) = confirm("9876", "9876")
        // The refusal shows up in the view model's pinState rather than as an effect.
        assertEquals(GartaVoPinTypeEnum.PIN_CONSECUTIVE, viewModel.getState().value.pinState)
        // Joining both lists checks in one assertion that no effect was emitted and no request
        // reached the service.
        assertEquals(emptyList<Any>(), effects + requests)
    }
}
