/*
 * Runs a SessionInactivityMonitor on a TestScheduler with a 300-second timeout, an initialization
 * step stream that already reports SESSION_INITIALIZED, and a publisher fake that keeps the first
 * argument of every call.
 */
package com.zennotor.vcc.android.components.inactivity

import app.error.SessionExpiredEvent
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep
import com.zennotor.vcc.android.rest.ServerExceptionsTextKeys
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/** Once the session is initialized, a whole timeout window without user activity publishes session expiry; activity in a window keeps it alive. */
class SessionInactivityMonitorTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun aWindowWithoutActivityExpiresTheSession() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val published = mutableListOf<Any?>()
        // The timeout fake answers only getLastActivityTimeoutInSeconds, with a Long; its other
        // calls return null.
        val monitor = SessionInactivityMonitor(
            fake { _, _ -> null },
            fake { name, _ -> if (name == "getLastActivityTimeoutInSeconds") 300L else null },
            fake { _, args -> published += args[0]; null },
            Observable.just(InitializationStep.SESSION_INITIALIZED))

        monitor.onUserActivity()
        scheduler.advanceTimeBy(300, TimeUnit.SECONDS)
        // At 300 s nothing has been published, because the activity recorded above falls inside
        // the first window.
        assertEquals(emptyList<Any?>(), published)

        scheduler.advanceTimeBy(300, TimeUnit.SECONDS)
        // At 600 s the second window has seen no activity, so exactly one SessionExpiredEvent,
        // built from the SessionExpiredError id, has been published.
        assertEquals(listOf(SessionExpiredEvent(ServerExceptionsTextKeys.SessionExpiredError.id)), published)
    }
}
