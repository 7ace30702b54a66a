/*
 * Checks the events KidsOnboardingTracker sends. The tracker comes from
 * KidsOnboardingTracker_Factory, with a provider that returns a java.lang.reflect.Proxy of
 * AnalyticsTracker. The proxy records each call as the method name followed by its arguments.
 */
package com.calnono.one.kids.onboarding.ui.feature

import analytics2.AnalyticsTracker
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class KidsOnboardingTrackerTest {

    private val calls = mutableListOf<List<Any?>>()
    private val tracker = KidsOnboardingTracker_Factory(
        {
            // The handler returns null, which fits only methods without a primitive result; args
            // is null for methods with no parameters, hence orEmpty.
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
                calls += listOf(method.name) + args.orEmpty().toList(); null
            } as AnalyticsTracker
        }
    ).get()

    @Test
    fun `saving the device name sends its save event with the label and the detail page type`() {
        tracker.trackSaveAlias()
        // single() requires exactly one tracker call; trackEvent's arguments destructure as
        // screen, event and parameter map.
        val (name, screen, event, params) = calls.single()
        assertEquals(listOf("trackEvent", "/onboarding_under18/device_name", "save_changes"), listOf(name, screen, event))
        assertEquals(
            mapOf(
                "event_label" to "save changes", "page_type" to "detail", "page_category" to "setup",
                "gp_type" to "under18", "app_interface" to "personal"
            ),
            params
        )
    }

    @Test
    fun `a screen view sends the page parameters without an event label`() {
        tracker.trackWelcomeScreen()
        // trackScreen carries only the screen and the parameter map.
        val (name, screen, params) = calls.single()
        assertEquals(listOf("trackScreen", "/onboarding_under18/welcome"), listOf(name, screen))
        assertEquals(
            mapOf("page_type" to "distributor", "page_category" to "setup", "gp_type" to "under18", "app_interface" to "personal"),
            params
        )
    }
}
