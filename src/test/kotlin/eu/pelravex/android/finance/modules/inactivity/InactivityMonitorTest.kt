/*
 * Drives InactivityMonitor without real waiting. idleFor back-dates lastActivityTime by the given
 * milliseconds, calls checkTimeouts, and idles the main looper so announcements posted there get
 * delivered. A listener registered on the app's event manager collects each SessionEvent
 * announced. Interaction and session events posted through the same manager change monitor.status.
 */
package eu.pelravex.android.finance.modules.inactivity

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApplicationWindowHelper
import unnamed.EventBus
import unnamed.InteractionEvent
import unnamed.SessionEvent
import unnamed.SessionState

/** Two-stage inactivity: each limit is announced once on the main thread; the user's answer resumes counting, the session's end stops it. */
@RunWith(RobolectricTestRunner::class)
class InactivityMonitorTest {

    private val app = ApplicationWindowHelper()
    private val monitor = InactivityMonitor(app)
    private val announced = mutableListOf<SessionEvent>()

    // The session is shared by the process: one resumed activity keeps it free, whatever other tests left behind.
    private val session = SessionState.getLifecycleCallbacks()

    /**
     * The first two steps run before the monitor is configured, so a free session and the listener
     * are already in place.
     */
    init {
        session.onActivityResumed(Robolectric.buildActivity(Activity::class.java).get())
        app.eventManager.forType(SessionEvent::class.java).register(EventBus<SessionEvent, Boolean> { announced.add(it); false })
        // With these limits, 61 000 ms of idleness crosses the first and 121 000 ms crosses the
        // second, so the test treats them as seconds.
        monitor.setTimeouts(60, 120)
    }

    @After
    fun stop() {
        // Stops the monitor and pauses the activity resumed in init, so neither carries into the
        // next test.
        monitor.stop()
        session.onActivityPaused(Robolectric.buildActivity(Activity::class.java).get())
    }

    private fun idleFor(ms: Long) {
        monitor.lastActivityTime = System.currentTimeMillis() - ms
        monitor.checkTimeouts()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun limitsAreAnnouncedOnceEach() {
        // 30 000 ms is under the first limit of 60 s, so nothing is announced.
        idleFor(30_000)
        assertEquals(emptyList<SessionEvent>(), announced)
        idleFor(61_000)
        // 62 000 ms is still past the first limit, but it was already announced, so the list stays
        // at one entry.
        idleFor(62_000)
        assertEquals(listOf(SessionEvent.FIRST_TIMEOUT), announced)
        idleFor(121_000)
        assertEquals(listOf(SessionEvent.FIRST_TIMEOUT, SessionEvent.SECOND_TIMEOUT), announced)
    }

    @Test
    fun answerResumesCountingAndSessionEndStops() {
        idleFor(61_000)
        // An interaction after the first timeout sets the status back to WORKING.
        app.eventManager.forType(InteractionEvent::class.java).post(InteractionEvent())
        assertEquals(InactivityMonitor.MonitorStatus.WORKING, monitor.status)

        // FINISHED moves the monitor to STOPPED.
        app.eventManager.forType(SessionEvent::class.java).post(SessionEvent.FINISHED)
        assertEquals(InactivityMonitor.MonitorStatus.STOPPED, monitor.status)
    }
}
