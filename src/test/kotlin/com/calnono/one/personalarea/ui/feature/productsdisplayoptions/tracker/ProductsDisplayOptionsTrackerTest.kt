/*
 * Checks the event and screen reports of the tracker its factory builds. The test uses a recording
 * AnalyticsTracker that keeps every trackEvent and trackScreen call and ignores labels and
 * promotions. One test sets the gp type and expects it to show up among the event parameters. The
 * other leaves it unset and expects the key to be present with a null value.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.tracker

import analytics2.AnalyticsTracker
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.tracker.ProductsDisplayOptionsTracker.ProductsDisplayOptionsTrackerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductsDisplayOptionsTrackerTest {

    /**
     * Each entry holds a trackEvent call's screen name, event name and parameters.
     */
    private val events = mutableListOf<Triple<String?, String?, Map<String, Any>?>>()
    /**
     * Each entry holds a trackScreen call's screen name and parameters.
     */
    private val screens = mutableListOf<Pair<String?, Map<String, String>?>>()

    private val analytics = object : AnalyticsTracker {
        override fun trackLabel(label: String?) {}
        override fun trackEvent(screenName: String?, eventName: String?, extraParameters: Map<String, Any>?) {
            events += Triple(screenName, eventName, extraParameters)
        }
        override fun trackPromotion(screenId: String?, eventId: String?, offersIds: List<String>, extraParameters: Map<String, Any>?) {}
        override fun trackScreen(screenName: String?, extraParameters: Map<String, String>?) {
            screens += screenName to extraParameters
        }
    }

    /**
     * The tracker is built per test instance, so a gp type set in one test does not carry over to
     * the other.
     */
    private val tracker = ProductsDisplayOptionsTrackerImplFactory.newInstance(analytics)

    @Test
    fun addBankIsSentWithItsLabelAndTheGpType() {
        tracker.setGpType("classic")
        // The gp type was set before this call, so the event's parameters carry it.
        tracker.trackEvent(ProductsDisplayOptionsTrackerEvent.ClickAddBank)

        // single() throws unless exactly one event was tracked.
        val (screen, event, params) = events.single()
        assertEquals("configure_what_you_see", screen)
        assertEquals("add_bank", event)
        assertEquals("click_add_bank", params!!["event_label"])
        assertEquals("classic", params["gp_type"])
        assertEquals("setup", params["page_category"])
    }

    @Test
    fun saveAliasCarriesOnlyTheCategoryAndKeepsNullEntries() {
        tracker.trackEvent(ProductsDisplayOptionsTrackerEvent.ClickSaveAlias(
            ProductsDisplayOptionsTrackerEvent.ClickSaveAlias.ProductCategory.CARD))
        // The screen report must go to trackScreen only. The events.single() below would fail if
        // it also produced an event.
        tracker.trackScreen()

        val (_, event, params) = events.single()
        assertNull(event)
        // The CARD category is expected to be sent as "card".
        assertEquals("card", params!!["product_category"])
        assertTrue(params.containsKey("event_label") && params.containsKey("gp_type"))
        assertNull(params["gp_type"])
        // Screen parameters also carry the gp_type key, even though no value was set.
        assertTrue(screens.single().second!!.containsKey("gp_type"))
    }
}
