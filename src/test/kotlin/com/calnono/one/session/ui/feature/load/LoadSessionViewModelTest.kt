/*
 * Tests the session-loading view model, which starts its work when constructed: it asks whether
 * the user is a kid, loads private offer data and completes the session, or logs out when the load
 * fails. The fields are shared with the fakes: offerCalls records offer-repository calls,
 * loginState backs the session fake, and sessionEvents is the bus the failure test watches. The
 * kid-check use case is overridden to emit a fixed result, so each test chooses success or
 * failure.
 */
package com.calnono.one.session.ui.feature.load

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.menu.sections.CoroutineScopeProvider
import app.pl.model.DomainError
import app.services.SessionManager2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocations
import com.calnono.one.domain.common.gartaza.GartaZaVars
import com.calnono.one.domain.feature.gartaza.usecase.LoadPrivateCandidatesUseCase
import com.calnono.one.domain.feature.gartaza.usecase.LoadPrivateZenveVelVarsUseCase
import com.calnono.one.domain.feature.navigation.usecase.GetNavigationUseCase
import com.calnono.one.domain.feature.session.usecase.GetDorsaVikTypeUseCase
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.session.domain.usecase.CompleteSessionUseCase
import com.calnono.one.session.domain.usecase.LoadAppConsentsUseCase
import com.calnono.one.session.domain.usecase.SetUserMetricsUseCase
import com.calnono.one.session.domain.usecase.UserKidStateUseCase
import com.calnono.one.session.domain.usecase.UserKidStateUseCase.UserKidResult
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadSessionViewModelTest {

    private val dispatchers = UnconfinedIoDispatchers
    private val offerCalls = mutableListOf<String>()
    /**
     * Starts as LOGGED; the kid test sets NOT_PERSISTED_LOGIN before loading to show that
     * completion moves it to LOGGED.
     */
    private var loginState = LoginState.LOGGED
    private val sessionEvents = SessionEventBus()

    /**
     * The view model needs no call after construction; draining the looper lets all posted work
     * finish before returning.
     */
    private fun load(result: Result2<UserKidResult, DomainError>): LoadSessionViewModel {
        // Logs the name of each offer-repository method called.
        val offers = fake<telvera.GartaZaRepository> { n, _ -> offerCalls += n; Unit }
        // Always answers false.
        val notRobinson = fake<di.noop.RobinsonUserRepository> { _, _ -> false }
        val session = fake<SessionManager2> { n, a -> when (n) { "getState" -> loginState; "setState" -> { loginState = a[0] as LoginState; Unit }; "isLoggedIn" -> true; else -> error(n) } }
        val viewModel = LoadSessionViewModel(
            object : UserKidStateUseCase(dispatchers) { override fun prepareFlow(input: Unit) = flowOf(result) },
            LoadPrivateZenveVelVarsUseCase(offers, notRobinson, fake { _, _ -> GartaZaVars() }, fake { _, _ -> GartaZaVars() }, dispatchers),
            LoadPrivateCandidatesUseCase(offers, notRobinson, fake<GartaZaLocations> { _, _ -> listOf(fake<GartaZaLocation>()) }, dispatchers),
            CompleteSessionUseCase(session, fake { _, _ -> Unit }, dispatchers),
            SetUserMetricsUseCase(session, dispatchers),
            sessionEvents,
            NoErrorExpected,
            GetDorsaVikTypeUseCase(fake(), dispatchers), GetNavigationUseCase(fake(), dispatchers),
            LoadAppConsentsUseCase(fake(), dispatchers, fake()),
            CoreEventBus(CoroutineScopeProvider.CoroutineScopeProviderImpl(), fake<LifecycleOwner>(), emptySet())
        )
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun aKidsSessionSkipsThePrivateOfferVariablesAndCompletes() {
        loginState = LoginState.NOT_PERSISTED_LOGIN
        val viewModel = load(Result2.Success(UserKidResult.Success(isUserKid = true)))
        // Only requestLocation was called; no other offer-repository method ran.
        assertEquals(listOf("requestLocation"), offerCalls)
        assertEquals(LoadSessionViewModel.ViewState.Success, viewModel.getState().value)
        // Completion moved the not-persisted login to LOGGED.
        assertEquals(LoginState.LOGGED, loginState)
    }

    @Test
    fun aFailedLoadLogsOutWithTheServiceMessage() {
        val events = mutableListOf<SessionEventBus.SessionEvent>()
        val viewModel = load(Result2.Failure(DomainError("500", "Try later")))
        // Collected in the view model's scope, and the looper is drained again so the logout event
        // reaches the list.
        sessionEvents.events.onEach { events += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()
        // LOAD_PG_FAULT carries the message from the DomainError's second argument.
        assertEquals(listOf(SessionEventBus.SessionEvent.Logout(LogoutCasesType.LOAD_PG_FAULT, "Try later")), events)
        // On failure no offer-repository method runs.
        assertEquals(emptyList<String>(), offerCalls)
    }
}
