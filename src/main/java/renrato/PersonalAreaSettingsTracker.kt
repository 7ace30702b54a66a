/*
 * Turns events from the personal area settings screen into analytics calls on an injected
 * AnalyticsTracker. Callers pass a PersonalAreaSettingsEvent to onPermissionEvent. The utility
 * object maps it either to trackPermission, which sends a trackEvent with page shortcut parameters
 * and an optional event label, or to onToggle, which sends a trackScreen with the notification
 * status. The utilities reach the tracker only through interface methods, so the implementation's
 * overrides decide where each call lands. The injected AnalyticsTracker is the only state.
 */
package renrato

import analytics2.AnalyticsTracker
import app.permissions.Permission
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalArea
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaSettings
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaSettings.Event
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface PersonalAreaSettingsTracker {
    fun onToggle(isChecked: Boolean)
    fun onPermissionEvent(permissionEvent: PersonalAreaSettingsEvent)
    sealed interface PersonalAreaSettingsEvent {
        data class PermissionState(val permission: Permission, val state: Boolean) :
            PersonalAreaSettingsEvent

        data class ClickToggle(val permission: Permission) : PersonalAreaSettingsEvent
        data class TrackScreen(val permission: Permission, val state: Boolean) :
            PersonalAreaSettingsEvent
    }

    fun trackPermission(permissionType: Permission, event: Event)
    fun getTrackerManager(): AnalyticsTracker
    object PersonalAreaSettingsTrackerUtils {

        private fun buildTrackingParams(
            tracker: PersonalAreaSettingsTracker,
            permissionType: Permission,
            event: Event
        ): MutableMap<String, Any> {
            // Every event starts with the page category, page type and screen title pairs; the map
            // is mutable so event_label can be added below.
            val params = mutableMapOf<String, Any>(
                PersonalAreaSettings.ShortCut.PAGE_CATEGORY.key to PersonalAreaSettings.ShortCut.PAGE_CATEGORY.value,
                PersonalAreaSettings.ShortCut.PAGE_TYPE.key to PersonalAreaSettings.ShortCut.PAGE_TYPE.value,
                PersonalAreaSettings.ShortCut.SCREEN_TITLE.key to PersonalAreaSettings.ShortCut.SCREEN_TITLE.value
            )

            // Only NotificationsPermission gets a tag; any other permission yields an empty
            // string, so its event goes out without event_label.
            val trackTag =
                if (permissionType == Permission.NotificationsPermission) PersonalAreaSettings.PermissionType.NOTIFICATIONS.value
                else ""

            if (trackTag.isNotBlank()) {
                // This when has no else branch, so a new Event value will not compile until it
                // gets a case here.
                val trackText = when (event) {
                    Event.ACTIVATE -> TrackerTag.activateFormat(trackTag)
                    Event.DEACTIVATE -> TrackerTag.deactivateFormat(trackTag)
                    Event.START_SETUP -> TrackerTag.clickOnFormat(trackTag)
                }
                params["event_label"] = trackText
            }

            return params
        }

        /**
         * The screen name is fixed and the event name comes from the Event; for example, ACTIVATE
         * on notifications sends ACTIVATE's eventName with the three shortcut pairs plus
         * event_label from activateFormat.
         */
        fun trackPermissionEvent(tracker: PersonalAreaSettingsTracker, permissionType: Permission, event: Event) {
            tracker.getTrackerManager().trackEvent(
                screenName = PersonalAreaSettings.PERSONAL_AREA_SETTINGS.screenName,
                eventName = event.eventName,
                extraParameters = buildTrackingParams(tracker, permissionType, event)
            )
        }

        /**
         * PermissionState(p, true) becomes trackPermission(p, ACTIVATE), and false becomes
         * DEACTIVATE; ClickToggle becomes START_SETUP; TrackScreen drops its permission and passes
         * only state to onToggle. All calls go back through the tracker, so its own implementation
         * handles them.
         */
        fun handleEvent(tracker: PersonalAreaSettingsTracker, permissionEvent: PersonalAreaSettingsEvent) {
            when (permissionEvent) {
                is PersonalAreaSettingsEvent.PermissionState -> tracker.trackPermission(
                    permissionEvent.permission,
                    if (permissionEvent.state) Event.ACTIVATE else Event.DEACTIVATE
                )

                is PersonalAreaSettingsEvent.ClickToggle -> tracker.trackPermission(
                    permissionEvent.permission,
                    Event.START_SETUP
                )

                is PersonalAreaSettingsEvent.TrackScreen -> tracker.onToggle(permissionEvent.state)
            }
        }

        /**
         * Sends a screen view rather than an event, whose only extra parameter maps the
         * notification status key to "on" for true or "off" for false.
         */
        fun trackNotificationStatus(tracker: PersonalAreaSettingsTracker, enabled: Boolean) {
            val notificationStatus = if (enabled) "on" else "off"
            val params =
                mapOf(PersonalArea.Param.NOTIFICATION_STATUS.paramName to notificationStatus)
            tracker.getTrackerManager().trackScreen(
                screenName = PersonalAreaSettings.PERSONAL_AREA_SETTINGS.screenName,
                extraParameters = params
            )
        }

    }


    /**
     * Bound as the app-scoped PersonalAreaSettingsTracker; each override delegates to
     * PersonalAreaSettingsTrackerUtils with itself as the tracker, and getTrackerManager hands the
     * utilities the injected AnalyticsTracker.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class PersonalAreaSettingsTrackerImpl @Inject constructor(
        private val trackerManager: AnalyticsTracker
    ) : PersonalAreaSettingsTracker {
        override fun getTrackerManager(): AnalyticsTracker = trackerManager
        override fun onToggle(isChecked: Boolean) {
            PersonalAreaSettingsTrackerUtils.trackNotificationStatus(this, isChecked)
        }

        override fun onPermissionEvent(permissionEvent: PersonalAreaSettingsEvent) {
            PersonalAreaSettingsTrackerUtils.handleEvent(this, permissionEvent)
        }

        override fun trackPermission(permissionType: Permission, event: Event) {
            PersonalAreaSettingsTrackerUtils.trackPermissionEvent(this, permissionType, event)
        }
    }

}
