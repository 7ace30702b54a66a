/*
 * Checks how FundsScreenTrackerImpl turns tracker tags into analytics events. It uses a fake
 * AnalyticsTracker that records only trackEvent calls.
 */
package app.funds.tracking

import analytics2.AnalyticsTracker
import com.calnono.one.funds.domain.tracker.FundsTrackerTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import screen.tracking.ScreenTracker

class FundsScreenTrackerTest {

    /**
     * Each trackEvent call is stored as screen name, event name and parameters. The tests use
     * single(), so exactly one call must occur.
     */
    private val events = mutableListOf<Triple<String?, String?, Map<String, Any>?>>()

    private val analytics = object : AnalyticsTracker {
        override fun trackLabel(label: String?) {}
        override fun trackEvent(screenName: String?, eventName: String?, extraParameters: Map<String, Any>?) {
            events += Triple(screenName, eventName, extraParameters)
        }
        override fun trackPromotion(screenId: String?, eventId: String?, offersIds: List<String>, extraParameters: Map<String, Any>?) {}
        override fun trackScreen(screenName: String?, extraParameters: Map<String, String>?) {}
    }

    /**
     * A fresh tracker is made for each test, because JUnit creates a new instance for every test
     * method.
     */
    private val tracker = FundsScreenTracker.FundsScreenTrackerImpl(analytics, ScreenTracker.NoOpScreenTracker())

    @Test
    fun contextualHelpIsSentAsElementClickWithScreenType() {
        // The screen name set here shows up as the gp_type parameter, not as the event's screen,
        // which stays /fund.
        tracker.screenName = "funds_home"
        tracker.trackEvent(FundsTrackerTag.Fund.Event.CONTEXTUAL_HELP)

        val (screen, event, params) = events.single()
        assertEquals("/fund", screen)
        assertEquals("click_element", event)
        assertEquals("funds_home", params!!["gp_type"])
        assertEquals("personal", params["app_interface"])
    }

    @Test
    fun otherEventsKeepTheirNameAndCarryNoParameters() {
        tracker.trackEvent(FundsTrackerTag.Fund.Event.DETAILS)

        val (screen, event, params) = events.single()
        assertEquals("/fund", screen)
        assertEquals("details", event)
        // Without the contextual help event, no parameter map is passed at all, not even an empty
        // one.
        assertNull(params)
    }
}
