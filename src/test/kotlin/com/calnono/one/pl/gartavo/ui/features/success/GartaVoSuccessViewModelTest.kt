/*
 * Tests the success screen's view model with the biometrics and connectivity checks built on
 * fakes. The login repository answers only getUsername, and every feature-flag query answers
 * false. The test first asks for the biometric state and then presses continue, idling the main
 * looper after each step, and expects one warning per step in that order.
 */
package com.calnono.one.pl.gartavo.ui.features.success

import android.os.Looper
import app.featureflags2.FeatureFlag
import app.login.LoginRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import com.calnono.one.pl.gartavo.ui.features.success.GartaVoSuccessViewModel.UiEvent
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GartaVoSuccessViewModelTest {

    @Test
    fun `trusted device success warns when biometrics did not activate and needs a connection to go on`() {
        val io = UnconfinedIoDispatchers
        // A blank username, the only answer the fake gives; with it, the expected first event is
        // the biometrics-failed warning.
        val login = fake<LoginRepository> { n, _ ->
            check(n == "getUsername") { n }; " "
        }
        // Every flag reads false; with the connectivity use case built on this fake, continue is
        // expected to report no connection.
        val offline = fake<FeatureFlag> { _, _ -> false }
        val viewModel = GartaVoSuccessViewModel(
            GetIsBiometricsActiveUseCase(login, io), CheckConnectivityUseCase(offline, io),
            NoErrorExpected
        )
        val events = mutableListOf<UiEvent>()
        viewModel.uiEvents.onEach { events += it }.launchIn(MainScope())

        viewModel.checkIfLocalBiometricIsActive()
        // Idling after each call lets that call's event arrive before the next call, which keeps
        // the events in call order.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onContinueClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(UiEvent.DisplayBiometricsFailedToActivateInfo, UiEvent.DisplayNoConnectivityError), events)
    }
}
