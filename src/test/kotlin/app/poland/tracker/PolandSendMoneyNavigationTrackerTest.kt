/*
 * Feeds two navigations to the send-money tracker and checks the events it hands to a recording
 * analytics tracker.
 */
package app.poland.tracker

import analytics2.AnalyticsTracker
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * BLIK entries of the send-money home log "click blik"; other navigations fall back to the shared tracking.
 */
class PolandSendMoneyNavigationTrackerTest {

    /**
     * Keeps only trackEvent calls, in call order, as screen, event and parameter triples. Labels,
     * promotions and screens are dropped, so the size check below counts events only.
     */
    private class RecordingTracker : AnalyticsTracker {
        val events = mutableListOf<Triple<String?, String?, Map<String, Any>?>>()
        override fun trackLabel(label: String?) = Unit
        override fun trackEvent(screenName: String?, eventName: String?, extraParameters: Map<String, Any>?) {
            events += Triple(screenName, eventName, extraParameters)
        }
        override fun trackPromotion(screenId: String?, eventId: String?, offersIds: List<String>, extraParameters: Map<String, Any>?) = Unit
        override fun trackScreen(screenName: String?, extraParameters: Map<String, String>?) = Unit
    }

    @Test
    fun blikIsTrackedHereAndATransferByTheSharedTracker() {
        val analytics = RecordingTracker()
        val tracker = PolandSendMoneyNavigationTracker(analytics)

        // The second argument comes back as the gp_type parameter of the event.
        tracker.trackNavigation(BlikNavigation.BLIK_CODE, "classic")
        tracker.trackNavigation(SendMoneyNavigation.SEND_MONEY_TRANSFER, "classic")

        // The BLIK event comes first because it was tracked first, sent on the send_money screen
        // as an online process access.
        val (screen, event, params) = analytics.events[0]
        assertEquals("/send_money", screen)
        assertEquals("access_online_process", event)
        assertEquals("click blik", params!!["event_label"])
        assertEquals("classic", params["gp_type"])
        assertEquals("click transfer", analytics.events[1].third!!["event_label"])
        // Two events in all means each navigation produced exactly one.
        assertEquals(2, analytics.events.size)
    }
}
