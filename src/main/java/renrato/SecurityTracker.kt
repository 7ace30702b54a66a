/*
 * Reports permission and toggle events from the security screen to an injected AnalyticsTracker.
 * onPermissionEvent hands a SecurityPermissionEvent to SecurityTrackerUtils.handleEvent. That call
 * maps it back onto trackPermission, which sends an event with Security shortcut parameters and an
 * optional label, or onToggle, which sends a screen view with the notification status. The
 * utilities call only interface methods on the tracker they receive, and the implementation holds
 * no state beyond its AnalyticsTracker.
 */
package renrato

import analytics2.AnalyticsTracker
import app.permissions.Permission
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalArea
import com.calnono.one.personalarea.ui.feature.welmeno.tracker.SecurityTrackerTag.Security
import com.calnono.one.personalarea.ui.feature.welmeno.tracker.SecurityTrackerTag.Security.Event
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface SecurityTracker {
    fun onToggle(isChecked: Boolean)
    fun onPermissionEvent(permissionEvent: SecurityPermissionEvent)
    sealed interface SecurityPermissionEvent {
        data class PermissionState(val permission: Permission, val state: Boolean) :
                SecurityPermissionEvent

        data class ClickToggle(val permission: Permission) : SecurityPermissionEvent
        data class TrackScreen(val permission: Permission, val state: Boolean) : SecurityPermissionEvent
    }

    fun trackPermission(permissionType: Permission, event: Event)
    fun getTrackerManager(): AnalyticsTracker


    object SecurityTrackerUtils {

        private fun buildTrackingParams(
            tracker: SecurityTracker,
            permissionType: Permission,
            event: Event
        ): MutableMap<String, Any> {
            // Every event carries the Security page category, page type and screen title pairs;
            // event_label is added to this mutable map only when a tag exists.
            val params = mutableMapOf<String, Any>(
                Security.ShortCut.PAGE_CATEGORY.key to Security.ShortCut.PAGE_CATEGORY.value,
                Security.ShortCut.PAGE_TYPE.key to Security.ShortCut.PAGE_TYPE.value,
                Security.ShortCut.SCREEN_TITLE.key to Security.ShortCut.SCREEN_TITLE.value
            )

            // Any permission other than NotificationsPermission gets an empty tag, so the blank
            // check below skips event_label for it.
            val trackTag =
                if (permissionType == Permission.NotificationsPermission) Security.PermissionType.NOTIFICATIONS.value
                else ""

            if (trackTag.isNotBlank()) {
                val trackText = when (event) {
                    Event.ACTIVATE -> TrackerTag.activateFormat(trackTag)
                    Event.DEACTIVATE -> TrackerTag.deactivateFormat(trackTag)
                    Event.START_SETUP -> TrackerTag.clickOnFormat(trackTag)
                    else -> ""
                }
                params["event_label"] = trackText
            }

            return params
        }

        /**
         * For example, DEACTIVATE on notifications sends DEACTIVATE's eventName on the Security
         * screen with deactivateFormat of the tag as event_label.
         */
        fun trackPermissionEvent(tracker: SecurityTracker, permissionType: Permission, event: Event) {
            tracker.getTrackerManager().trackEvent(
                screenName = Security.SECURITY.screenName,
                eventName = event.eventName,
                extraParameters = buildTrackingParams(tracker, permissionType, event)
            )
        }

        /**
         * PermissionState maps its boolean to ACTIVATE or DEACTIVATE, and ClickToggle maps to
         * START_SETUP, both via trackPermission; TrackScreen ignores its permission and forwards
         * only state to onToggle.
         */
        fun handleEvent(tracker: SecurityTracker, permissionEvent: SecurityPermissionEvent) {
            when (permissionEvent) {
                is SecurityPermissionEvent.PermissionState -> tracker.trackPermission(
                    permissionEvent.permission,
                    if (permissionEvent.state) Event.ACTIVATE else Event.DEACTIVATE
                )

                is SecurityPermissionEvent.ClickToggle -> tracker.trackPermission(
                    permissionEvent.permission,
                    Event.START_SETUP
                )

                is SecurityPermissionEvent.TrackScreen -> tracker.onToggle(permissionEvent.state)
            }
        }

        /**
         * Sends a screen view on the Security screen, but takes its parameter key from the
         * personal area tags, mapping true to "on" and false to "off".
         */
        fun trackNotificationStatus(tracker: SecurityTracker, enabled: Boolean) {
            val notificationStatus = if (enabled) "on" else "off"
            val params =
                mapOf(PersonalArea.Param.NOTIFICATION_STATUS.paramName to notificationStatus)
            tracker.getTrackerManager().trackScreen(
                screenName = Security.SECURITY.screenName,
                extraParameters = params
            )
        }

    }


    /**
     * Bound as the app-scoped SecurityTracker; each override forwards to SecurityTrackerUtils with
     * itself as the tracker.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class SecurityTrackerImpl @javax.inject.Inject constructor(
        private val trackerManager: AnalyticsTracker
    ) : SecurityTracker {
        override fun getTrackerManager(): AnalyticsTracker = trackerManager
        override fun onToggle(isChecked: Boolean) {
            SecurityTrackerUtils.trackNotificationStatus(this, isChecked)
        }

        override fun onPermissionEvent(permissionEvent: SecurityPermissionEvent) {
            SecurityTrackerUtils.handleEvent(this, permissionEvent)
        }

        override fun trackPermission(permissionType: Permission, event: Event) {
            SecurityTrackerUtils.trackPermissionEvent(this, permissionType, event)
        }
    }

}
