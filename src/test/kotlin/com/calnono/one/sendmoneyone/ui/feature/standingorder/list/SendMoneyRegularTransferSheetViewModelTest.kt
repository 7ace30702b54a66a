/*
 * Tests that the regular-transfer sheet view model, once built, shows a sheet whose transfer
 * option comes from the first navigation destination and whose internal-transfer option comes from
 * the other. The destinations fake returns one of two distinct CoreNavigation values. The
 * interpreter fake wraps whatever it receives as an available option, so the state shows which
 * destination reached which slot.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list

import android.os.Looper
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.standingorder.StandingOrdersNavigationUseCase
import navigation.model.NavigationDestinations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendMoneyRegularTransferSheetViewModelTest {

    @Test
    fun theSheetOffersTheFirstDestinationAsTransferAndTheLastAsInternalTransfer() {
        // Any two distinct enum values will do; they only need to differ so that a swap shows up.
        val (first, last) = CoreNavigation.values().take(2)
        // Every method other than getFirstNavigation returns last.
        val destinations = fake<NavigationDestinations> { n, _ -> if (n == "getFirstNavigation") first else last }
        // Each destination passed in comes back as an AVAILABLE option holding that same
        // navigation.
        val interpreter = fake<NavigationInterpreter> { n, a -> check(n == "interpret"); NavigationOption(a[0] as CoreNavigation, availabilityType = AvailabilityType.AVAILABLE) }
        val viewModel = SendMoneyRegularTransferSheetViewModel(
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
            StandingOrdersNavigationUseCase(interpreter, destinations, UnconfinedDispatchers),
        )
        // No method is called after construction, so draining the main looper must be enough for
        // the sheet state to appear.
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.viewState.value as SendMoneyRegularTransferSheetViewModel.UiState.OnShowRegularTransferSheet
        assertEquals(listOf(first, last), listOf(state.transferNavigation?.navigation, state.internalTransferNavigation?.navigation))
    }
}
