/*
 * Builds a real AnalyticsTrackerImpl over the metrics screen, event and trace use cases. These
 * share one composite tracker set that holds only a recording tracker. Dispatchers and scopes are
 * all unconfined, so each tracking call is expected to reach the recorder before the next line
 * runs. The recorder writes every event as "event screen/event params" and every screen as "screen
 * id params", so each test compares one list of strings.
 */
package analytics2

import app.menu.sections.CoroutineScopeProvider
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.metrics.domain.MetricsEventTrackUseCase
import com.calnono.one.metrics.domain.MetricsScreenTrackUseCase
import com.calnono.one.metrics.domain.MetricsTraceLabelUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import tracking.CompositeTrackerProvider
import tracking.Tracker

class AnalyticsTrackerImplTest {

    /**
     * One line per call that reaches the recording tracker, in arrival order.
     */
    private val calls = mutableListOf<String>()
    private val tracker = object : Tracker {
        override fun trackEvent(screenId: String, eventId: String, extraParameters: Map<String, Any>) {
            calls += "event $screenId/$eventId $extraParameters"
        }
        override fun trackScreen(screenId: String, extraParameters: Map<String, String>) {
            calls += "screen $screenId $extraParameters"
        }
        // Identification, session and flush calls are ignored; the tests only record events and
        // screens.
        override fun identifyPerson(personCode: String, personType: String) = Unit
        override fun getSessionId(): String? = null
        override fun flush() = Unit
    }

    private fun analytics(): AnalyticsTrackerImpl {
        val dispatchers = UnconfinedDispatchers
        // The composite provider is created over a set holding only the recording tracker.
        val trackers = CompositeTrackerProvider.create(Provider { setOf<Tracker>(tracker) }).get()
        val delegate = NoErrorExpected
        // All three scopes run on Dispatchers.Unconfined, which starts work on the calling thread.
        val scopes = object : CoroutineScopeProvider {
            override val ioScope = CoroutineScope(Dispatchers.Unconfined)
            override val computationScope = CoroutineScope(Dispatchers.Unconfined)
            override val default = CoroutineScope(Dispatchers.Unconfined)
        }
        return AnalyticsTrackerImpl(
            true, delegate, MetricsScreenTrackUseCase(dispatchers, trackers),
            MetricsEventTrackUseCase(dispatchers, trackers), MetricsTraceLabelUseCase(dispatchers, trackers), scopes
        )
    }

    @Test
    fun eventsAndScreensReachTheTrackersUnlessTheirIdsAreBlank() {
        val analytics = analytics()
        analytics.trackEvent("home", "tap", mapOf("pos" to 2))
        // A blank event id, " ", produces no record. The screen's null parameters arrive as an
        // empty map.
        analytics.trackEvent("home", " ", null)
        analytics.trackScreen("home", null)
        assertEquals(listOf("event home/tap {pos=2}", "screen home {}"), calls)
    }

    @Test
    fun aViewPromotionNeedsAnOfferOutsideTheCampaignPrefix() {
        val analytics = analytics()
        analytics.trackPromotion("home", "view_promotion", listOf("c_1"), null)
        analytics.trackPromotion("home", "view_promotion", listOf("c_1", "A2"), null)
        // Only one of the two promotion calls is recorded, as an event with empty parameters; the
        // two offer lists differ only by the entry "A2".
        assertEquals(listOf("event home/view_promotion {}"), calls)
    }
}
