/*
 * Declares the tracking contract for the all-shortcuts screen, plus a helper that sends its
 * page-view event through the tracker's AnalyticsTracker.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts

import injection.config.AppScope as b_2
import com.calnono.one.allshortcuts.domain.tracker.AllShortcutsTrackerTag.AllShortcuts
import com.squareup.anvil.annotations.ContributesBinding
import analytics2.AnalyticsTracker

interface AllShortcutsTracker {
    val trackerManager: AnalyticsTracker
    fun trackScreen(screenName: String)

    fun trackPageView()

    fun trackShortcutClick(shortcut: com.calnono.one.domain.common.navigation.NavigationOption)

    val gpType: String

    /**
     * Anvil's ContributesBinding binds this class as the AllShortcutsTracker in the b_2 graph.
     */
    @b_2
    @ContributesBinding(b_2::class)
    abstract class AllShortcutsTrackerImpl : AllShortcutsTracker
}

object AllShortcutsTrackerHelper {
    fun defaultGpType(tracker: AllShortcutsTracker): String = tracker.gpType

    /**
     * Sends the screen name with fixed page parameters, and only gp_type varies, read from
     * tracker.gpType on each call.
     */
    fun trackPageViewEvent(tracker: AllShortcutsTracker) {
        tracker.trackerManager.trackScreen(
            screenName = AllShortcuts.ALL_SHORTCUTS.screenName,
            extraParameters = mapOf(
                "page_type" to "distributor",
                "page_category" to "servicing",
                "gp_type" to tracker.gpType,
                "app_interface" to "personal",
            )
        )
    }
}
