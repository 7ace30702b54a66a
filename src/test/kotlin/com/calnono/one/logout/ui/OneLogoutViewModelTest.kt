/*
 * Drives the logout dialog view model on Robolectric's main looper. A fake offers repository
 * answers the location lookup only for the logout dialog location and records every location
 * passed to requestLocation. A real SessionManager over fake repositories records each logout
 * reason. The test first checks that the state carries the banner's image url and text. It then
 * taps the image and the logout button and checks the single emitted action, the closed location
 * and the logout by user.
 */
package com.calnono.one.logout.ui

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.lifecycle.BackgroundStateManager
import app.menu.sections.CoroutineScopeProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Banner
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.logout.domain.usecase.CloseLogoutLocationUseCase
import com.calnono.one.logout.domain.usecase.GetLogOutDataUseCase
import com.calnono.one.sessionmanager.domain.usecases.CheckSessionUseCase
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.calnono.one.sessionmanager.domain.usecases.RenewSessionUseCase
import com.calnono.one.sessionmanager.ui.SessionManager
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.LogoutRepository
import telvera.GartaZaRepository

@RunWith(RobolectricTestRunner::class)
class OneLogoutViewModelTest {

    @Test
    fun theLogoutDialogShowsTheOfferBannerAndATapClosesTheLocationAndOpensTheOffer() {
        // Unconfined dispatchers run the use cases inline, so idling the main looper is enough to
        // settle all pending work.
        val dispatchers = UnconfinedIoDispatchers
        val offer = Offer("offer-7", Banner(300, 100, "https://img/banner.png", "Save more"))
        val requested = mutableListOf<Any?>()
        // takeIf makes every other location get null, so the state fills only when the dialog
        // location is asked for; requestLocation appends its first argument to requested.
        val offers = fake<GartaZaRepository> { n, a ->
            when (n) { "getOfferForLocation" -> offer.takeIf { a[0] == Location.LOGOUT.LOGOUT_DIALOG }; "requestLocation" -> { requested += a[0]; Unit }; else -> error(n) }
        }
        val logouts = mutableListOf<LogoutReason>()
        // The same unconfined scope serves as io, computation and default scope below, so work
        // SessionManager launches runs at once on the calling thread.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The session check, renewal and the last two collaborators are fakes answering false or
        // null; only the logout repository is observed, appending each LogoutReason to logouts.
        val sessionManager = SessionManager(
            CheckSessionUseCase(fake(), dispatchers), RenewSessionUseCase(fake(), dispatchers),
            LogoutUseCase(fake<LogoutRepository> { _, a -> logouts += a[0] as LogoutReason; Unit }, dispatchers),
            object : CoroutineScopeProvider { override val ioScope = scope; override val computationScope = scope; override val default = scope },
            fake { _, _ -> false }, BackgroundStateManager(), fake { _, _ -> null }
        )
        val viewModel = OneLogoutViewModel(
            GetLogOutDataUseCase(fake(), offers, fake<GlobalPositionAlertManager> { n, _ -> if (n == "isPgEnabled") false else error(n) }, dispatchers),
            CloseLogoutLocationUseCase(offers, dispatchers), sessionManager
        )
        val actions = mutableListOf<OneLogoutViewModel.Action>()
        // viewModelScope runs on the main dispatcher, so actions reach the list only when the main
        // looper is idled.
        viewModel.actions.onEach { actions += it }.launchIn(viewModel.viewModelScope)
        // Lets the load started at construction finish before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OneLogoutViewModel.State("https://img/banner.png", "Save more"), viewModel.state.value)

        // Both taps come before idling; since actions.single() must succeed, the logout tap emits
        // no action and goes through the session manager instead.
        viewModel.onImageClick()
        viewModel.onLogOutClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clicked = actions.single() as OneLogoutViewModel.Action.ImageClicked
        assertEquals(listOf(Location.LOGOUT.LOGOUT_DIALOG, "offer-7"), listOf(clicked.location, clicked.offerId))
        // The image tap closed the location by calling requestLocation exactly once, with the
        // dialog location.
        assertEquals(listOf<Any?>(Location.LOGOUT.LOGOUT_DIALOG), requested)
        assertEquals(listOf(LogoutReason(LogoutCasesType.LOGOUT_BY_USER)), logouts)
    }
}
