/*
 * Tests LiteSessionHandler over a real LiteSessionManagerImpl and a blacklisted-apps fake: the
 * handler's stop() clears device data, and its start() checks how long the app was away against
 * the configured timeout. The manager reads time through the { now } lambda, so tests move the
 * clock by adding to `now` instead of waiting. A logout goes through LogoutUseCase into
 * RecordingLogout, and its message lands in Messages. Each test calls manager.init() before using
 * the handler. Events are read from manager.getEvents() under a timeout, so an event that never
 * comes shows up as null instead of hanging the test.
 */
package session2

import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import installedapps.InstalledAppsList
import app.login.BlacklistedAppsRepository
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.domain.session.LiteLogoutMessageManager
import com.calnono.one.pl.domain.session.LiteSessionManager
import com.calnono.one.pl.domain.session.LiteSessionManagerImpl
import com.calnono.one.pl.domain.session.SessionTimeConfig
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import session.LogoutRepository

class LiteSessionHandlerTest {

    /**
     * Runs io work on Dispatchers.Default, a real thread pool, so events arrive asynchronously and
     * the tests have to wait for them with withTimeoutOrNull.
     */
    private object TestDispatchers : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.Default
    }

    /**
     * Counts clearAll calls; every other member answers empty or false, so clearing is the only
     * thing that can be observed.
     */
    private class FakeBlacklistedApps : BlacklistedAppsRepository {
        var cleared = 0
        override fun clearAll() { cleared++ }
        override fun getBlacklistedApps(): List<BlacklistedAppModel> = emptyList()
        override fun getIsBlacklisted(): Boolean = false
        override fun saveApps(installedAppsList: InstalledAppsList?) = Unit
        override fun setDontShowAgain(dontShowAgain: Boolean) = Unit
    }

    /**
     * Keeps each reason passed to logout, in call order.
     */
    private class RecordingLogout : LogoutRepository {
        val reasons = mutableListOf<LogoutReason>()
        override fun logout(logoutReason: LogoutReason) { reasons += logoutReason }
    }

    private class Messages : LiteLogoutMessageManager {
        var current: LiteLogoutMessageManager.LiteLogoutMessage? = null
        override fun setMessage(message: LiteLogoutMessageManager.LiteLogoutMessage) { current = message }
        override fun getMessage() = current
    }

    /**
     * Clock value the manager reads through the { now } lambda; it starts at 1,000,000 ms and only
     * moves when a test adds to it.
     */
    private var now = 1_000_000L
    /**
     * Session timeout of 300,000 ms, shared by the manager config and the clock steps in the
     * tests.
     */
    private val timeout = 300_000L
    private val blacklisted = FakeBlacklistedApps()
    private val logout = RecordingLogout()
    private val messages = Messages()
    private val manager = LiteSessionManagerImpl(
        TestDispatchers,
        { now },
        object : SessionTimeConfig { override val timeoutMillis = timeout },
        LogoutUseCase(logout, TestDispatchers),
        messages
    )
    private val controller = LiteSessionHandler(manager, blacklisted)

    @Test
    fun startWithoutABackgroundPeriodKeepsTheSession() = runBlocking {
        manager.init()
        controller.start()

        // No event may arrive within 200 ms; a null from withTimeoutOrNull means nothing was
        // emitted.
        assertNull(withTimeoutOrNull(200) { manager.getEvents().first() })
        assertEquals(emptyList<LogoutReason>(), logout.reasons)
    }

    @Test
    fun repeatedStopClearsDeviceDataEachTimeAndCountsFromTheLastStop() = runBlocking {
        manager.init()
        controller.stop()
        // Moves the clock 299,000 ms, still within the timeout measured from the first stop.
        now += timeout - 1_000
        controller.stop()
        // Both stops cleared the blacklisted apps, not only the first.
        assertEquals(2, blacklisted.cleared)

        // Back within the timeout counted from the second stop: the session stays.
        now += timeout - 1_000
        controller.start()
        assertNull(withTimeoutOrNull(200) { manager.getEvents().first() })
    }

    @Test
    fun startAfterTheTimeoutLogsOut() = runBlocking {
        manager.init()
        controller.stop()
        // Puts the clock 300,001 ms after the stop, one millisecond past the timeout.
        now += timeout + 1

        controller.start()

        // Collects exactly two events with a 2 s ceiling; if fewer arrive, events is null and the
        // assertion below fails.
        val events = withTimeoutOrNull(2_000) { manager.getEvents().take(2).toList() }
        assertEquals(
            listOf(LiteSessionManager.LiteSessionEvent.PendingLogout, LiteSessionManager.LiteSessionEvent.Logout),
            events
        )
        assertEquals(1, logout.reasons.size)
        // The logout must also leave the inactivity message on the message manager.
        assertEquals(LiteLogoutMessageManager.LiteLogoutMessage.Inactivity, messages.current)
    }
}
