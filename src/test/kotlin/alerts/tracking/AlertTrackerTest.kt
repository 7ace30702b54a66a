/*
 * Drives the alert tracker implementation against a fake AnalyticsTracker that records every call
 * it receives. Each assertion then reads one recorded call in the order the calls were made. The
 * second test calls the static parameter builders directly and reads back the JSON text they
 * produce.
 */
package alerts.tracking

import alerts.tracking.AlertTracker.AlertEventParams
import analytics2.AnalyticsTracker
import com.calnono.flame.testing.fake
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag.DalteDorHome
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag.DalteDorNotification
import com.calnono.one.daltedor.domain.tracker.TrackerEvent
import com.calnono.one.daltedor.ui.model.AlertNotificationByType.BY_EMAIL
import com.calnono.one.daltedor.ui.model.AlertNotificationByType.BY_PUSH_NOTIFICATIONS
import com.calnono.one.daltedor.ui.model.AlertNotificationByType.BY_SMS
import com.calnono.one.daltedor.ui.model.DalteDorSendType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The alert screens' analytics: a screen view carries the base parameters and names the screen of every later event;
 * an event adds its label, and its own parameters win over the base ones; the channel choice goes as one JSON text.
 */
@RunWith(RobolectricTestRunner::class)
class AlertTrackerTest {

    /**
     * Each entry is the called method's name followed by its arguments, for example trackScreen,
     * the screen name, then the parameter map.
     */
    private val sent = mutableListOf<List<Any?>>()
    private val tracker = AlertTracker.AlertTrackerImpl(fake<AnalyticsTracker> { name, args -> sent += listOf(name) + args })

    /**
     * The parameters expected on every call. Its gp_type matches the value the test assigns to
     * gpType before tracking anything.
     */
    private val base = mapOf("page_type" to "detail", "page_category" to "setup", "gp_type" to "simple", "app_interface" to "personal")

    @Test
    fun eventsNameTheLastTrackedScreenAndMergeLabelBaseAndOwnParameters() {
        // gpType is set before the first tracking call, so every recorded call is expected to
        // carry it.
        tracker.gpType = "simple"
        tracker.trackScreen(DalteDorNotification.NOTIFICATION.screenName)
        tracker.trackEvent(DalteDorNotification.Event.SAVE, mapOf("page_type" to "list", "product_category" to "alert"))
        tracker.trackEvent(object : TrackerEvent {
            override val eventName = "click_element"
            override val eventLabel: String? = null
        })

        assertEquals(listOf("trackScreen", "/alerts/notification", base), sent[0])
        // The expected map is built as label, then base, then the event's own parameters. Kotlin's
        // map plus lets later keys win, so page_type becomes "list" instead of "detail", and
        // product_category is added.
        assertEquals(
            listOf("trackEvent", "/alerts/notification", "save_changes",
                mapOf("event_label" to "save notifications preferences") + base + mapOf("page_type" to "list", "product_category" to "alert")),
            sent[1]
        )
        // An event whose label is null adds no event_label key and sends the base parameters
        // alone.
        assertEquals(listOf("trackEvent", "/alerts/notification", "click_element", base), sent[2])

        // Tracking another screen changes the screen that later events name: the edit event is
        // recorded under "/alerts".
        tracker.trackScreen(DalteDorHome.HOME.screenName)
        tracker.trackEvent(DalteDorHome.Event.EDIT_ALERT)
        assertEquals("/alerts", sent.last()[1])
    }

    @Test
    fun theChannelChoiceIsSentAsOneJsonTextInTheOrderGiven() {
        // Toggle on, limited time, SMS then push.
        val toggle = AlertEventParams.buildToggleParams(true, DalteDorSendType.LIMITED_TIME, listOf(BY_SMS, BY_PUSH_NOTIFICATIONS))
        assertEquals("alert", toggle["product_category"])
        val json = JSONObject(toggle.getValue("extra_data"))
        assertEquals("1", json.getString("toggle"))
        assertEquals("limited", json.getString("alert_mode"))
        // The channels appear in the order they were passed, as their short names in a JSON array.
        assertEquals("[\"sms\",\"push\"]", json.getJSONArray("alert_contact").toString())

        val contact = JSONObject(AlertEventParams.buildContactParams(DalteDorSendType.INDEFINITELY, listOf(BY_EMAIL)).getValue("extra_data"))
        // Contact parameters carry no toggle key at all, not a "0".
        assertEquals(false, contact.has("toggle"))
        assertEquals("indefinitely", contact.getString("alert_mode"))
        assertEquals("[\"email\"]", contact.getJSONArray("alert_contact").toString())
        // A toggle that is off is encoded as "0", even with no channels chosen.
        assertEquals("0", JSONObject(AlertEventParams.buildToggleParams(false, DalteDorSendType.INDEFINITELY, emptyList()).getValue("extra_data")).getString("toggle"))
    }
}
