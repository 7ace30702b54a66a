/*
 * Tests that the session manager, with a session check that always reports PENDING_LOGOUT while
 * the app is in the foreground, logs out exactly once with EXPIRED_SESSION, even when initialized
 * twice. All scopes share one unconfined scope and the use cases run on unconfined dispatchers.
 * The test waits at most five seconds for the first inactivity-flow value before checking the
 * logout log.
 */
package com.calnono.one.sessionmanager.ui

import app.lifecycle.BackgroundStateManager
import app.menu.sections.CoroutineScopeProvider
import app.session6.SessionStateHolder
import app.timing.TimeRange
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.BuildTypeModel
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sessionmanager.domain.usecases.CheckSessionUseCase
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.calnono.one.sessionmanager.domain.usecases.RenewSessionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.LogoutRepository

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    @Test
    fun aSessionFoundExpiredInTheForegroundLogsOutOnce() {
        val logouts = mutableListOf<LogoutReason>()
        val dispatchers = UnconfinedIoDispatchers
        // With the Unconfined dispatcher, coroutines start on the caller's thread.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val sessionManager = SessionManager(
            CheckSessionUseCase(fake<SessionStateHolder> { _, _ -> LoginState.PENDING_LOGOUT }, dispatchers),
            RenewSessionUseCase(fake(), dispatchers),
            LogoutUseCase(fake<LogoutRepository> { _, a -> logouts += a[0] as LogoutReason; Unit }, dispatchers),
            object : CoroutineScopeProvider { override val ioScope = scope; override val computationScope = scope; override val default = scope },
            fake<BuildTypeModel> { _, _ -> false },
            BackgroundStateManager().apply { setBackground(false) },
            fake<TimeRange> { _, _ -> null }
        )
        sessionManager.initialize()
        // Second initialize: the single logout entry shows it adds no second logout.
        sessionManager.initialize()
        // withTimeout fails the test if no value arrives within 5,000 ms.
        runBlocking { withTimeout(5_000) { sessionManager.getInactivityFlow().first() } }
        assertEquals(listOf(LogoutReason(LogoutCasesType.EXPIRED_SESSION)), logouts)
        // The manager keeps its logging-out flag set after the expired-session logout.
        assertEquals(true, sessionManager.isLoggingOut())
    }
}
