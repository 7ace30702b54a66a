/*
 * Checks the metrics use cases against a composite of recording trackers. The event and screen use
 * cases must reach every tracker in the set with their parameters. The consents-param use case
 * must return a tracker's session id. Each use case is built through its generated factory with a
 * provider of unconfined IO dispatchers. Each is read with single(), so its flow must emit exactly
 * one value.
 */
package com.calnono.one.metrics.domain

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tracking.CompositeTrackerProvider
import tracking.Tracker

class MetricsUseCasesTest {

    /**
     * Logs each event and screen call as one string that includes the parameter map's toString.
     * identifyPerson and flush do nothing, and getSessionId returns the session given at
     * construction, which may be null.
     */
    private class RecordingTracker(private val session: String?) : Tracker {
        val calls = mutableListOf<String>()
        override fun trackEvent(screenId: String, eventId: String, extraParameters: Map<String, Any>) {
            calls += "event $screenId/$eventId $extraParameters"
        }
        override fun trackScreen(screenId: String, extraParameters: Map<String, String>) {
            calls += "screen $screenId $extraParameters"
        }
        override fun identifyPerson(personCode: String, personType: String) = Unit
        override fun getSessionId(): String? = session
        override fun flush() = Unit
    }

    private val dispatchers = Provider<DispatcherProvider> {
        UnconfinedIoDispatchers
    }

    @Test
    fun eventsAndScreensReachEveryTrackerWithTheirParams() = runBlocking {
        val first = RecordingTracker(null)
        val second = RecordingTracker("s-2")
        // The same two recording trackers serve both use cases, so each tracker's calls list shows
        // the event followed by the screen.
        val trackers = CompositeTrackerProvider.create(Provider { setOf<Tracker>(first, second) })

        MetricsEventTrackUseCase_Factory.create(dispatchers, trackers).get()
            .prepare(MetricsEventTrackUseCase.EventTrackInput("home", "tap", mapOf("pos" to 2))).single()
        MetricsScreenTrackUseCase_Factory.create(dispatchers, trackers).get()
            .prepare(MetricsScreenTrackUseCase.ScreenTrackInput("home", mapOf("gp" to "classic"))).single()

        // For example, mapOf("pos" to 2) prints as {pos=2}, so the event line reads "event
        // home/tap {pos=2}". Both trackers must hold both lines, in this order.
        val expected = listOf("event home/tap {pos=2}", "screen home {gp=classic}")
        assertEquals(expected, first.calls)
        assertEquals(expected, second.calls)
    }

    @Test
    fun theConsentsParamIsTheFirstSessionIdATrackerReports() = runBlocking {
        val withSession = CompositeTrackerProvider.create(
            Provider { setOf<Tracker>(RecordingTracker(null), RecordingTracker("s-2")) }
        )
        val withoutSession = CompositeTrackerProvider.create(Provider { setOf<Tracker>(RecordingTracker(null)) })

        // With one tracker reporting null and one "s-2", the result is "s-2": the null is skipped.
        // With only a null-reporting tracker, the result is null.
        assertEquals("s-2", GetAppConsentsParamUseCase_Factory.create(withSession, dispatchers).get().prepare(Unit).single())
        assertNull(GetAppConsentsParamUseCase_Factory.create(withoutSession, dispatchers).get().prepare(Unit).single())
    }
}
