/*
 * Feeds permission events into a SecurityTracker built over a recording AnalyticsTracker and
 * compares what was recorded. Events go to one list and screens to another, in call order. Only
 * notification events are expected to add an event label, and a screen event carries the toggle
 * status as its only extra value.
 */
package renrato

import analytics2.AnalyticsTracker
import app.permissions.Permission
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renrato.SecurityTracker.SecurityPermissionEvent

@RunWith(RobolectricTestRunner::class)
class SecurityTrackerTest {

    /**
     * Records trackEvent and trackScreen calls in order and ignores labels and promotions, so
     * assertions see only those two kinds of call.
     */
    private class RecordingTracker : AnalyticsTracker {
        val events = mutableListOf<Triple<String?, String?, Map<String, Any>?>>()
        val screens = mutableListOf<Pair<String?, Map<String, String>?>>()
        override fun trackLabel(label: String?) = Unit
        override fun trackEvent(screenName: String?, eventName: String?, extraParameters: Map<String, Any>?) {
            events += Triple(screenName, eventName, extraParameters)
        }
        override fun trackPromotion(screenId: String?, eventId: String?, offersIds: List<String>, extraParameters: Map<String, Any>?) = Unit
        override fun trackScreen(screenName: String?, extraParameters: Map<String, String>?) {
            screens += screenName to extraParameters
        }
    }

    private val analytics = RecordingTracker()
    /**
     * A new recorder and tracker exist per test, so each test starts with empty lists.
     */
    private val tracker = SecurityTrackerFactory.newInstance(analytics)

    @Test
    fun notificationEventsCarryTheirLabelOnTheSecurityScreen() {
        tracker.onPermissionEvent(SecurityPermissionEvent.ClickToggle(Permission.NotificationsPermission))
        tracker.onPermissionEvent(SecurityPermissionEvent.PermissionState(Permission.NotificationsPermission, false))

        // These three page parameters are expected on every event; notification events add
        // event_label on top.
        val page = mapOf("page_category" to "servicing", "page_type" to "distributor", "screen_title" to "/security")
        // Order matters: the toggle click maps to start_setup and the false permission state maps
        // to deactivate.
        assertEquals(
            listOf(
                Triple("/security", "start_setup", page + ("event_label" to "click on notifications")),
                Triple("/security", "deactivate", page + ("event_label" to "deactivate notifications"))
            ),
            analytics.events
        )
    }

    @Test
    fun otherPermissionsSendNoLabelAndScreenToggleSendsStatus() {
        tracker.onPermissionEvent(SecurityPermissionEvent.PermissionState(Permission.CameraPermission, true))
        tracker.onPermissionEvent(SecurityPermissionEvent.TrackScreen(Permission.CameraPermission, true))

        // single() also proves the TrackScreen call added no event, only a screen; the camera
        // event has just the three page keys and no label.
        assertEquals(setOf("page_category", "page_type", "screen_title"), analytics.events.single().third!!.keys)
        assertEquals("activate", analytics.events.single().second)
        // A true status maps to "on", the screen's only extra value.
        assertEquals("on", analytics.screens.single().second!!.values.single())
    }
}
