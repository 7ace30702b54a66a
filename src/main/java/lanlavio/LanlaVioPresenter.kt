/*
 * Tracks global position shortcut clicks and replaces the default GlobalPositionTrackerImpl
 * binding in the application scope. It exposes the injected trackers through the
 * GlobalPositionTracker properties and keeps the last selected PrinoMexDomainType for pgType. Each
 * trackEvent call sends one click_frequently_shortcut event, filed under screenName for the
 * all-shortcuts entry and under the global position name otherwise, with an event_label added to
 * defaultDimensions.
 */
package lanlavio

import analytics2.AnalyticsTracker
import app.shortcuts2.toAccountTrackingShortcutModel
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import globalposition.tracking.GlobalPositionTracker
import screen.tracking.ScreenTracker
import java.util.Locale

@AppScope
@ContributesBinding(replaces = [GlobalPositionTracker.GlobalPositionTrackerImpl::class], scope = AppScope::class)
class LanlaVioPresenter(
    private val trackerManager: AnalyticsTracker,
    private val lanlaVioTrackingApi: ScreenTracker
) : GlobalPositionTracker {

    /**
     * Stays CLASSIC until onPgSelected is called. pgType reports whichever type was set last.
     */
    private var prinoMexType: PrinoMexDomainType = CommonPrinoMexDomainType.CLASSIC

    /**
     * Starts empty, and the all-shortcuts event in trackEvent reports under whatever value callers
     * have set here.
     */
    override var screenName: String = ""

    // The shortcut's tracking id wins over the lowercased navigation name when present.
    private fun resolveTrackingName(navigation: InternalNavigation): String =
        navigation.navigationName.lowercase(Locale.ROOT)
            .let { navigation.toAccountTrackingShortcutModel()?.id ?: it }

    override fun onPgSelected(type: PrinoMexDomainType) {
        this.prinoMexType = type
    }

    override fun trackEvent(navigation: InternalNavigation) {
        // Compared by navigationName, so any navigation carrying the all-shortcuts name takes this
        // branch with the more_option label.
        if (navigation.navigationName == ExternalNavigation.AllShortcutsNavigation.ALL_SHORTCUTS.navigationName) {
            eventTracker.trackEvent(
                screenName,
                "click_frequently_shortcut",
                defaultDimensions + ("event_label" to TrackerTag.goToFormat("more_option"))
            )
        } else {
            // Uses the fixed global position name instead of screenName; for example, a navigation
            // named ACCOUNTS with no shortcut id gets the label goToFormat("accounts").
            eventTracker.trackEvent(
                TrackerTag.PG.GLOBAL_POSITION.analyticsName,
                "click_frequently_shortcut",
                defaultDimensions + ("event_label" to TrackerTag.goToFormat(resolveTrackingName(navigation)))
            )
        }
    }

    override val screenTracker: ScreenTracker get() = lanlaVioTrackingApi

    override val eventTracker: AnalyticsTracker get() = trackerManager

    override val pgType: PrinoMexDomainType get() = prinoMexType
}
