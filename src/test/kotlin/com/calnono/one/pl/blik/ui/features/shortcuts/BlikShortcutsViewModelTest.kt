/*
 * Checks what tapping the contactless payments settings entry emits, using the real registration
 * and entry use cases over faked sources. The registration source always reports enabled, so only
 * the security snapshot, safe or rooted, decides the outcome. The helper builds a fresh view model
 * on each call, records its effects, taps once and drains the main looper.
 */
package com.calnono.one.pl.blik.ui.features.shortcuts

import android.os.Looper
import app.blik.BlikCustomerContextProvider
import app.blik.navigation2.BlikContactlessNavigation
import app.customer.context.CustomerContextProvider
import app.sca2.PelmeVoStateSource
import app.session6.SessionStateHolder
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.GetBlikShortcutsContentUseCase
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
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
import security.state.SecurityStateSafe

@RunWith(RobolectricTestRunner::class)
class BlikShortcutsViewModelTest {

    /**
     * Returns the navigation effects emitted for one tap on a fresh view model.
     */
    private fun openContactless(rooted: Boolean): List<BlikContactlessNavigation> {
        val io = UnconfinedIoDispatchers
        // The registration source answers only isEnabled, always with true; anything else fails
        // check. The snapshot answers every call with SecurityIssueRoot when rooted and
        // SecurityStateSafe otherwise.
        val viewModel = BlikShortcutsViewModel(
            IsBlikContactlessRegisteredUseCase(fake<PelmeVoStateSource> { n, _ -> check(n == "isEnabled") { n }; true }, io),
            EntryToBlikContactlessUseCase(fake<SecuritySnapshot> { _, _ -> if (rooted) SecurityIssueRoot else SecurityStateSafe }, io),
            NoErrorExpected,
            GetBlikShortcutsContentUseCase(fake<SessionStateHolder>(), fake<CustomerContextProvider>(), fake(), fake<BlikCustomerContextProvider>(), io),
            LoadingViewModelManager()
        )
        val effects = mutableListOf<BlikContactlessNavigation>()
        viewModel.effects.onEach { effects += it }.launchIn(MainScope())
        viewModel.onBlikContactlessPaymentsSettingsClick()
        shadowOf(Looper.getMainLooper()).idle()
        return effects
    }

    @Test
    fun `a registered device opens the contactless settings and a rooted one is refused`() {
        assertEquals(listOf(BlikContactlessNavigation.NavigateToBlikContactlessSettings), openContactless(rooted = false))
        // A rooted device gets the error effect instead of the settings screen, even though it
        // reports as registered.
        assertEquals(listOf(BlikContactlessNavigation.RootedDeviceError), openContactless(rooted = true))
    }
}
