/*
 * Sends global position analytics to two places: events and screens go to an `AnalyticsTracker`,
 * and screen names also go to a `ScreenTracker`. The interface's default methods all route into
 * `GlobalPositionTrackerDefaults`, which reads the tracker's own properties. An implementation
 * therefore has to supply the trackers, a mutable `screenName`, `pgType`, the navigation overload
 * of `trackEvent` and `onPgSelected`. `trackScreen` must run before screen-bound events. It stores
 * the screen name that `trackEvent` and `trackCurrentScreen` read later.
 */
package globalposition.tracking

import analytics2.AnalyticsTracker
import app.fraud.contract.EventNameProvider
import app.fraud.contract.FraudValueProvider
import app.fraud.contract.ScreenNameProvider
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP.CommonEvent
import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP.Dimension
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import screen.tracking.ScreenTracker

interface GlobalPositionTracker {
    /**
     * Recomputed on each read, so it always carries the current `pgType` metric.
     */
    val defaultDimensions: Map<String, String>
        get() = GlobalPositionTrackerDefaults.getDefaultDimensions(this)
    val screenTracker: ScreenTracker
    var screenName: String
    val eventTracker: AnalyticsTracker
    val pgType: PrinoMexDomainType
    fun trackEvent(navigation: InternalNavigation)
    /**
     * `event` has a default but comes before `label`, so callers that skip `event` have to name
     * `label`.
     */
    fun trackEvent(
        event: EventNameProvider = CommonEvent.GLOBAL_POSITION_EVENT_CLICK_ELEMENT,
        label: FraudValueProvider
    ) = GlobalPositionTrackerDefaults.trackEvent(this, event, label)

    fun trackScreen(screen: ScreenNameProvider, extraDimension: Map<String, String> = emptyMap()) =
        GlobalPositionTrackerDefaults.trackScreen(this, screen, extraDimension)
    fun trackPgEvent(
        screenName: String,
        eventName: String,
        eventLabel: String,
        pgType: PrinoMexDomainType
    ) = GlobalPositionTrackerDefaults.trackPgEvent(this, screenName, eventName, eventLabel, pgType)

    fun trackActivatePgSmartMigration() = GlobalPositionTrackerDefaults.trackActivatePgSmartMigration(this)
    fun trackAcceptNewDefaultPg() = GlobalPositionTrackerDefaults.trackAcceptNewDefaultPg(this)
    fun trackConfigureNewDefaultPg() = GlobalPositionTrackerDefaults.trackConfigureNewDefaultPg(this)
    fun onPgSelected(type: PrinoMexDomainType)
    fun trackCurrentScreen() = GlobalPositionTrackerDefaults.trackCurrentScreen(this)
    fun flushTracking() = GlobalPositionTrackerDefaults.flushTracking(this)

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    abstract class GlobalPositionTrackerImpl : GlobalPositionTracker

    object GlobalPositionTrackerDefaults {
        /**
         * Sends the save-changes event, labelled with the value for accepting the new default
         * position.
         */
        fun trackAcceptNewDefaultPg(tracker: GlobalPositionTracker) {
            tracker.trackEvent(
                event = CommonEvent.GLOBAL_POSITION_EVENT_SAVE_CHANGES,
                label = Dimension.GLOBAL_POSITION_PARAM_VALUE_ACCEPT_NEW_DEFAULT_PG
            )
        }

        /**
         * Leaves out `event`, so it uses the default click-element event.
         */
        fun trackConfigureNewDefaultPg(tracker: GlobalPositionTracker) {
            tracker.trackEvent(
                label = Dimension.GLOBAL_POSITION_PARAM_VALUE_CONFIGURE_NEW_DEFAULT_PG
            )
        }

        fun getDefaultDimensions(tracker: GlobalPositionTracker): Map<String, String> {
            return mapOf(
                PAGE_TYPE_DIMENSION to PAGE_TYPE_DEFAULT_VALUE,
                PAGE_CATEGORY_DIMENSION to PAGE_CATEGORY_DEFAULT_VALUE,
                GP_TYPE_DIMENSION to tracker.pgType.metric,
                APP_INTERFACE_DIMENSION to APP_INTERFACE_DEFAULT_VALUE
            )
        }

