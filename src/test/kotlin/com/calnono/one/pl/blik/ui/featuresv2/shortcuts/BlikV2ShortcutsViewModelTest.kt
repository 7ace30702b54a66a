/*
 * Checks where the shortcuts view model sends the user after a tap on the contactless BLIK
 * settings entry, for a given device security state and registration flag. Each case builds a new
 * view model over real use cases whose sources are fakes. It starts collecting the navigation
 * events on the main looper, fires the click, and then drains the looper before returning what was
 * emitted.
 */
package com.calnono.one.pl.blik.ui.featuresv2.shortcuts

import android.os.Looper
import app.blik.BlikCustomerContextProvider
import app.blik.navigation3.BlikNavigationEvent
import app.customerform.Validatable
import app.sca2.PelmeVoStateSource
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
import com.calnono.one.pl.blik.domain.usecase.v2.GetBlikV2ShortcutsContentUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import security.state.SecurityIssueRoot
import security.state.SecuritySnapshot
import security.state.SecurityState
import security.state.SecurityStateSafe

@RunWith(RobolectricTestRunner::class)
class BlikV2ShortcutsViewModelTest {

    /**
     * Each fake accepts only one method name, isEnabled or getSecurityState, so any other call
     * fails the test with that name as the message. The content use case gets a Validatable whose
     * isValid is false and a fake context provider, since the click path here only touches the
     * registration and security checks.
     */
    private fun openContactless(device: SecurityState, registered: Boolean): List<BlikNavigationEvent> {
        val io = UnconfinedIoDispatchers
        val viewModel = BlikV2ShortcutsViewModel(
            IsBlikContactlessRegisteredUseCase(fake<PelmeVoStateSource> { n, _ -> check(n == "isEnabled") { n }; registered }, io),
            EntryToBlikContactlessUseCase(fake<SecuritySnapshot> { n, _ -> check(n == "getSecurityState") { n }; device }, io),
            NoErrorExpected,
            GetBlikV2ShortcutsContentUseCase(object : Validatable { override val isValid = false }, fake<BlikCustomerContextProvider>(), io),
            LoadingViewModelManager()
        )
        val events = mutableListOf<BlikNavigationEvent>()
        // Collection must start before the click, or events emitted by it would be missed;
        // MainScope runs on the Robolectric main looper, so nothing is delivered until that looper
        // is drained.
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.onBlikContactlessPaymentsSettingsClick()
        // Idling runs all queued main-looper work, including the click's coroutine and the
        // collector, so the list is complete when returned; without it the list could still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `contactless BLIK opens its settings once registered, its activation otherwise`() {
        // On a safe device, registration alone picks the target: true leads to the settings screen
        // and false to the activation screen, each as the only event.
        assertEquals(listOf(BlikNavigationEvent.NavigateToBlikContactlessSettings), openContactless(SecurityStateSafe, registered = true))
        assertEquals(listOf(BlikNavigationEvent.NavigateToActivateBlikContactless), openContactless(SecurityStateSafe, registered = false))
    }

    @Test
    fun `a rooted device is refused contactless BLIK`() {
        // Registration is true here, yet the rooted state yields RootedDeviceError alone, so the
        // security check outranks the registration check.
        assertEquals(listOf(BlikNavigationEvent.RootedDeviceError), openContactless(SecurityIssueRoot, registered = true))
    }
}
