/*
 * Records the screen the user is on and reports shortcut taps to analytics, using that screen as
 * the gp_type. trackScreen stores the screen name in gpType, and trackShortcutClick adds it to
 * each click event. Call trackScreen before any click, or the event carries the interface default.
 * Because getGpType is overridden, interface code that calls it sees the last stored screen. Anvil
 * binds this class as AllShortcutsTracker in AppScope in place of the AllShortcutsTracker.Factory
 * binding.
 */
package shortcuts.tracker

import analytics2.AnalyticsTracker
import app.shortcuts2.toAccountTrackingShortcutModel
import com.calnono.one.allshortcuts.domain.tracker.AllShortcutsTrackerTag
import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsTracker
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.tracker.TrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@ContributesBinding(AppScope::class, replaces = [AllShortcutsTracker.Factory::class])
@AppScope
class ShortcutsTracker @Inject constructor(private val trackerManager: AnalyticsTracker) : AllShortcutsTracker {

    // Starts from the interface's default value
    private var gpType: String = super.getGpType()

    /**
     * Uses the id of the account tracking shortcut model when the mapping gives one. Otherwise it
     * falls back to the lowercased navigation name, so a navigationName of "TRANSFERS" becomes
     * "transfers".
     */
    private fun resolveTrackingName(navigation: InternalNavigation): String =
        navigation.toAccountTrackingShortcutModel()?.id ?: navigation.navigationName.lowercase()

    /**
     * Sends no event. It only replaces the gp_type used by later clicks.
     */
    override fun trackScreen(screenName: String) {
        gpType = screenName
    }

    override fun trackPageView() {
        super.trackPageView()
    }

    /**
     * The label is the resolved name passed through TrackerTag.goToFormat, and gp_type is whatever
     * trackScreen last set.
     */
    override fun trackShortcutClick(shortcut: NavigationOption) {
        trackerManager.trackEvent(
            AllShortcutsTrackerTag.AllShortcuts.ALL_SHORTCUTS.screenName,
            AllShortcutsTrackerTag.AllShortcuts.Event.CLICK_FREQUENTLY_SHORTCUT.eventName,
            mapOf(
                "event_label" to TrackerTag.goToFormat(resolveTrackingName(shortcut.navigation)),
                "page_type" to "distributor",
                "page_category" to "servicing",
                "gp_type" to gpType,
                "app_interface" to "personal"
            )
        )
    }

    override fun getTrackerManager(): AnalyticsTracker = trackerManager

    override fun getGpType(): String = gpType
}
