package alerts.tracking

import analytics2.AnalyticsTracker
import com.calnono.one.daltedor.domain.tracker.TrackerEvent
import com.calnono.one.daltedor.ui.model.AlertNotificationByType
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import com.calnono.one.daltedor.ui.model.DalteDorSendType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import org.json.JSONObject

/**
 * Interface for tracking alert events in the application.
 * The instance uses the AnalyticsTracker.
 */
interface AlertTracker {
    /**
     * Reference to the analytics tracker service.
     */
    val trackerManager: AnalyticsTracker

    /**
     * Screen name for screen view tracking.
     */
    var screenName: String

    /**
     * Active GP type.
     */
    var gpType: String

    /**
     * Updates the tracker's screen name and tracks the screen with the base parameters.
     * This function ensures that future events use the same `screenName`.
     * @param screenName New screen name.
     */
    fun trackScreen(screenName: String) {
        // The name is stored before the screen is tracked so later trackEvent calls report the
        // same screen. trackEvent before any trackScreen sends whatever screenName holds, which is
        // "" in AlertTrackerImpl.
        this.screenName = screenName
        trackerManager.trackScreen(
            screenName = screenName,
            extraParameters = buildBaseParams()
        )
    }

    /**
     * Tracks an event, combining the event label, the base parameters and the extra parameters.
     * @param event Event to be tracked.
     * @param extraParams Extra parameters added to the event.
     */
    fun trackEvent(event: TrackerEvent, extraParams: Map<String, String> = mapOf()) {
        trackerManager.trackEvent(
            screenName = screenName,
            eventName = event.eventName,
            extraParameters = buildMap {
                // event_label is added only when non-null. Later puts replace earlier keys, so
                // extraParams override base params: passing "page_type" to "list" replaces
                // "detail".
                event.eventLabel?.let { put("event_label", it) }
                putAll(buildBaseParams())
                putAll(extraParams)
            }
        )
    }

    /**
     * Builds the base tracking parameters common to all events.
     * @return Map with basic configuration parameters.
     */
    private fun buildBaseParams(): Map<String, String> = buildMap {
        put("page_type", "detail")
        put("page_category", "setup")
        // Read on every screen and event. In AlertTrackerImpl gpType is lateinit, so it must be
        // set before the first trackScreen or trackEvent, or this throws
        // UninitializedPropertyAccessException.
        put("gp_type", gpType)
        put("app_interface", "personal")
    }

    /**
     * Pre-built parameter maps and builders for alert tracking events.
     */
    object AlertEventParams {
        /** Tags the event as relative to a card product. */
        val cardParams = mapOf(
            "product_category" to "alert",
            "product_subcategory" to "card"
        )
        /** Tags the event as relative to an account product. */
        val accountParams = mapOf(
            "product_category" to "alert",
            "product_subcategory" to "account"
        )
        /** Tags the event with only the product category, without a subcategory. */
        val defaultAlertParams = mapOf("product_category" to "alert")
        /** Tags the event with only the product category. */
        val alertCategoryParams = mapOf("product_category" to "alert")

        /**
         * Builds the parameters for a toggle change. It includes `product_category` and serializes
         * `toggle`, `alert_mode` and `alert_contact` inside `extra_data` as a JSON object.
         *
         * - `toggle`: "1" when enabled, "0" when disabled.
         * - `alert_mode`: "indefinitely" or "limited".
         * - `alert_contact`: the selected notification channels.
         */
        fun buildToggleParams(
            isChecked: Boolean,
            sendType: DalteDorSendType,
            types: List<AlertNotificationByType>
        ): Map<String, String> = mapOf(
            "product_category" to "alert",
            "extra_data" to JSONObject(
                buildMap<String, Any> {
                    // Sent as the strings "1"/"0", not as a JSON boolean.
                    put("toggle", if (isChecked) "1" else "0")
                    put(
                        "alert_mode", when (sendType) {
                            // This when has no else, so a new send type fails to compile here and
                            // in buildContactParams until both are mapped the same way.
                            DalteDorSendType.INDEFINITELY -> "indefinitely"
                            DalteDorSendType.LIMITED_TIME -> "limited"
                        }
                    )
                    // Channel order and duplicates are kept, and the list becomes a JSON array.
                    // For example, checked, LIMITED_TIME, [BY_PUSH_NOTIFICATIONS, BY_EMAIL] gives
                    // extra_data
                    // {"toggle":"1","alert_mode":"limited","alert_contact":["push","email"]}. An
                    // empty list gives [].
                    put("alert_contact", types.map { type ->
                        when (type) {
                            AlertNotificationByType.BY_PUSH_NOTIFICATIONS -> "push"
                            AlertNotificationByType.BY_EMAIL -> "email"
                            AlertNotificationByType.BY_SMS -> "sms"
                        }
                    })
                }
            ).toString()
        )

        /**
         * Builds the parameters with the given alert name as `content_topic`.
         */
        fun contentTopicParams(value: String): Map<String, String> =
            mapOf("content_topic" to value)

        /**
         * Builds the parameters for the contact channels, combining the `product_category`,
         * the selected notification channels, and the configured alert mode into a single `extra_data`
         * JSON object.
         */
        fun buildContactParams(sendType: DalteDorSendType, types: List<AlertNotificationByType>): Map<String, String> = mapOf(
            "product_category" to "alert",
            "extra_data" to JSONObject(
                buildMap<String, Any> {
                    // Same JSON as buildToggleParams without the toggle key. Keep the two mappings
                    // identical.
                    put(
                        "alert_mode", when (sendType) {
                            DalteDorSendType.INDEFINITELY -> "indefinitely"
                            DalteDorSendType.LIMITED_TIME -> "limited"
                        }
                    )
                    put("alert_contact", types.map { type ->
                        when (type) {
                            AlertNotificationByType.BY_PUSH_NOTIFICATIONS -> "push"
                            AlertNotificationByType.BY_EMAIL -> "email"
                            AlertNotificationByType.BY_SMS -> "sms"
                        }
                    })
                }
            ).toString()
        )

        /**
         * Builds the `params` list for alert package
         */
        fun packageParams(packageValue: DalteDorProductPackageType): Map<String, String> = mapOf(
            "extra_data" to packageValue.name
        )
    }

    /**
     * Bound in AppScope, so screenName and gpType set by one caller are seen by every holder of
     * this binding.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class AlertTrackerImpl(override val trackerManager: AnalyticsTracker) : AlertTracker {
        /**
         * Stays "" until the first trackScreen.
         */
        override var screenName: String = ""
        override lateinit var gpType: String
    }
}
