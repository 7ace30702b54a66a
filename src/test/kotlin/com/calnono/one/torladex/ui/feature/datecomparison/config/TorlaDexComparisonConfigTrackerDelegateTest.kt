/*
 * Checks the comparison-filter tracker delegate that the factory builds over AnalyticsTracker. A
 * hand-written tracker records the arguments of trackEvent and trackScreen into one list and drops
 * labels and promotions. Each test therefore reads back exactly what one call sent, through
 * destructuring.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.config

import analytics2.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Test

/** The comparison filter screen reports its clicks and views under its screen with the section's parameters. */
class TorlaDexComparisonConfigTrackerDelegateTest {

    /**
     * An event is stored as screen, event and parameters; a screen view is stored as screen and
     * parameters. The destructuring in each test depends on these shapes.
     */
    private val sent = mutableListOf<List<Any?>>()
    private val tracker = object : AnalyticsTracker {
        override fun trackLabel(label: String?) = Unit
        override fun trackPromotion(screenId: String?, eventId: String?, offersIds: List<String>, extraParameters: Map<String, Any>?) = Unit
        override fun trackEvent(screenName: String?, eventName: String?, extraParameters: Map<String, Any>?) {
            sent += listOf(screenName, eventName, extraParameters)
        }
        override fun trackScreen(screenName: String?, extraParameters: Map<String, String>?) {
            sent += listOf(screenName, extraParameters)
        }
    }
    /**
     * JUnit creates a new test instance for each test, so each test gets its own delegate and its
     * own pgType.
     */
    private val delegate = TrackerDelegateFactory.provideTrackerDelegate(tracker)

    @Test
    fun comparisonClickJoinsLabelAndDateName() {
        delegate.pgType = "premium"
        delegate.trackComparisonClick("Last year")
        val (screen, event, params) = sent.single()
        assertEquals("/financial_health/comparison_filter", screen)
        assertEquals("click_element", event)
        params as Map<*, *>
        // The label is "click comparison " followed by the date name passed to
        // trackComparisonClick.
        assertEquals("click comparison Last year", params["event_label"])
        assertEquals("distributor", params["page_type"])
        assertEquals("premium", params["gp_type"])
    }

    @Test
    fun screenViewBeforePgTypeSendsEmptyGpType() {
        delegate.trackScreenView()
        val (screen, params) = sent.single()
        assertEquals("/financial_health/comparison_filter", screen)
        // When pgType is never set, gp_type is sent as an empty string rather than left out.
        assertEquals("", (params as Map<*, *>)["gp_type"])
    }
}
