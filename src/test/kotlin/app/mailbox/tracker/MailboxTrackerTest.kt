/*
 * Records what MailboxTrackerImpl sends to an AnalyticsTracker for two item taps and checks the
 * screen name, event id, label and gp_type parameter of what was sent.
 */
package app.mailbox.tracker

import analytics2.AnalyticsTracker
import com.calnono.one.mailbox.common.tracker.MailboxTrackerTag.HomeItemType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A mailbox item tap is sent under the mailbox screen with a "click" label for the contextual help
 * and a "go to" label for the other items.
 */
class MailboxTrackerTest {

    /**
     * Only trackEvent calls are recorded; the other tracker calls are accepted and ignored, so
     * they cannot disturb the assertions.
     */
    private class RecordingTracker : AnalyticsTracker {
        val events = mutableListOf<Triple<String?, String?, Map<String, Any>?>>()
        override fun trackLabel(label: String?) = Unit
        override fun trackEvent(screenId: String?, eventId: String?, extraParameters: Map<String, Any>?) {
            events += Triple(screenId, eventId, extraParameters)
        }
        override fun trackPromotion(screenId: String?, eventId: String?, offersIds: List<String>, extraParameters: Map<String, Any>?) = Unit
        override fun trackScreen(screenId: String?, extraParameters: Map<String, String>?) = Unit
    }

    @Test
    fun contextualHelpIsAClickAndIncidentsAGoTo() {
        val analytics = RecordingTracker()
        // The gpType set here travels with each event as its gp_type parameter.
        val tracker = MailboxTracker.MailboxTrackerImpl(analytics).apply { gpType = "classic" }

        tracker.trackItemAction(HomeItemType.MAILBOX_CONTEXTUAL_HELP)
        tracker.trackItemAction(HomeItemType.MONITORING_INCIDENTS)

        val (helpScreen, helpAction, helpParams) = analytics.events[0]
        assertEquals(MailboxTracker.MailboxTrackerConstants.SCREEN_NAME, helpScreen)
        // The help tap is sent as a click_element event, with the click label shown below.
        assertEquals("click_element", helpAction)
        assertEquals("click help", helpParams!!["event_label"])
        assertEquals("classic", helpParams["gp_type"])
        // The incidents item is labelled incidents_followup after the go to prefix.
        assertEquals("go to incidents_followup", analytics.events[1].third!!["event_label"])
    }
}
