/*
 * Checks the divide-amount tracker that the factory builds over a reflection Proxy of
 * AnalyticsTracker. The proxy records every call as its method name followed by its arguments.
 * Index 0 is therefore the method and later indices are that call's arguments in order.
 */
package com.calnono.one.torladex.ui.feature.divideramount

import analytics2.AnalyticsTracker
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class DividerAmountTrackerTest {

    private val calls = mutableListOf<List<Any?>>()
    private val tracker = DividerAmountTrackerFactory.provideTracker(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            calls += listOf(method.name) + args.orEmpty().toList(); null
        } as AnalyticsTracker
    )

    @Test
    fun `saving sends the divide screen's save event with the gp type set on the tracker`() {
        tracker.pgType = "classic"
        tracker.trackSaveChangesClick()
        // One recorded call: the method name, then trackEvent's screen, event and parameters.
        val (name, screen, event, params) = calls.single()
        assertEquals(listOf("trackEvent", "/financial_health/divide", "save_changes"), listOf(name, screen, event))
        assertEquals("click save", (params as Map<*, *>)["event_label"])
        assertEquals("classic", params["gp_type"])
    }

    @Test
    fun `the private-menu click sends no parameters and an unset gp type goes out as null`() {
        tracker.trackTellaNexClick()
        tracker.trackEditClick()
        // Index 3 holds the first call's third argument, which is expected to be null.
        assertEquals(null, calls[0][3])
        val edit = calls[1][3] as Map<*, *>
        // Checks both that the key exists and that its value is null, since a map lookup also
        // returns null for a missing key.
        assertEquals(true, edit.containsKey("gp_type") && edit["gp_type"] == null)
    }
}
