/*
 * Runs LogoutReasonViewModel over a real GetLogoutReasonUseCase whose fakes return a given logout
 * reason and accept only the calls they expect. The helper builds a fresh view model for each
 * reason and starts collecting its events. It then idles the main looper, calls checkLogoutReason,
 * idles again and returns what was collected. Screen tracking goes to the screens list, which is
 * not cleared between helper calls within one test, so counts add up across calls.
 */
package com.calnono.one.presentation.logoutreason

import analytics2.AnalyticsTracker
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.logout.LogoutReasonProvider
import app.menu.sections.CoroutineScopeProvider
import app.session6.SessionStateHolder
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.feature.logoutreason.usecase.GetLogoutReasonUseCase
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.presentation.event.CoreEventBus
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutReasonViewModelTest {

    /**
     * Holds the first argument of each trackScreen call; there is one list per test instance,
     * shared by every eventsFor call in that test.
     */
    private val screens = mutableListOf<Any?>()

    private fun eventsFor(reason: LogoutReason): List<Any> {
        val useCase = GetLogoutReasonUseCase(
            fake<SessionStateHolder> { n, _ -> if (n == "setLoginState") Unit else error(n) },
            fake<LogoutReasonProvider> { n, _ -> if (n == "getLogoutReason") reason else error(n) },
            UnconfinedIoDispatchers
        )
        val viewModel = LogoutReasonViewModel(
            useCase,
            fake<AnalyticsTracker> { n, a -> if (n == "trackScreen") screens.add(a[0]).let { } else error(n) },
            CoreEventBus(CoroutineScopeProvider.CoroutineScopeProviderImpl(), fake<LifecycleOwner>(), emptySet()),
            fake<CurrencyFormatOptions> { n, _ -> if (n == "isEnabled") true else error(n) },
            NoErrorExpected
        )
        val events = mutableListOf<Any>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // The collector is started and given a chance to run before checkLogoutReason, so it is
        // already listening when the check emits.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.checkLogoutReason()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun aUserLogoutIsInformationAndAnExpiredSessionAnErrorOnTheTokenOutScreen() {
        // A user logout gives an Info event with the reason's message and tracks no screen. An
        // expired session gives an Error event with no message and tracks one screen, so the count
        // goes from 0 to 1.
        assertEquals(listOf(LogoutReasonViewModel.LogoutReasonViewModelEvent.Info("bye", LogoutCasesType.LOGOUT_BY_USER)),
            eventsFor(LogoutReason(LogoutCasesType.LOGOUT_BY_USER, "bye")))
        assertEquals(0, screens.size)
        assertEquals(listOf(LogoutReasonViewModel.LogoutReasonViewModelEvent.Error(null, LogoutCasesType.EXPIRED_SESSION)),
            eventsFor(LogoutReason(LogoutCasesType.EXPIRED_SESSION)))
        assertEquals(1, screens.size)
    }

    @Test
    fun aBackgroundExpiryShowsNothingWhenTheOptionIsOn() {
        // A background expiry emits no event, yet it still tracks one screen.
        assertEquals(emptyList<Any>(), eventsFor(LogoutReason(LogoutCasesType.EXPIRED_SESSION_BACKGROUND)))
        assertEquals(1, screens.size)
    }
}