        /**
         * Sends the activate event, labelled with the value for showing the smart migration
         * dialog.
         */
        fun trackActivatePgSmartMigration(tracker: GlobalPositionTracker) {
            tracker.trackEvent(
                event = CommonEvent.GLOBAL_POSITION_EVENT_ACTIVATE,
                label = Dimension.GLOBAL_POSITION_PARAM_VALUE_SHOW_PG_SMART_MIGRATION_DIALOG
            )
        }

        /**
         * Adds `event_label` to the default dimensions. Map `+` keeps the right-hand value if a
         * key repeats. The event is sent under whatever screen name was last set by `trackScreen`,
         * which may be blank.
         */
        fun trackEvent(tracker: GlobalPositionTracker, event: EventNameProvider, label: FraudValueProvider) {
            tracker.eventTracker.trackEvent(
                screenName = tracker.screenName,
                eventName = event.eventName,
                extraParameters = tracker.defaultDimensions + (EVENT_LABEL_DIMENSION to label.value)
            )
        }

        fun trackScreen(
            tracker: GlobalPositionTracker,
            navigation: ScreenNameProvider,
            extraDimension: Map<String, String>
        ) {
            // Stored before either tracker is called, so both receive this screen's name. Later
            // `trackEvent` and `trackCurrentScreen` calls also use it.
            tracker.screenName = navigation.screenName
            // `extraDimension` is added last, so its keys override defaults. For example, passing
            // `page_type` to "detail" replaces "home".
            tracker.eventTracker.trackScreen(
                screenName = tracker.screenName,
                extraParameters = tracker.defaultDimensions + extraDimension
            )
            tracker.screenTracker.trackScreen(tracker.screenName)
        }

        fun flushTracking(tracker: GlobalPositionTracker) {
            tracker.screenTracker.clear()
        }

        /**
         * A blank screen name means `trackScreen` has not set one yet, so nothing is sent to the
         * screen tracker.
         */
        fun trackCurrentScreen(tracker: GlobalPositionTracker) {
            if (tracker.screenName.isNotBlank()) {
                tracker.screenTracker.trackScreen(tracker.screenName)
            }
        }

        /**
         * Builds its own dimension map instead of using `defaultDimensions`. The map has no page
         * type or page category, and it uses the `pgType` argument instead of the tracker's
         * `pgType`.
         */
        fun trackPgEvent(tracker: GlobalPositionTracker, screenName: String, eventName: String, eventLabel: String, pgType: PrinoMexDomainType) {
            val finalDimension =
                mapOf(
                    EVENT_LABEL_DIMENSION to eventLabel,
                    PRODUCT_CATEGORY to PRODUCT_CATEGORY_VALUE,
                    PRODUCT_SUBCATEGORY to PRODUCT_SUBCATEGORY_VALUE,
                    GP_TYPE_DIMENSION to pgType.metric,
                    APP_INTERFACE_DIMENSION to APP_INTERFACE_DEFAULT_VALUE
                )
            tracker.eventTracker.trackEvent(screenName, eventName, finalDimension)
        }
    }

    /**
     * Dimension keys and their fixed values used in the maps above.
     */
    companion object {
        const val PRODUCT_CATEGORY = "product_category"
        const val PRODUCT_CATEGORY_VALUE = "global position"
        const val PRODUCT_SUBCATEGORY = "product_subcategory"
        const val PRODUCT_SUBCATEGORY_VALUE = "global position"
        const val PAGE_TYPE_DEFAULT_VALUE = "home"
        const val PAGE_CATEGORY_DEFAULT_VALUE = "consultative"
        const val PAGE_TYPE_DIMENSION = "page_type"
        const val PAGE_CATEGORY_DIMENSION = "page_category"
        const val EVENT_LABEL_DIMENSION = "event_label"
        const val GP_TYPE_DIMENSION = "gp_type"
        const val APP_INTERFACE_DIMENSION = "app_interface"
        const val APP_INTERFACE_DEFAULT_VALUE = "personal"
    }
}
