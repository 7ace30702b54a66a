/*
 * Builds the expiring-session alert view model through its generated factory over a real session
 * manager, whose logout repository fake records each reason. The logout test calls logout twice
 * and expects a single LOGOUT reason. The continue test drains the main looper, reads when the
 * next task is due, calls continueSession and expects a task due one second later with no logout.
 * The delay is read from the shadow looper's schedule rather than waited for.
 */
package com.calnono.one.sessionmanager.ui.expiring

import android.os.Looper
import android.os.SystemClock
import app.lifecycle.BackgroundStateManager
import app.menu.sections.CoroutineScopeProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sessionmanager.domain.usecases.CheckSessionUseCase
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.calnono.one.sessionmanager.domain.usecases.RenewSessionUseCase
import com.calnono.one.sessionmanager.ui.SessionManager
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.LogoutRepository

/**
 * The "session is about to expire" alert, built by its factory over the app's session manager: logging out from it
 * ends the session once with the plain logout reason; continuing the session schedules the inactivity countdown to
 * restart a second later.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutAlertExpiringViewModelTest {
    private val logouts = mutableListOf<LogoutReason>()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val sessionManager = SessionManager(
        CheckSessionUseCase(fake(), UnconfinedIoDispatchers), RenewSessionUseCase(fake(), UnconfinedIoDispatchers),
        LogoutUseCase(fake<LogoutRepository> { _, a -> logouts += a[0] as LogoutReason; Unit }, UnconfinedIoDispatchers),
        object : CoroutineScopeProvider { override val ioScope = scope; override val computationScope = scope; override val default = scope },
        fake { _, _ -> false }, BackgroundStateManager(), fake { _, _ -> null }
    )
    private val viewModel = LogoutAlertExpiringViewModelFactory.create(Provider { sessionManager }).get()
    /**
     * Shadow of the main looper, used to drain tasks and read when the next one is due.
     */
    private val mainLooper = shadowOf(Looper.getMainLooper())

    @Test
    fun loggingOutFromTheAlertEndsTheSessionOnce() {
        viewModel.logout()
        // The second logout must not add a reason.
        viewModel.logout()
        assertEquals(listOf(LogoutReason(LogoutCasesType.LOGOUT)), logouts)
    }

    @Test
    fun continuingSchedulesTheInactivityCountdownASecondLater() {
        mainLooper.idle()
        // Read after draining, when nothing is pending, which is why it equals Duration.ZERO
        // below.
        val before = mainLooper.nextScheduledTaskTime
        viewModel.continueSession()
        assertEquals(Duration.ZERO, before)
        val now = Duration.ofMillis(SystemClock.uptimeMillis())
        // Example: at an uptime of 100 ms the next task is due at 1,100 ms, a difference of one
        // second.
        assertEquals(Duration.ofSeconds(1), mainLooper.nextScheduledTaskTime.minus(now))
        // Continuing the session logs nobody out.
        assertEquals(emptyList<LogoutReason>(), logouts)
    }
}
