/*
 * Checks that the help floating button becomes visible only for an offer that carries a banner.
 * GartaZaLocation and GartaZaRepository are faked by method name. The location answers getValue
 * with a fixed string, and the repository looks that string up in a map of offers. After each load
 * the Robolectric main looper is idled, so the state read afterwards reflects the finished load.
 */
package com.calnono.one.ui.compose.product

import android.os.Looper
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Banner
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.ui.compose.product.ProductHomeFloatingButtonViewModelDelegate.FloatingButtonState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telvera.GartaZaRepository

@RunWith(RobolectricTestRunner::class)
class ProductHomeFloatingButtonViewModelDelegateTest {

    @Test
    fun theHelpButtonShowsOnlyAnOfferWithABanner() {
        val withBanner = Offer("help", Banner(10, 10, "help.png", "Help"))
        // "home" maps to an offer with a banner and "cards" to one without.
        val offers = mapOf("home" to withBanner, "cards" to Offer("plain"))
        // Builds a location whose getValue returns the given string; check fails the test if any
        // other method is called on it.
        val location = { value: String -> fake<GartaZaLocation> { n, _ -> check(n == "getValue"); value } }
        val viewModel = ProductHomeFloatingButtonViewModelDelegate.DefaultViewModel(
            GetCandidateOfferUseCase(fake<GartaZaRepository> { n, a -> check(n == "getOfferForLocation"); offers[(a[0] as GartaZaLocation).value] }, UnconfinedDispatchers),
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
        )
        viewModel.loadHelpFloatingButton(location("home"))
        // Runs the work posted to the main looper so the load has finished before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FloatingButtonState.Visible(withBanner), viewModel.getState().value)
        assertEquals(true, viewModel.isVisible())

        // "cards" has no banner, so the state goes back to hidden after being visible.
        viewModel.loadHelpFloatingButton(location("cards"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FloatingButtonState.HiddenState, viewModel.getState().value)
        assertEquals(false, viewModel.isVisible())
    }
}
